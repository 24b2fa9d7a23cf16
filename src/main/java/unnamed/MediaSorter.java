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
            // Folders whose data list is null sort after all others and compare equal to each other;
            // otherwise folders sort by their total count, largest first.
            if (a.getData() == null) return b.getData() == null ? 0 : 1;
            if (b.getData() == null) return -1;
            return Integer.compare(b.getFolderTotalNum(), a.getFolderTotalNum());
        });
    }
}
