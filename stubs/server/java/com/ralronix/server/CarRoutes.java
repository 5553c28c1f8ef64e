/*
 * API stand-in: choosing a car (hot brands, brands by letter, a brand's series grouped by maker, a
 * series' models grouped by model year, narrowed by gear type and output), selling a car and the
 * user's car notes. Brands, series and models are seed data (car_brands, car_hot_brands,
 * car_series, car_models); sale notes are made by postSaleCar and kept in the user's profile
 * ("car_sale_notes"), valuation notes in "car_valuations"; the deletes remove them.
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.expired;
import static com.ralronix.server.ApiServer.fail;
import static com.ralronix.server.ApiServer.ok;
import static com.ralronix.server.ApiServer.reply;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

final class CarRoutes {
    private static final Gson GSON = new Gson();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private CarRoutes() {
    }

    static void register(ApiServer server) {
        server.route("getCarHotBrandList", r -> withUser(server, r, user -> {
            JsonArray hot = new JsonArray();
            for (JsonElement id : server.data().getAsJsonArray("car_hot_brands")) {
                hot.add(find(server, "car_brands", id.getAsString()));
            }
            return ok(hot);
        }));
        server.route("getCarBrandList", r -> withUser(server, r, user -> {
            Map<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonElement brand : server.data().getAsJsonArray("car_brands")) {
                String first = brand.getAsJsonObject().get("BrandFirst").getAsString();
                byLetter.computeIfAbsent(first, k -> new JsonArray()).add(brand);
            }
            return ok(byLetter);
        }));
        server.route("getCarTypeList", r -> withUser(server, r, user -> {
            Map<String, JsonArray> byFirm = new java.util.LinkedHashMap<>();
            for (JsonElement item : server.data().getAsJsonArray("car_series")) {
                JsonObject series = item.getAsJsonObject();
                if (series.get("BrandID").getAsString().equals(r.get("brandid"))) {
                    byFirm.computeIfAbsent(series.get("FirmName").getAsString(), k -> new JsonArray()).add(series);
                }
            }
            JsonObject model = new JsonObject();
            model.add("SeriesDetail", GSON.toJsonTree(byFirm));
            return ok(model);
        }));
        server.route("getCarDetailList", r -> withUser(server, r, user -> carDetailList(server, r)));
        server.route("postSaleCar", r -> withUser(server, r, user -> postSaleCar(server, r, user)));
        server.route("getCarSaleNote", r -> withUser(server, r, user -> ok(notes(user, "car_sale_notes"))));
        server.route("deleteSaleNote", r -> withUser(server, r, user -> delete(notes(user, "car_sale_notes"), r.get("sdid"))));
        server.route("getCarMortgageNote", r -> withUser(server, r, user -> ok(notes(user, "car_valuations"))));
        server.route("deleteValuationNote", r -> withUser(server, r, user -> delete(notes(user, "car_valuations"), r.get("cdrid"))));
    }

    private static Map<String, Object> withUser(ApiServer server, ApiServer.Request r,
                                                Function<ApiServer.User, Map<String, Object>> call) {
        ApiServer.User user = server.session(r);
        return user == null ? expired() : call.apply(user);
    }

    /** The seed entry of that list with that ID, or null. */
    static JsonObject find(ApiServer server, String list, String id) {
        for (JsonElement item : server.data().getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("ID").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * All gear types and outputs of the series, and its models grouped by model year; a non-empty
     * location keeps only that gear type, a non-empty sort only that output.
     */
    private static Map<String, Object> carDetailList(ApiServer server, ApiServer.Request r) {
        java.util.Set<String> gears = new java.util.LinkedHashSet<>();
        java.util.Set<String> outputs = new java.util.LinkedHashSet<>();
        Map<String, JsonArray> byYear = new java.util.LinkedHashMap<>();
        String gear = r.get("location");
        String output = r.get("sort");
        for (JsonElement item : server.data().getAsJsonArray("car_models")) {
            JsonObject model = item.getAsJsonObject();
            if (!model.get("SeriesID").getAsString().equals(r.get("typeid"))) {
                continue;
            }
            gears.add(model.get("GearType").getAsString());
            outputs.add(model.get("OutPut").getAsString());
            if ((gear.isEmpty() || gear.equals(model.get("GearType").getAsString()))
                    && (output.isEmpty() || output.equals(model.get("OutPut").getAsString()))) {
                byYear.computeIfAbsent(model.get("CarModel").getAsString(), k -> new JsonArray()).add(model);
            }
        }
        JsonObject detail = new JsonObject();
        detail.add("GearType", GSON.toJsonTree(gears));
        detail.add("OutPut", GSON.toJsonTree(outputs));
        detail.add("CarModelDetail", GSON.toJsonTree(byYear));
        return ok(detail);
    }

    private static Map<String, Object> postSaleCar(ApiServer server, ApiServer.Request r, ApiServer.User user) {
        JsonObject car = find(server, "car_models", r.get("CarDetailID"));
        if (car == null) {
            return fail("请选择车型");
        }
        if (!r.get("FirstDate").matches("\\d{4}-\\d{2}")) {
            return fail("请选择首次上牌时间");
        }
        if (city(server, r.get("AreaID")) == null) {
            return fail("请选择城市");
        }
        if (!r.get("ContactMobile").matches("1\\d{10}")) {
            return fail("请输入正确手机号");
        }
        JsonObject series = find(server, "car_series", car.get("SeriesID").getAsString());
        JsonObject brand = find(server, "car_brands", series.get("BrandID").getAsString());
        JsonObject note = new JsonObject();
        note.addProperty("ID", String.valueOf(NEXT_ID.getAndIncrement()));
        note.addProperty("BrandName", brand.get("BrandName").getAsString());
        note.addProperty("CarName", car.get("CarName").getAsString());
        note.addProperty("FirstDate", r.get("FirstDate"));
        note.addProperty("CarPrice", car.get("CarPrice").getAsString());
        note.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        note.addProperty("BrandPic", brand.get("BrandImage").getAsString());
        note.addProperty("AreaID", r.get("AreaID"));
        note.addProperty("ContactMobile", r.get("ContactMobile"));
        notes(user, "car_sale_notes").add(note);
        JsonObject result = new JsonObject();
        result.addProperty("TestUrl", server.data().getAsJsonObject("car_sale").get("url").getAsString());
        return reply(1, "提交成功", result);
    }

    /** The city (second-level area) with that id, or null. */
    private static JsonObject city(ApiServer server, String id) {
        for (JsonElement province : server.data().getAsJsonArray("areas")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("children")) {
                if (city.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return city.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The user's notes of that kind, newest last. */
    static JsonArray notes(ApiServer.User user, String kind) {
        if (!user.profile.has(kind)) {
            user.profile.add(kind, new JsonArray());
        }
        return user.profile.getAsJsonArray(kind);
    }

    private static Map<String, Object> delete(JsonArray notes, String id) {
        for (int i = 0; i < notes.size(); i++) {
            if (notes.get(i).getAsJsonObject().get("ID").getAsString().equals(id)) {
                notes.remove(i);
                return reply(1, "删除成功", null);
            }
        }
        return fail("记录不存在");
    }
}
