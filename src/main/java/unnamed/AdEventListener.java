package unnamed;

@kotlin.u767
public interface AdEventListener {
    void onAdClose();
    void onAdShow();
    void onAdComplete();
}
