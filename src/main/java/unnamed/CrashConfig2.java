package unnamed;

/**
 * The upload strategy a crash collector is created with.
 */
public class CrashConfig2 {
}
