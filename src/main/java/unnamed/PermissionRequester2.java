/*
 * Contract for requesting permissions from a Fragment, with a Boolean result callback.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface PermissionRequester2
{
  void requestPermissions(Fragment fragment, String[] permissions, int requestCode, ResultCallback<Boolean> resultCallback);
}
