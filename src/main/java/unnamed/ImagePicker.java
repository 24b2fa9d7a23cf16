/*
 * Callback through which a fragment receives picked images as two file Uris, a list of photo
 * strings and a from value.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface ImagePicker {

    /**
     * 图片选择回调
     *
     * @param photos    选择后的图片
     */
    void onImagesPicked(Fragment fragment, Uri fileImage, Uri fileLarge, ArrayList<String> photos, int from);

}
