package unnamed;

/**
 * Vertex data of a drawable: its size in bytes per vertex and its number of vertices.
 */
public abstract class VertexData {
    public abstract int getByteSize();

    public abstract int getVertexCount();
}
