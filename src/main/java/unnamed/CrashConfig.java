package unnamed;

/**
 * Settings of a crash collector (handed through to the report filler).
 */
public class CrashConfig {
}
