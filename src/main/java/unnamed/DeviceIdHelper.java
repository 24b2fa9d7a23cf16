/*
 * Packs a read from BuildPropReader, two ids from DeviceInfoUtils and the current time into a
 * MediaInfo, then stores an Adler-32 checksum of those fields as its position. The setters serve
 * as slots: album and title get the primary id, artist the secondary id, duration the time and url
 * the read. getDeviceInfo caches the result under the class lock, while buildDeviceInfo locks the
 * separate lock object.
 */
package unnamed;

import android.content.Context;

import java.util.zip.Adler32;

public class DeviceIdHelper {
    public static final Object lock = new Object();
    public static MediaInfo cachedInfo;

    public static MediaInfo buildDeviceInfo(Context context) {
        if (context != null) {
            synchronized (lock) {
                String read = BuildPropReader.getInstance(context).read();
                if (!StringUtils.isEmpty(read)) {
                    // Removes one trailing newline only, so a read ending in two newlines keeps
                    // the first.
                    String content = read.endsWith("\n") ? read.substring(0, read.length() - 1) : read;
                    MediaInfo mediaInfo = new MediaInfo();
                    long currentTimeMillis = System.currentTimeMillis();
                    String primaryId = DeviceInfoUtils.getPrimaryId(context);
                    String secondaryId = DeviceInfoUtils.getSecondaryId(context);
                    mediaInfo.setAlbum(primaryId);
                    mediaInfo.setTitle(primaryId);
                    mediaInfo.setDuration(currentTimeMillis);
                    mediaInfo.setArtist(secondaryId);
                    mediaInfo.setUrl(content);
                    // Must run after the other setters, because computeChecksum reads url, album,
                    // duration, artist and title.
                    mediaInfo.setPosition(computeChecksum(mediaInfo));
                    return mediaInfo;
                }
            }
        }
        return null;
    }

    public static long computeChecksum(MediaInfo mediaInfo) {
        if (mediaInfo != null) {
            // Fields are joined with no separator, so different splits of the same text give the
            // same checksum.
            String format = String.format("%s%s%s%s%s", mediaInfo.getUrl(), mediaInfo.getAlbum(), Long.valueOf(mediaInfo.getDuration()), mediaInfo.getArtist(), mediaInfo.getTitle());
            if (!StringUtils.isEmpty(format)) {
                Adler32 adler32 = new Adler32();
                adler32.reset();
                adler32.update(format.getBytes());
                return adler32.getValue();
            }
        }
        return 0L;
    }

    public static synchronized MediaInfo getDeviceInfo(Context context) {
        MediaInfo mediaInfo;
        synchronized (DeviceIdHelper.class) {
            mediaInfo = cachedInfo;
            if (mediaInfo != null) {
                return mediaInfo;
            }
            if (context != null) {
                MediaInfo buildDeviceInfo = buildDeviceInfo(context);
                // A null build result is stored too, which leaves the cache empty so the next call
                // with a context builds again.
                cachedInfo = buildDeviceInfo;
                return buildDeviceInfo;
            }
            return null;
        }
    }
}
