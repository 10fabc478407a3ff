package com.eltetix.backend;

import static com.eltetix.backend.State.*;

import com.eltetix.backend.BackendServer.HttpError;
import com.eltetix.backend.BackendServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: laundry catalogue (product types, products), prices (order and subscription totals, logistics
 * prices, free shipping, express delivery, taxes), recommendations, visit time slots and laundry subscriptions.
 */
final class ShopRoutes {
    private ShopRoutes() {}

    static void register(BackendServer s) {
        s.on("GET", "apps-aggregator/v1/productType/sorted", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : r.state().where("productTypes", "countryCode", r.param("countryCode"))) out.add(obj("code", str(t, "code"), "position", t.get("position")));
            out.sort(Comparator.comparingInt(o -> o.get("position").getAsInt()));
            return out;
        });
        s.on("GET", "apps/products/search/findByProductTypeCode", r -> embedded("products",
            products(r, p -> str(p, "productTypeCode").equals(r.param("productTypeCode")))));
        s.on("GET", "apps/products/search/findByProductName", r -> embedded("products",
            products(r, p -> str(p, "name").toLowerCase().contains(String.valueOf(r.param("productName")).toLowerCase()))));
        s.on("GET", "product-service/v1/products/search/findByProviderCodeAndGlobalProductCode", r -> embedded("products", products(r, x -> r.params("globalProductsCode").contains(str(x, "globalProduct.code")))));
        s.on("GET", "product-service/v1/api/products/{id}", r -> r.state().get("products", r.var("id")));
        s.on("GET", "product-service/v1/api/providerLogisticsPrices/search/findByProviderIdAndLogisticsCodeAndActiveTrue", r -> logisticsPrice(r));
        s.on("GET", "subscription-service/v1/logistics/price", r -> logisticsPrice(r));
        s.on("GET", "product-service/v1/api/oneClickPriceConfigurations/search/findByCountryCodeAndActiveTrue",
            r -> r.state().get("countries", r.param("countryCode")).get("oneClick"));
        s.on("POST", "product-service/v1/order/{orderType}/{logisticType}/total", r -> orderTotal(r, r.var("logisticType")));
        s.on("POST", "product-service/v1/order/total", r -> orderTotal(r, "PICKUP_DELIVERY"));
        s.on("GET", "platform-free-shipping-service/v1/configuration/search/{countryCode}/{businessCode}/{typeCode}", r -> {
            JsonObject f = r.state().find("freeShipping", "id", r.var("countryCode") + "-" + r.var("businessCode").toUpperCase() + "-" + r.var("typeCode").toUpperCase());
            return f != null ? f : obj("active", false, "id", null, "minimumAmount", null, "exemption", null,
                "countryCode", r.var("countryCode"), "businessCode", r.var("businessCode"), "typeCode", r.var("typeCode"));
        });
        s.on("POST", "platform-apps-bff/v1/laundry/order/canApplyFastDelivery", r -> {
            JsonObject b = r.body().getAsJsonObject();
            JsonObject hub = r.state().get("providers", str(b, "providerId"));
            // express: the hub offers it and the pickup is within the next day
            boolean soon = !LocalDate.parse(str(b, "pickupDate").substring(0, 10)).isAfter(LocalDate.now().plusDays(1));
            return obj("hasFastDelivery", hub.getAsJsonObject("logisticsPrice").has("EXPRESS_DELIVERY") && soon);
        });
        s.on("POST", "platform-apps-bff/v1/laundry/order/logisticsPrices", r -> {
            JsonObject b = r.body().getAsJsonObject();
            JsonObject hub = r.state().get("providers", str(b, "providerId"));
            double vat = vat(r, str(b, "countryCode"));
            double normal = logisticsPrice(hub, "PICKUP_DELIVERY"), express = logisticsPrice(hub, "EXPRESS_DELIVERY");
            return obj("expressPickupPrice", obj("price", express, "priceWithoutVat", round2(express / (1 + vat))),
                "pickupPrice", obj("price", normal, "priceWithoutVat", round2(normal / (1 + vat))));
        });
        s.on("GET", "platform-apps-bff/v1/providers/{providerId}/hasTaxes", r -> {
            JsonObject hub = r.state().get("providers", r.var("providerId"));
            return obj("showTaxes", hub.get("showTaxes").getAsBoolean(), "isExemptFromTaxes", hub.get("isExemptFromTaxes").getAsBoolean());
        });
        s.on("POST", "platform-recommendation-service/v1/recommendation/compute", ShopRoutes::recommend);
        // visit time slots
        s.on("POST", "apps/timetables/{type}/search/timeSlots/pickup", r -> {
            JsonObject b = r.body().getAsJsonObject();
            String from = str(b, "pickupDate");
            boolean opening = "opening".equalsIgnoreCase(r.var("type")) || "opening".equalsIgnoreCase(r.param("timeslotsMode"));
            return slots(r, str(b, "providerId"), from.isEmpty() ? LocalDate.now() : LocalDate.parse(from.substring(0, 10)), opening);
        });
        s.on("POST", "apps/timetables/{type}/search/timeSlots/delivery", r -> {
            JsonObject b = r.body().getAsJsonObject();
            JsonObject hub = r.state().get("providers", str(b, "providerId"));
            int days = "true".equals(r.param("isExpressDelivery")) ? 1 : hub.get("deliveryMinDays").getAsInt();
            return slots(r, str(b, "providerId"), LocalDate.parse(str(b, "pickupDate").substring(0, 10)).plusDays(days), false);
        });
        s.on("GET", "timetable-service/v1/timetables/timetableTimeSlot", r -> {
            JsonObject hub = r.state().get("providers", r.param("providerId"));
            String slot = slot(r.param("timeSlotCode")), date = r.param("date").substring(0, 10);
            int used = taken(r, hub, date, slot);
            String[] h = slot.split("-");
            // the slot closes for changes when it starts ("YYYY-MM-dd HH:mm:ss", as TimetableViewModel parses it)
            return obj("timeSlotId", hub.get("id").getAsString() + "-" + slot, "visitTypeCode", r.param("visitTypeCode"),
                "timetableId", str(hub, "id") + "-" + r.param("timeTableTypeCode"), "maximumVisits", hub.get("slotCapacity"),
                "timeSlotCode", slot, "start", h[0], "end", h[1], "active", offered(hub, LocalDate.parse(date)).contains(slot),
                "closingDateTime", date + " " + h[0] + ":00", "minimumTimingHours", 2, "assignedVisits", used);
        });
    }

    interface Filter { boolean test(JsonObject p); }

    /** Active products of the query's country (and provider, when given) that pass the filter. */
    static List<JsonObject> products(Req r, Filter f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.state().all("products"))
            if (p.get("active").getAsBoolean() && (r.param("countryCode") == null || str(p, "countryCode").equals(r.param("countryCode")))
                && (r.param("providerCode") == null || str(p, "providerCode").isEmpty() || str(p, "providerCode").equals(r.param("providerCode"))) && f.test(p))
                out.add(p);
        out.sort(Comparator.comparingInt(p -> p.get("sortIndex").getAsInt()));
        return out;
    }

    static JsonObject product(Req r, String codeOrId, String country) {
        for (JsonObject p : r.state().all("products"))
            if ((str(p, "code").equals(codeOrId) || str(p, "id").equals(codeOrId)) && (country == null || str(p, "countryCode").equals(country))) return p;
        throw new HttpError(404, "Product " + codeOrId + " not found");
    }

    /** The hub's price for a logistics mode (PICKUP_DELIVERY when none is given; "-" and "_" spellings alike). */
    static double logisticsPrice(JsonObject hub, String logistics) {
        String key = logistics == null || logistics.isEmpty() || logistics.equalsIgnoreCase("logistics") ? "PICKUP_DELIVERY" : logistics.replace('-', '_').toUpperCase();
        return num(hub, "logisticsPrice." + key);
    }

    static double vat(Req r, String country) { return num(r.state().get("countries", country), "vatRate"); }

    private static Object logisticsPrice(Req r) {
        JsonObject hub = r.state().get("providers", r.param("providerId"));
        return obj("price", logisticsPrice(hub, r.param("logisticsCode")), "active", true, "countryCode", str(hub, "countryCode"));
    }

    private static Object orderTotal(Req r, String logistics) {
        JsonObject b = r.body().getAsJsonObject();
        Map<String, Integer> items = new LinkedHashMap<>();
        for (JsonElement e : b.getAsJsonArray("products")) items.merge(str(e.getAsJsonObject(), "code"), e.getAsJsonObject().get("quantity").getAsInt(), Integer::sum);
        String hub = str(b, "providerId");
        if (hub.isEmpty() && !str(b, "pickupAddressId").isEmpty()) hub = str(r.state().get("addresses", str(b, "pickupAddressId")), "providerId");
        return price(r, str(b, "customerId"), str(b, "countryCode"), str(b, "couponCode"), hub, items, logistics);
    }

    /**
     * Prices a basket: products (at least the hub's minimum order), logistics unless free shipping applies, the coupon,
     * and the VAT included in the total. The answer has the fields of OrderTotalResponse.
     */
    static JsonObject price(Req r, String customer, String country, String couponCode, String providerId, Map<String, Integer> items,
                            String logistics) {
        if (items.isEmpty()) throw new HttpError(400, "EMPTY_ORDER");
        JsonObject hub = providerId.isEmpty() ? null : r.state().get("providers", providerId);
        double vat = hub != null && hub.get("isExemptFromTaxes").getAsBoolean() ? 0 : vat(r, country);
        double products = 0;
        List<JsonObject> lines = new ArrayList<>();
        for (Map.Entry<String, Integer> e : items.entrySet()) {
            JsonObject p = product(r, e.getKey(), country);
            if (e.getValue() <= 0) throw new HttpError(400, "INVALID_QUANTITY");
            double line = round2(num(p, "price") * e.getValue());
            products += line;
            lines.add(obj("code", str(p, "code"), "productId", str(p, "id"), "name", str(p, "name"), "quantity", e.getValue(),
                "price", num(p, "price"), "totalPrice", line));
        }
        products = round2(products);
        double withMinimum = Math.max(products, hub == null ? 0 : num(hub, "minimumOrderAmount"));
        double delivery = hub == null ? 0 : logisticsPrice(hub, logistics);
        JsonObject free = r.state().find("freeShipping", "id", country + "-LAUNDRY-B2C");
        boolean freeShipping = free != null && free.get("active").getAsBoolean() && products >= num(free, "minimumAmount");
        double original = delivery;
        if (freeShipping) delivery = 0;
        double discount = 0;
        Boolean couponValid = null;
        String restrictionNotValid = "";
        JsonObject coupon = null;
        if (!couponCode.isEmpty()) {
            coupon = r.state().find("coupons", "code", couponCode);
            restrictionNotValid = coupon == null || !coupon.get("active").getAsBoolean() ? "NOT_FOUND" : couponRestrictionFailing(coupon, products);
            couponValid = restrictionNotValid.isEmpty();
            if (couponValid) {
                double amount = num(coupon, "amount");
                discount = str(coupon, "discountType.code").startsWith("PERCENTAGE") ? withMinimum * amount / 100 : Math.min(amount, withMinimum);
                discount = round2(discount);
            }
        }
        double total = round2(Math.max(0, withMinimum + delivery - discount));
        double taxable = round2(total / (1 + vat));
        return obj("products", lines, "orderAmount", total, "orderAmountWithoutVat", taxable, "productsAmount", products,
            "productsAmountWithMinimum", withMinimum, "productsAmountWithoutVat", round2(products / (1 + vat)),
            "orderAmountIncrement", round2(withMinimum - products), "discountAmount", discount, "discountCategory", coupon == null ? null : str(coupon, "couponCategoryCode"),
            "coupon", couponValid == Boolean.TRUE ? couponCode : null, "couponId", couponValid == Boolean.TRUE ? str(coupon, "id") : null, "couponCode", couponCode,
            "couponAmount", discount, "customerId", customer, "deliveryAmount", delivery, "deliveryAmountWithoutVat", round2(delivery / (1 + vat)),
            "couponValid", couponValid, "couponRestrictionCodeNotValid", restrictionNotValid, "originalDeliveryAmount", original,
            "freeShippingApplicable", freeShipping, "freeShippingCode", freeShipping ? str(free, "id") : null,
            "taxes", obj("combinedTaxPercentage", vat * 100, "combinedTaxAmount", round2(total - taxable), "taxableAmount", taxable,
                "taxDetails", List.of(obj("name", "VAT", "amount", round2(total - taxable), "percentage", vat * 100))));
    }

    /** The code of the first coupon restriction the basket breaks, "" when none. */
    static String couponRestrictionFailing(JsonObject coupon, double amount) {
        for (JsonElement e : coupon.getAsJsonArray("couponRestrictions")) {
            JsonObject x = e.getAsJsonObject();
            String code = str(x, "restrictionTypeCode");
            if (code.equals("ORDER_PRICE") && amount < num(x, "value")) return code;
            if (code.equals("DATE_TIME") && LocalDate.now().isAfter(LocalDate.parse(str(x, "value").substring(0, 10)))) return code;
        }
        return num(coupon, "usagesRemaining") <= 0 ? "USAGE" : "";
    }

    /**
     * Suggestions, one RecommendationResponseItem per suggestion (the app shows each one's first item): laundry products
     * the basket lacks (purchase and related types), the laundry plans of a customer without one, and a class at the
     * customer's gym (its navigation: the fit home, or buying a membership first). The basket's ProductCode.globalCode
     * carries a product's global code, code or id.
     */
    private static Object recommend(Req r) {
        JsonObject b = r.body().getAsJsonObject();
        String country = str(b, "countryCode");
        List<String> basket = new ArrayList<>(), providers = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("products")) basket.add(str(e.getAsJsonObject(), "globalCode"));
        for (JsonElement e : b.getAsJsonArray("providers")) providers.add(str(e.getAsJsonObject(), "providerCode"));
        JsonObject related = basket.isEmpty() ? null : obj("global_code", basket.get(0));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : b.getAsJsonArray("recommendationTypes")) {
            String type = t.getAsString();
            if (type.equals("purchase_recommendations") || type.equals("related_products")) {
                for (JsonObject p : r.state().where("products", "countryCode", country))
                    if (p.get("recommended").getAsBoolean() && p.get("active").getAsBoolean()
                        && !basket.contains(str(p, "globalProduct.code")) && !basket.contains(str(p, "code")) && !basket.contains(str(p, "id")))
                        out.add(suggestion(r, out, obj("recommendationTypeCode", type), related, obj("code", str(p, "code"), "id", str(p, "id"),
                            "title", str(p, "name"), "price", num(p, "price"), "finalPrice", num(p, "price"), "priceType", str(p, "priceType"),
                            "vertical", "LAUNDRY", "imageUri", str(p, "imageId"), "globalCode", str(p, "globalProduct.code"), "detail", str(p, "description"))));
            } else if (type.equals("consumer_try_subscription")) {
                boolean subscribed = false;
                for (JsonObject sub : r.state().where("laundrySubscriptions", "customerId", r.param("customerId")))
                    subscribed |= !str(sub, "subscriptionStatus").equals("CANCELLED");
                if (!subscribed) for (JsonObject plan : r.state().where("subscriptionTypes", "countryCode", country))
                    if (plan.get("active").getAsBoolean())
                        out.add(suggestion(r, out, obj("recommendationTypeCode", type), null, obj("code", str(plan, "code"), "id", str(plan, "id"),
                            "title", str(plan, "name"), "price", num(plan, "price"), "vertical", "LAUNDRY", "globalCode", str(plan, "code"),
                            "detail", str(plan, "description"))));
            } else if (type.equals("consumer_suggest_class")) {
                for (JsonObject hub : r.state().where("providers", "businessCode", "FIT")) {
                    if (!providers.contains(str(hub, "code"))) continue;
                    boolean member = false;
                    for (JsonObject sub : r.state().where("fitSubscriptions", "customerId", r.param("customerId")))
                        member |= str(sub, "providerId").equals(str(hub, "id")) && FitRoutes.LIVE_SUBSCRIPTION.contains(str(sub, "status"));
                    for (JsonObject c : r.state().where("fitClasses", "location", str(hub, "id")))
                        out.add(suggestion(r, out, obj("recommendationTypeCode", type, "navigationType", member ? "VERTICAL_MENU" : "BUY_FIT_SUBSCRIPTION"),
                            null, obj("code", str(c, "id"), "id", str(c, "id"), "title", str(c, "class_name"), "vertical", "FIT", "globalCode", str(c, "id"),
                                "detail", FitRoutes.date(c) + " " + str(c, "hour") + ":" + str(c, "minutes"))));
                }
            }
        }
        return out;
    }

    private static JsonObject suggestion(Req r, List<JsonObject> out, JsonObject type, JsonObject related, JsonObject item) {
        return obj("id", r.state().newId("rec"), "index", out.size(), "recommendationItems", List.of(item), "recommendationType", type, "related", related);
    }

    /** The hub's visit slot codes on a day (its weekly timetable). */
    static List<String> offered(JsonObject hub, LocalDate day) { return offered(hub, day, "timeSlots"); }

    /** The hub's slot codes on a day in one of its weekly timetables ("timeSlots" for visits, "openingHours" for drop-off). */
    static List<String> offered(JsonObject hub, LocalDate day, String timetable) {
        List<String> out = new ArrayList<>();
        JsonElement l = hub.getAsJsonObject(timetable).get(day.getDayOfWeek().name());
        if (l != null) for (JsonElement e : l.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    /** Visits of live orders of this hub on that day and slot. */
    static int taken(Req r, JsonObject hub, String date, String slot) {
        int n = 0;
        for (JsonObject o : r.state().where("orders", "providerId", str(hub, "id")))
            if (!str(o, "orderStatus.code").equals("CANCELLED"))
                for (JsonElement v : o.getAsJsonArray("visits"))
                    if (str(v.getAsJsonObject(), "date").startsWith(date) && str(v.getAsJsonObject(), "timeSlotCode").equals(slot)) n++;
        return n;
    }

    /** A week of the hub's slots from a day on, each busy when its visits reach the hub's capacity. */
    static List<JsonObject> slots(Req r, String providerId, LocalDate from, boolean opening) {
        JsonObject hub = r.state().get("providers", providerId);
        if (from.isBefore(LocalDate.now())) from = LocalDate.now();
        List<JsonObject> days = new ArrayList<>();
        for (LocalDate d = from; d.isBefore(from.plusDays(7)); d = d.plusDays(1)) {
            List<String> codes = offered(hub, d, opening ? "openingHours" : "timeSlots");
            if (codes.isEmpty()) continue;
            JsonObject busy = new JsonObject();
            for (String c : codes) busy.addProperty(c, taken(r, hub, d.toString(), c) >= hub.get("slotCapacity").getAsInt());
            days.add(obj("date", d.toString(), "timeSlotCodes", codes, "busyTimeSlots", busy));
        }
        return days;
    }
}
