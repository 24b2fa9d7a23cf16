package unnamed;

/**
 * Debug switches of the app; a debug run shortens the splash's hand-over delay.
 */
public class DebugFlags {
    public static boolean isDebug = false;
}
