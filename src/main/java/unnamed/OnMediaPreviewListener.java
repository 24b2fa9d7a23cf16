/*
 * Callback to preview a media item from a fragment, given the full item list and the starting
 * position.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public interface OnMediaPreviewListener {
    void onMediaPreview(Fragment fragment, LocalMedia media, ArrayList<LocalMedia> items, int position);
}
