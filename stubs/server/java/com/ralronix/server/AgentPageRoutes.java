/*
 * API stand-in: the agent's mine page. Its modules, whether messages of each kind wait in
 * "agent.messages" (the app has no screen that reads them), the help list (by type and keyword), the price
 * table, credit queries (scored by the rules under "agent.credit" in data.json; the full report
 * only once its order is paid, see PayRoutes), the query history, the user's store and what the user
 * shares to invite others.
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.expired;
import static com.ralronix.server.ApiServer.fail;
import static com.ralronix.server.ApiServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class AgentPageRoutes {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    private AgentPageRoutes() {
    }

    static void register(ApiServer server) {
        server.route("requestModuleInfo", r -> server.session(r) == null ? expired() : ok(agent(server).get("modules")));
        server.route("getMessageFlag", r -> {
            if (server.session(r) == null) {
                return expired();
            }
            JsonObject flags = new JsonObject();
            flags.addProperty("newNoticeMsg", false);
            flags.addProperty("newSystemMsg", false);
            for (JsonElement message : agent(server).getAsJsonArray("messages")) {
                String kind = message.getAsJsonObject().get("kind").getAsString();
                flags.addProperty("notice".equals(kind) ? "newNoticeMsg" : "newSystemMsg", true);
            }
            return ok(flags);
        });
        // parent 0 takes every type; the keyword is looked for in the titles.
        server.route("getHelpList", r -> {
            List<JsonObject> found = new ArrayList<>();
            int parent = r.getInt("parent", 0);
            for (JsonElement item : agent(server).getAsJsonArray("help")) {
                JsonObject help = item.getAsJsonObject();
                if ((parent == 0 || help.get("parent").getAsInt() == parent)
                        && help.get("title").getAsString().contains(r.get("title"))) {
                    found.add(help);
                }
            }
            return page(found, r.getInt("page", 1), r.getInt("rows", 10));
        });
        server.route("getPriceList", r -> ok(agent(server).get("price_list")));
        server.route("queryCredit", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            JsonObject dynamic;
            try {
                dynamic = JsonParser.parseString(r.get("dynamic")).getAsJsonObject();
            } catch (RuntimeException e) {
                return fail("请填写完整信息");
            }
            String name = text(dynamic, "name");
            String idcard = text(dynamic, "idcard").toUpperCase();
            String mobile = text(dynamic, "mobile");
            if (name.isEmpty() || idcard.isEmpty() || mobile.isEmpty()) {
                return fail("请填写完整信息");
            }
            LocalDate birth = birth(idcard);
            if (birth == null) {
                return fail("身份证号码有误");
            }
            if (!mobile.matches("1\\d{10}")) {
                return fail("手机号码有误");
            }
            List<JsonObject> queries = server.records("queryCredit");
            JsonObject query = report(server, name, idcard, birth, queries);
            query.addProperty("id", String.valueOf(queries.size() + 1));
            query.addProperty("uid", user.id);
            query.addProperty("name", name);
            query.addProperty("idcard", idcard);
            query.addProperty("mobile", mobile);
            query.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            queries.add(query);
            return ok(shown(server, user, query));
        });
        server.route("getCreditReport", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            for (JsonObject query : server.records("queryCredit")) {
                if (query.get("id").getAsString().equals(r.get("id")) && query.get("uid").getAsInt() == user.id) {
                    return ok(shown(server, user, query));
                }
            }
            return fail("查询记录不存在");
        });
        server.route("requestQueryHistory", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject query : server.records("queryCredit")) {
                if (query.get("uid").getAsInt() == user.id) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"name", "score", "level", "time"}) {
                        row.add(key, query.get(key));
                    }
                    row.addProperty("idcard", mask(query.get("idcard").getAsString()));
                    mine.add(row);
                }
            }
            Collections.reverse(mine);
            return page(mine, r.getInt("page", 1), r.getInt("rows", 10));
        });
        server.route("getRongKeInfo", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            JsonObject store = agent(server).getAsJsonObject("rongke");
            JsonObject info = new JsonObject();
            info.addProperty("name", String.format(store.get("name").getAsString(), user.phone));
            info.add("poster", store.get("poster"));
            info.addProperty("link", "{base}/pages/store.html?code=" + user.id);
            return ok(info);
        });
        server.route("requestShareContent", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            JsonObject share = agent(server).getAsJsonObject("share").deepCopy();
            share.addProperty("link", "{base}/pages/invite.html?code=" + user.id);
            return ok(share);
        });
    }

    private static JsonObject agent(ApiServer server) {
        return server.data().getAsJsonObject("agent");
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** The birth date of a valid 18-digit ID number (date and check digit right), else null. */
    static LocalDate birth(String idcard) {
        if (!idcard.matches("\\d{17}[\\dX]")) {
            return null;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (ID_CHECKS.charAt(sum % 11) != idcard.charAt(17)) {
            return null;
        }
        try {
            LocalDate birth = LocalDate.parse(idcard.substring(6, 14),
                    DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
            return birth.isAfter(LocalDate.now()) ? null : birth;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * Scores a query: the base plus the points of every rule whose field (age, or the queries made
     * before about the same ID number) lies in its range, kept within min and max.
     */
    private static JsonObject report(ApiServer server, String name, String idcard, LocalDate birth, List<JsonObject> queries) {
        JsonObject credit = agent(server).getAsJsonObject("credit");
        int before = 0;
        for (JsonObject query : queries) {
            if (query.get("idcard").getAsString().equals(idcard)) {
                before++;
            }
        }
        int age = Period.between(birth, LocalDate.now()).getYears();
        int score = credit.get("base").getAsInt();
        StringBuilder items = new StringBuilder();
        for (JsonElement item : credit.getAsJsonArray("rules")) {
            JsonObject rule = item.getAsJsonObject();
            int value = "age".equals(rule.get("field").getAsString()) ? age : before;
            if (value >= rule.get("from").getAsInt() && value <= rule.get("to").getAsInt()) {
                int points = rule.get("points").getAsInt();
                score += points;
                items.append("<li>").append(rule.get("text").getAsString())
                        .append("（").append(points >= 0 ? "+" : "").append(points).append("）</li>");
            }
        }
        score = Math.max(credit.get("min").getAsInt(), Math.min(credit.get("max").getAsInt(), score));
        String level = "";
        for (JsonElement item : credit.getAsJsonArray("levels")) {
            if (score >= item.getAsJsonObject().get("min").getAsInt()) {
                level = item.getAsJsonObject().get("text").getAsString();
                break;
            }
        }
        JsonObject query = new JsonObject();
        query.addProperty("score", score);
        query.addProperty("level", level);
        query.addProperty("summary", "信用分" + score + "，" + level);
        query.addProperty("report", "<html><body><h3>" + name + "的信用报告</h3><p>身份证号：" + mask(idcard)
                + "</p><p>信用分：" + score + "（" + level + "）</p><ul>" + items + "</ul></body></html>");
        return query;
    }

    /** The query as its user sees it: the ID number masked, the full report only once paid. */
    private static JsonObject shown(ApiServer server, ApiServer.User user, JsonObject query) {
        JsonObject shown = query.deepCopy();
        shown.remove("uid");
        shown.addProperty("idcard", mask(query.get("idcard").getAsString()));
        if (!PayRoutes.isPaid(server, user, "credit", query.get("id").getAsString())) {
            shown.remove("report");
        }
        return shown;
    }

    private static String mask(String idcard) {
        return idcard.substring(0, 6) + "********" + idcard.substring(14);
    }

    /** The page-th page (from 1) of rows items; a page past the end is empty. */
    private static Map<String, Object> page(List<JsonObject> items, int page, int rows) {
        JsonArray reply = new JsonArray();
        for (int i = Math.max(page - 1, 0) * rows; i < Math.min(page * rows, items.size()); i++) {
            reply.add(items.get(i));
        }
        return ok(reply);
    }
}
