/*
 * Listener notified with the current int value when it changes.
 */
package unnamed;

public interface IntListener {
    void onIntChanged(int intCurrent);
}
