package unnamed;

/**
 * Process-wide switches read through statics; all start false.
 */
public class Flags {
    public static boolean enabled = false;
    public static boolean debug = false;
    public static boolean initialized = false;
}
