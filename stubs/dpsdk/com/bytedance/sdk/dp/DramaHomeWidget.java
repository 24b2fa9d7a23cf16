// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Internal: the drama home widget. On its first view it reports onDPRequestStart, then (posted on
// the main thread) onDPRequestSuccess with one map per listed drama (topDramaId first). openDrama
// plays a drama from episode 1 with the lock rule: episodes 1..free play, later ones are blocked
// until a reward unlocks lock episodes from the blocked one (free / lock from the params, else the
// catalogue entry; a drama without either has no locked episodes). Unlocks are kept per drama for
// the widget's lifetime. The back key (canBackPress) closes an open drama first.
package com.bytedance.sdk.dp;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each request is answered from the local drama catalogue after one main-thread post, with no
 * network call, where the public SDK fetches its drama list from its servers. The page number sent
 * in onDPRequestStart only rotates the same catalogue by four entries per batch. For example, with
 * 10 dramas, batch 3 starts the list at entry (3 × 4) mod 10 = 2.
 */
final class DramaHomeWidget extends AbstractWidget {
    private static final int BATCH_SHIFT = 4;

    private final DPWidgetDramaHomeParams params;
    private final IDPDramaListener listener;
    private final Map<Long, Set<Integer>> unlockedByDrama = new HashMap<>();
    private final List<DramaCatalog.Entry> list = new ArrayList<>();
    private int batch;
    private boolean loading;
    private DramaPlayer player;

    DramaHomeWidget(DPWidgetDramaHomeParams params) {
        this.params = params;
        this.listener = params.listener != null ? params.listener : new IDPDramaListener() {
        };
    }

    @Override
    void start() {
        request();
    }

    private void request() {
        final int page = batch + 1;
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("page", page);
        loading = true;
        listener.onDPRequestStart(req);
        post(() -> {
            loading = false;
            DramaCatalog catalog = DramaCatalog.get();
            if (catalog == null) {
                listener.onDPRequestFail(DPFactoryImpl.ERROR_NOT_INIT, "sdk not initialised", req);
                render();
                return;
            }
            List<DramaCatalog.Entry> all = catalog.all();
            List<DramaCatalog.Entry> ordered = new ArrayList<>();
            DramaCatalog.Entry top = params.topDramaId > 0 ? catalog.find(params.topDramaId) : null;
            if (top != null) ordered.add(top);
            int shift = (batch * BATCH_SHIFT) % all.size();
            for (int i = 0; i < all.size(); i++) {
                DramaCatalog.Entry e = all.get((i + shift) % all.size());
                if (e != top) ordered.add(e);
            }
            list.clear();
            list.addAll(ordered);
            List<Map<String, Object>> maps = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> m = list.get(i).toMap();
                m.put("index", 1);
                m.put("position", i);
                maps.add(m);
            }
            listener.onDPRequestSuccess(maps);
            render();
        });
        render();
    }

    @Override
    boolean refresh() {
        if (isDestroyed()) return false;
        batch++;
        request();
        return true;
    }

    @Override
    public void backRefresh() {
        if (!isDestroyed() && player == null) refresh();
    }

    @Override
    boolean openDrama(int position) {
        if (isDestroyed() || position < 0 || position >= list.size()) return false;
        closeDrama();
        DramaCatalog.Entry e = list.get(position);
        int free = params.freeSet >= 0 ? params.freeSet : e.free;
        int lock = params.lockSet > 0 ? params.lockSet : (e.lock > 0 ? e.lock : 1);
        Set<Integer> unlocked = unlockedByDrama.get(e.id);
        if (unlocked == null) {
            unlocked = new HashSet<>();
            unlockedByDrama.put(e.id, unlocked);
        }
        player = new DramaPlayer(this, listener, e.toDrama(), free, lock, unlocked);
        player.enter(1);
        render();
        return true;
    }

    private void closeDrama() {
        if (player != null) {
            DramaPlayer p = player;
            player = null;
            p.leave();
            render();
        }
    }

    @Override
    public boolean canBackPress() {
        if (player != null && !isDestroyed()) {
            closeDrama();
            return false;
        }
        return true;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        if (player != null && !isDestroyed()) player.enter(index);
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
        return params.showBackBtn ? "Back" : null;
    }

    @Override
    void onCloseClicked(View v) {
        if (isDestroyed()) return;
        if (player != null) {
            closeDrama();
        } else {
            listener.onDPClose();
        }
    }

    @Override
    String describe() {
        if (player != null) return player.describe();
        StringBuilder sb = new StringBuilder();
        if (params.showPageTitle) sb.append("Short dramas\n");
        if (loading && list.isEmpty()) return sb.append("Loading…").toString();
        sb.append(list.size()).append(" dramas");
        if (params.showChangeBtn) sb.append(" · [change batch]");
        for (int i = 0; i < list.size(); i++) {
            DramaCatalog.Entry e = list.get(i);
            sb.append('\n').append(i).append(". 《").append(e.title).append("》 ").append(e.total).append(" episodes");
        }
        return sb.toString();
    }

    @Override
    int currentIndex() {
        return player == null ? 0 : player.episode();
    }

    @Override
    int itemCount() {
        return list.size();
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
