package unnamed;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.Collections;
import java.util.List;

public class MediaSorter {
    /**
     * Sorts by the time each item was added, newest first.
     */
    public static void sortByTimeDesc(List<LocalMedia> list) {
        Collections.sort(list, (a, b) ->
                Long.compare(b.getDateAddedTime(), a.getDateAddedTime())
        );
    }

    public static void sortFoldersByCount(List<LocalMediaFolder> folders) {
        Collections.sort(folders, (a, b) -> {
            // If either folder's data list is null, the pair compares equal; otherwise folders sort by
            // their total count, largest first.
            if (a.getData() == null || b.getData() == null) return 0;
            return Integer.compare(b.getFolderTotalNum(), a.getFolderTotalNum());
        });
    }
}
