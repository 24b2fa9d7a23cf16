/*
 * Time-based throttles kept in static fields, so every caller in the process shares them. Each
 * method compares System.currentTimeMillis() with its own last-seen stamp and returns true when
 * the gap is past its window. The cooldown methods move the stamp only when they return true,
 * while the three cache-validity checks and isClickAllowed move it on every call, so they measure
 * the gap between consecutive calls. Stamps start at 0, so a first call passes every cooldown
 * check and fails every cache-validity check.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;

public class ClickUtil {

    private static long lastFullScreenVideoTime;


    private static long lastDialogTime;
    private static long lastFullScreenPresenterTime;
    private static long lastH5DialogTime;
    private static long lastEnableClickTime;
    private static long lastRewardVideoTime;
    private static long lastFullVideoTime;
    /**
     * Last call time per click key, created lazily on the first isClickAllowed call.
     */
    private static HashMap<String, Long> clickTimeMap;

    private static long lastRewardPresenterTime;

    private static long lastFullScreenVideoPresenterTime;

    private static long lastRewardAdClickTime;

    private static long lastRewardAdClickTimeB;

    private static long lastShowDialogTime;

    public ClickUtil() {
    }

    /**
     * True when the previous call was under an hour (3,600,000 ms) ago; the stamp is rewritten
     * either way, so after a call at minute 0, calls at minutes 50 and 130 return true and then
     * false (gap of 80 minutes).
     */
    public static boolean isRewardVideoCacheValid() {
        long currentTime = System.currentTimeMillis();
        Logger.d("RewardVideoPresenter", "isTTRewardVideo cache Valid time = " + (currentTime - lastRewardPresenterTime));
        if (currentTime - lastRewardPresenterTime < 60 * 60 * 1000) {
            lastRewardPresenterTime = currentTime;
            Logger.d("RewardVideoPresenter", "isTTRewardVideo cache Valid = true");
            return true;
        } else {
            lastRewardPresenterTime = currentTime;
            Logger.d("RewardVideoPresenter", "isTTRewardVideo cache Valid = false");

            return false;
        }
    }

    /**
     * Same one-hour rule applied to its own stamp.
     */
    public static boolean isFullScreenVideoCacheValid() {
        long currentTime = System.currentTimeMillis();
        Logger.d("FullScreenVideoPresenter", "isTTFullScreeVideo cache Valid time = " + (currentTime - lastFullScreenVideoPresenterTime));
        if (currentTime - lastFullScreenVideoPresenterTime < 60 * 60 * 1000) {
            lastFullScreenVideoPresenterTime = currentTime;
            Logger.d("FullScreenVideoPresenter", "isTTFullScreeVideo cache Valid = true");
            return true;
        } else {
            lastFullScreenVideoPresenterTime = currentTime;
            Logger.d("FullScreenVideoPresenter", "isTTFullScreeVideo cache Valid = false");
            return false;
        }
    }

    /**
     * Same rule with a 30-minute window (1,800,000 ms) and its own stamp.
     */
    public static boolean isFullScreenPresenterCacheValid() {
        long currentTime = System.currentTimeMillis();
        Logger.d("FullScreenPresenter", "isTTFullScreeVideo cache Valid time = " + (currentTime - lastFullScreenVideoPresenterTime));
        if (currentTime - lastFullScreenPresenterTime < 30 * 60 * 1000) {
            lastFullScreenPresenterTime = currentTime;
            Logger.d("FullScreenPresenter", "isTTFullScreeVideo cache Valid = true");
            return true;
        } else {
            lastFullScreenPresenterTime = currentTime;
            Logger.d("FullScreenPresenter", "isTTFullScreeVideo cache Valid = false");
            return false;
        }
    }

    /**
     * Cooldown of 1 s: after an accepted call at t=0, calls at 400 and 900 ms fail without moving
     * the stamp, and one at 1001 ms passes.
     */
    public static boolean canEnableShowDialog() {
        long currentTime = System.currentTimeMillis();
        Log.e("ClickUtil", "enableShowDialog  currentTime - showDialogTime   nn ==" + (currentTime - lastDialogTime));
        if (currentTime - lastDialogTime > 1 * 1000L) {
            lastDialogTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    public static boolean canShowDialog() {

        long currentTime = System.currentTimeMillis();
        // 2.5 * 1000L is the double 2500.0, so the long gap is widened and must exceed 2500 ms; a
        // gap of exactly 2500 fails.
        if (currentTime - lastShowDialogTime > 2.5 * 1000L) {
            lastShowDialogTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 2.5 s cooldown on its own stamp, independent of canShowDialog.
     */
    public static boolean canEnableBestAdVideo() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableBestAdVideo  currentTime - showDialogTime==" + (currentTime - lastFullScreenVideoTime));
        if (currentTime - lastFullScreenVideoTime > 2.5 * 1000L) {
            lastFullScreenVideoTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same 2.5 s cooldown on a separate stamp.
     */
    public static boolean canShowH5AdDialog() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableShowH5AdDialog  currentTime - showH5AdDialogTime==" + (currentTime - lastH5DialogTime));
        if (currentTime - lastH5DialogTime > 2.5 * 1000L) {
            lastH5DialogTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 5 s cooldowns; this method and canActivateFullVideo keep separate stamps.
     */
    public static boolean canActivateRewardVideo() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "activationRewardVideo  currentTime - showDialogTime==" + (currentTime - lastRewardVideoTime));
        if (currentTime - lastRewardVideoTime > 5 * 1000L) {
            lastRewardVideoTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    public static boolean canActivateFullVideo() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "activationFullVideo  currentTime - showDialogTime==" + (currentTime - lastFullVideoTime));
        if (currentTime - lastFullVideoTime > 5 * 1000L) {
            lastFullVideoTime = currentTime;
            return true;
        } else {
            return false;
        }
    }
    /**
     * Shortest cooldown, 700 ms: after an accepted tap at t=0, a tap at 700 ms fails and one at
     * 701 ms passes.
     */
    public static boolean canEnableClick() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "enableClick  currentTime - showDialogTime   ==  " + (currentTime - lastEnableClickTime));
        if (currentTime - lastEnableClickTime > 0.7 * 1000L) {
            lastEnableClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * The key's stamp is overwritten before the check, so rejected calls also restart the window:
     * with time 500, taps every 300 ms are all refused after the first. An unseen key counts as
     * stamp 0 and passes; time is in milliseconds.
     */
    public static boolean isClickAllowed(String clickKey,int time) {

        if(clickTimeMap==null){
            clickTimeMap=new HashMap<>();
        }
        long currentTime = System.currentTimeMillis();
        Long clickT=clickTimeMap.get(clickKey);
        if(clickT==null)
            clickT=0L;
        Logger.d("ClickUtil", clickKey + " enableClick  currentTime - enableClick== " + (currentTime - clickT));
        clickTimeMap.put(clickKey,currentTime);
        if (currentTime - clickT > time ) {
           return true;
        } else {
            return false;
        }
    }
    /**
     * 60 s cooldown decided by lastRewardAdClickTimeB, so it throttles separately from
     * canClickRewardAd.
     */
    public static boolean isRewardAdClickAllowed() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "clickRewardAdTime  currentTime - clickRewardAdTime   ==  " + (currentTime - lastRewardAdClickTime));
        if (currentTime - lastRewardAdClickTimeB > 60 * 1000L) {
            lastRewardAdClickTimeB = currentTime;
            return true;
        } else {
            return false;
        }
    }
    /**
     * 60 s cooldown on lastRewardAdClickTime.
     */
    public static boolean canClickRewardAd() {
        long currentTime = System.currentTimeMillis();
        Logger.d("ClickUtil", "clickRewardAdTime  currentTime - clickRewardAdTime   ==  " + (currentTime - lastRewardAdClickTime));
        if (currentTime - lastRewardAdClickTime > 60 * 1000L) {
            lastRewardAdClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }
}
