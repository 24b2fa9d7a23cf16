// Stand-in for the app's own server (not available): the "me" tab's endpoints and web pages.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The user's page data (name, avatar, deletion page, menu), the version check, account deletion
 * (after which the device's config requests answer 11005), and the web pages the menu links to,
 * served by this server itself.
 */
final class MeRoutes {
    private static final JsonObject DATA = AppServer.json("/server/standin/server/data/me.json").getAsJsonObject();

    private MeRoutes() {
    }

    static void register(AppServer server) {
        server.route("legacy/fetchLegacyConfig", MeRoutes::userPage);
        server.route("api/fetchByKeyPair", MeRoutes::latestVersion);
        server.route("api/cancelAccount", request -> {
            ServerState.User user = request.user();
            request.state.removeUser(user);
            Map<String, Object> result = new HashMap<>();
            result.put("uid", user.uid);
            return result;
        });
        AppServer.Route config = server.routeOf("api/fetchDefaultConfig");
        server.route("api/fetchDefaultConfig", request -> {
            if (request.state.deletedDevices.contains(request.param("device_id"))) {
                throw new AppServer.ServerError(11005, "账号已注销");
            }
            return config.handle(request);
        });
        for (Map.Entry<String, JsonElement> page : DATA.getAsJsonObject("pages").entrySet()) {
            JsonObject text = page.getValue().getAsJsonObject();
            server.route("page/" + page.getKey(), request -> html(text.get("title").getAsString(), text.get("body").getAsString()));
        }
        server.route("page/avatar.png", request -> new AppServer.Page("image/png", avatar(request.param("uid"))));
    }

    private static Object userPage(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String base = request.base();
        List<Map<String, Object>> menu = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("menu")) {
            JsonObject row = e.getAsJsonObject();
            Map<String, Object> item = new HashMap<>();
            item.put("id", row.get("id").getAsInt());
            item.put("text", row.get("text").getAsString());
            item.put("url", row.has("page") ? base + "page/" + row.get("page").getAsString() : "");
            menu.add(item);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("user_name", "用户" + user.uid);
        result.put("user_img", base + "page/avatar.png?uid=" + user.uid);
        result.put("zx_url", base + "page/cancel_account?uid=" + user.uid);
        result.put("aboutList", menu);
        return result;
    }

    /** key: the app's version code, value: the app type; the answer is the newest version. */
    private static Object latestVersion(AppServer.Request request) throws AppServer.ServerError {
        if (request.intParam("key", -1) < 0) throw new AppServer.ServerError(400, "版本号错误");
        ServerState state = request.state;
        Map<String, Object> result = new HashMap<>();
        result.put("version", state.latestVersionCode);
        result.put("version_name", state.latestVersionName);
        result.put("url", request.base() + "page/download?version=" + state.latestVersionCode);
        result.put("content", DATA.get("update_content").getAsString());
        return result;
    }


    private static AppServer.Page html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h2>" + title + "</h2><p>" + body + "</p></body></html>";
        return new AppServer.Page("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A 64x64 one-colour PNG whose colour comes from the uid. */
    private static byte[] avatar(String uid) {
        int rgb = 0x406080 + (Math.abs(uid.hashCode()) % 0x808080);
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) compressed.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        byte[] signature = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};
        png.write(signature, 0, signature.length);
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, t.length);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
