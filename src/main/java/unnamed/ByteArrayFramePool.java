/*
 * Pools fixed-size byte arrays for frames and gives each spare buffer either to a caller-supplied
 * listener or to a bounded internal queue. allocateBuffers takes the frame size from the
 * superclass and hands out one array per pool slot. release recycles only arrays whose length
 * still matches, so buffers left over from an older frame size are dropped.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.LinkedBlockingQueue;

public class ByteArrayFramePool extends FramePool<byte[]> {

    public interface BufferReleaseListener {
        void onBufferReleased(@NonNull byte[] ret);
    }

    private static final int MODE_BUFFERS = 0;
    private static final int MODE_QUEUE = 1;
    private final int mode;
    private BufferReleaseListener listener;
    private LinkedBlockingQueue<byte[]> queue;

    public ByteArrayFramePool(int maxPoolSize, @Nullable BufferReleaseListener listener) {
        super(maxPoolSize, byte[].class);
        // Passing a listener selects listener mode, and the queue is then never created, so every
        // queue access below is guarded by mode.
        if (listener != null) {
            this.listener = listener;
            mode = MODE_BUFFERS;
        } else {
            queue = new LinkedBlockingQueue<>(maxPoolSize);
            mode = MODE_QUEUE;
        }
    }

    @Override
    public void clear() {
        super.clear();
        if (mode == MODE_QUEUE) queue.clear();
    }

    @Override
    protected void release(@NonNull byte[] data, boolean recycled) {
        // Example: after the frame size changes from 1000 to 2000 bytes, a returned 1000-byte
        // array fails this check and is left for garbage collection.
        if (recycled && data.length == getFrameSize()) {
            if (mode == MODE_BUFFERS) {
                listener.onBufferReleased(data);
            } else {
                queue.offer(data);
            }
        }
    }

    @Override
    public void allocateBuffers(int allocateMore, @NonNull Size frameSize, @NonNull com.otaliastudios.cameraview.engine.offset.Angles reference) {
        super.allocateBuffers(allocateMore, frameSize, reference);
        int bytes = getFrameSize();
        for (int i = 0; i < getPoolSize(); i++) {
            if (mode == MODE_BUFFERS) {
                listener.onBufferReleased(new byte[bytes]);
            } else {
                queue.offer(new byte[bytes]);
            }
        }
    }
}
