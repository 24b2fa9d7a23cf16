// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Callbacks of the drama widgets (drama home and drama detail). Every method has an empty default;
// callers override what they need and call super.
//
// Order for one episode: onDPPageChange(index, map) -> isNeedBlock(drama, index, map) -> either
// showAdIfNeeded(drama, callback, map) (blocked; Callback.onDramaRewardArrived() releases it) or
// onDPVideoPlay(map) once the widget is visible and resumed. Then onDPVideoPause / onDPVideoContinue,
// onDPVideoCompletion when it plays to the end, onDPVideoOver when the episode is left.
// Episode maps hold drama_id (Long), title (String), cover_image (String, "" when none),
// status (Integer), index (Integer, 1-based episode) and total (Integer).
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public abstract class IDPDramaListener {

    /** Given to showAdIfNeeded; calling it unlocks and plays the blocked episode. */
    public interface Callback {
        void onDramaRewardArrived();
    }

    /** True holds the episode until its Callback reports the reward. Default: not blocked. */
    public boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> map) {
        return false;
    }

    /** A blocked episode asks the host to unlock it. Default: nothing (the episode stays blocked). */
    public void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> map) {
    }

    public void onDPClose() {
    }

    public void onDPPageChange(int index, Map<String, Object> map) {
    }

    public void onDPRequestStart(Map<String, Object> map) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
    }

    public void onDPSeekTo(int index, long timeMs) {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }
}
