// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Internal: a one-channel news list. Its items are short write-ups of the catalogue's dramas (the
// channel name decides where the list starts; every third item is a video). Loading (first view,
// refresh, loadMore): onDPRequestStart(map) -> posted on the main thread: onDPNewsFilter(batch),
// which may drop group ids, -> onDPRequestSuccess(kept) -> onDPRefreshFinish() for a refresh.
// clickItem: onDPNewsItemClick + onDPNewsDetailEnter (+ onDPVideoPlay for a video while active);
// exitDetail: onDPVideoOver (started video) + onDPNewsDetailExit. toggleLike / toggleFavor flip the
// item and report onDPNewsLike / onDPNewsFavor with it.
package com.bytedance.sdk.dp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class NewsWidget extends AbstractWidget {
    static final int PAGE_SIZE = 10;
    private static final long GROUP_ID_BASE = 7_100_000_000_000_000L;

    static final class NewsItem implements IDPNativeData {
        final long groupId;
        final String title;
        final boolean video;
        final String category;
        boolean like;
        boolean favor;

        NewsItem(long groupId, String title, boolean video, String category) {
            this.groupId = groupId;
            this.title = title;
            this.video = video;
            this.category = category;
        }

        @Override
        public long getGroupId() {
            return groupId;
        }

        @Override
        public boolean isFavor() {
            return favor;
        }

        @Override
        public boolean isLike() {
            return like;
        }

        Map<String, Object> map() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("group_id", groupId);
            m.put("title", title);
            m.put("category", category);
            m.put("is_video", video);
            return m;
        }

        @Override
        public String toString() {
            return "NewsItem{" + groupId + ", " + title + (like ? ", liked" : "") + (favor ? ", favoured" : "") + "}";
        }
    }

    private enum Video { NONE, READY, PLAYING, PAUSED, OVER }

    private final DPWidgetNewsParams params;
    private final IDPNewsListener listener;
    private final List<NewsItem> items = new ArrayList<>();
    private final String category;
    private int nextSeq;
    private boolean loading;
    private int detail = -1;
    private Video video = Video.NONE;

    NewsWidget(DPWidgetNewsParams params) {
        this.params = params;
        this.category = params.channelCategory;
        this.listener = params.listener != null ? params.listener : new IDPNewsListener() {
        };
    }

    @Override
    void start() {
        load(true);
    }

    private void load(boolean refresh) {
        if (loading) return;
        loading = true;
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("category", category);
        req.put("refresh", refresh);
        listener.onDPRequestStart(req);
        // Unlike the SDK's news list, which gets its items over the network, each batch here is
        // built on a later main-thread turn from the local drama catalogue. No request leaves the
        // device, and onDPRequestFail comes only when the catalogue is null.
        post(() -> {
            loading = false;
            DramaCatalog catalog = DramaCatalog.get();
            if (catalog == null) {
                listener.onDPRequestFail(DPFactoryImpl.ERROR_NOT_INIT, "sdk not initialised", req);
                render();
                return;
            }
            List<NewsItem> batch = new ArrayList<>();
            List<DramaCatalog.Entry> all = catalog.all();
            int offset = Math.floorMod(category.hashCode(), all.size());
            long channelKey = Math.floorMod(category.hashCode(), 100_000);
            for (int i = 0; i < PAGE_SIZE; i++) {
                int seq = nextSeq++;
                DramaCatalog.Entry e = all.get((offset + seq) % all.size());
                // Group ids come from the channel and a running count, not from real articles. For
                // example, channelKey 42 and seq 3 give 7_100_000_000_000_000 + 42_000_000 + 3 =
                // 7_100_000_042_000_003. Each title is just the drama's title and description
                // joined by a full-width colon.
                batch.add(new NewsItem(GROUP_ID_BASE + channelKey * 1_000_000L + seq,
                        e.title + "：" + e.desc, seq % 3 == 2, category));
            }
            List<Map<String, Object>> maps = new ArrayList<>();
            for (NewsItem it : batch) maps.add(it.map());
            List<Long> drop = listener.onDPNewsFilter(maps);
            if (isDestroyed()) return;
            if (drop != null && !drop.isEmpty()) {
                Set<Long> dropSet = new HashSet<>(drop);
                List<NewsItem> kept = new ArrayList<>();
                List<Map<String, Object>> keptMaps = new ArrayList<>();
                for (NewsItem it : batch) {
                    if (!dropSet.contains(it.groupId)) {
                        kept.add(it);
                        keptMaps.add(it.map());
                    }
                }
                batch = kept;
                maps = keptMaps;
            }
            if (refresh) {
                if (detail >= 0) exitDetail();
                items.addAll(0, batch);
            } else {
                items.addAll(batch);
            }
            listener.onDPRequestSuccess(maps);
            if (refresh && !isDestroyed()) listener.onDPRefreshFinish();
            render();
        });
        render();
    }

    @Override
    boolean refresh() {
        if (isDestroyed() || loading) return false;
        load(true);
        return true;
    }

    @Override
    public void backRefresh() {
        refresh();
    }

    @Override
    boolean loadMore() {
        if (isDestroyed() || loading) return false;
        load(false);
        return true;
    }

    @Override
    boolean clickItem(int position) {
        if (isDestroyed() || position < 0 || position >= items.size()) return false;
        if (detail >= 0) exitDetail();
        NewsItem it = items.get(position);
        listener.onDPNewsItemClick(it.map());
        if (isDestroyed()) return true;
        detail = position;
        video = it.video ? Video.READY : Video.NONE;
        listener.onDPNewsDetailEnter(it.map());
        if (isActive()) onActiveChanged(true);
        render();
        return true;
    }

    @Override
    boolean exitDetail() {
        if (isDestroyed() || detail < 0) return false;
        NewsItem it = items.get(detail);
        if (video == Video.PLAYING || video == Video.PAUSED) listener.onDPVideoOver(it.map());
        video = Video.NONE;
        detail = -1;
        listener.onDPNewsDetailExit(it.map());
        render();
        return true;
    }

    @Override
    boolean completeCurrent() {
        if (isDestroyed() || detail < 0 || video != Video.PLAYING) return false;
        video = Video.OVER;
        listener.onDPVideoOver(items.get(detail).map());
        render();
        return true;
    }

    @Override
    void onActiveChanged(boolean active) {
        if (isDestroyed() || detail < 0) return;
        Map<String, Object> m = items.get(detail).map();
        if (active && video == Video.READY) {
            video = Video.PLAYING;
            listener.onDPVideoPlay(m);
        } else if (active && video == Video.PAUSED) {
            video = Video.PLAYING;
            listener.onDPVideoContinue(m);
        } else if (!active && video == Video.PLAYING) {
            video = Video.PAUSED;
            listener.onDPVideoPause(m);
        } else {
            return;
        }
        render();
    }

    @Override
    void onDestroyWidget() {
        if (detail >= 0) exitDetail();
    }

    @Override
    public boolean canBackPress() {
        if (detail >= 0 && !isDestroyed()) {
            exitDetail();
            return false;
        }
        return true;
    }

    @Override
    boolean toggleLike(int position) {
        if (isDestroyed() || position < 0 || position >= items.size()) return false;
        NewsItem it = items.get(position);
        it.like = !it.like;
        listener.onDPNewsLike(it.map(), it);
        render();
        return true;
    }

    @Override
    boolean toggleFavor(int position) {
        if (isDestroyed() || position < 0 || position >= items.size()) return false;
        NewsItem it = items.get(position);
        it.favor = !it.favor;
        listener.onDPNewsFavor(it.map(), it);
        render();
        return true;
    }

    @Override
    boolean scrollToTop() {
        if (isDestroyed()) return false;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("category", category);
        listener.onDPNewsScrollTop(m);
        return true;
    }

    @Override
    String describe() {
        if (detail >= 0) {
            NewsItem it = items.get(detail);
            return "Reading: " + it.title + (it.video ? " · video " + video.name().toLowerCase() : "");
        }
        StringBuilder sb = new StringBuilder("News [").append(category).append("] ").append(items.size()).append(" items");
        if (loading) sb.append(params.showRefreshAnim ? " · refreshing…" : " · loading…");
        for (int i = 0; i < items.size(); i++) {
            NewsItem it = items.get(i);
            sb.append('\n').append(i).append(". ").append(it.video ? "[video] " : "").append(it.title);
            if (it.like) sb.append(" ♥");
            if (it.favor) sb.append(" ★");
        }
        return sb.toString();
    }

    @Override
    int currentIndex() {
        return detail;
    }

    @Override
    int itemCount() {
        return items.size();
    }

    @Override
    boolean isPlaying() {
        return video == Video.PLAYING && !isDestroyed();
    }
}
