/*
 * Checks CacheUtils on the app's cache folder: a 1.5 MB file two folders deep plus a 1 MB file at
 * the top make 2.5 MB, reported as 2 whole megabytes, so the size is summed through nested folders
 * and rounded down. After clearCache the top file is gone and the size reads 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings page's "clear cache": size in whole MB summed over nested folders, then everything removed. */
@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {
    @Test
    public void sizeIsSummedInMegabytesAndClearEmptiesTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File nested = new File(context.getCacheDir(), "img/thumbs");
        nested.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(nested, "a.bin"))) {
            out.write(new byte[1536 * 1024]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "b.bin"))) {
            out.write(new byte[1024 * 1024]);
        }
        assertEquals(2, CacheUtils.getTotalCacheSize(context));

        CacheUtils.clearCache(context);
        assertFalse(new File(context.getCacheDir(), "b.bin").exists());
        // Zero also shows that the nested file went, not only the top one.
        assertEquals(0, CacheUtils.getTotalCacheSize(context));
    }
}
