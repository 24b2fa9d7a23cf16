package unnamed;

/**
 * A splash ad bound to its screen's lifecycle.
 */
public interface SplashAd {
    void load();

    void pause();

    void resume();

    void stop();
}
