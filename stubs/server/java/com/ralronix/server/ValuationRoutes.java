/*
 * API stand-in: car valuations, the car loan and the buy-car ad. A user's valuations are kept in
 * profile "car_valuations", each in the form the app reads (ID, BrandName, CarName, BrandPic, CarPrice,
 * CarMileage, ReleaseTime, IsMortgage and the value and credit ranges, in 万); the mortgage-note
 * list reads and deletes them there. A valuation is computed from the model's price and year
 * (car_models), the mileage and the status, by the rule in car_valuation. The user's last car loan
 * application is profile "car_loan"; after one, the next may be made only when loan_wait_hours
 * have passed. Every application also joins the deal ticker.
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.expired;
import static com.ralronix.server.ApiServer.fail;
import static com.ralronix.server.ApiServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

final class ValuationRoutes {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private ValuationRoutes() {
    }

    static void register(ApiServer server) {
        server.route("getValuationInfo", r -> withUser(server, r, user -> {
            JsonObject valuation = find(valuations(user), r.get("cdrid"));
            return valuation == null ? fail("没有这条估值") : ok(valuationInfo(server, user, valuation));
        }));
        server.route("getUserAgreement", r -> withUser(server, r, user -> ok(section(server, "car_valuation").get("agreement"))));
        server.route("getCarStatusInfo", r -> withUser(server, r, user -> ok(section(server, "car_valuation").get("questions"))));
        server.route("getValuationNum", r -> withUser(server, r, user -> ok(beaten(server, user))));
        server.route("postFreeValuation", r -> withUser(server, r, user -> postFreeValuation(server, r, user)));
        server.route("getBuyCarAD", r -> withUser(server, r, user -> ok(server.data().get("car_buy_ad"))));
        server.route("getLoanInfo", r -> withUser(server, r, user -> ok(section(server, "car_loan").get("questions"))));
        server.route("getLoanNoteInfo", r -> withUser(server, r, user -> ok(deals(server))));
        server.route("postApplyLoan", r -> withUser(server, r, user -> postApplyLoan(server, r, user)));
    }

    private static Map<String, Object> withUser(ApiServer server, ApiServer.Request r,
                                                Function<ApiServer.User, Map<String, Object>> call) {
        ApiServer.User user = server.session(r);
        return user == null ? expired() : call.apply(user);
    }

    private static JsonObject section(ApiServer server, String name) {
        return server.data().getAsJsonObject(name);
    }

    /**
     * Values by the rule: the new price loses year_loss per year of age and mileage_loss per 万公里
     * (down to min_share); the general condition is general_share of the good one, medium between.
     * The credit line is credit_share of the value, less the mortgage still owed.
     */
    private static Map<String, Object> postFreeValuation(ApiServer server, ApiServer.Request r, ApiServer.User user) {
        JsonObject model = find(server.data().getAsJsonArray("car_models"), r.get("CarDetailID"));
        if (model == null) {
            return fail("请选择车型");
        }
        if (!isCity(server, r.get("CarAreaID"))) {
            return fail("请选择城市");
        }
        JsonObject rule = section(server, "car_valuation");
        double mileage;
        try {
            mileage = Double.parseDouble(r.get("CarMileage"));
        } catch (NumberFormatException e) {
            return fail("请输入行驶里程");
        }
        JsonObject status = option(rule.getAsJsonArray("questions"), "qczt", r.get("qczt"));
        if (status == null || mileage < 0) {
            return fail("请完整填写车辆信息");
        }
        boolean mortgaged = status.has("mortgaged");
        double owed = 0;
        if (mortgaged) {
            try {
                owed = Double.parseDouble(r.get("MortgageMoney"));
            } catch (NumberFormatException e) {
                return fail("请填写按揭信息");
            }
            if (option(rule.getAsJsonArray("questions"), "MortgageDate", r.get("MortgageDate")) == null
                    || option(rule.getAsJsonArray("questions"), "dyajnx", r.get("dyajnx")) == null) {
                return fail("请填写按揭信息");
            }
        }
        int year = Integer.parseInt(model.get("CarModel").getAsString().replaceAll("\\D", ""));
        int age = Math.max(0, Calendar.getInstance().get(Calendar.YEAR) - year);
        double price = model.get("CarPrice").getAsDouble();
        double share = Math.pow(1 - rule.get("year_loss").getAsDouble(), age)
                - rule.get("mileage_loss").getAsDouble() * mileage;
        double good = price * Math.max(rule.get("min_share").getAsDouble(), share);
        double general = good * rule.get("general_share").getAsDouble();
        double credit = rule.get("credit_share").getAsDouble();
        JsonObject series = find(server.data().getAsJsonArray("car_series"), model.get("SeriesID").getAsString());
        JsonObject brand = find(server.data().getAsJsonArray("car_brands"), series.get("BrandID").getAsString());
        JsonObject valuation = new JsonObject();
        valuation.addProperty("ID", String.valueOf(NEXT_ID.getAndIncrement()));
        valuation.addProperty("BrandName", brand.get("BrandName").getAsString());
        valuation.addProperty("BrandPic", brand.get("BrandImage").getAsString());
        valuation.addProperty("CarName", model.get("CarName").getAsString());
        valuation.addProperty("CarPrice", model.get("CarPrice").getAsString());
        valuation.addProperty("CarMileage", r.get("CarMileage"));
        valuation.addProperty("ReleaseTime", year + "-01-01");
        valuation.addProperty("IsMortgage", status.get("AttrChildName").getAsString());
        valuation.addProperty("CarCanZhiYi", wan(general));
        valuation.addProperty("CarCanZhiLiang", wan(good));
        valuation.addProperty("CarXinYongYi", wan(general * credit - owed));
        valuation.addProperty("CarXinYongLiang", wan(good * credit - owed));
        valuation.addProperty("CarXinYongZhong", wan((good + general) / 2 * credit - owed));
        valuation.addProperty("CarDetailID", r.get("CarDetailID"));
        valuation.addProperty("CarAreaID", r.get("CarAreaID"));
        valuation.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        valuations(user).add(valuation);
        server.records("postFreeValuation").add(valuation);
        return ok(valuation);
    }

    private static String wan(double value) {
        return String.format(Locale.ROOT, "%.2f", Math.max(0, value));
    }

    /** How many of the seed values and of the other users' valuations the user's last one beats. */
    private static JsonObject beaten(ApiServer server, ApiServer.User user) {
        JsonArray mine = valuations(user);
        int beaten = 0;
        if (mine.size() > 0) {
            double value = mine.get(mine.size() - 1).getAsJsonObject().get("CarCanZhiLiang").getAsDouble();
            List<Double> others = new ArrayList<>();
            for (JsonElement seed : section(server, "car_valuation").getAsJsonArray("values")) {
                others.add(seed.getAsDouble());
            }
            for (JsonObject other : server.records("postFreeValuation")) {
                if (!mine.contains(other)) {
                    others.add(other.get("CarCanZhiLiang").getAsDouble());
                }
            }
            for (double other : others) {
                beaten += other < value ? 1 : 0;
            }
        }
        JsonObject num = new JsonObject();
        num.addProperty("HisNumber", beaten);
        return num;
    }

    /** Checks the form against the loan questions, stores it and puts it at the head of the ticker. */
    private static Map<String, Object> postApplyLoan(ApiServer server, ApiServer.Request r, ApiServer.User user) {
        if (!"0".equals(nextTime(server, user))) {
            return fail("您已申请，请稍后再试");
        }
        if (r.get("idcard_name").isEmpty() || !Arrays.asList("男", "女").contains(r.get("sex"))
                || !r.get("mobile").matches("1\\d{10}") || !isCity(server, r.get("areaid"))) {
            return fail("请完整填写资料");
        }
        JsonObject loan = new JsonObject();
        for (JsonElement q : section(server, "car_loan").getAsJsonArray("questions")) {
            String name = q.getAsJsonObject().get("AttrParentName").getAsString();
            if (option(section(server, "car_loan").getAsJsonArray("questions"), name, r.get(name)) == null) {
                return fail("请完整填写资料");
            }
            loan.addProperty(name, r.get(name));
        }
        for (String name : new String[] {"idcard_name", "sex", "mobile", "areaid"}) {
            loan.addProperty(name, r.get(name));
        }
        loan.addProperty("time", System.currentTimeMillis());
        user.profile.add("car_loan", loan);
        server.records("postApplyLoan").add(loan);
        JsonObject result = new JsonObject();
        result.addProperty("TestUr", "{base}/pages/car-loan.html");
        return ok(result);
    }

    /** The applications made here, newest first, with the name masked, then the seed deals. */
    private static JsonArray deals(ApiServer server) {
        JsonArray deals = new JsonArray();
        List<JsonObject> loans = server.records("postApplyLoan");
        for (int i = loans.size() - 1; i >= 0; i--) {
            JsonObject loan = loans.get(i);
            JsonObject deal = new JsonObject();
            deal.addProperty("AreaName", cityName(server, loan.get("areaid").getAsString()));
            deal.addProperty("MemberName", loan.get("idcard_name").getAsString().charAt(0) + "**");
            deal.addProperty("CreditNum", loan.get("jkje").getAsString());
            deals.add(deal);
        }
        deals.addAll(section(server, "car_loan").getAsJsonArray("deals"));
        return deals;
    }

    /** The option of the named question whose value is given, or null. */
    private static JsonObject option(JsonArray questions, String name, String value) {
        for (JsonElement q : questions) {
            if (q.getAsJsonObject().get("AttrParentName").getAsString().equals(name)) {
                for (JsonElement o : q.getAsJsonObject().getAsJsonArray("AttrParentValue")) {
                    if (o.getAsJsonObject().get("AttrChildValue").getAsString().equals(value)) {
                        return o.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static boolean isCity(ApiServer server, String id) {
        return cityName(server, id) != null;
    }

    private static String cityName(ApiServer server, String id) {
        for (JsonElement province : server.data().getAsJsonArray("areas")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("children")) {
                if (city.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return city.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return null;
    }

    /** The user's valuations, oldest first. */
    static JsonArray valuations(ApiServer.User user) {
        if (!user.profile.has("car_valuations")) {
            user.profile.add("car_valuations", new JsonArray());
        }
        return user.profile.getAsJsonArray("car_valuations");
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
        long wait = section(server, "car_loan").get("loan_wait_hours").getAsLong() * 3600_000L;
        long left = user.profile.getAsJsonObject("car_loan").get("time").getAsLong() + wait - System.currentTimeMillis();
        if (left <= 0) {
            return "0";
        }
        long seconds = left / 1000;
        return seconds / 3600 + ":" + seconds / 60 % 60 + ":" + seconds % 60;
    }
}
