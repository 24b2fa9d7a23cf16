package unnamed;

/**
 * What a splash ad tells its screen: the ad is gone, or its countdown finished.
 */
public interface SplashListener {
    void onAdDismiss();

    void onProgressComplete();
}
