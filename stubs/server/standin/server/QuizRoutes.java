// Stand-in for the app's own server (not available): the quiz tab's and the nine-grid lottery's endpoints.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The quiz tab (data/quiz.json): its home (coins, yuanbao, progress toward the lottery), the grading
 * of an answer (a right answer moves the progress on), the small red packet, the double reward
 * packet (offered after a reward video, then claimed), the lottery (board, draw, withdrawal of the
 * amount won) and the YiDun checks a withdrawal needs (captcha, one-click phone check).
 * Coins: 10000 make 1 yuan; a withdrawal deducts its amount from them and is refused beyond them.
 */
final class QuizRoutes {
    private static final JsonObject DATA = AppServer.json("/server/standin/server/data/quiz.json").getAsJsonObject();
    private static final int COINS_PER_YUAN = 10000;

    private QuizRoutes() {
    }

    static void register(AppServer server) {
        server.route("api/fetchByGjId", QuizRoutes::home);
        server.route("api/fetchFlagged", QuizRoutes::answer);
        server.route("api/fetchDefaultFeed", QuizRoutes::smallRed);
        server.route("api/fetchByFc", QuizRoutes::redInfo);
        server.route("api/fetchRedPacket", QuizRoutes::claimRed);
        server.route("api/setxStatus", QuizRoutes::lotteryShown);
        server.route("api/getNineLottery", QuizRoutes::lottery);
        server.route("api/lotteryWithdraw", QuizRoutes::withdraw);
        server.route("api/yiDunVerify", QuizRoutes::captchaVerify);
        server.route("api/yiDunVerifyError", request -> {
            request.user().captchaFailures++;
            return new HashMap<String, Object>();
        });
        server.route("api/yiDunPhoneAuth", QuizRoutes::phoneAuth);
    }

    private static int end() {
        return DATA.get("answer_interval_end").getAsInt();
    }

    private static Object home(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        int end = end();
        int start = Math.min(user.quizProgress, end);
        Map<String, Object> interval = new HashMap<>();
        interval.put("status", user.quizProgress >= end);
        interval.put("end", end);
        interval.put("start", start);
        interval.put("str", "再答<font color=\"#EE2F2F\">" + (end - start) + "</font>题立即抽奖提现");
        Map<String, Object> home = new HashMap<>();
        home.put("cg_fb_num", Math.max(0, DATA.get("cg_fb_num").getAsInt() - user.quizRedsClaimed));
        home.put("skip_doublereward_num", DATA.get("skip_doublereward_num").getAsInt());
        home.put("fb_jl_time", DATA.get("fb_jl_time").getAsInt());
        home.put("gold", user.quizCoins / (double) COINS_PER_YUAN);
        home.put("gold_dan_wei", "元");
        home.put("ybgold", user.quizYb);
        home.put("ybgold_dan_wei", "元宝");
        home.put("answer_interval", interval);
        return home;
    }

    /** flag 1: the user picked the item's right option, 0: a wrong one. Each item is graded once. */
    private static Object answer(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String item = request.param("gj_id");
        if (item.isEmpty()) throw new AppServer.ServerError(400, "缺少题目");
        if (!user.quizAnswered.add(item)) throw new AppServer.ServerError(1001, "本题已作答");
        boolean right = "1".equals(request.param("flag"));
        if (right) user.quizProgress++;
        Map<String, Object> result = new HashMap<>();
        result.put("gj_id", item);
        result.put("right", right);
        result.put("start", Math.min(user.quizProgress, end()));
        result.put("end", end());
        return result;
    }

    private static Object smallRed(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        if (user.quizSmallReds >= DATA.get("small_red_limit").getAsInt()) {
            throw new AppServer.ServerError(1002, "今日红包已领完");
        }
        JsonArray amounts = DATA.getAsJsonArray("small_red_coins");
        int coins = amounts.get(user.quizSmallReds % amounts.size()).getAsInt();
        user.quizSmallReds++;
        user.quizCoins += coins;
        Map<String, Object> red = new HashMap<>();
        red.put("red", coins / (double) COINS_PER_YUAN);
        red.put("gold", coins + "金币");
        return red;
    }

    /** A double reward packet after a reward video; fc is the video's eCPM, which raises the coins. */
    private static Object redInfo(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        int coins = DATA.get("red_base_coins").getAsInt() + Math.max(0, request.intParam("fc", 0)) / 10;
        int yb = DATA.get("red_yb").getAsInt();
        String redId = "R" + user.uid + "-" + (user.quizReds.size() + user.quizRedsClaimed + 1);
        user.quizReds.put(redId, new int[]{coins, yb});
        return red(redId, coins, yb);
    }

    private static Object claimRed(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String redId = request.param("red_id");
        int[] red = user.quizReds.get(redId);
        if (red == null) throw new AppServer.ServerError(1003, "红包不存在或已领取");
        if (user.quizRedsClaimed >= DATA.get("cg_fb_num").getAsInt()) {
            throw new AppServer.ServerError(1004, "今日翻倍红包已领完");
        }
        user.quizReds.remove(redId);
        user.quizRedsClaimed++;
        user.quizCoins += red[0];
        user.quizYb += red[1];
        return red(redId, red[0], red[1]);
    }

