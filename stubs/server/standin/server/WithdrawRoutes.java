// Stand-in for the app's own server (not available): the withdraw tab's endpoints.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The withdraw page (balances, tiers, the day's limits), withdrawals (paid from the user's
 * red-paper gold or yuanbao; never more than the balance), the withdrawal records, the withdraw
 * page's red paper, the user's page (id, name, avatar, menu of web pages) and the phone binding by
 * SMS code. Balances are User.gold (red-paper gold in coins, 10000 make 1 yuan) and
 * User.yuanbao (100 make 1 yuan).
 */
final class WithdrawRoutes {
    static final int GOLD_PER_YUAN = 10000;
    static final int YB_PER_YUAN = 100;
    /** Withdrawals of each kind a user may make per day. */
    static final int PAYS_PER_DAY = 3;
    private static final JsonObject DATA = AppServer.json("/server/standin/server/data/withdraw.json").getAsJsonObject();
    private static final Random RANDOM = new Random();

    private WithdrawRoutes() {
    }

    static void register(AppServer server) {
        server.route("api/getWithdrawInfo", WithdrawRoutes::withdrawInfo);
        server.route("api/withdrawDeposit", WithdrawRoutes::withdraw);
        server.route("api/withdrawal", WithdrawRoutes::records);
        server.route("api/getWithdrawRedPaper", WithdrawRoutes::pageRed);
        server.route("api/takeWithdrawRedPaper", WithdrawRoutes::takePageRed);
        server.route("api/getMePageConfig", WithdrawRoutes::mePage);
        server.route("api/getPermissionSetting", request -> {
            request.user();
            Map<String, Object> result = new HashMap<>();
            result.put("rs_text", DATA.getAsJsonArray("permissions"));
            return result;
        });
        server.route("api/fetchByToken", WithdrawRoutes::sendSmsCode);
        server.route("api/fetchByRef", WithdrawRoutes::bindPhone);
        for (Map.Entry<String, JsonElement> page : DATA.getAsJsonObject("pages").entrySet()) {
            JsonObject text = page.getValue().getAsJsonObject();
            server.route("page/" + page.getKey(), request -> html(text.get("title").getAsString(), text.get("body").getAsString()));
        }
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static int paysToday(ServerState.User user, int type) {
        int n = 0;
        for (ServerState.Withdrawal w : user.withdrawals) {
            if (w.type == type && w.time.startsWith(today())) n++;
        }
        return n;
    }

    private static String yuan(BigDecimal value) {
        return value.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    private static Object withdrawInfo(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String base = request.base();
        BigDecimal goldYuan = BigDecimal.valueOf(user.gold).divide(BigDecimal.valueOf(GOLD_PER_YUAN));
        BigDecimal ybYuan = BigDecimal.valueOf(user.yuanbao).divide(BigDecimal.valueOf(YB_PER_YUAN));
        List<Map<String, Object>> golds = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("gold_tiers")) {
            JsonObject tier = e.getAsJsonObject();
            Map<String, Object> gold = new HashMap<>();
            gold.put("withdrawId", tier.get("id").getAsString());
            gold.put("type", "fixed");
            gold.put("money", tier.get("money").getAsDouble());
            gold.put("showMoney", true);
            gold.put("isVerifyPhone", tier.get("phone").getAsBoolean() && user.verifiedPhone == null ? 1 : 0);
            gold.put("captchaId", "captcha-" + tier.get("id").getAsString());
            gold.put("verifyMode", "MODE_CAPTCHA");
            gold.put("dayVideo", 0);
            gold.put("needVideo", tier.get("need_video").getAsInt());
            gold.put("isBig", tier.get("big").getAsBoolean());
            gold.put("shengyuNumText", "今日剩余" + (PAYS_PER_DAY - paysToday(user, 1)) + "次");
            golds.add(gold);
        }
        List<Map<String, Object>> ybs = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("yb_tiers")) {
            JsonObject tier = e.getAsJsonObject();
            Map<String, Object> yb = new HashMap<>();
            yb.put("id", tier.get("id").getAsInt());
            yb.put("money", tier.get("money").getAsDouble());
            yb.put("captchaId", "captcha-yb" + tier.get("id").getAsInt());
            yb.put("verifyMode", "MODE_CAPTCHA");
            yb.put("isVerifyPhone", tier.get("phone").getAsBoolean() && user.verifiedPhone == null ? 1 : 0);
            yb.put("isBig", tier.get("big").getAsBoolean());
            ybs.add(yb);
        }
        Map<String, Object> lists = new HashMap<>();
        lists.put("userGoldList", golds);
        lists.put("userYbList", ybs);
        int withdrawnToday = 0;
        for (ServerState.User u : request.state.users.values()) {
            withdrawnToday += paysToday(u, 1) + paysToday(u, 2);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("lList", lists);
        result.put("isVerifyCaptcha", !user.captchaPassed);
        result.put("goldToYuan", yuan(goldYuan));
        result.put("userGoldNum", String.valueOf(goldYuan.multiply(BigDecimal.valueOf(GOLD_PER_YUAN)).longValue()));
        result.put("glGuiZeUrl", base + "page/withdraw_rule");
        result.put("tiXianTaDayNum", withdrawnToday);
        result.put("sjtxSwitch", true);
        result.put("sjtxToday", user.verifiedPhone != null);
        result.put("payNum1", PAYS_PER_DAY - paysToday(user, 1));
        result.put("payNum2", PAYS_PER_DAY - paysToday(user, 2));
        result.put("userYbNum", String.valueOf((long) user.yuanbao));
        result.put("ybToYuan", yuan(ybYuan));
        result.put("ybGuiZeUrl", base + "page/withdraw_rule");
        result.put("yzsm", DATA.get("verify_tips").getAsString());
        return result;
    }

    /** type 1 red paper (gold), 2 yuanbao; pay_type 1 WeChat, 2 Alipay. */
    private static Object withdraw(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        int type = request.intParam("type", 0);
        String id = request.param("withdraw_id");
        JsonObject tier = null;
        for (JsonElement e : DATA.getAsJsonArray(type == 1 ? "gold_tiers" : "yb_tiers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) tier = e.getAsJsonObject();
        }
        if ((type != 1 && type != 2) || tier == null) throw new AppServer.ServerError(400, "提现档位不存在");
        int payType = request.intParam("pay_type", 0);
        if (payType == 1 && user.wechatOpenId == null) throw new AppServer.ServerError(1003, "请先绑定微信");
        if (payType == 2 && user.alipayUserId == null) throw new AppServer.ServerError(1001, "请先绑定支付宝");
        if (payType != 1 && payType != 2) throw new AppServer.ServerError(400, "提现方式错误");
        if (!user.captchaPassed) throw new AppServer.ServerError(1009, "请先完成安全验证");
        if (tier.get("phone").getAsBoolean() && user.verifiedPhone == null) {
            throw new AppServer.ServerError(1010, "请先完成手机号认证");
        }
        if (paysToday(user, type) >= PAYS_PER_DAY) throw new AppServer.ServerError(1004, "今日付款次数超过限制，请明日再来！");
        BigDecimal money = tier.get("money").getAsBigDecimal();
        if (type == 1) {
            int cost = money.multiply(BigDecimal.valueOf(GOLD_PER_YUAN)).intValueExact();
            if (cost > user.gold) throw new AppServer.ServerError(1005, "红包余额不足");
            user.gold -= cost;
        } else {
            int cost = money.multiply(BigDecimal.valueOf(YB_PER_YUAN)).intValueExact();
            if (cost > user.yuanbao) throw new AppServer.ServerError(1006, "金元宝不足");
            user.yuanbao -= cost;
        }
        boolean big = tier.get("big").getAsBoolean();
        ServerState.Withdrawal record = record(user, type, payType, yuan(money), big ? "审核中" : "提现成功");
        Map<String, Object> result = new HashMap<>();
        result.put("money", record.money);
        result.put("withdrawTips", big ? "大额提现将由客服审核后打款" : "已打款至" + (payType == 1 ? "微信" : "支付宝") + "，请注意查收");
        result.put("is_big", big);
        result.put("detx_btn_text", big ? "联系客服" : "开心收下");
        result.put("waiter_url", request.base() + "page/service");
        return result;
    }

    /** Records a payout (type as in ServerState.Withdrawal, money in yuan) first in the user's withdrawal records. */
    static ServerState.Withdrawal record(ServerState.User user, int type, int payType, String money, String status) {
        ServerState.Withdrawal record = new ServerState.Withdrawal();
        record.type = type;
        record.payType = payType;
        record.money = money;
        record.time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        record.status = status;
        user.withdrawals.add(0, record);
        return record;
    }

    private static final String[] TYPE_TEXTS = {"", "红包提现", "金元宝提现", "签到提现", "红包群提现"};

    private static Object records(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (ServerState.Withdrawal w : user.withdrawals) {
            Map<String, Object> row = new HashMap<>();
            row.put("money", w.money);
            row.put("type_text", TYPE_TEXTS[w.type] + "-" + (w.payType == 1 ? "微信" : "支付宝"));
            row.put("time", w.time);
            row.put("status_text", w.status);
            list.add(row);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("txian_list", list);
        return result;
    }

    /** The page's red paper: one at a time, a few a day; none left gives an empty red_id. */
    private static Object pageRed(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        JsonObject red = DATA.getAsJsonObject("page_red");
        if (!today().equals(user.pageRedDay)) {
            user.pageRedDay = today();
            user.pageRedsToday = 0;
        }
        Map<String, Object> result = new HashMap<>();
        if (user.pageRedsToday >= red.get("per_day").getAsInt()) {
            result.put("red_id", "");
            return result;
        }
        if (user.pageRedId == null) user.pageRedId = "wr-" + user.uid + "-" + (user.pageRedsToday + 1);
        result.put("red_id", user.pageRedId);
        result.put("gold", red.get("gold").getAsString());
        result.put("yb", red.get("yb").getAsString());
        return result;
    }

    private static Object takePageRed(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        if (user.pageRedId == null || !user.pageRedId.equals(request.param("red_id"))) {
            throw new AppServer.ServerError(1007, "红包已领取");
        }
        JsonObject red = DATA.getAsJsonObject("page_red");
        int gold = red.get("gold").getAsInt();
        user.gold += gold;
        user.yuanbao += red.get("yb").getAsInt();
        user.pageRedId = null;
        user.pageRedsToday++;
        Map<String, Object> result = new HashMap<>();
        result.put("str", "恭喜你获得<font color=\"#E8453C\">提现红包</font>");
        result.put("gold", gold);
        result.put("red", yuan(BigDecimal.valueOf(gold).divide(BigDecimal.valueOf(GOLD_PER_YUAN))));
        result.put("userGold", user.gold);
        result.put("userRed", yuan(BigDecimal.valueOf(user.gold).divide(BigDecimal.valueOf(GOLD_PER_YUAN))));
        return result;
    }

    /** The user's page; the version row has a notice when a newer version than the app's is out. */
    private static Object mePage(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String base = request.base();
        Map<String, Object> who = new HashMap<>();
        who.put("id", user.uid);
        who.put("uname", user.wechatNickname != null ? user.wechatNickname : "用户" + user.uid);
        who.put("pic", base + "page/avatar.png?uid=" + user.uid);
        List<Map<String, Object>> menu = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("menu")) {
            JsonObject row = e.getAsJsonObject();
            Map<String, Object> item = new HashMap<>();
            String text = row.get("text").getAsString();
            item.put("text", text);
            item.put("url", row.has("page") ? base + "page/" + row.get("page").getAsString() : "");
            if ("版本更新".equals(text) && request.state.latestVersionCode > request.intParam("version", 0)) {
                item.put("notice", request.state.latestVersionName);
            }
            menu.add(item);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("user", who);
        result.put("zx_url", base + "page/cancel_account?uid=" + user.uid);
        result.put("list", menu);
        return result;
    }

    /** token: the phone number; a new 6-digit code is issued for it (the SMS gateway's part). */
    private static Object sendSmsCode(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String phone = request.param("token");
        if (!phone.matches("1[3-9]\\d{9}")) throw new AppServer.ServerError(3001, "手机号格式错误");
        user.smsPhone = phone;
        user.smsCode = String.format("%06d", RANDOM.nextInt(1000000));
        Map<String, Object> result = new HashMap<>();
        result.put("phone", phone);
        return result;
    }

    /** ref: the phone number, name: the code sent to it. */
    private static Object bindPhone(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String phone = request.param("ref");
        if (user.smsCode == null || !phone.equals(user.smsPhone) || !user.smsCode.equals(request.param("name"))) {
            throw new AppServer.ServerError(3002, "验证码错误");
        }
        user.boundPhone = phone;
        user.smsCode = null;
        Map<String, Object> result = new HashMap<>();
        result.put("phone", phone);
        return result;
    }


    private static AppServer.Page html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h2>" + title + "</h2><p>" + body + "</p></body></html>";
        return new AppServer.Page("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
