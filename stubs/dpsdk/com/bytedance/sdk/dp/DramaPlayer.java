// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Internal: plays the episodes of one drama for the drama widgets and drives IDPDramaListener.
//
// Entering episode e: onDPPageChange(e, map) -> isNeedBlock(drama, e, map); if the listener does
// not block, the widget's own lock rule applies (episodes after the free ones that are not yet
// unlocked). Blocked: showAdIfNeeded(drama, callback, map) and nothing plays until the callback's
// onDramaRewardArrived() (which also unlocks lockCount episodes from e). Not blocked:
// onDPVideoPlay(map) as soon as the widget is active (resumed and visible).
// Inactive -> onDPVideoPause, active again -> onDPVideoContinue. complete() -> onDPVideoCompletion
// and on to e + 1. Leaving a started episode -> onDPVideoOver.
package com.bytedance.sdk.dp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DramaPlayer {
    enum State { NONE, BLOCKED, READY, PLAYING, PAUSED, COMPLETED }

    private final AbstractWidget host;
    private final IDPDramaListener listener;
    private final DPDrama drama;
    private final int total;
    /** Free episodes (1..free); -1 = the widget has no lock rule of its own. */
    private final int freeCount;
    private final int lockCount;
    /** Episodes unlocked by rewards (shared per drama by the home widget). */
    private final Set<Integer> unlocked;

    private int episode;
    private State state = State.NONE;
    private int generation;

    DramaPlayer(AbstractWidget host, IDPDramaListener listener, DPDrama drama, int freeCount, int lockCount,
                Set<Integer> unlocked) {
        this.host = host;
        this.unlocked = unlocked != null ? unlocked : new HashSet<>();
        this.listener = listener != null ? listener : new IDPDramaListener() {
        };
        this.drama = drama;
        this.total = Math.max(1, drama.total);
        this.freeCount = freeCount;
        this.lockCount = Math.max(1, lockCount);
    }

    DPDrama drama() {
        return drama;
    }

    int total() {
        return total;
    }

    int episode() {
        return episode;
    }

    State state() {
        return state;
    }

    Map<String, Object> episodeMap(int index) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("drama_id", drama.id);
        m.put("title", drama.title == null ? "" : drama.title);
        m.put("cover_image", drama.coverImage == null ? "" : drama.coverImage);
        m.put("status", drama.status);
        m.put("index", index);
        m.put("total", total);
        return m;
    }

    List<Map<String, Object>> allEpisodeMaps() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= total; i++) list.add(episodeMap(i));
        return list;
    }

    boolean lockedByRule(int index) {
        return freeCount >= 0 && index > freeCount && !unlocked.contains(index);
    }

    /** Goes to episode index (1..total); false when out of range or the widget is gone. */
    boolean enter(int index) {
        if (index < 1 || index > total || host.isDestroyed()) return false;
        leave();
        final int gen = ++generation;
        episode = index;
        drama.current = index;
        state = State.READY;
        listener.onDPPageChange(index, episodeMap(index));
        if (gen != generation || host.isDestroyed()) return true;
        boolean block = listener.isNeedBlock(drama, index, episodeMap(index));
        if (gen != generation || host.isDestroyed()) return true;
        if (!block && lockedByRule(index)) block = true;
        if (block) {
            state = State.BLOCKED;
            host.render();
            listener.showAdIfNeeded(drama, () -> onReward(gen), episodeMap(index));
            return true;
        }
        host.render();
        if (host.isActive()) play();
        return true;
    }

    /** The reward for the blocked episode of generation gen arrived. */
    boolean onReward(int gen) {
        if (gen != generation || state != State.BLOCKED || host.isDestroyed()) return false;
        for (int i = episode; i < episode + lockCount && i <= total; i++) unlocked.add(i);
        state = State.READY;
        host.render();
        if (host.isActive()) play();
        return true;
    }

    boolean grantReward() {
        return onReward(generation);
    }

    void setActive(boolean active) {
        if (active) {
            play();
        } else if (state == State.PLAYING) {
            state = State.PAUSED;
            host.render();
            listener.onDPVideoPause(episodeMap(episode));
        }
    }

    private void play() {
        if (state == State.READY) {
            state = State.PLAYING;
            host.render();
            listener.onDPVideoPlay(episodeMap(episode));
        } else if (state == State.PAUSED) {
            state = State.PLAYING;
            host.render();
            listener.onDPVideoContinue(episodeMap(episode));
        }
    }

    boolean complete() {
        if (state != State.PLAYING || host.isDestroyed()) return false;
        final int gen = generation;
        state = State.COMPLETED;
        host.render();
        listener.onDPVideoCompletion(episodeMap(episode));
        if (gen == generation && episode < total) enter(episode + 1);
        return true;
    }

    boolean seekTo(long timeMs) {
        if (state == State.NONE || host.isDestroyed()) return false;
        listener.onDPSeekTo(episode, Math.max(0L, timeMs));
        return true;
    }

    /** Leaves the current episode; a started one reports onDPVideoOver. */
    void leave() {
        State old = state;
        state = State.NONE;
        generation++;
        if (old == State.PLAYING || old == State.PAUSED || old == State.COMPLETED) {
            listener.onDPVideoOver(episodeMap(episode));
        }
    }

    void close() {
        listener.onDPClose();
    }

    String describe() {
        String s;
        switch (state) {
            case BLOCKED: s = "locked"; break;
            case READY: s = "ready"; break;
            case PLAYING: s = "playing"; break;
            case PAUSED: s = "paused"; break;
            case COMPLETED: s = "completed"; break;
            default: s = "idle"; break;
        }
        return "《" + drama.title + "》 episode " + episode + "/" + total + " · " + s;
    }
}
