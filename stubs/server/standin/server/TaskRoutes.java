// Stand-in for the app's own server (not available): the daily tasks, check-in and seven-day sign-in.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The daily tasks (each task's red packet: opened, then paid whole after a reward video or in its
 * small part without one), the yuanbao claims, the badge count, the check-in run (a day is checked
 * in once its videos are watched, and only once), the new user's seven-day sign-in (each day paid out
 * once), and the ad network's report of a reward video watched to the end, which the day's video
 * counts come from. Everything is computed from the user's state; balances go to User.gold/yuanbao.
 */
final class TaskRoutes {
    private static final JsonObject DATA = AppServer.json("/server/standin/server/data/tasks.json").getAsJsonObject();
    private static int nextRedId = 1;

    private TaskRoutes() {
    }

    static void register(AppServer server) {
        server.route("api/taskList", TaskRoutes::taskList);
        server.route("api/getTaskRedPointNum", request -> {
            ServerState.User user = today(request.user());
            int num = 0;
            for (JsonElement task : DATA.getAsJsonArray("tasks")) {
                if (status(user, task.getAsJsonObject()) == 1) num++;
            }
            Map<String, Object> result = new HashMap<>();
            result.put("num", num);
            return result;
        });
        server.route("api/taskRed", TaskRoutes::taskRed);
        server.route("api/taskRedXiaoe", TaskRoutes::taskRedXiaoe);
        // the home feed's yuanbao offer pays through the same request: its route (registered
        // before this one) pays, and the day's claims are counted and capped here
        AppServer.Route feedYuanBao = server.routeOf("api/circleYuanBao");
        server.route("api/circleYuanBao", request -> circleYuanBao(request, feedYuanBao));
        server.route("api/getClockInList", TaskRoutes::clockInList);
        server.route("api/getClockInReward", TaskRoutes::clockInReward);
        server.route("legacy/fetchLegacyTopic", TaskRoutes::signInList);
        server.route("api/newerSecondSignInData", TaskRoutes::signInDayInfo);
        server.route("api/requestNewerSignInWithdrawResult", TaskRoutes::signInWithdraw);
        server.route("adnet/rewardVerify", request -> {
            ServerState.User user = request.state.users.get(request.param("user_id"));
            if (user == null) throw new AppServer.ServerError(404, "unknown user");
            today(user).videosToday++;
            Map<String, Object> result = new HashMap<>();
            result.put("videos", user.videosToday);
            return result;
        });
        for (Map.Entry<String, JsonElement> page : DATA.getAsJsonObject("pages").entrySet()) {
            JsonObject text = page.getValue().getAsJsonObject();
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text.get("title").getAsString()
                    + "</title></head><body><h2>" + text.get("title").getAsString() + "</h2><p>"
                    + text.get("body").getAsString() + "</p></body></html>";
            server.route("page/" + page.getKey(),
                    request -> new AppServer.Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** The user with the daily counters of today (yesterday's are dropped). */
    private static ServerState.User today(ServerState.User user) {
        String day = LocalDate.now().toString();
        if (!day.equals(user.taskDay)) {
            user.taskDay = day;
            user.videosToday = 0;
            user.ybClaimsToday = 0;
            user.tasksClaimed.clear();
            user.openTaskReds.clear();
        }
        return user;
    }

    // ---- daily tasks

    /** 2 taken today, 1 its condition met (the red packet waits), 0 still to do. */
    private static int status(ServerState.User user, JsonObject task) {
        if (user.tasksClaimed.contains(task.get("tid").getAsInt())) return 2;
        int count = task.get("count").getAsInt();
        switch (task.get("need").getAsString()) {
            case "videos":
                return user.videosToday >= count ? 1 : 0;
            case "clockin":
                return user.clockInDays.contains(LocalDate.now().toString()) ? 1 : 0;
            case "yuanbao":
                return user.ybClaimsToday >= count ? 1 : 0;
            default:
                return 1;
        }
    }

    private static Object taskList(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = today(request.user());
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            Map<String, Object> row = new HashMap<>();
            row.put("tid", task.get("tid").getAsInt());
            row.put("type", task.get("type").getAsInt());
            row.put("status", status(user, task));
            row.put("title", task.get("title").getAsString());
            row.put("desc", task.get("desc").getAsString());
            tasks.add(row);
        }
        JsonObject yb = DATA.getAsJsonObject("yuanbao");
        int claims = yb.get("claims").getAsInt();
        Map<String, Object> ybRow = new HashMap<>();
        ybRow.put("msg_max", yb.get("msg_max").getAsString());
        ybRow.put("msg_min", String.format(yb.get("msg_min").getAsString(), claims));
        ybRow.put("yb_num", Math.max(0, claims - user.ybClaimsToday));
        ybRow.put("yb_len_num", claims);
        Map<String, Object> result = new HashMap<>();
        result.put("ren_wu", tasks);
        result.put("yb", ybRow);
        return result;
    }

    private static JsonObject claimableTask(ServerState.User user, String tid) throws AppServer.ServerError {
        for (JsonElement e : DATA.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (!task.get("tid").getAsString().equals(tid)) continue;
            int status = status(user, task);
            if (status == 2) throw new AppServer.ServerError(4002, "今日已领取");
            if (status == 0) throw new AppServer.ServerError(4001, "任务未完成");
            return task;
        }
        throw new AppServer.ServerError(404, "任务不存在");
    }

    /** red_id "0" opens the packet; the opened red_id with a video's fc pays it whole. */
    private static Object taskRed(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = today(request.user());
        JsonObject task = claimableTask(user, request.param("tid"));
        int tid = task.get("tid").getAsInt();
        String redId = request.param("red_id");
        if (redId.isEmpty() || "0".equals(redId)) {
            redId = "tr" + (nextRedId++);
            user.openTaskReds.put(tid, redId);
            return red(redId, task.get("gold").getAsInt(), task.get("yb").getAsInt(), task.get("xiao_gold").getAsInt());
        }
        if (!redId.equals(user.openTaskReds.get(tid))) throw new AppServer.ServerError(4003, "红包不存在");
        if (!watched(request)) throw new AppServer.ServerError(4004, "请看完视频再领取");
        user.openTaskReds.remove(tid);
        user.tasksClaimed.add(tid);
        user.gold += task.get("gold").getAsInt();
        user.yuanbao += task.get("yb").getAsInt();
        return red(redId, task.get("gold").getAsInt(), task.get("yb").getAsInt(), task.get("xiao_gold").getAsInt());
    }

    private static Object taskRedXiaoe(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = today(request.user());
        JsonObject task = claimableTask(user, request.param("tid"));
        int tid = task.get("tid").getAsInt();
        int gold = task.get("xiao_gold").getAsInt();
        user.openTaskReds.remove(tid);
        user.tasksClaimed.add(tid);
        user.gold += gold;
        Map<String, Object> result = new HashMap<>();
        result.put("gold", String.valueOf(gold));
        return result;
    }

    private static Object circleYuanBao(AppServer.Request request, AppServer.Route feedYuanBao) throws AppServer.ServerError {
        ServerState.User user = today(request.user());
        JsonObject yb = DATA.getAsJsonObject("yuanbao");
        if (user.ybClaimsToday >= yb.get("claims").getAsInt()) throw new AppServer.ServerError(4005, "元宝已领完，明天再来吧～");
        if (!watched(request)) throw new AppServer.ServerError(4004, "请看完视频再领取");
        if (feedYuanBao != null) {
            Object paid = feedYuanBao.handle(request);
            user.ybClaimsToday++;
            return paid;
        }
        int amount = yb.get("amount").getAsInt();
        user.ybClaimsToday++;
        user.yuanbao += amount;
        return red("", 0, amount, 0);
    }

    /** fc is the eCPM of the reward video the claim follows; none means no video was shown. */
    private static boolean watched(AppServer.Request request) {
        String fc = request.param("fc");
        return !fc.isEmpty() && !"0".equals(fc);
    }

    private static Map<String, Object> red(String redId, int gold, int yb, int xiaoGold) {
        Map<String, Object> result = new HashMap<>();
        result.put("red_id", redId);
        result.put("gold", String.valueOf(gold));
        result.put("yb", String.valueOf(yb));
        result.put("xiao_gold", String.valueOf(xiaoGold));
        return result;
    }

    // ---- check-in

    /** Days checked in one after another, ending with the given day. */
    private static int streak(ServerState.User user, LocalDate last) {
        int days = 0;
        while (user.clockInDays.contains(last.minusDays(days).toString())) days++;
        return days;
    }

    private static Object clockInList(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = today(request.user());
        JsonObject rules = DATA.getAsJsonObject("clock_in");
        JsonArray golds = rules.getAsJsonArray("gold");
        int need = rules.get("videos").getAsInt();
        LocalDate now = LocalDate.now();
        boolean takenToday = user.clockInDays.contains(now.toString());
        int run = takenToday ? streak(user, now) : streak(user, now.minusDays(1));
        // a run is seven days; after the seventh the next day starts a new run
        int before = takenToday ? (run - 1) % golds.size() : run % golds.size();
        int todayStatus = takenToday ? 2 : user.videosToday >= need ? 1 : 0;
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 1; i <= golds.size(); i++) {
            Map<String, Object> day = new HashMap<>();
            day.put("id", i);
            day.put("day", "第" + i + "天");
            day.put("gold", golds.get(i - 1).getAsString());
            day.put("isNow", i == before + 1);
            day.put("status", i <= before ? 2 : i == before + 1 ? todayStatus : 0);
            day.put("spanSize", 1);
            days.add(day);
        }
        int checkedIn = 0;
        for (ServerState.User u : request.state.users.values()) {
            if (u.clockInDays.contains(now.toString())) checkedIn++;
        }
        Map<String, Object> progress = new HashMap<>();
        progress.put("start", Math.min(user.videosToday, need));
        progress.put("end", need);
        Map<String, Object> result = new HashMap<>();
        result.put("dakaList", days);
        result.put("lXDaka", run);
        result.put("successNum", checkedIn);
        result.put("jindu", progress);
        result.put("isNowId", before + 1);
        result.put("isNowStatus", todayStatus);
        result.put("guiZeUrl", request.base() + "page/clockin_rules");
        return result;
    }

    private static Object clockInReward(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = today(request.user());
        JsonObject rules = DATA.getAsJsonObject("clock_in");
        JsonArray golds = rules.getAsJsonArray("gold");
        LocalDate now = LocalDate.now();
        if (user.clockInDays.contains(now.toString())) throw new AppServer.ServerError(4006, "今日已打卡，明天再来吧");
        int todayId = streak(user, now.minusDays(1)) % golds.size() + 1;
        if (request.intParam("id", -1) != todayId) throw new AppServer.ServerError(4007, "不是今天的打卡");
        if (user.videosToday < rules.get("videos").getAsInt()) throw new AppServer.ServerError(4001, "任务未完成，继续加油哦");
        int gold = golds.get(todayId - 1).getAsInt();
        user.clockInDays.add(now.toString());
        user.gold += gold;
        Map<String, Object> result = new HashMap<>();
        result.put("gold", String.valueOf(gold));
        return result;
    }

    // ---- seven-day sign-in

    /** The sign-in of today: null once the seven days are over. */
    private static Map<String, Object> signData(AppServer.Request request, ServerState.User user) {
        JsonArray money = DATA.getAsJsonObject("sign_in").getAsJsonArray("money");
        boolean signedToday = user.signInDays.contains(LocalDate.now().toString());
        int signed = user.signInDays.size();
        if (!signedToday && signed >= money.size()) return null;
        int day = signedToday ? signed : signed + 1;
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 1; i <= money.size(); i++) {
            Map<String, Object> row = new HashMap<>();
            row.put("day", i);
            row.put("money", money.get(i - 1).getAsString());
            row.put("status", i <= signed ? 1 : i == day ? 2 : 0);
            days.add(row);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("day", day);
        data.put("is_sign", signedToday);
        data.put("money", money.get(day - 1).getAsString());
        data.put("next_money", day < money.size() ? money.get(day).getAsString() : "");
        data.put("withdraw_id", "sign_" + day);
        data.put("pay_type", user.alipayUserId != null && user.wechatOpenId == null ? "2" : "1");
        data.put("rule_url", request.base() + "page/signin_rules");
        data.put("list", days);
        return data;
    }

    private static Object signInList(AppServer.Request request) throws AppServer.ServerError {
        Map<String, Object> result = new HashMap<>();
        result.put("sign_data", signData(request, request.user()));
        return result;
    }

    private static Object signInDayInfo(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        JsonArray money = DATA.getAsJsonObject("sign_in").getAsJsonArray("money");
        int day = request.intParam("day", -1);
        if (day < 1 || day > money.size()) throw new AppServer.ServerError(400, "签到天数错误");
        Map<String, Object> result = new HashMap<>();
        result.put("day", day);
        result.put("money", money.get(day - 1).getAsString());
        result.put("withdraw_id", "sign_" + day);
        result.put("pay_type", user.alipayUserId != null && user.wechatOpenId == null ? "2" : "1");
        return result;
    }

    /** Signs today in and pays its amount out; a second sign-in on one day is refused. */
    private static Object signInWithdraw(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        Map<String, Object> data = signData(request, user);
        if (data == null) throw new AppServer.ServerError(4008, "签到活动已结束");
        if (Boolean.TRUE.equals(data.get("is_sign"))) throw new AppServer.ServerError(4009, "今日已签到，明天再来吧");
        if (!data.get("withdraw_id").equals(request.param("withdraw_id"))
                || !data.get("money").equals(request.param("money"))) {
            throw new AppServer.ServerError(4010, "提现金额不符");
        }
        user.signInDays.add(LocalDate.now().toString());
        WithdrawRoutes.record(user, 3, Integer.parseInt((String) data.get("pay_type")), (String) data.get("money"), "提现成功");
        Map<String, Object> result = new HashMap<>();
        result.put("money", data.get("money"));
        result.put("day", data.get("day"));
        result.put("is_finish", user.signInDays.size() >= DATA.getAsJsonObject("sign_in").getAsJsonArray("money").size());
        return result;
    }

}
