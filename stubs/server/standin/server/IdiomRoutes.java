// Stand-in for the app's own server (not available): the idiom game and the couplets of tool mode.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The idiom game: the question of the user's current level (its idioms, one slot each, and their
 * characters shuffled into the key grid), the result of a solved level (which moves the user on; after
 * the last level the game is cleared and starts over), an idiom's details and collecting it. The
 * couplets: each request gives the user the next couplet of the list ("change one").
 */
final class IdiomRoutes {
    private static final JsonObject IDIOMS = AppServer.json("/server/standin/server/data/idioms.json").getAsJsonObject();
    private static final JsonArray COUPLETS = AppServer.json("/server/standin/server/data/couplets.json").getAsJsonArray();

    private IdiomRoutes() {
    }

    static void register(AppServer server) {
        server.route("api/getIdiomQuestion", IdiomRoutes::question);
        server.route("api/getIdiomAnswer", IdiomRoutes::answer);
        server.route("api/getIdiomInfo", IdiomRoutes::info);
        server.route("api/collectIdiom", request -> {
            ServerState.User user = request.user();
            JsonObject idiom = idiom(request);
            user.collectedIdioms.add(idiom.get("id").getAsInt());
            Map<String, Object> result = new HashMap<>();
            result.put("idiom_id", idiom.get("id").getAsInt());
            result.put("is_collection", 1);
            return result;
        });
        server.route("api/getToolCouplet", request -> {
            ServerState.User user = request.user();
            user.coupletIndex = (user.coupletIndex + 1) % COUPLETS.size();
            Map<String, Object> result = new HashMap<>();
            result.put("dui_lian", COUPLETS.get(user.coupletIndex));
            return result;
        });
    }

    private static Object question(AppServer.Request request) throws AppServer.ServerError {
        int level = request.user().idiomLevel;
        List<JsonObject> idioms = level(level);
        List<String> keys = new ArrayList<>();
        List<Map<String, Object>> questions = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonObject idiom : idioms) {
            String name = idiom.get("name").getAsString();
            for (int i = 0; i < name.length(); i++) keys.add(name.substring(i, i + 1));
            Map<String, Object> question = new HashMap<>();
            question.put("name", name);
            question.put("shiyi", idiom.get("shiyi").getAsString());
            questions.add(question);
            names.add(name);
        }
        Collections.shuffle(keys, new Random(level));
        Map<String, Object> data = new HashMap<>();
        data.put("questions_num", level);
        data.put("answer_str", String.join(",", keys));
        data.put("questions", questions);
        data.put("chengyu", names);
        return Collections.singletonMap("data", data);
    }

    /** A solved level: only the user's current level counts; the user moves on to the next one. */
    private static Object answer(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        int level = request.intParam("level", 0);
        if (level != user.idiomLevel) throw new AppServer.ServerError(400, "关卡已变化，请重新进入");
        int levels = IDIOMS.getAsJsonArray("levels").size();
        boolean cleared = level == levels;
        user.idiomLevel = cleared ? 1 : level + 1;
        List<Map<String, Object>> questions = new ArrayList<>();
        for (JsonObject idiom : level(level)) {
            Map<String, Object> question = new HashMap<>();
            question.put("name", idiom.get("name").getAsString());
            question.put("id", idiom.get("id").getAsInt());
            questions.add(question);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("questions_num", level);
        data.put("is_tg", cleared);
        data.put("questions", questions);
        return Collections.singletonMap("data", data);
    }

    private static Object info(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        JsonObject idiom = idiom(request);
        String name = idiom.get("name").getAsString();
        Map<String, Object> info = new HashMap<>();
        for (int i = 0; i < 4; i++) info.put("word" + (i + 1), name.substring(i, i + 1));
        info.put("pinyin", idiom.get("pinyin").getAsString());
        info.put("shiyi", idiom.get("shiyi").getAsString());
        info.put("thesaurus", idiom.get("thesaurus").getAsString());
        info.put("antonym", idiom.get("antonym").getAsString());
        info.put("is_collection", user.collectedIdioms.contains(idiom.get("id").getAsInt()) ? 1 : 0);
        return Collections.singletonMap("info", info);
    }

    private static List<JsonObject> level(int level) {
        List<JsonObject> idioms = new ArrayList<>();
        for (JsonElement id : IDIOMS.getAsJsonArray("levels").get(level - 1).getAsJsonArray()) {
            idioms.add(byId(id.getAsInt()));
        }
        return idioms;
    }

    private static JsonObject idiom(AppServer.Request request) throws AppServer.ServerError {
        JsonObject idiom = byId(request.intParam("idiom_id", -1));
        if (idiom == null) throw new AppServer.ServerError(404, "成语不存在");
        return idiom;
    }

    private static JsonObject byId(int id) {
        for (JsonElement e : IDIOMS.getAsJsonArray("idioms")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }
}
