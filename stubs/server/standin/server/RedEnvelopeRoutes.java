// Stand-in for the app's own server (not available): the red-envelope group chat of reward mode.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The city red-envelope group: its entries (members' messages and red envelopes, one new envelope on
 * each later load), the user's chat messages added to it, opening an envelope (once) for coupons and
 * doubling them (once), and once enough coupons are collected a cash envelope whose amount joins the
 * red-paper balance (User.gold) and is withdrawn to Alipay in two steps (check, then pay out), refused
 * above the balance. The checks a withdrawal needs are the shared YiDun ones (QuizRoutes: captcha,
 * one-click phone check).
 */
final class RedEnvelopeRoutes {
    private static final JsonObject GROUP = AppServer.json("/server/standin/server/data/red_envelope_group.json").getAsJsonObject();

    /** Entries a new user's group starts with; every later load (models 100, 102) adds one round. */
    static final int SEED = 9;
    /** One round: two messages, then an envelope. */
    static final int ROUND = 3;
    /** Entries of one page (models 100 and 101). */
    static final int PAGE = 20;
    /** Coupons that make one yuan. */
    static final int COUPONS_PER_YUAN = 10000;
    /** From this many coupons the next tapped envelope is a cash envelope. */
    static final int CASH_THRESHOLD = 3000;
    /** Closes of the coupon dialog in a row that bring an interstitial ad. */
    static final int CLOSE_COUNT = 3;
    static final String CAPTCHA_ID = "red_envelope_withdraw_captcha";

    private RedEnvelopeRoutes() {
    }

    static void register(AppServer server) {
        server.route("api/getRedEnvelopeList", RedEnvelopeRoutes::list);
        server.route("api/sendRedEnvelopeMessage", RedEnvelopeRoutes::message);
        server.route("api/getRedEnvelopeAward", request -> {
            ServerState.User user = request.user();
            Map<String, Object> result = new HashMap<>();
            result.put("hongbao_type", user.coupons >= CASH_THRESHOLD ? 1 : 0);
            return result;
        });
        server.route("api/receiveRedEnvelope", RedEnvelopeRoutes::open);
        server.route("api/doubleRedEnvelope", RedEnvelopeRoutes::doubleCoupon);
        server.route("api/getEnvelopeWithdrawInfo", RedEnvelopeRoutes::openCash);
        server.route("api/envelopeWithdraw", RedEnvelopeRoutes::withdraw);
    }

    // ---------------- the group

    private static Object list(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        ServerState.RedEnvelopeGroup group = user.redGroup;
        int model = request.intParam("model", 100);
        List<Map<String, Object>> page;
        if (model == 101) {
            int from = Math.max(0, group.first - PAGE);
            page = new ArrayList<>(group.entries.subList(from, group.first));
            group.first = from;
        } else if (model == 100 || model == 102) {
            grow(group, group.entries.isEmpty() ? SEED : ROUND, request.base());
            if (model == 100) {
                group.first = Math.max(0, group.entries.size() - PAGE);
                group.last = group.first;
            }
            page = new ArrayList<>(group.entries.subList(group.last, group.entries.size()));
            group.last = group.entries.size();
        } else {
            throw new AppServer.ServerError(400, "model 参数错误");
        }
        Map<String, Object> result = new HashMap<>();
        result.put("city", GROUP.get("city").getAsString());
        result.put("pic", request.base() + GROUP.get("pic").getAsString());
        result.put("people_num", GROUP.get("people_base").getAsInt() + group.entries.size());
        result.put("list", page);
        return result;
    }

    /** Adds count entries: every third is a red envelope, the others members' messages. */
    private static void grow(ServerState.RedEnvelopeGroup group, int count, String base) {
        JsonArray members = GROUP.getAsJsonArray("members");
        JsonArray messages = GROUP.getAsJsonArray("messages");
        for (int n = 0; n < count; n++) {
            int i = group.entries.size();
            JsonObject member = members.get(i % members.size()).getAsJsonObject();
            Map<String, Object> entry = new HashMap<>();
            entry.put("name", member.get("name").getAsString());
            entry.put("touxiang", base + member.get("touxiang").getAsString());
            if (i % ROUND == ROUND - 1) {
                entry.put("type", 1);
                entry.put("hongbao_id", "hb" + i);
                entry.put("msg", GROUP.get("envelope_msg").getAsString());
            } else {
                entry.put("type", 2);
                entry.put("msg", messages.get(i % messages.size()).getAsString());
            }
            group.entries.add(entry);
        }
    }

    /** The user's chat message joins the group (the app shows it already, so it counts as delivered). */
    private static Object message(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String msg = request.param("msg").trim();
        if (msg.isEmpty()) throw new AppServer.ServerError(400, "说点什么吧～～");
        ServerState.RedEnvelopeGroup group = user.redGroup;
        Map<String, Object> entry = new HashMap<>();
        entry.put("type", 3);
        entry.put("name", user.wechatNickname != null ? user.wechatNickname : "我");
        entry.put("touxiang", request.base() + GROUP.get("pic").getAsString());
        entry.put("msg", msg);
        group.entries.add(entry);
        group.last = group.entries.size();
        return new HashMap<String, Object>();
    }

