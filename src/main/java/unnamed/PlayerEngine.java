package unnamed;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Plays a picked video in a player view of type T and tells PlayerListeners how playback goes.
 */
public interface PlayerEngine<T> {
    View createPlayerView(Context context);

    void initPlayer(T view);

    void playMedia(T view, LocalMedia media);

    void start(T view);

    void pause(T view);

    void stop(T view);

    void reset(T view);

    boolean isPlaying(T view);

    void addPlayListener(PlayerListener listener);

    void removePlayListener(PlayerListener listener);
}
