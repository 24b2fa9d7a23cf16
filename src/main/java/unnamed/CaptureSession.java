package unnamed;

/**
 * The capture session whose events an Action receives.
 */
public interface CaptureSession {
}
