package unnamed;

import android.graphics.ImageFormat;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.engine.offset.Angles;

/**
 * A pool of up to maxPoolSize frame buffers. allocateBuffers() sets the frame size (bytes of one
 * frame of the given image format and size); clear() forgets it.
 */
public abstract class FramePool<T> {
    private final int poolSize;
    private final Class<T> frameClass;
    private int frameSize = -1;
    private Size size;
    private Angles angles;

    public FramePool(int maxPoolSize, @NonNull Class<T> frameClass) {
        this.poolSize = maxPoolSize;
        this.frameClass = frameClass;
    }

    public void allocateBuffers(int format, @NonNull Size size, @NonNull Angles angles) {
        this.size = size;
        this.angles = angles;
        long bits = (long) size.getWidth() * size.getHeight() * ImageFormat.getBitsPerPixel(format);
        frameSize = (int) Math.ceil(bits / 8.0d);
    }

    public int getFrameSize() {
        return frameSize;
    }

    public int getPoolSize() {
        return poolSize;
    }

    public void clear() {
        frameSize = -1;
        size = null;
        angles = null;
    }

    protected abstract void release(@NonNull T frame, boolean recycled);
}
