/*
 * Declares a callback that receives a single string value.
 */
package unnamed;

public interface ValueListener {
    void onValue(String value);
}
