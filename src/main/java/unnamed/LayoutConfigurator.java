/*
 * Exposes a non-null ViewGroup plus chainable setters for color resource ids and an enabled flag.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

public interface LayoutConfigurator {

  @NonNull
  ViewGroup getLayout();

  LayoutConfigurator setColors(@ColorRes int... colors);

  LayoutConfigurator setEnabled(boolean enabled);
}
