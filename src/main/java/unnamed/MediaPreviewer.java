/*
 * Deprecated callback for previewing a LocalMedia at a position, with a hook for deleting it.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

@Deprecated
public interface MediaPreviewer {

    void preview(
            Context context, boolean isExternalPreview, int position, LocalMedia media,
            GenericMarker<LocalMedia> delete);
}
