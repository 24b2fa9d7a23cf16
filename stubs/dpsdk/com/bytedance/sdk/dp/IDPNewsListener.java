// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Callbacks of the news widget (the app implements it as an interface). All have empty defaults.
// News maps hold group_id (Long), title (String), category (String) and is_video (Boolean).
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPNewsListener {
    default void onDPRequestStart(Map<String, Object> map) {
    }

    /** Called with a freshly loaded batch before it is shown; the returned group ids are dropped. */
    default List<Long> onDPNewsFilter(List<Map<String, Object>> list) {
        return null;
    }

    default void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    default void onDPRequestFail(int code, String msg, Map<String, Object> map) {
    }

    default void onDPRefreshFinish() {
    }

    default void onDPNewsItemClick(Map<String, Object> map) {
    }

    default void onDPNewsDetailEnter(Map<String, Object> map) {
    }

    default void onDPNewsDetailExit(Map<String, Object> map) {
    }

    default void onDPNewsLike(Map<String, Object> map, IDPNativeData data) {
    }

    default void onDPNewsFavor(Map<String, Object> map, IDPNativeData data) {
    }

    default void onDPNewsScrollTop(Map<String, Object> map) {
    }

    default void onDPVideoPlay(Map<String, Object> map) {
    }

    default void onDPVideoPause(Map<String, Object> map) {
    }

    default void onDPVideoContinue(Map<String, Object> map) {
    }

    default void onDPVideoOver(Map<String, Object> map) {
    }
}
