/*
 * Declares a single no-argument callback invoked on confirmation.
 */
package unnamed;

public interface ConfirmListener {
    void onConfirm();
}
