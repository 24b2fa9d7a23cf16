// Stand-in for the app's own server (not available): the driving-licence test questions.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * legacy/fetchTestPage: one page of the questions of a subject ("1" or "4") for a licence type
 * (model). Questions of the data file marked with a group are only for that group's licence types
 * (car: c1, c2; large: a1, a2, b1, b2); the others are for all. "order" keeps the file's order,
 * "rand" (the timed test) shuffles it.
 */
final class DriveRoutes {
    private static final String DATA = "/server/standin/server/data/drive_questions.json";

    private DriveRoutes() {
    }

    static void register(AppServer server) {
        server.route("legacy/fetchTestPage", DriveRoutes::testPage);
    }

    private static String groupOf(String model) {
        switch (model) {
            case "c1":
            case "c2":
                return "car";
            case "a1":
            case "a2":
            case "b1":
            case "b2":
                return "large";
            default:
                return null;
        }
    }

    private static Object testPage(AppServer.Request request) throws AppServer.ServerError {
        request.user();
        String subject = request.param("subject");
        String model = request.param("model").toLowerCase(Locale.ROOT);
        String testType = request.param("testType");
        int page = request.intParam("page", 1);
        int pageSize = request.intParam("pageSize", 0);
        String group = groupOf(model);
        if (group == null) throw new AppServer.ServerError(400, "驾照类型错误");
        if (!"order".equals(testType) && !"rand".equals(testType)) throw new AppServer.ServerError(400, "考试类型错误");
        if (page < 1 || pageSize < 1) throw new AppServer.ServerError(400, "分页参数错误");
        JsonElement set = AppServer.json(DATA).getAsJsonObject().get(subject);
        if (set == null) throw new AppServer.ServerError(400, "科目错误");

        List<Map<String, Object>> questions = new ArrayList<>();
        for (JsonElement e : (JsonArray) set) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("group") && !group.equals(o.get("group").getAsString())) continue;
            Map<String, Object> q = new HashMap<>();
            q.put("id", o.get("id").getAsInt());
            for (String key : new String[]{"question", "answer", "item1", "item2", "item3", "item4", "explains", "url"}) {
                q.put(key, o.get(key).getAsString());
            }
            questions.add(q);
        }
        if ("rand".equals(testType)) Collections.shuffle(questions);

        int totalPage = (questions.size() + pageSize - 1) / pageSize;
        int from = Math.min((page - 1) * pageSize, questions.size());
        int to = Math.min(from + pageSize, questions.size());
        Map<String, Object> result = new HashMap<>();
        result.put("total_page", totalPage);
        result.put("kao_ti", new ArrayList<>(questions.subList(from, to)));
        return result;
    }
}
