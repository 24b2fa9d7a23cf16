/*
 * Static helpers that measure and delete the app's internal and external cache directories.
 * getTotalCacheSize sums both trees with getFolderSize and truncates the total to whole megabytes,
 * while clearCache removes both trees depth-first. The external directory is touched only while
 * external storage reports MEDIA_MOUNTED.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtils {

	/**
	 * 将byte转换成MB
	 */
	public static int bytesToMb(long param) {
		// Integer division truncates, so 1,572,864 bytes (1.5 MB) gives 1, and anything under
		// 1,048,576 bytes gives 0.
		long mb = param / 1024L / 1024L;
		return (int) mb;
	}

	/**
	 * 循环迭代，删除目录下所有的文件及目录
	 */
	private static boolean deleteRecursive(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (String child : children) {
				// Children go first, because File.delete only removes an empty directory; the
				// first failed child aborts the walk and leaves the rest in place.
				boolean sucess = deleteRecursive(new File(dir, child));
				if (!sucess) {
					return false;
				}
			}
		}
		// Deletes the file itself, or the directory once it has been emptied, so the cache root
		// directory is removed as well.
		return dir != null && dir.delete() ? true : false;
	}

	public static void clearCache(final Context context) {
		deleteRecursive(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			deleteRecursive(context.getExternalCacheDir());
		}
	}

	public static long getFolderSize(File path) throws Exception {
		long size = 0;
		try {
			File[] files = path.listFiles();
			// Files inside subdirectories are counted by recursion; an exception is printed and
			// the total gathered so far is returned.
			for (File file : files) {
				if (file.isDirectory()) {
					size += getFolderSize(file);
				} else {
					size += file.length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	public static int getTotalCacheSize(final Context context)
			throws Exception {
		long cacheSize = getFolderSize(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			cacheSize += getFolderSize(context.getExternalCacheDir());
		}
		return bytesToMb(cacheSize);
	}
}
