/*
 * API stand-in: the side-1 pages. The picture upload (multipart, at the app's fixed path; files are
 * kept in a temporary folder and served back under /uploads/), the three-step application
 * (centerMJB, kept per user; the member info then carries its name) and the mine pages'
 * new-message flags.
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.expired;
import static com.ralronix.server.ApiServer.fail;
import static com.ralronix.server.ApiServer.ok;
import static com.ralronix.server.ApiServer.reply;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class MJBRoutes {
    /** What the application must hold, as the app names it. */
    private static final String[] FIELDS = {"cardTop", "cardBack", "name", "sex", "cardNum", "hy", "address", "xl",
            "companyName", "companyAddress", "workTime", "zylb", "backMoney", "jnsb"};
    private static Path uploads;

    private MJBRoutes() {
    }

    static void register(ApiServer server) {
        server.context("/api.php/Upload/Upload/index", exchange -> upload(server, exchange));
        server.context("/uploads/", MJBRoutes::download);
        server.route("centerMJB", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            JsonObject data = r.body.has("data") && r.body.get("data").isJsonObject()
                    ? r.body.getAsJsonObject("data") : new JsonObject();
            for (String field : FIELDS) {
                if (!data.has(field) || data.get(field).getAsString().isEmpty()) {
                    return fail("请补充信息");
                }
            }
            for (String card : new String[]{"cardTop", "cardBack"}) {
                if (!uploadedBy(server, user, data.get(card).getAsString())) {
                    return fail("请重新上传身份证照片");
                }
            }
            JsonObject application = data.deepCopy();
            application.addProperty("uid", user.id);
            server.records("centerMJB").add(application);
            user.profile.add("mjb", application);
            return reply(1, "提交成功", null);
        });
        server.route("getMessageFlag", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            JsonObject flags = new JsonObject();
            flags.addProperty("newNoticeMsg", unseen(user, mjb(server).getAsJsonArray("notices"), "notices_seen"));
            flags.addProperty("newSystemMsg", unseen(user, mjb(server).getAsJsonArray("system_messages"), "system_seen"));
            return ok(flags);
        });
    }

    private static JsonObject mjb(ApiServer server) {
        return server.data().getAsJsonObject("mjb");
    }

    /** Whether messages came since the user was last told; telling marks them seen. */
    private static boolean unseen(ApiServer.User user, JsonArray messages, String key) {
        int seen = user.profile.has(key) ? user.profile.get(key).getAsInt() : 0;
        user.profile.addProperty(key, messages.size());
        return messages.size() > seen;
    }

    private static boolean uploadedBy(ApiServer server, ApiServer.User user, String filepath) {
        for (JsonObject upload : server.records("upload")) {
            if (upload.get("uid").getAsInt() == user.id && filepath.endsWith("/" + upload.get("path").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the multipart form: token, client, package, ver and the picture in part "file". Replies
     * {path, filepath}; an unknown token, a missing or empty file get an error status.
     */
    private static void upload(ApiServer server, HttpExchange exchange) throws IOException {
        Map<String, Object> reply;
        int status = 200;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        if (type != null && type.contains("boundary=")) {
            parse(exchange.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9), parts, fileNames);
        }
        synchronized (server) {
            Map<String, String> query = new HashMap<>();
            query.put("token", parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "");
            ApiServer.User user = server.session(new ApiServer.Request(query, new JsonObject()));
            byte[] file = parts.get("file");
            if (user == null) {
                status = 401;
                reply = expired();
            } else if (file == null || file.length == 0 || !fileNames.containsKey("file")) {
                status = 400;
                reply = fail("请选择图片");
            } else {
                String name = UUID.randomUUID().toString().replace("-", "") + suffix(fileNames.get("file"));
                Files.write(folder().resolve(name), file);
                JsonObject record = new JsonObject();
                record.addProperty("uid", user.id);
                record.addProperty("path", "uploads/" + name);
                record.addProperty("size", file.length);
                server.records("upload").add(record);
                reply = new HashMap<>();
                reply.put("path", "uploads/" + name);
                reply.put("filepath", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/uploads/" + name);
            }
        }
        send(exchange, status, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/uploads/".length());
        Path file = folder().resolve(name).normalize();
        if (name.isEmpty() || !file.getParent().equals(folder()) || !Files.exists(file)) {
            send(exchange, 404, "text/plain", "404".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/jpeg", Files.readAllBytes(file));
        }
    }

    private static synchronized Path folder() throws IOException {
        if (uploads == null) {
            uploads = Files.createTempDirectory("api-uploads");
            uploads.toFile().deleteOnExit();
        }
        return uploads;
    }

    private static String suffix(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? ".jpg" : fileName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
    }

    /** Splits a multipart/form-data body into its parts by name, noting the file name of file parts. */
    private static void parse(byte[] body, String boundary, Map<String, byte[]> parts, Map<String, String> fileNames) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                return;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            if (name != null) {
                parts.put(name, Arrays.copyOfRange(body, headerEnd + 4, next - 2));
                String fileName = attribute(headers, "filename");
                if (fileName != null) {
                    fileNames.put(name, fileName);
                }
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
