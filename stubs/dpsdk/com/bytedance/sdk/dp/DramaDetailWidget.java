// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Internal: the drama detail widget. On its first view it reports onDPRequestStart, then (posted
// on the main thread) onDPRequestSuccess with one map per episode and enters the start episode
// (params.drama.current, or the index given to setCurrentDramaIndex before loading; 1 when out of
// range). Lock decisions come from the listener's isNeedBlock only. Title, cover, status and total
// come from the catalogue when it knows the drama id, else from params.drama.
package com.bytedance.sdk.dp;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

final class DramaDetailWidget extends AbstractWidget {
    private final DPWidgetDramaDetailParams params;
    private final IDPDramaListener listener;
    private DramaPlayer player;
    private String desc = "";
    private String failure;
    private int requestedEpisode;

    DramaDetailWidget(DPWidgetDramaDetailParams params) {
        this.params = params;
        this.listener = params.listener != null ? params.listener : new IDPDramaListener() {
        };
    }

    @Override
    void start() {
        final DPDrama given = params.drama;
        if (given == null) {
            failure = "no drama given";
            listener.onDPRequestFail(DPFactoryImpl.ERROR_BAD_ARGUMENT, failure, null);
            return;
        }
        final Map<String, Object> request = new LinkedHashMap<>();
        request.put("drama_id", given.id);
        listener.onDPRequestStart(request);
        final DPDrama drama = given.copy();
        post(() -> load(drama, request));
    }

    private void load(DPDrama drama, Map<String, Object> request) {
        DramaCatalog catalog = DramaCatalog.get();
        DramaCatalog.Entry entry = catalog == null ? null : catalog.find(drama.id);
        if (entry != null) {
            drama.title = entry.title;
            drama.coverImage = entry.coverImage;
            drama.status = entry.status;
            drama.total = entry.total;
            desc = entry.desc;
        }
        if (drama.coverImage == null) drama.coverImage = "";
        if (drama.title == null) drama.title = "";
        if (drama.total < 1) {
            failure = "unknown drama " + drama.id;
            listener.onDPRequestFail(DPFactoryImpl.ERROR_NOT_FOUND, failure, request);
            render();
            return;
        }
        int start = requestedEpisode > 0 ? requestedEpisode : drama.current;
        if (start < 1 || start > drama.total) start = 1;
        player = new DramaPlayer(this, listener, drama, -1, 1, null);
        listener.onDPRequestSuccess(player.allEpisodeMaps());
        if (isDestroyed()) return;
        player.enter(start);
        render();
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        if (isDestroyed()) return;
        if (player == null) {
            requestedEpisode = index;
        } else {
            player.enter(index);
        }
    }

    @Override
    void onActiveChanged(boolean active) {
        if (player != null && !isDestroyed()) player.setActive(active);
    }

    @Override
    void onDestroyWidget() {
        if (player != null) player.leave();
    }

    @Override
    String closeButtonLabel() {
        return params.hideClose ? null : "Close";
    }

    @Override
    void onCloseClicked(View v) {
        if (isDestroyed()) return;
        if (params.closeListener != null) params.closeListener.onClick(v);
        listener.onDPClose();
    }

    @Override
    String describe() {
        if (failure != null) return "Drama unavailable: " + failure;
        if (player == null) {
            DPDrama d = params.drama;
            return "Loading 《" + (d == null ? "" : d.title) + "》…";
        }
        return player.describe() + (desc.isEmpty() ? "" : "\n" + desc);
    }

    @Override
    int currentIndex() {
        return player == null ? 0 : player.episode();
    }

    @Override
    int itemCount() {
        return player == null ? 0 : player.total();
    }

    @Override
    boolean isPlaying() {
        return player != null && player.state() == DramaPlayer.State.PLAYING;
    }

    @Override
    boolean isBlocked() {
        return player != null && player.state() == DramaPlayer.State.BLOCKED;
    }

    @Override
    boolean next() {
        return player != null && player.enter(player.episode() + 1);
    }

    @Override
    boolean previous() {
        return player != null && player.enter(player.episode() - 1);
    }

    @Override
    boolean completeCurrent() {
        return player != null && player.complete();
    }

    @Override
    boolean seekTo(long timeMs) {
        return player != null && player.seekTo(timeMs);
    }

    @Override
    boolean grantReward() {
        return player != null && player.grantReward();
    }
}
