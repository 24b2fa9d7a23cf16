/*
 * Adapts MediaPlayerView to PlayerEngine, relaying a MediaPlayer's prepared, completion and error
 * events to a shared PlayerListener list. initPlayer installs those callbacks on the player the
 * view creates. playMedia sets looping from the selector config and hands the media path to the
 * view, and the prepared callback then starts playback itself. Stop and reset both release the
 * view.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.MediaPlayerView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 作用: 媒体播放适配器
 * 功能: 管理 MediaPlayerView 的播放、暂停、重置等操作。
 */
public class MediaPlayerAdapter implements PlayerEngine<MediaPlayerView> {

    /**
     * Shared by all three player callbacks; addPlayListener keeps its entries unique.
     */
    private final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void initPlayer(MediaPlayerView view) {
        MediaPlayer player = view.initMediaPlayer();

        // 播放准备完成后，自动开始播放，并通知监听者
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // Playback starts as soon as preparation ends, before any listener hears
                // onPrepared.
                player.start();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onPrepared();
                }
            }
        });

        // 播放完成时重置，并通知监听者
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Reset returns the player to its idle state, so it needs a new data source before
                // it can play again.
                mediaPlayer.reset();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onCompletion();
                }
                // The canvas is cleared only after every listener has been told of completion.
                view.clearCanvas();
            }
        });

        // 播放错误时通知监听者（返回 false 表示未消费该错误）
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onError();
                }
                // Returning false leaves the error unhandled, so MediaPlayer then calls the
                // completion listener, which resets the player.
                return false;
            }
        });
    }

    @Override
    public void removePlayListener(PlayerListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        } else {
            // A null argument removes every listener rather than none.
            listeners.clear();
        }
    }

    @Override
    public void stop(MediaPlayerView view) {
        view.release();
    }

    @Override
    public View createPlayerView(Context context) {
        return new MediaPlayerView(context);
    }

    @Override
    public boolean isPlaying(MediaPlayerView view) {
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        // Reports false when the view has no player, instead of failing on null.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void playMedia(MediaPlayerView view, LocalMedia media) {
        // Looping follows the global isLoopAutoPlay flag as read each time an item is played.
        view.getMediaPlayer().setLooping(SelectorProviders.getInstance().getSelectorConfig().isLoopAutoPlay);
        view.start(media.getAvailablePath());
    }

    @Override
    public void start(MediaPlayerView view) {
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void reset(MediaPlayerView view) {
        view.release();
    }

    @Override
    public void pause(MediaPlayerView view) {
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void addPlayListener(PlayerListener listener) {
        // Duplicate registrations are ignored, so each listener hears an event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
