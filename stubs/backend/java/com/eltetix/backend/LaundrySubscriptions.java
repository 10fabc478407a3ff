package com.eltetix.backend;

import static com.eltetix.backend.State.*;

import com.eltetix.backend.BackendServer.HttpError;
import com.eltetix.backend.BackendServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Backend stand-in: subscription-service for laundry plans (types, prices, subscribing, periods and their orders). */
final class LaundrySubscriptions {
    private LaundrySubscriptions() {}

    static final String SS = "subscription-service/v1/";

    static void register(BackendServer s) {
        s.on("GET", "apps/providers/{providerId}/subscriptionTypes", r -> plans(r, null));
        s.on("GET", "apps/providers/{providerId}/subscriptionTypes/{typeId}", r -> plans(r, r.var("typeId")));
        s.on("GET", SS + "api/subscriptionTypes/search/findByCodeAndCountryCodeAndActiveTrue", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : r.state().where("subscriptionTypes", "code", r.param("code")))
                if (str(t, "countryCode").equals(r.param("countryCode")) && t.get("active").getAsBoolean()) l.add(t);
            return embedded("subscriptionTypes", l);
        });
        s.on("GET", SS + "api/subscriptionTypes/{typeId}/subscriptionTypeProducts",
            r -> embedded("subscriptionTypeProducts", list(r.state().get("subscriptionTypes", r.var("typeId")), "subscriptionTypeProducts")));
        s.on("POST", SS + "subscriptionTypes/{countryCode}/{code}/{logistic}/total", r -> {
            JsonObject b = r.body().getAsJsonObject();
            return amount(r, type(r, r.var("code"), r.var("countryCode")), str(b, "couponCode"), str(b, "providerId"), r.var("logistic"));
        });
        s.on("POST", SS + "subscriptions", r -> {
            JsonObject b = r.body().getAsJsonObject();
            if (!r.customer().equals(str(b, "customerId"))) throw new HttpError(403, "Not your customer");
            for (JsonObject old : r.state().where("laundrySubscriptions", "customerId", r.customer()))
                if (!str(old, "subscriptionStatus").equals("CANCELLED")) throw new HttpError(409, "ALREADY_SUBSCRIBED");
            JsonObject type = type(r, str(b, "subscriptionTypeCode"), str(b, "countryCode"));
            String hub = str(b, "providerId").isEmpty() ? str(r.state().get("addresses", str(b, "addressId")), "providerId") : str(b, "providerId");
            JsonObject total = amount(r, type, str(b, "couponCode"), hub, str(b, "logisticsCode"));
            PaymentRoutes.charge(str(b, "paymentMethodCode"));
            LocalDate start = LocalDate.parse(str(b, "startDate").substring(0, 10));
            JsonObject sub = r.state().put("laundrySubscriptions", obj("customerId", r.customer(), "countryCode", str(b, "countryCode"),
                "subscriptionTypeId", str(type, "id"), "providerId", hub, "subscriptionStatus", "ACTIVE", "start", start.toString(),
                "end", start.plusMonths(1).toString(), "price", num(total, "orderAmount"), "paymentMethodCode", str(b, "paymentMethodCode"),
                "visit", b, "periods", List.of(obj("id", r.state().newId("per"), "start", start.toString(), "end", start.plusMonths(1).toString(),
                    "paymentId", r.state().newId("pay"), "paid", true))));
            return obj("id", str(sub, "id"), "subscriptionStatus", "ACTIVE", "price", num(total, "orderAmount"));
        });
        s.on("GET", SS + "api/subscriptions/search/findByCustomerIdAndActive", r -> embedded("subscriptions", active(r)));
        s.on("GET", "apps/subscriptions/search/findByCustomerId", r -> {
            List<JsonObject> subs = new ArrayList<>(), products = new ArrayList<>();
            for (JsonObject sub : active(r)) {
                JsonObject type = r.state().get("subscriptionTypes", str(sub, "subscriptionTypeId"));
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject tp : list(type, "subscriptionTypeProducts")) {
                    JsonObject p = r.state().get("products", str(tp, "productId"));
                    products.add(p);
                    items.add(obj("image", str(p, "imageId"), "title", str(p, "name"), "description", str(p, "description"),
                        "quantity", num(tp, "quantity"), "productId", str(p, "id")));
                }
                List<JsonObject> periods = new ArrayList<>();
                for (JsonObject per : list(sub, "periods"))
                    periods.add(obj("id", str(per, "id"), "start", str(per, "start"), "end", str(per, "end"), "paymentId", per.get("paymentId"),
                        "subscriptionOrders", List.of(), "quotaSubscriptionPeriods", List.of(), "nextSubscriptionOrder", null));
                boolean error = str(sub, "subscriptionStatus").equals("PAYMENT_ERROR");
                subs.add(obj("id", str(sub, "id"), "start", str(sub, "start"), "end", str(sub, "end"), "price", num(sub, "price"),
                    "customerId", r.customer(), "subscriptionProducts", items, "subscriptionType", type,
                    "subscriptionStatus", obj("code", str(sub, "subscriptionStatus")), "subscriptionPeriods", periods, "countryCode", str(sub, "countryCode"),
                    "subscriptionError", error ? obj("subscriptionErrorType", "PAYMENT", "subscriptionErrorCode", "PAYMENT_ERROR") : null));
            }
            return obj("products", embedded("products", products), "subscriptions", embedded("subscriptions", subs));
        });
        s.on("PATCH", SS + "subscription/subscriptionPeriod/{periodId}/payment", r -> {
            for (JsonObject sub : r.state().where("laundrySubscriptions", "customerId", r.customer()))
                for (JsonObject per : list(sub, "periods"))
                    if (str(per, "id").equals(r.var("periodId"))) {
                        PaymentRoutes.charge(favourite(r, sub));
                        per.addProperty("paid", true);
                        sub.add("periods", arr(List.of(per)));
                        r.state().put("laundrySubscriptions", sub);
                        return null;
                    }
            throw new HttpError(404, "Period not found");
        });
        s.on("PATCH", SS + "subscription/{id}/controlSubscription", r -> {
            JsonObject sub = r.state().get("laundrySubscriptions", r.var("id"));
            if (!str(sub, "customerId").equals(r.customer())) throw new HttpError(404, "Subscription not found");
            boolean paid = true;
            for (JsonObject per : list(sub, "periods")) paid &= per.get("paid").getAsBoolean();
            sub.addProperty("subscriptionStatus", paid ? "ACTIVE" : "PAYMENT_ERROR");
            r.state().put("laundrySubscriptions", sub);
            return null;
        });
        s.on("POST", "apps-aggregator/v1/subscriptionOrders/{id}/updateOrderVisits", r -> {
            JsonObject so = r.state().get("subscriptionOrders", r.var("id"));
            JsonObject order = r.state().get("orders", str(so, "orderId"));
            if (!str(order, "customerId").equals(r.customer())) throw new HttpError(404, "Subscription order not found");
            JsonObject b = r.body().getAsJsonObject();
            List<JsonObject> visits = new ArrayList<>();
            for (String t : List.of("PICKUP", "DELIVERY")) {
                String p = t.toLowerCase();
                visits.add(OrderRoutes.visit(r, str(b, p + "Date"), t, str(b, p + "TimeSlotCode"), str(order, "billingAddressId")));
            }
            order.add("visits", arr(visits));
            order.add("orderStatus", OrderRoutes.status("CREATED"));
            r.state().put("orders", order);
            List<JsonObject> sv = new ArrayList<>();
            for (JsonObject v : visits) sv.add(obj("id", str(v, "id"), "date", str(v, "date"), "visitTypeCode", str(v, "visitTypeCode"), "timeSlotCode", str(v, "timeSlotCode")));
            so.add("subscriptionOrderVisits", arr(sv));
            so.add("subscriptionOrderStatus", OrderRoutes.status("CREATED"));
            return r.state().put("subscriptionOrders", so);
        });
    }

    static List<JsonObject> list(JsonObject o, String field) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(field) && o.get(field).isJsonArray()) for (JsonElement e : o.getAsJsonArray(field)) out.add(e.getAsJsonObject());
        return out;
    }

    private static String favourite(Req r, JsonObject sub) { return str(sub, "paymentMethodCode"); }

    private static List<JsonObject> active(Req r) {
        if (!r.customer().equals(r.param("customerId"))) throw new HttpError(403, "Not your customer");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sub : r.state().where("laundrySubscriptions", "customerId", r.customer()))
            if (!str(sub, "subscriptionStatus").equals("CANCELLED")) out.add(sub);
        return out;
    }

    static JsonObject type(Req r, String code, String country) {
        for (JsonObject t : r.state().where("subscriptionTypes", "code", code)) if (str(t, "countryCode").equals(country)) return t;
        throw new HttpError(404, "Subscription type " + code + " not found");
    }

    /** A plan's price with the hub's logistics, less the coupon, as SubscriptionAmountResponse. */
    static JsonObject amount(Req r, JsonObject type, String couponCode, String providerId, String logistics) {
        double vat = ShopRoutes.vat(r, str(type, "countryCode"));
        double products = num(type, "price");
        double delivery = providerId.isEmpty() ? num(type, "logisticsPrice") : ShopRoutes.logisticsPrice(r.state().get("providers", providerId), logistics);
        Boolean valid = null;
        String failing = null;
        double discount = 0;
        if (!couponCode.isEmpty()) {
            JsonObject c = r.state().find("coupons", "code", couponCode);
            failing = c == null ? "NOT_FOUND" : ShopRoutes.couponRestrictionFailing(c, products);
            valid = failing.isEmpty();
            if (valid) discount = round2(str(c, "discountType.code").startsWith("PERCENTAGE") ? products * num(c, "amount") / 100 : Math.min(products, num(c, "amount")));
        }
        double total = round2(products + delivery - discount);
        double taxable = round2(total / (1 + vat));
        return obj("orderAmount", total, "deliveryAmount", delivery, "couponAmount", discount, "couponCode", couponCode.isEmpty() ? null : couponCode,
            "discountAmount", discount, "couponValid", valid, "productsAmount", products, "productsAmountWithoutVat", round2(products / (1 + vat)),
            "productsAmountWithMinimum", products, "couponRestrictionCodeNotValid", failing, "originalDeliveryAmount", delivery,
            "freeShippingApplicable", false, "freeShippingCode", null, "orderAmountWithoutVat", taxable, "deliveryAmountWithoutVat", round2(delivery / (1 + vat)),
            "taxes", obj("combinedTaxPercentage", vat * 100, "combinedTaxAmount", round2(total - taxable), "taxableAmount", taxable, "taxDetails", List.of()));
    }

    /** The plans a hub offers, with their products and the hub's special subscriber prices. */
    private static Object plans(Req r, String typeId) {
        JsonObject hub = r.state().get("providers", r.var("providerId"));
        List<JsonObject> types = new ArrayList<>(), products = new ArrayList<>(), special = new ArrayList<>();
        for (JsonObject t : r.state().where("subscriptionTypes", "countryCode", str(hub, "countryCode"))) {
            if (!t.get("active").getAsBoolean() || (typeId != null && !typeId.equals(str(t, "id")))) continue;
            double logistics = ShopRoutes.logisticsPrice(hub, r.param("logisticsCode"));
            t.addProperty("logisticsPrice", logistics);
            t.addProperty("priceWithLogistics", round2(num(t, "price") + logistics));
            types.add(t);
            for (JsonObject tp : list(t, "subscriptionTypeProducts")) {
                JsonObject p = r.state().get("products", str(tp, "productId"));
                p.addProperty("quantity", tp.get("quantity").getAsInt());
                products.add(p);
            }
        }
        if (typeId != null && types.isEmpty()) throw new HttpError(404, "Plan not offered here");
        for (JsonObject p : r.state().where("products", "countryCode", str(hub, "countryCode")))
            if (p.has("subscriberPrice")) {
                p.addProperty("price", num(p, "subscriberPrice"));
                p.addProperty("minimumTimingHours", 24);
                special.add(p);
            }
        return obj("subscriptionTypes", embedded("subscriptionTypes", types), "products", embedded("products", products),
            "specialPriceSubscriptionProducts", special);
    }
}
