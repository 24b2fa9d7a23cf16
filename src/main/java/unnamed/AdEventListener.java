/*
 * Callback contract for an ad's show, complete and close events.
 */
package unnamed;

@kotlin.Metadata
public interface AdEventListener {
    void onAdClose();
    void onAdShow();
    void onAdComplete();
}
