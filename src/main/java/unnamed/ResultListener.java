/*
 * Callback that receives a non-null LayoutConfigurator result.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultListener {
    void onResult(@NonNull LayoutConfigurator layoutConfigurator);
}
