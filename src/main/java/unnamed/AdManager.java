package unnamed;

import android.app.Activity;
import android.media.MediaPlayer;

import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialFullAd;
import com.garrilix.common.R;
import com.garrilix.common.app.App;
import com.garrilix.common.app.AppManager;

/**
 * The interstitial that follows a taken reward (loaded ahead with preload while the reward dialog
 * is up, shown with showAd on the screen in front), held back while a screen pauses ads, and the
 * reward screens' sounds.
 */
public final class AdManager {
    /** The ad unit of the interstitial shown after a reward. */
    static final String REWARD_INTERSTITIAL = "interstitial_reward";

    private static final AdManager INSTANCE = new AdManager();

    private GMInterstitialFullAd preloaded;
    private boolean ready;
    private boolean paused;
    private MediaPlayer player;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Loads the next interstitial unless one is loading or loaded already. */
    public void preload() {
        Activity activity = AppManager.getInstance().getTopActivity();
        if (activity == null || preloaded != null) return;
        GMInterstitialFullAd ad = new GMInterstitialFullAd(activity, REWARD_INTERSTITIAL);
        preloaded = ad;
        ready = false;
        ad.loadAd(new GMInterstitialFullAd.LoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                if (preloaded == ad) ready = true;
            }

            @Override
            public void onInterstitialFullLoadFail(String message) {
                Logger.e("AdManager", "interstitial failed: " + message);
                if (preloaded == ad) preloaded = null;
            }
        });
    }

    /**
     * Shows the preloaded interstitial on the screen in front; without one it loads one and shows
     * it once loaded. Nothing shows while ads are paused.
     */
    public void showAd() {
        Activity activity = AppManager.getInstance().getTopActivity();
        if (paused || activity == null) return;
        GMInterstitialFullAd ad = preloaded;
        boolean loaded = ready;
        preloaded = null;
        ready = false;
        if (ad != null && loaded) {
            ad.showAd(activity);
            return;
        }
        GMInterstitialFullAd next = new GMInterstitialFullAd(activity, REWARD_INTERSTITIAL);
        next.loadAd(new GMInterstitialFullAd.LoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                if (!paused) next.showAd(activity);
            }

            @Override
            public void onInterstitialFullLoadFail(String message) {
                Logger.e("AdManager", "interstitial failed: " + message);
            }
        });
    }

    /** Holds interstitials back (a dialog or the feed's video needs the screen). */
    public void pauseAds() {
        paused = true;
    }

    public void resumeAds() {
        paused = false;
    }

    /** Drops the preloaded interstitial and the sound; the screen that used them is gone. */
    public void releaseAds() {
        preloaded = null;
        ready = false;
        paused = false;
        stopSound();
    }

    /** The red-packet sound of a reward. */
    public void playSound() {
        play(R.raw.red_envelope_appear);
    }

    /** The sound of a wrong answer. */
    public void playWrongSound() {
        play(R.raw.answer_wrong);
    }

    public void stopSound() {
        try {
            if (player != null) {
                player.stop();
                player.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        player = null;
    }

    private void play(int sound) {
        stopSound();
        try {
            player = MediaPlayer.create(App.context, sound);
            if (player != null) player.start();
        } catch (Exception e) {
            // Sound failures are only printed and never reach the caller.
            e.printStackTrace();
        }
    }
}
