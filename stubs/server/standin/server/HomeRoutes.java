// Stand-in for the app's own server (not available): the reward home's short-video feed.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home feed's page data and rewards, computed from the user's state:
 * <ul>
 * <li>page data: the balances, the reward ring (RING_SECONDS per circle, RING_CIRCLES circles), the
 * yuanbao offer (open OFFER_SECONDS, then closed PAUSE_SECONDS; type "1" says the app's countdown
 * ran out, which closes it), the "5 yuan" countdown and the barrage (users paid out lately);</li>
 * <li>xiao E red packet: red id "0" pays one circle of the ring (XIAO_E_GOLD), up to the last
 * circle; the id of the open circle red packet pays only its small gold and closes it;</li>
 * <li>circle red packet: red id "0" opens the offer once the ring is full (amounts scaled by fc);
 * its id with the watched video's eCPM as fc pays it and empties the ring;</li>
 * <li>cash red packet: red id "0" (after its video) opens the offer, its id with the eCPM pays it;</li>
 * <li>new-user red packet: paid once; DSP video: counts the feed's DSP videos.</li>
 * </ul>
 * The yuanbao reward the page offers (ybjl_num) is the one TaskRoutes' api/circleYuanBao pays.
 * Claims add to the user's balances (User.gold in coins, 10000 make 1 yuan; User.yuanbao), which the
 * next page data shows; the page gives the red paper in yuan.
 */
public final class HomeRoutes {
    static final int RING_SECONDS = 10;
    static final int RING_CIRCLES = 3;
    static final int GOLD_PER_YUAN = 10000;
    static final int XIAO_E_GOLD = 100;
    static final int NEW_USER_GOLD = 3000;
    /** The yuanbao one claim of api/circleYuanBao (TaskRoutes) pays, from the same data file. */
    static final int YB_OFFER = AppServer.json("/server/standin/server/data/tasks.json").getAsJsonObject()
            .getAsJsonObject("yuanbao").get("amount").getAsInt();
    static final int OFFER_SECONDS = 30;
    static final int PAUSE_SECONDS = 60;

    /** One user's home-feed state. */
    public static final class Feed {
        /** Circles of the reward ring paid since its last red packet. */
        public int ringCircles;
        Offer circleRed;
        Offer cashRed;
        int nextRedId = 1;
        boolean newUserRedTaken;
        long ybOfferEnd;
        long ybNextOffer;
        int dspVideos;
    }

    /** An opened red packet waiting to be paid. */
    static final class Offer {
        final String id;
        final int gold;
        final int yb;
        final int xiaoGold;

        Offer(String id, int gold, int yb, int xiaoGold) {
            this.id = id;
            this.gold = gold;
            this.yb = yb;
            this.xiaoGold = xiaoGold;
        }
    }

    private HomeRoutes() {
    }

    static void register(AppServer server) {
        server.route("api/requestPageData", HomeRoutes::pageData);
        server.route("api/requestHomeXiaoERed", HomeRoutes::xiaoERed);
        server.route("api/requestHomeCircleRed", HomeRoutes::circleRed);
        server.route("api/requestHomeTakeCashRed", HomeRoutes::cashRed);
        server.route("api/requestDspVideo", HomeRoutes::dspVideo);
        server.route("api/postDefault", HomeRoutes::newUserRedPacket);
    }

    private static Object pageData(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        Feed feed = user.feed;
        long now = System.currentTimeMillis();
        if ("1".equals(request.param("type")) && now < feed.ybOfferEnd) closeYbOffer(feed, now);
        if (now >= feed.ybOfferEnd && now >= feed.ybNextOffer) {
            feed.ybOfferEnd = now + OFFER_SECONDS * 1000L;
            feed.ybNextOffer = feed.ybOfferEnd + PAUSE_SECONDS * 1000L;
        }
        Map<String, Object> page = new HashMap<>();
        page.put("gold", (double) user.gold / GOLD_PER_YUAN);
        page.put("gold_dan_wei", "元");
        page.put("ybgold", user.yuanbao);
        page.put("ybgold_dan_wei", "个");
        page.put("gl_tixian", user.gold >= NEW_USER_GOLD ? "可提现" : "");
        page.put("yb_tixian", user.yuanbao >= 1000 ? "可提现" : "");
        page.put("is_view", now < feed.ybOfferEnd ? 1 : 0);
        page.put("ybjl_time", seconds(feed.ybOfferEnd - now));
        page.put("ybjlcx_time", seconds(feed.ybNextOffer - now));
        page.put("ybjl_num", YB_OFFER);
        page.put("zqj_time", RING_SECONDS);
        page.put("zqj_num", RING_CIRCLES);
        page.put("circles_num", feed.ringCircles);
        page.put("zj_kai_guan", 1);
        page.put("sign_icon_switch", false);
        page.put("sign_pop_switch", false);
        page.put("sign_total_money", "0");
        page.put("vedio_kspl5yuan_switch", 1);
        page.put("vedio_kspl5yuan_appear", 20);
        page.put("vedio_kspl5yuan_disappear", 10);
        page.put("vedio_kspl5yuan_frequency", 5);
        List<Map<String, Object>> tan = new ArrayList<>();
        for (ServerState.User other : request.state.users.values()) {
            if (other == user || !other.targetWithdrawn) continue;
            Map<String, Object> entry = new HashMap<>();
            entry.put("name", "用户" + other.uid + "提现了" + request.state.targetWithdrawMoney + "元");
            entry.put("pic", "");
            tan.add(entry);
        }
        page.put("tan", tan);
        return page;
    }

