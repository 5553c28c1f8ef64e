/*
 * API stand-in: the user's loan application. Its state is kept per user in profile "apply", in
 * the form the app reads (isdone, passed, allow_again_apply_time, persion_info), with the bank
 * card and the questionnaire answers beside it. The questionnaires, the areas, the review rule and
 * the self-test rule are seed data.
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.expired;
import static com.ralronix.server.ApiServer.fail;
import static com.ralronix.server.ApiServer.ok;
import static com.ralronix.server.ApiServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

final class ApplyRoutes {
    private ApplyRoutes() {
    }

    static void register(ApiServer server) {
        server.route("getApplyInfo", r -> ok(application(server.userById(r.get("uid")))));
        server.route("getAttrInfo", r -> ok(server.data().get("apply_questions")));
        server.route("getTestInfo", r -> ok(server.data().get("test_questions")));
        server.route("getLocationInfo", r -> ok(server.data().get("areas")));
        server.route("sendUserInfo", r -> withUser(server, r, user -> sendUserInfo(r, user)));
        server.route("sendUserCardInfo", r -> withUser(server, r, user -> sendUserCardInfo(r, user)));
        server.route("sendInputInfo", r -> withUser(server, r, user -> sendInputInfo(server, r, user, false)));
        server.route("sendInputInfoAll", r -> withUser(server, r, user -> sendInputInfo(server, r, user, true)));
        server.route("sendTestInfo", r -> withUser(server, r, user -> sendTestInfo(server, r, user)));
    }

    private static Map<String, Object> withUser(ApiServer server, ApiServer.Request r,
                                                java.util.function.Function<ApiServer.User, Map<String, Object>> call) {
        ApiServer.User user = server.session(r);
        return user == null ? expired() : call.apply(user);
    }

    private static Map<String, Object> sendUserInfo(ApiServer.Request r, ApiServer.User user) {
        JsonObject info = copy(r, "idcard_name", "idcard_number", "idcard_office", "sex", "idcard_date");
        if (r.get("idcard_name").isEmpty() || r.get("idcard_number").isEmpty() || r.get("idcard_office").isEmpty()) {
            return fail("身份证信息不完整");
        }
        application(user).add("persion_info", info);
        return reply(1, "提交成功", null);
    }

    private static Map<String, Object> sendUserCardInfo(ApiServer.Request r, ApiServer.User user) {
        if (r.get("bankcard_bank").isEmpty() || r.get("bankcard_number").isEmpty()
                || !Arrays.asList("0", "1", "2").contains(r.get("bankcard_type"))) {
            return fail("银行卡信息不完整");
        }
        JsonObject card = copy(r, "bankcard_bank", "bankcard_number", "bankcard_type");
        application(user).add("bankcard", card);
        return reply(1, "绑定成功", null);
    }

    /**
     * Stores the answers and completes the application; the review rule of the seed data decides
     * whether it passed and, when refused, how many days pass before the user may apply again.
     */
    private static Map<String, Object> sendInputInfo(ApiServer server, ApiServer.Request r, ApiServer.User user, boolean all) {
        JsonObject answers = answers(server, "apply_questions", r);
        if (answers == null || all && (r.get("idcard_name").isEmpty() || !Arrays.asList("男", "女").contains(r.get("sex")))) {
            return fail("请完整填写资料");
        }
        JsonObject apply = application(user);
        if (all) {
            JsonObject info = apply.has("persion_info") ? apply.getAsJsonObject("persion_info") : new JsonObject();
            info.addProperty("idcard_name", r.get("idcard_name"));
            info.addProperty("sex", r.get("sex"));
            apply.add("persion_info", info);
        }
        apply.add("answers", answers);
        JsonObject review = server.data().getAsJsonObject("review");
        String passed = review.get("passed").getAsString();
        apply.addProperty("isdone", "y");
        apply.addProperty("passed", passed);
        if ("y".equals(passed)) {
            apply.remove("allow_again_apply_time");
        } else {
            long again = System.currentTimeMillis() + review.get("again_days").getAsLong() * 24 * 3600 * 1000;
            apply.addProperty("allow_again_apply_time",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(again)));
        }
        return reply(1, "提交成功", null);
    }

    /**
     * One self-test uses up one of the allowed tests. The score is the number of "1" (yes)
     * answers to the scored questions; the advice is the first whose minimum score it reaches.
     */
    private static Map<String, Object> sendTestInfo(ApiServer server, ApiServer.Request r, ApiServer.User user) {
        JsonObject answers = answers(server, "test_questions", r);
        if (answers == null) {
            return fail("请完整填写资料");
        }
        JsonObject rule = server.data().getAsJsonObject("assess");
        int used = user.profile.has("assess_used") ? user.profile.get("assess_used").getAsInt() : 0;
        int left = rule.get("times").getAsInt() - used;
        if (left <= 0) {
            return fail("测评次数已用完");
        }
        user.profile.addProperty("assess_used", used + 1);
        user.profile.add("assess_answers", answers);
        int score = 0;
        for (JsonElement name : rule.getAsJsonArray("scored")) {
            if ("1".equals(answers.get(name.getAsString()).getAsString())) {
                score++;
            }
        }
        String suggest = "";
        for (JsonElement advice : rule.getAsJsonArray("suggests")) {
            if (score >= advice.getAsJsonObject().get("min").getAsInt()) {
                suggest = advice.getAsJsonObject().get("text").getAsString();
                break;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("assess_times", String.valueOf(left - 1));
        result.addProperty("assess_suggest", suggest);
        return ok(result);
    }

    /**
     * The answer to each question of the questionnaire, or null when one is missing or is not one
     * of its options (for the area: not a city of the area list).
     */
    private static JsonObject answers(ApiServer server, String questionnaire, ApiServer.Request r) {
        JsonObject answers = new JsonObject();
        for (JsonElement q : server.data().getAsJsonArray(questionnaire)) {
            String name = q.getAsJsonObject().get("AttrParentName").getAsString();
            String value = r.get(name);
            boolean known = false;
            if ("areaid".equals(name)) {
                for (JsonElement province : server.data().getAsJsonArray("areas")) {
                    known |= hasValue(province.getAsJsonObject().getAsJsonArray("children"), "id", value);
                }
            } else {
                known = hasValue(q.getAsJsonObject().getAsJsonArray("AttrParentValue"), "AttrChildValue", value);
            }
            if (!known) {
                return null;
            }
            answers.addProperty(name, value);
        }
        return answers;
    }

    private static boolean hasValue(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject copy(ApiServer.Request r, String... names) {
        JsonObject copy = new JsonObject();
        for (String name : names) {
            copy.addProperty(name, r.get(name));
        }
        return copy;
    }

    /** The user's application; a visitor or a user who has not applied has an empty one. */
    static JsonObject application(ApiServer.User user) {
        if (user == null) {
            return empty();
        }
        if (!user.profile.has("apply")) {
            user.profile.add("apply", empty());
        }
        return user.profile.getAsJsonObject("apply");
    }

    private static JsonObject empty() {
        JsonObject apply = new JsonObject();
        apply.addProperty("isdone", "n");
        apply.addProperty("passed", "n");
        return apply;
    }
}
