/*
 * Plays short app sounds, each through its own MediaPlayer that is created lazily and then kept in
 * a static field for reuse. A request while that sound is already playing is ignored, and any
 * exception is logged and swallowed. The click voice alone checks a stored preference first.
 * playAnswer is static, while the other methods are called through INSTANCE.
 */
package com.garrilix.common.manager;

import android.media.MediaPlayer;

import com.garrilix.common.R;
import com.garrilix.common.app.App;

import unnamed.PrefsStore;

public final class CommonManager {

    /**
     * Held for the life of the process, so each sound reuses one player across calls.
     */
    private static MediaPlayer redEnvelopePlayer;
    private static MediaPlayer clickVoicePlayer;
    private static MediaPlayer buttonClickPlayer;
    private static MediaPlayer answerPlayer;
    /**
     * Singleton entry point for the instance methods; only playAnswer is static.
     */
    public static final CommonManager INSTANCE = new CommonManager();

    private CommonManager() {}

    public static void playAnswer() {
        try {
            if (answerPlayer == null) {
                // MediaPlayer.create returns null when creation fails, which is why each later
                // step checks for null again.
                answerPlayer = MediaPlayer.create(App.context, R.raw.answer_red_laila);
            }
            if (answerPlayer != null) {
                // Full volume, unlike the 0.3 used for every other sound here.
                answerPlayer.setVolume(1.0F, 1.0F);
            }
            // A call during playback is dropped rather than restarting the sound; once playback
            // has completed, start plays it again from the beginning.
            if (answerPlayer != null && !answerPlayer.isPlaying()) {
                answerPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playButtonClick() {
        try {
            if (buttonClickPlayer == null) {
                buttonClickPlayer = MediaPlayer.create(App.context, R.raw.answer_btn_click);
            }
            if (buttonClickPlayer != null) {
                buttonClickPlayer.setVolume(0.3F, 0.3F);
            }
            if (buttonClickPlayer != null && !buttonClickPlayer.isPlaying()) {
                buttonClickPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void playClickVoice() {
        // Defaults to true, so clicks sound until the setting is explicitly stored as false.
        if (!PrefsStore.getBoolean("KEY_CLICK_VOICE", true)) {
            return;
        }
        try {
            if (clickVoicePlayer == null) {
                // Uses the same raw sound as playButtonClick but a separate player, so both sounds
                // can play at the same moment.
                clickVoicePlayer = MediaPlayer.create(App.context, R.raw.answer_btn_click);
            }
            if (clickVoicePlayer != null) {
                clickVoicePlayer.setVolume(0.3F, 0.3F);
            }
            if (clickVoicePlayer != null && !clickVoicePlayer.isPlaying()) {
                clickVoicePlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playRedEnvelope() {
        try {
            if (redEnvelopePlayer == null) {
                redEnvelopePlayer = MediaPlayer.create(App.context, R.raw.red_envelope_appear);
            }
            if (redEnvelopePlayer != null) {
                redEnvelopePlayer.setVolume(0.3F, 0.3F);
            }
            if (redEnvelopePlayer != null && !redEnvelopePlayer.isPlaying()) {
                redEnvelopePlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