    private static Map<String, Object> red(String redId, int coins, int yb) {
        Map<String, Object> red = new HashMap<>();
        red.put("red_id", redId);
        red.put("gold", String.valueOf(coins));
        red.put("yb", yb);
        return red;
    }

    /** The lottery was shown for a completed round of answers: the round becomes one draw. */
    private static Object lotteryShown(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        if (user.quizProgress >= end()) {
            user.quizProgress -= end();
            user.lotteryChances++;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("chances", user.lotteryChances);
        return result;
    }

    /** go_type 1: the board; otherwise a draw, which takes one chance and wins the next prize in turn. */
    private static Object lottery(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String goType = request.param("go_type");
        Map<String, Object> board = new HashMap<>();
        board.put("go_type", goType);
        List<String> cells = new ArrayList<>();
        String base = "http://" + request.headers.get("host") + "/page/lottery/";
        DATA.getAsJsonArray("lottery_cells").forEach(cell -> cells.add(base + cell.getAsString() + ".png"));
        board.put("cjData", cells);
        if ("1".equals(goType)) {
            board.put("jlspNum", String.valueOf(user.lotteryChances));
            return board;
        }
        if (user.lotteryChances <= 0) throw new AppServer.ServerError(1005, "暂无抽奖机会");
        user.lotteryChances--;
        JsonArray prizes = DATA.getAsJsonArray("lottery_prizes");
        BigDecimal money = new BigDecimal(prizes.get(user.lotteryDraws % prizes.size()).getAsString());
        user.lotteryDraws++;
        String withdrawId = "L" + user.uid + "-" + user.lotteryDraws;
        if (money.signum() > 0) {
            user.quizCoins += coins(money);
            user.lotteryPrizes.put(withdrawId, money.toPlainString());
        }
        board.put("jlspNum", String.valueOf(user.lotteryChances));
        board.put("money", money.toPlainString());
        board.put("withdrawId", withdrawId);
        board.put("type", 3);
        board.put("captchaId", DATA.get("captcha_id").getAsString());
        board.put("verifyMode", DATA.get("verify_mode").getAsString());
        board.put("isVerifyCaptcha", !user.captchaPassed);
        board.put("isVerifyPhone", user.verifiedPhone == null);
        board.put("bindZfb", user.alipayUserId != null);
        board.put("bindWx", user.wechatOpenId != null);
        return board;
    }

    /** Pays out an amount won (pay_type 2: to the bound Alipay account), deducting it from the coins. */
    private static Object withdraw(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String withdrawId = request.param("withdraw_id");
        if (!user.lotteryPrizes.containsKey(withdrawId)) throw new AppServer.ServerError(1006, "没有可提现的奖励");
        BigDecimal money;
        try {
            money = new BigDecimal(request.param("money"));
        } catch (NumberFormatException e) {
            throw new AppServer.ServerError(400, "提现金额有误");
        }
        if (money.signum() <= 0) throw new AppServer.ServerError(400, "提现金额有误");
        if (coins(money) > user.quizCoins) throw new AppServer.ServerError(1007, "余额不足");
        if ("2".equals(request.param("pay_type")) && user.alipayUserId == null) {
            throw new AppServer.ServerError(1008, "请先绑定支付宝");
        }
        if (!user.captchaPassed) throw new AppServer.ServerError(1009, "请先完成安全验证");
        if (user.verifiedPhone == null) throw new AppServer.ServerError(1010, "请先完成手机号认证");
        user.quizCoins -= coins(money);
        user.lotteryPrizes.remove(withdrawId);
        Map<String, Object> result = new HashMap<>();
        result.put("money", money.toPlainString());
        result.put("balance", user.quizCoins / (double) COINS_PER_YUAN);
        return result;
    }

    private static int coins(BigDecimal yuan) {
        return yuan.multiply(BigDecimal.valueOf(COINS_PER_YUAN)).intValue();
    }

    /** The second check of a captcha: the validate string the captcha SDK gave for this captcha id. */
    private static Object captchaVerify(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        if (request.param("captcha_id").isEmpty() || !request.param("validate").startsWith("CN31_")) {
            throw new AppServer.ServerError(2001, "验证码校验失败");
        }
        user.captchaPassed = true;
        Map<String, Object> result = new HashMap<>();
        result.put("result", true);
        return result;
    }

    /** The one-click check: the access code must belong to the token and names the checked number. */
    private static Object phoneAuth(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String token = request.param("token");
        String[] code = request.param("access_token").split("-");
        if (!token.startsWith("YD-") || code.length != 3 || !"AC".equals(code[0])
                || !code[1].equals(token.substring(3)) || code[2].length() != 11) {
            throw new AppServer.ServerError(2002, "手机号认证失败");
        }
        user.verifiedPhone = code[2];
        Map<String, Object> result = new HashMap<>();
        result.put("phone", code[2].substring(0, 3) + "****" + code[2].substring(7));
        return result;
    }
}
