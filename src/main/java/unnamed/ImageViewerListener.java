/*
 * Callback taking an ImageViewerPopupView and an int position.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface ImageViewerListener {
    void onImageChanged(@NonNull ImageViewerPopupView imageViewerPopupView, int position);
}
