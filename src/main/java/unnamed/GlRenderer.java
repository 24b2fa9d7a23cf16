/*
 * Contract for a named, versioned GL renderer that can be copied, resized, given per-draw
 * transforms and destroyed.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface GlRenderer {

  @NonNull
  String getName();

  @NonNull
  String getVersion();

  @NonNull
  GlRenderer copy();

  void onDestroy();

  void setMode(int mode);

  void setTransform(long drawCounter, @NonNull float[] modelMatrix);

  void resize(int width, int height);

}