    // ---------------- coupon envelopes

    /** An envelope of the user's group by its id; its coupons are 500 to 1000, by its place. */
    private static int envelope(ServerState.User user, String id) throws AppServer.ServerError {
        for (int i = 0; i < user.redGroup.entries.size(); i++) {
            Map<String, Object> entry = user.redGroup.entries.get(i);
            if (id.equals(entry.get("hongbao_id"))) return i;
        }
        throw new AppServer.ServerError(404, "红包不存在");
    }

    private static int coupons(int index) {
        return 500 + 100 * ((index / ROUND) % 6);
    }

    private static Object open(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String id = request.param("hongbao_id");
        int index = envelope(user, id);
        if (!user.redGroup.opened.add(id)) throw new AppServer.ServerError(1003, "红包已领取");
        int amount = coupons(index);
        user.coupons += amount;
        return coupon(user, amount, "看视频翻倍领取", "保底" + amount);
    }

    private static Object doubleCoupon(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String id = request.param("hongbao_id");
        int index = envelope(user, id);
        if (!user.redGroup.opened.contains(id)) throw new AppServer.ServerError(1004, "请先领取红包");
        if (!user.redGroup.doubled.add(id)) throw new AppServer.ServerError(1005, "已翻倍领取");
        int amount = coupons(index);
        user.coupons += amount;
        return coupon(user, amount, "再领一个", "");
    }

    private static Map<String, Object> coupon(ServerState.User user, int amount, String button, String baodi) {
        Map<String, Object> list = new HashMap<>();
        list.put("money_text", "<font color='#E53935'>+" + amount + "</font>红包券");
        list.put("duanhuan_title", "已有" + user.coupons + "红包券可兑换" + yuan(user.coupons * 100 / COUPONS_PER_YUAN) + "元");
        list.put("ad_buttom_text", button);
        list.put("baodi_text", baodi);
        Map<String, Object> result = new HashMap<>();
        result.put("list", list);
        result.put("continue_close_coupon_count", CLOSE_COUNT);
        return result;
    }

    // ---------------- cash envelopes and the withdrawal

    /** Opens a cash envelope: the coupons become cash (whole cents) and that amount waits for withdrawal. */
    private static Object openCash(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String id = request.param("hongbao_id");
        envelope(user, id);
        if (user.coupons < CASH_THRESHOLD) throw new AppServer.ServerError(1006, "红包券不足，继续领取红包吧");
        if (!user.redGroup.opened.add(id)) throw new AppServer.ServerError(1003, "红包已领取");
        int cents = user.coupons * 100 / COUPONS_PER_YUAN;
        user.coupons -= cents * COUPONS_PER_YUAN / 100;
        user.gold += cents * 100;
        Map<String, Object> rule = new HashMap<>();
        rule.put("type", "1");
        rule.put("is_verify_phone", user.verifiedPhone == null);
        rule.put("is_verify_captcha", !user.captchaPassed);
        rule.put("captcha_id", CAPTCHA_ID);
        Map<String, Object> result = new HashMap<>();
        result.put("money", yuan(cents));
        result.put("bind_zfb", user.alipayUserId != null);
        result.put("tixian_gui_ze", rule);
        return result;
    }

    /** Step 1 checks the withdrawal; step 2 (after the captcha) pays it out of the balance. */
    private static Object withdraw(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        ServerState.RedEnvelopeGroup group = user.redGroup;
        String money = request.param("money");
        long cents;
        try {
            cents = Math.round(Double.parseDouble(money) * 100);
        } catch (NumberFormatException e) {
            throw new AppServer.ServerError(400, "提现金额有误");
        }
        if (cents <= 0) throw new AppServer.ServerError(400, "提现金额有误");
        if (user.alipayUserId == null) throw new AppServer.ServerError(1001, "请先绑定支付宝");
        if (user.verifiedPhone == null) throw new AppServer.ServerError(1007, "请先验证手机号");
        if (cents * 100 > user.gold) throw new AppServer.ServerError(1002, "余额不足");
        String step = request.param("step");
        if ("1".equals(step)) {
            group.checkedWithdraw = money;
        } else if ("2".equals(step)) {
            if (!money.equals(group.checkedWithdraw)) throw new AppServer.ServerError(1008, "请重新提交提现");
            if (!user.captchaPassed) throw new AppServer.ServerError(1009, "请先完成安全验证");
            user.gold -= (int) cents * 100;
            group.checkedWithdraw = null;
            WithdrawRoutes.record(user, 4, 2, yuan(cents), "提现成功");
        } else {
            throw new AppServer.ServerError(400, "step 参数错误");
        }
        Map<String, Object> result = new HashMap<>();
        result.put("money", yuan(cents));
        return result;
    }

    private static String yuan(long cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, cents % 100);
    }
}
