/*
 * Registers the handlers for laundry subscriptions: plan listings and prices, subscribing, reading
 * subscriptions with their periods, paying a period, checking a subscription's error, and
 * rescheduling a period's order. Subscribing calls PaymentRoutes.charge and then stores a
 * subscription with one paid period a month long. periodOrder then creates that period's order,
 * with pickup and delivery visits when the hub has room for them, and otherwise marks the
 * subscription ORDER_GENERATION_ERROR. Reading active subscriptions passes each one through renew.
 * renew adds a month-long period for each period end that is not after today, calling itself again
 * until the end is later than today. If the payment method is not in SETTLED_HERE, the new period
 * is left unpaid and the subscription gets RENEW_PAYMENT_ERROR. amount prices a plan as products
 * plus delivery less the coupon discount, with the VAT split out.
 */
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
            String address = str(b, "addressId").isEmpty() ? str(b, "pickupAddressId") : str(b, "addressId");
            String hub = str(b, "providerId").isEmpty() ? str(r.state().get("addresses", address), "providerId") : str(b, "providerId");
            JsonObject total = amount(r, type, str(b, "couponCode"), hub, str(b, "logisticsCode"));
            PaymentRoutes.charge(str(b, "paymentMethodCode"));
            LocalDate start = LocalDate.parse(str(b, "startDate").substring(0, 10));
            JsonObject sub = r.state().put("laundrySubscriptions", obj("customerId", r.customer(), "countryCode", str(b, "countryCode"),
                "subscriptionTypeId", str(type, "id"), "providerId", hub, "subscriptionStatus", "ACTIVE", "subscriptionError", null, "start", start.toString(),
                "end", start.plusMonths(1).toString(), "price", num(total, "orderAmount"), "paymentMethodCode", str(b, "paymentMethodCode"),
                "visit", b, "periods", List.of(obj("id", r.state().newId("per"), "start", start.toString(), "end", start.plusMonths(1).toString(),
                    "paymentId", r.state().newId("pay"), "paid", true))));
            periodOrder(r, sub, list(sub, "periods").get(0), start);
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
                // the current period first (the app reads the first), with its orders and the plan's quotas left in it
                List<JsonObject> periods = new ArrayList<>();
                for (JsonObject per : list(sub, "periods")) {
                    List<JsonObject> orders = new ArrayList<>();
                    JsonObject next = null;
                    for (JsonObject so : r.state().where("subscriptionOrders", "periodId", str(per, "id"))) {
                        so.add("subscriptionOrderStatus", r.state().get("orders", str(so, "orderId")).get("orderStatus"));
                        orders.add(so);
                        if (next == null && !List.of("DELIVERED", "CANCELLED").contains(str(so, "subscriptionOrderStatus.code"))) next = so;
                    }
                    // a quota as CustomerSubscriptionFragment reads it: "remaining" the plan's allowance, "quantity" what the
                    // period's picked-up orders used
                    List<JsonObject> quotas = new ArrayList<>();
                    for (JsonObject item : items) {
                        double used = 0;
                        for (JsonObject so : orders) {
                            JsonObject order = r.state().get("orders", str(so, "orderId"));
                            if (OrderRoutes.OPEN.contains(str(order, "orderStatus.code")) || str(order, "orderStatus.code").equals("CANCELLED")) continue;
                            for (JsonElement l : order.getAsJsonArray("productsOrder"))
                                if (str(l.getAsJsonObject(), "productId").equals(str(item, "productId"))) used += num(l.getAsJsonObject(), "quantity");
                        }
                        quotas.add(obj("id", str(per, "id") + "-" + str(item, "productId"), "subscriptionProduct", item, "quantity", used,
                            "remaining", num(item, "quantity"), "quotaExcessPayments", List.of()));
                    }
                    periods.add(0, obj("id", str(per, "id"), "start", str(per, "start"), "end", str(per, "end"), "paymentId", per.get("paymentId"),
                        "subscriptionOrders", orders, "quotaSubscriptionPeriods", quotas, "nextSubscriptionOrder", next));
                }
                subs.add(obj("id", str(sub, "id"), "start", str(sub, "start"), "end", str(sub, "end"), "price", num(sub, "price"),
                    "customerId", r.customer(), "subscriptionProducts", items, "subscriptionType", type,
                    "subscriptionStatus", obj("code", str(sub, "subscriptionStatus")), "subscriptionPeriods", periods, "countryCode", str(sub, "countryCode"),
                    "subscriptionError", sub.get("subscriptionError")));
            }
            return obj("products", embedded("products", products), "subscriptions", embedded("subscriptions", subs));
        });
        s.on("PATCH", SS + "subscription/subscriptionPeriod/{periodId}/payment", r -> {
            for (JsonObject sub : r.state().where("laundrySubscriptions", "customerId", r.customer())) {
                List<JsonObject> periods = list(sub, "periods");
                for (JsonObject per : periods)
                    if (str(per, "id").equals(r.var("periodId"))) {
                        PaymentRoutes.charge(favourite(r, sub));
                        per.addProperty("paid", true);
                        per.addProperty("paymentId", r.state().newId("pay"));
                        sub.add("periods", arr(periods));
                        r.state().put("laundrySubscriptions", sub);
                        return null;
                    }
            }
            throw new HttpError(404, "Period not found");
        });
        s.on("PATCH", SS + "subscription/{id}/controlSubscription", r -> {
            JsonObject sub = r.state().get("laundrySubscriptions", r.var("id"));
            if (!str(sub, "customerId").equals(r.customer())) throw new HttpError(404, "Subscription not found");
            boolean paid = true;
            for (JsonObject per : list(sub, "periods")) paid &= per.get("paid").getAsBoolean();
            if (paid && str(sub, "subscriptionError.subscriptionErrorType").endsWith("PAYMENT_ERROR")) sub.add("subscriptionError", null);
            if (!paid) sub.add("subscriptionError", obj("subscriptionErrorType", "RENEW_PAYMENT_ERROR", "subscriptionErrorCode", "DECLINED"));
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
            // the order's own visits don't count against the slots' room
            JsonObject hub = r.state().get("providers", str(order, "providerId")), before = order.deepCopy();
            order.add("visits", arr(List.of()));
            r.state().put("orders", order);
            for (JsonObject v : visits) if (!OrderRoutes.free(r, hub, v)) {
                r.state().put("orders", before);
                throw new HttpError(409, "TIME_SLOT_NOT_AVAILABLE");
            }
            order.add("visits", arr(visits));
            order.add("orderStatus", OrderRoutes.status("CREATED"));
            r.state().put("orders", order);
            JsonObject sub = r.state().get("laundrySubscriptions", str(so, "subscriptionId"));
            if (str(sub, "subscriptionError.subscriptionErrorType").equals("ORDER_GENERATION_ERROR")) {
                sub.add("subscriptionError", null);
                r.state().put("laundrySubscriptions", sub);
            }
            List<JsonObject> sv = new ArrayList<>();
            for (JsonObject v : visits) sv.add(obj("id", str(v, "id"), "date", str(v, "date"), "visitTypeCode", str(v, "visitTypeCode"), "timeSlotCode", str(v, "timeSlotCode")));
            so.add("subscriptionOrderVisits", arr(sv));
            so.add("subscriptionOrderStatus", OrderRoutes.status("CREATED"));
            return r.state().put("subscriptionOrders", so);
        });
    }

    /**
     * A period's subscription order: a laundry order with the plan's products and the subscriber's visits (pickup that
     * day and slot, delivery on the chosen weekday after the hub's delivery days). When the hub can't serve a slot the
     * subscription carries ORDER_GENERATION_ERROR / TIME_SLOT_NOT_AVAILABLE until the customer picks another time.
     */
    static void periodOrder(Req r, JsonObject sub, JsonObject period, LocalDate pickup) {
        JsonObject b = sub.getAsJsonObject("visit"), hub = r.state().get("providers", str(sub, "providerId"));
        String pickupAddress = str(b, "pickupAddressId").isEmpty() ? str(b, "addressId") : str(b, "pickupAddressId");
        String deliveryAddress = str(b, "deliveryAddressId").isEmpty() ? pickupAddress : str(b, "deliveryAddressId");
        LocalDate delivery = pickup.plusDays(hub.get("deliveryMinDays").getAsInt());
        for (int i = 0; i < 7 && !delivery.getDayOfWeek().name().equals(str(b, "deliveryVisitWeekDayCode")); i++) delivery = delivery.plusDays(1);
        List<JsonObject> visits = new ArrayList<>();
        boolean free = true;
        try {
            visits.add(OrderRoutes.visit(r, pickup.toString(), "PICKUP", str(b, "pickupTimeSlotCode"), pickupAddress));
            visits.add(OrderRoutes.visit(r, delivery.toString(), "DELIVERY", str(b, "deliveryTimeSlotCode"), deliveryAddress));
        } catch (HttpError e) {
            free = false; // no slot asked for
        }
        for (JsonObject v : visits) free &= OrderRoutes.free(r, hub, v);
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject tp : list(r.state().get("subscriptionTypes", str(sub, "subscriptionTypeId")), "subscriptionTypeProducts"))
            lines.add(obj("id", r.state().newId("line"), "productId", str(tp, "productId"), "code", str(r.state().get("products", str(tp, "productId")), "code"),
                "quantity", tp.get("quantity"), "price", 0.0, "source", "SUBSCRIPTION"));
        String method = str(sub, "paymentMethodCode");
        JsonObject order = r.state().put("orders", obj("code", "SUB" + r.state().newId(""), "customerId", str(sub, "customerId"),
            "countryCode", str(sub, "countryCode"), "creationDate", java.time.Instant.now().toString(), "orderDate", LocalDate.now().toString(),
            "orderStatus", OrderRoutes.status("CREATED"), "orderType", OrderRoutes.orderType("SUSCRIPTION"), "channel", obj("id", "ANDROID", "code", "ANDROID", "name", "ANDROID"),
            "billingAddressId", pickupAddress, "headquarterId", null, "providerId", str(hub, "id"), "couponId", null, "note", null,
            "totalPrice", 0.0, "totalPriceDiscount", 0.0, "totalDeliveryPrice", 0.0, "totalOrderPriceIncrement", 0.0, "productsOrder", lines,
            "visits", free ? visits : List.of(), "paymentMethodCode", method, "logistics", obj("id", "PICKUP-DELIVERY", "code", "PICKUP-DELIVERY", "name", "PICKUP-DELIVERY"),
            "transactionDetails", obj("paymentMethodCode", method, "totalPricePaid", 0.0, "totalPriceUnpaid", 0.0, "paymentTypeCode", "UPFRONT", "paymentStatus", "PAID")));
        List<JsonObject> sv = new ArrayList<>();
        for (JsonObject v : visits) sv.add(obj("id", str(v, "id"), "date", str(v, "date"), "visitTypeCode", str(v, "visitTypeCode"), "timeSlotCode", str(v, "timeSlotCode")));
        r.state().put("subscriptionOrders", obj("subscriptionId", str(sub, "id"), "periodId", str(period, "id"), "orderId", str(order, "id"),
            "orderCode", str(order, "code"), "subscriptionOrderVisits", sv, "subscriptionOrderStatus", OrderRoutes.status("CREATED")));
        if (!free) {
            sub.add("subscriptionError", obj("subscriptionErrorType", "ORDER_GENERATION_ERROR", "subscriptionErrorCode", "TIME_SLOT_NOT_AVAILABLE"));
            r.state().put("laundrySubscriptions", sub);
        }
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
            if (!str(sub, "subscriptionStatus").equals("CANCELLED")) out.add(renew(r, sub));
        return out;
    }

    /**
     * An active subscription whose period has ended gets the next period, charged to its payment method; a charge this
     * stand-in can't make (a card) leaves the period unpaid and the subscription with RENEW_PAYMENT_ERROR / DECLINED.
     */
    static JsonObject renew(Req r, JsonObject sub) {
        List<JsonObject> periods = list(sub, "periods");
        LocalDate end = LocalDate.parse(str(periods.get(periods.size() - 1), "end"));
        if (!str(sub, "subscriptionStatus").equals("ACTIVE") || end.isAfter(LocalDate.now())) return sub;
        boolean paid = PaymentRoutes.SETTLED_HERE.contains(str(sub, "paymentMethodCode"));
        JsonObject period = obj("id", r.state().newId("per"), "start", end.toString(), "end", end.plusMonths(1).toString(),
            "paymentId", paid ? r.state().newId("pay") : null, "paid", paid);
        periods.add(period);
        sub.add("periods", arr(periods));
        sub.addProperty("end", end.plusMonths(1).toString());
        if (!paid) sub.add("subscriptionError", obj("subscriptionErrorType", "RENEW_PAYMENT_ERROR", "subscriptionErrorCode", "DECLINED"));
        r.state().put("laundrySubscriptions", sub);
        if (!paid) return sub;
        periodOrder(r, sub, period, end);
        return renew(r, r.state().get("laundrySubscriptions", str(sub, "id")));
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