    private static Object xiaoERed(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        Feed feed = user.feed;
        String redId = request.param("red_id");
        if ("0".equals(redId)) {
            if (feed.ringCircles >= RING_CIRCLES - 1) throw new AppServer.ServerError(1003, "转满" + RING_CIRCLES + "圈即可领取高额奖励");
            feed.ringCircles++;
            return pay(user, XIAO_E_GOLD, 0);
        }
        Offer offer = feed.circleRed;
        if (offer == null || !offer.id.equals(redId)) throw new AppServer.ServerError(1004, "红包已领取");
        feed.circleRed = null;
        feed.ringCircles = 0;
        return pay(user, offer.xiaoGold, 0);
    }

    private static Object circleRed(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        Feed feed = user.feed;
        String redId = request.param("red_id");
        double fc = fc(request);
        if ("0".equals(redId)) {
            if (feed.ringCircles < RING_CIRCLES - 1) throw new AppServer.ServerError(1003, "转满" + RING_CIRCLES + "圈即可领取高额奖励");
            int gold = (int) Math.round(2000 * fc);
            feed.circleRed = new Offer(String.valueOf(feed.nextRedId++), gold, (int) Math.round(30 * fc), gold / 9);
            Map<String, Object> answer = offer(feed.circleRed);
            answer.put("xiao_gold", String.valueOf(feed.circleRed.xiaoGold));
            answer.put("vedio_type", 0);
            answer.put("ad_type_control", 1);
            answer.put("click_200orclose", 3);
            return answer;
        }
        Offer offer = feed.circleRed;
        if (offer == null || !offer.id.equals(redId)) throw new AppServer.ServerError(1004, "红包已领取");
        feed.circleRed = null;
        feed.ringCircles = 0;
        return pay(user, offer.gold, offer.yb);
    }

    private static Object cashRed(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        Feed feed = user.feed;
        String redId = request.param("red_id");
        double fc = fc(request);
        if ("0".equals(redId)) {
            feed.cashRed = new Offer(String.valueOf(feed.nextRedId++), (int) Math.round(5000 * fc), (int) Math.round(20 * fc), 0);
            return offer(feed.cashRed);
        }
        Offer offer = feed.cashRed;
        if (offer == null || !offer.id.equals(redId)) throw new AppServer.ServerError(1004, "红包已领取");
        feed.cashRed = null;
        return pay(user, offer.gold, offer.yb);
    }

    private static Object dspVideo(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        Map<String, Object> answer = new HashMap<>();
        answer.put("count", ++user.feed.dspVideos);
        return answer;
    }

    private static Object newUserRedPacket(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        if (user.feed.newUserRedTaken) throw new AppServer.ServerError(1005, "新人红包已领取");
        user.feed.newUserRedTaken = true;
        user.isNew = 0;
        user.gold += NEW_USER_GOLD;
        Map<String, Object> answer = new HashMap<>();
        answer.put("hongbao_gold", String.valueOf(NEW_USER_GOLD));
        return answer;
    }

    /** The request's fc: the watched video's eCPM (or the offer's factor); refused when not positive. */
    private static double fc(AppServer.Request request) throws AppServer.ServerError {
        try {
            double fc = Double.parseDouble(request.param("fc").trim());
            if (fc > 0) return fc;
        } catch (NumberFormatException ignored) {
        }
        throw new AppServer.ServerError(400, "请先观看视频");
    }

    private static void closeYbOffer(Feed feed, long now) {
        feed.ybOfferEnd = now;
        feed.ybNextOffer = now + PAUSE_SECONDS * 1000L;
    }

    private static Map<String, Object> offer(Offer offer) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("red_id", offer.id);
        answer.put("gold", String.valueOf(offer.gold));
        answer.put("yb", String.valueOf(offer.yb));
        return answer;
    }

    private static Map<String, Object> pay(ServerState.User user, int gold, int yb) {
        user.gold += gold;
        user.yuanbao += yb;
        Map<String, Object> answer = new HashMap<>();
        answer.put("gold", String.valueOf(gold));
        answer.put("yb", String.valueOf(yb));
        return answer;
    }

    private static int seconds(long millis) {
        return millis <= 0 ? 0 : (int) ((millis + 999) / 1000);
    }
}
