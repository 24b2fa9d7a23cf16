// Stand-in for the app's own server (not available): the start-up endpoints.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The remote configuration (mode, tabs, switches, the device's user) and the RTA check.
 */
final class StartRoutes {
    private StartRoutes() {
    }

    static void register(AppServer server) {
        server.route("api/fetchDefaultConfig", StartRoutes::config);
        server.route("legacy/fetchLegacyProfile", request -> {
            Map<String, Object> rta = new HashMap<>();
            rta.put("is_rta_target", request.user().isNew == 1);
            return rta;
        });
    }

    private static Object config(AppServer.Request request) throws AppServer.ServerError {
        String deviceId = request.param("device_id");
        if (deviceId.isEmpty()) throw new AppServer.ServerError(400, "缺少设备号");
        ServerState state = request.state;
        ServerState.User user = state.userForDevice(deviceId);
        // a start asks for the config once (a new device's first start also from the agreement, before
        // any request under its uid); asked again after the user has used the app, it is a later start
        if (user.usedApp) user.isNew = 0;

        Map<String, Object> config = new HashMap<>();
        config.put("toolSwitch", state.toolSwitch);
        config.put("adSwitch", 1);
        config.put("adHeGui", 0);
        config.put("storeKpSwitch", state.splashAds);
        config.put("xxlKpSwitch", state.splashAds);
        config.put("liuliang_group_key", "user_group");
        config.put("liuliang_group_value", user.isNew == 1 ? "new" : "old");
        config.put("is_show_wechat_sign_in", state.signInOptions);
        config.put("is_show_zfb_sign_in", state.signInOptions);
        config.put("tab_list", state.toolSwitch == 1
                ? tabs(30, "驾考", 31, "成语", 32, "对联", 7, "我的")
                // the daily tasks open tabs 0, 2 and 1 by task type (data/tasks.json): 首页, 打卡, 短剧
                : tabs(3, "首页", 28, "短剧", 27, "打卡", 20, "答题", 21, "红包群", 220, "任务", 7, "我的"));
        Map<String, Object> userData = new HashMap<>();
        userData.put("uid", user.uid);
        userData.put("isNew", user.isNew);
        userData.put("old", user.isNew == 0);
        // the new-user red packet that the reward home offers (HomeRoutes pays it)
        userData.put("money_text", user.isNew == 1 ? "<b>" + (double) HomeRoutes.NEW_USER_GOLD / HomeRoutes.GOLD_PER_YUAN + "</b>元" : "");
        userData.put("new_money_text", userData.get("money_text"));
        userData.put("nuser_ad_switch", state.newUserAdSwitch);
        userData.put("delay_show_newer_close_duration", 3);
        userData.put("newer_auto_take_duration", 0);
        config.put("userData", userData);
        return config;
    }

    private static List<Map<String, Object>> tabs(Object... idAndName) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i + 1 < idAndName.length; i += 2) {
            Map<String, Object> tab = new HashMap<>();
            tab.put("id", idAndName[i]);
            tab.put("name", idAndName[i + 1]);
            list.add(tab);
        }
        return list;
    }
}
