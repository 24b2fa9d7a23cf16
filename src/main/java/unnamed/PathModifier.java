package unnamed;

/**
 * Trims a path: start and end in percent of its length, offset in degrees (360 = one length).
 */
public interface PathModifier {
    float getStart();

    float getEnd();

    float getOffset();
}
