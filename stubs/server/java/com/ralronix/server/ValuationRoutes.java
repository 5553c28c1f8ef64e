/*
 * API stand-in: car valuations and the car loan. A user's valuations are kept in profile
 * "valuations", each in the form the app reads (ID, BrandName, CarName, BrandPic, CarPrice,
 * CarMileage, ReleaseTime, IsMortgage and the value and credit ranges, in 万); the mortgage-note
 * list reads and deletes them there. The user's last car loan application is profile "car_loan";
 * after one, the next may be made only when loan_wait_hours have passed.
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.expired;
import static com.ralronix.server.ApiServer.fail;
import static com.ralronix.server.ApiServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ValuationRoutes {
    private ValuationRoutes() {
    }

    static void register(ApiServer server) {
        server.route("getValuationInfo", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            JsonObject valuation = find(valuations(user), r.get("cdrid"));
            return valuation == null ? fail("没有这条估值") : ok(valuationInfo(server, user, valuation));
        });
    }

    /** The user's valuations, oldest first. */
    static JsonArray valuations(ApiServer.User user) {
        if (!user.profile.has("valuations")) {
            user.profile.add("valuations", new JsonArray());
        }
        return user.profile.getAsJsonArray("valuations");
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("ID").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * One valuation with the loan state: showmore from the app switches; nexttime "0" when the
     * user may apply for a loan now, else the time left as H:M:S.
     */
    private static JsonObject valuationInfo(ApiServer server, ApiServer.User user, JsonObject valuation) {
        JsonObject info = new JsonObject();
        info.addProperty("showmore", server.data().getAsJsonObject("config").get("showmore").getAsInt());
        info.addProperty("nexttime", nextTime(server, user));
        info.addProperty("TestUrl", "{base}/pages/test-drive.html");
        JsonArray estimates = new JsonArray();
        estimates.add(valuation);
        info.add("estimateinfo", estimates);
        return info;
    }

    private static String nextTime(ApiServer server, ApiServer.User user) {
        if (!user.profile.has("car_loan")) {
            return "0";
        }
        long wait = server.data().getAsJsonObject("car_loan").get("loan_wait_hours").getAsLong() * 3600_000L;
        long left = user.profile.getAsJsonObject("car_loan").get("time").getAsLong() + wait - System.currentTimeMillis();
        if (left <= 0) {
            return "0";
        }
        long seconds = left / 1000;
        return seconds / 3600 + ":" + seconds / 60 % 60 + ":" + seconds % 60;
    }
}
