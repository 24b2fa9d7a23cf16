/*
 * Callback that receives a selected item index together with the CaptureCallback it concerns, on
 * API 21 and up.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface ItemSelectListener {

    void onItemSelected(@NonNull final CaptureCallback callback, int selectedItem);
}
