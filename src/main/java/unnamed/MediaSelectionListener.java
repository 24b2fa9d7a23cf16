/*
 * Callback for choosing a media item, answered with a boolean, or for choosing a position.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;

public interface MediaSelectionListener {

    boolean onMediaSelected(LocalMedia media);

    void onPositionSelected(int position);
}
