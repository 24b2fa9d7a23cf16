// Stand-in for the app's own server (not available): the short-drama endpoints.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The drama tab's page data, the player's page data for one drama (balances, unlocked episodes,
 * the unlock and circle red packet settings), the episode being played, the two-step red packet
 * claims (type 1: the circle red packet, type 2: an episode unlock; step one opens a red id, step
 * two claims it), the circle red packet's progress, the news channels of the tool news page, the
 * content SDK's ad events, and the drama fields of the config.
 */
final class DramaRoutes {
    private static final JsonObject DATA = AppServer.json("/server/standin/server/data/dramas.json").getAsJsonObject();
    private static final JsonObject CIRCLE = DATA.getAsJsonObject("circle");
    private static int nextRedId = 1;

    private DramaRoutes() {
    }

    static void register(AppServer server) {
        server.route("api/fetchDefaultDetail", DramaRoutes::home);
        server.route("api/getDramaDetail", DramaRoutes::detail);
        server.route("api/loadEpisode", DramaRoutes::episode);
        server.route("legacy/fetchLegacyFive", DramaRoutes::redPacket);
        server.route("legacy/fetchLegacySummary", DramaRoutes::circleRed);
        server.route("api/getNewsTypeNameList", request -> {
            request.user();
            Map<String, Object> result = new HashMap<>();
            List<Map<String, Object>> taps = new ArrayList<>();
            for (JsonElement e : DATA.getAsJsonArray("news_channels")) {
                Map<String, Object> tap = new HashMap<>();
                tap.put("name", e.getAsJsonObject().get("name").getAsString());
                tap.put("key", e.getAsJsonObject().get("key").getAsString());
                taps.add(tap);
            }
            result.put("tap", taps);
            return result;
        });
        server.route("api/reportAdEvent", request -> {
            ServerState.User user = request.user();
            if (request.param("event_type").isEmpty()) throw new AppServer.ServerError(400, "缺少事件类型");
            user.adEvents++;
            Map<String, Object> result = new HashMap<>();
            result.put("count", user.adEvents);
            return result;
        });
        AppServer.Route config = server.routeOf("api/fetchDefaultConfig");
        server.route("api/fetchDefaultConfig", request -> {
            Object result = config.handle(request);
            if (result instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> map = (Map<String, Object>) result;
                map.put("duanju_sucai_id", DATA.get("top_drama").getAsInt());
                map.put("duanju_mianfei_num", DATA.get("free_episodes").getAsInt());
                map.put("duanju_jiesuo_num", DATA.get("unlock_episodes").getAsInt());
                Object userData = map.get("userData");
                if (userData instanceof Map && Integer.valueOf(1).equals(((Map<?, ?>) userData).get("isNew"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> data = (Map<String, Object>) userData;
                    data.put("juji_id", DATA.get("first_drama").getAsLong());
                }
            }
            return result;
        });
    }

    private static Object home(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        Map<String, Object> home = balances(user);
        home.put("sign_icon_switch", false);
        home.put("sign_total_money", "0");
        home.put("sign_pop_switch", false);
        // the start-up interstitial is for returning users only
        home.put("qidong_chaping_switch", user.isNew == 1 ? 0 : 1);
        home.put("frequency_back_drama_play", DATA.get("back_interstitial_every").getAsInt());
        return home;
    }

    private static Object detail(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        long dramaId = dramaId(request.param("drama_id"));
        Map<String, Object> detail = balances(user);
        detail.put("ji_shu", new TreeSet<>(user.unlockedEpisodes.getOrDefault(dramaId, new TreeSet<>())));
        detail.put("duanju_mianfei_num", DATA.get("free_episodes").getAsInt());
        int lock = DATA.get("unlock_episodes").getAsInt();
        detail.put("lock_num", lock);
        detail.put("lock_num_str", "观看视频解锁<font color='#FF4A4A'>" + lock + "</font>集");
        detail.put("ling_qu_red", DATA.get("unlock_tip").getAsString());
        detail.put("zqj_time", CIRCLE.get("seconds").getAsInt());
        detail.put("zqj_num", CIRCLE.get("circles").getAsInt());
        detail.put("circles_num", 0);
        // the auto claim is on while red packets are left today
        detail.put("zj_kai_guan", user.circleReds < CIRCLE.get("per_day").getAsInt() ? 1 : 0);
        return detail;
    }

    private static Object episode(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        long dramaId = dramaId(request.param("drama_id"));
        int index = request.intParam("index", 0);
        if (index < 1) throw new AppServer.ServerError(400, "剧集不存在");
        if (index > DATA.get("free_episodes").getAsInt()
                && !user.unlockedEpisodes.getOrDefault(dramaId, new TreeSet<>()).contains(index)) {
            throw new AppServer.ServerError(10010, "剧集未解锁");
        }
        user.playingEpisode.put(dramaId, index);
        Map<String, Object> result = new HashMap<>();
        result.put("drama_id", dramaId);
        result.put("index", index);
        return result;
    }

    /** a1 type, a2 eCPM (step two), a3 red id ("0" opens one), a4 drama id, a5 the episodes to unlock. */
    private static Object redPacket(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String type = request.param("a1");
        if (!"1".equals(type) && !"2".equals(type)) throw new AppServer.ServerError(400, "红包类型错误");
        String redId = request.param("a3");
        Map<String, Object> result = new HashMap<>();
        if ("0".equals(redId)) {
            if ("1".equals(type) && user.circleReds >= CIRCLE.get("per_day").getAsInt()) {
                throw new AppServer.ServerError(10020, "今日红包已领完");
            }
            redId = "R" + (nextRedId++);
            user.openRedPackets.put(redId, type);
            result.put("red_id", redId);
            return result;
        }
        if (!type.equals(user.openRedPackets.get(redId))) throw new AppServer.ServerError(10021, "红包已失效");
        long ecpm = Math.max(0, (long) parseDouble(request.param("a2")));
        int coins;
        if ("1".equals(type)) {
            coins = (int) Math.max(50, ecpm / 5);
            user.circleReds++;
            result.put("start", String.valueOf(user.circleReds));
            result.put("end", CIRCLE.get("per_day").getAsInt());
        } else {
            long dramaId = dramaId(request.param("a4"));
            List<Integer> episodes = new ArrayList<>();
            for (String part : request.param("a5").split(",")) {
                int episode;
                try {
                    episode = Integer.parseInt(part.trim());
                } catch (NumberFormatException e) {
                    throw new AppServer.ServerError(400, "剧集错误");
                }
                if (episode < 1) throw new AppServer.ServerError(400, "剧集错误");
                episodes.add(episode);
            }
            if (episodes.size() > DATA.get("unlock_episodes").getAsInt()) {
                throw new AppServer.ServerError(400, "解锁剧集过多");
            }
            user.unlockedEpisodes.computeIfAbsent(dramaId, id -> new TreeSet<>()).addAll(episodes);
            coins = (int) Math.max(20, ecpm / 10);
            result.put("jiShu", new TreeSet<>(user.unlockedEpisodes.get(dramaId)));
        }
        user.openRedPackets.remove(redId);
        int yb = DATA.get("yuanbao_per_red").getAsInt();
        user.gold += coins;
        user.yuanbao += yb;
        result.put("red_id", redId);
        result.put("gold", String.valueOf(coins));
        result.put("yb", String.valueOf(yb));
        result.put("str", "金币已存入钱包，累计<font color='#FF4A4A'>" + money(user) + "</font>元");
        return result;
    }

    private static Object circleRed(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        Map<String, Object> result = new HashMap<>();
        result.put("sp_tap_text_one", CIRCLE.get("tap_one").getAsString());
        result.put("sp_tap_text_two", CIRCLE.get("tap_two").getAsString());
        result.put("zui_gao", CIRCLE.get("top").getAsString());
        result.put("str", "今日已领取<font color='#FF4A4A'>" + user.circleReds + "</font>次");
        result.put("start", String.valueOf(user.circleReds));
        result.put("end", CIRCLE.get("per_day").getAsInt());
        return result;
    }

    private static Map<String, Object> balances(ServerState.User user) {
        Map<String, Object> map = new HashMap<>();
        map.put("gold", money(user));
        map.put("gold_dan_wei", "元");
        map.put("ybgold", user.yuanbao);
        map.put("ybgold_dan_wei", "个");
        return map;
    }

    /** The red-paper balance in yuan: the user's gold is counted in coins. */
    private static double money(ServerState.User user) {
        return user.gold / (double) DATA.get("coins_per_yuan").getAsInt();
    }

    private static long dramaId(String value) throws AppServer.ServerError {
        try {
            long id = Long.parseLong(value.trim());
            if (id > 0) return id;
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new AppServer.ServerError(400, "短剧不存在");
    }

    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
