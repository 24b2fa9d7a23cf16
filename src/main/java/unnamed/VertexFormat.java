package unnamed;

/**
 * Layout of one vertex: two float components (x, y).
 */
public final class VertexFormat {
    public static final int COMPONENT_COUNT = 2;
}
