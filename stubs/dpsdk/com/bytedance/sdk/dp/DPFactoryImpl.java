// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Internal: the factory behind DPSdk.factory().
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final class DPFactoryImpl implements IDPWidgetFactory {
    static final int ERROR_NOT_INIT = -1;
    static final int ERROR_BAD_ARGUMENT = -2;
    static final int ERROR_NOT_FOUND = -3;

    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        if (params == null || !DPSdk.isInitSuccess()) return null;
        return new DramaDetailWidget(params);
    }

    @Override
    public IDPWidget createDramaHome(DPWidgetDramaHomeParams params) {
        if (params == null || !DPSdk.isInitSuccess()) return null;
        return new DramaHomeWidget(params);
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        if (params == null || !DPSdk.isInitSuccess()) return null;
        return new DrawWidget(params);
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        if (params == null || !DPSdk.isInitSuccess()) return null;
        return new NewsWidget(params);
    }

    @Override
    public void requestAllDrama(int page, int count, DramaCallback callback) {
        if (callback == null) return;
        main.post(() -> {
            DramaCatalog catalog = DramaCatalog.get();
            if (catalog == null) {
                callback.onError(ERROR_NOT_INIT, "sdk not initialised: " + DramaCatalog.error());
                return;
            }
            if (page < 1 || count < 1) {
                callback.onError(ERROR_BAD_ARGUMENT, "page must be >= 1 and count >= 1 (page=" + page + ", count=" + count + ")");
                return;
            }
            List<DPDrama> out = new ArrayList<>();
            long from = (long) (page - 1) * count;
            long to = Math.min(from + count, catalog.size());
            for (long i = from; i < to; i++) {
                out.add(catalog.all().get((int) i).toDrama());
            }
            callback.onSuccess(out);
        });
    }

    @Override
    public void requestDrama(List<Long> ids, DramaCallback callback) {
        if (callback == null) return;
        final List<Long> asked = ids == null ? null : new ArrayList<>(ids);
        main.post(() -> {
            DramaCatalog catalog = DramaCatalog.get();
            if (catalog == null) {
                callback.onError(ERROR_NOT_INIT, "sdk not initialised: " + DramaCatalog.error());
                return;
            }
            if (asked == null || asked.isEmpty()) {
                callback.onError(ERROR_BAD_ARGUMENT, "no drama ids given");
                return;
            }
            List<DPDrama> out = new ArrayList<>();
            for (Long id : asked) {
                if (id == null) continue;
                DramaCatalog.Entry e = catalog.find(id);
                if (e != null) out.add(e.toDrama());
            }
            if (out.isEmpty()) {
                callback.onError(ERROR_NOT_FOUND, "no drama with ids " + asked);
                return;
            }
            callback.onSuccess(out);
        });
    }
}
