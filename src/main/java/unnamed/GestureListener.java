/*
 * Callbacks for progress into and out of an indexed item among count items, and for on/off state
 * changes.
 */
package unnamed;

public interface GestureListener {
    void onProgressIn(int index, int count, float fraction, boolean flag);

    void onProgressOut(int index, int count, float fraction, boolean flag);

    void onStateOn(int index, int count);

    void onStateOff(int index, int count);
}
