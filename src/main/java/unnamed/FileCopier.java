/*
 * Copies one file's bytes to another path through FileChannel.transferTo, creating or truncating
 * the destination.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileCopier {

    public static void copy(@NonNull String src, @NonNull String dst) throws IOException {
        // Copying a file onto itself would truncate it before it is read, so equal paths copy
        // nothing.
        if (src.equalsIgnoreCase(dst)) {//同一路径，不复制
            return;
        }

        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(new File(src)).getChannel();
            outChannel = new FileOutputStream(new File(dst)).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            // Both channels close even if opening the second one or the transfer fails, and
            // closing a channel also closes its stream.
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }


}
