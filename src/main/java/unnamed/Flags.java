package unnamed;

/**
 * Process-wide switches read through statics; both start false.
 */
public class Flags {
    public static boolean enabled = false;
    public static boolean debug = false;
}
