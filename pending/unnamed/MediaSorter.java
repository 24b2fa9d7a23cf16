package unnamed;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.Collections;
import java.util.List;

public class MediaSorter {
    /**
     * Sorts by the long each item's ᎃ() returns, largest first.
     */
    public static void sortByTimeDesc(List<LocalMedia> list) {
        Collections.sort(list, (a, b) ->
                Long.compare(b.ᎃ(), a.ᎃ())
        );
    }

    public static void sortFoldersByCount(List<LocalMediaFolder> folders) {
        Collections.sort(folders, (a, b) -> {
            // If either folder's ዴ() is null, the pair compares equal; otherwise folders sort by
            // ᆢ(), largest first.
            if (a.ዴ() == null || b.ዴ() == null) return 0;
            return Integer.compare(b.ᆢ(), a.ᆢ());
        });
    }
}
