/*
 * Abstract float-backed vertex data: subclasses supply the buffer, its update step and the float
 * count per vertex, and the byte size and vertex count are derived from these.
 */
package unnamed;

import java.nio.FloatBuffer;

/**
 * 顶点数据浮点型
 */
@kotlin.Metadata
public abstract class FloatVertexData extends VertexData {
    /**
     * 数组
     */
    private final float[] array = FloatArrays.create(VertexFormat.COMPONENT_COUNT);

    private int size;

    /**
     * 缓冲区
     * <p>
     * Buffer of vertex data
     */
    public abstract FloatBuffer getBuffer();

    public abstract void update();

    /**
     * 计算顶点大小
     */
    public abstract int computeSize();

    /**
     * 顶点数据字节大小
     */
    @Override
    public int getByteSize() {
        // Four bytes per float: a computeSize of 3 gives 12.
        return this.computeSize() * 4;
    }

    @Override
    public int getVertexCount() {
        // A buffer limit of 12 with computeSize 3 gives 4 vertices; a computeSize of 0 throws
        // ArithmeticException.
        return this.getBuffer().limit() / this.computeSize();
    }

    public final float[] getArray() {
        return this.array;
    }

    public final int getSize() {
        return this.size;
    }
}
