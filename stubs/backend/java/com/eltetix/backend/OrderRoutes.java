/*
 * Registers HTTP handlers on a BackendServer that serve a customer's laundry orders, extra-charge
 * authorizations and help incidences by reading and rewriting JSON records in the shared request
 * state. Most order handlers first call own, which loads the order and answers 404 unless its
 * customerId matches the token customer. Checkout checks that each visit address belongs to the
 * customer, resolves the provider from the body, a visit address or the billing address, and
 * checks slot room with free. It then prices the products through ShopRoutes.price, debits the
 * wallet through PaymentRoutes.move for wallet payments, uses up any coupon, and stores the new
 * order as CREATED. Editing visits stores the order with no visits before checking room, and puts
 * the saved copy back if a slot is busy.
 */
package com.eltetix.backend;

import static com.eltetix.backend.State.*;

import com.eltetix.backend.BackendServer.HttpError;
import com.eltetix.backend.BackendServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in: laundry orders (checkout, history, detail, visits, cancel, rating), tracking and contact details,
 * extra-charge authorizations and help incidences.
 */
final class OrderRoutes {
    private OrderRoutes() {}

    /** States in which a customer may still cancel or move the visits. */
    static final List<String> OPEN = List.of("CREATED", "PENDING", "WAITING_PICKUP");

    static void register(BackendServer s) {
        s.on("POST", "order-service/v1/checkout/{orderType}/{logistics}/orders", OrderRoutes::checkout);
        s.on("GET", "apps/orders/search/findByCustomerIdAndOrderStatusCodes", r -> {
            if (!r.customer().equals(r.param("id"))) throw new HttpError(403, "Not your customer");
            List<String> states = r.params("orderStatusCodes");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject o : r.state().where("orders", "customerId", r.customer()))
                if (states.isEmpty() || states.contains(str(o, "orderStatus.code"))) orders.add(o);
            orders.sort(Comparator.comparing((JsonObject o) -> str(o, "creationDate")).reversed());
            int size = r.param("size") == null ? 20 : Integer.parseInt(r.param("size")), page = r.param("page") == null ? 0 : Integer.parseInt(r.param("page"));
            return withProducts(r, orders.subList(Math.min(orders.size(), page * size), Math.min(orders.size(), (page + 1) * size)));
        });
        s.on("GET", "apps/orders/search/findById", r -> withProducts(r, List.of(own(r, r.param("id")))));
        s.on("DELETE", "order-service/v1/orders/{orderId}", r -> {
            JsonObject o = own(r, r.var("orderId"));
            if (!OPEN.contains(str(o, "orderStatus.code"))) throw new HttpError(409, "ORDER_NOT_CANCELLABLE");
            if (str(o, "paymentMethodCode").equals(PaymentRoutes.WALLET)) PaymentRoutes.move(r, r.customer(), num(o, "totalPrice"), "REFUND");
            o.add("orderStatus", status("CANCELLED"));
            o.add("cancellation", r.body());
            r.state().put("orders", o);
            return obj("id", str(o, "id"), "orderStatusCode", "CANCELLED");
        });
        s.on("PATCH", "order-service/v1/orders/{orderId}/{updateVisitType}", r -> {
            JsonObject o = own(r, r.var("orderId"));
            if (!OPEN.contains(str(o, "orderStatus.code"))) throw new HttpError(409, "ORDER_NOT_EDITABLE");
            // UpdateOrderVisitsRequest: visits[] with date, "HH:mm-HH:mm" slot and the address written out; the address is
            // the customer's at that street and number, else the one the visit had
            List<JsonObject> visits = new ArrayList<>();
            for (JsonElement e : r.body().getAsJsonObject().getAsJsonArray("visits")) {
                JsonObject v = e.getAsJsonObject();
                String type = str(v, "visitTypeCode"), address = null;
                for (JsonObject a : r.state().where("addresses", "customerId", r.customer()))
                    if (str(a, "address").equals(str(v, "address")) && str(a, "addressNumber").equals(str(v, "addressNumber"))) address = str(a, "id");
                for (JsonElement old : o.getAsJsonArray("visits"))
                    if (address == null && str(old.getAsJsonObject(), "visitTypeCode").equals(type)) address = str(old.getAsJsonObject(), "addressId");
                visits.add(visit(r, str(v, "date"), type, str(v, "timeSlotCode"), address));
            }
            // the order's own visits don't count against the new slots' room
            JsonObject hub = r.state().get("providers", str(o, "providerId")), before = o.deepCopy();
            o.add("visits", arr(List.of()));
            r.state().put("orders", o);
            for (JsonObject v : visits) if (!free(r, hub, v)) {
                r.state().put("orders", before);
                throw new HttpError(409, "TIME_SLOT_BUSY");
            }
            o.add("visits", arr(visits));
            r.state().put("orders", o);
            return obj("id", str(o, "id"));
        });
        s.on("POST", "order-service/v1/orders/{orderId}/rating", r -> {
            JsonObject o = own(r, r.var("orderId"));
            if (!str(o, "orderStatus.code").equals("DELIVERED")) throw new HttpError(409, "ORDER_NOT_DELIVERED");
            JsonObject b = r.body().getAsJsonObject();
            int rating = b.get("rating").getAsInt();
            if (rating < 1 || rating > 5) throw new HttpError(400, "INVALID_RATING");
            JsonObject rated = obj("id", r.state().newId("rat"), "rating", rating, "comment", str(b, "comment"), "ratingCategories", b.get("ratingCategories"));
            o.add("orderRating", rated);
            r.state().put("orders", o);
            return rated;
        });
        s.on("GET", "order-service/v1/api/orderRatings/search/findByOrderId", r -> {
            JsonObject o = own(r, r.param("id"));
            if (!o.has("orderRating")) throw new HttpError(404, "Not rated");
            return o.get("orderRating");
        });
        s.on("GET", "apps-aggregator/v1/orders/ratingCategories", r -> categories(r, r.param("ratingType") == null ? "ORDER_COMPLETED" : r.param("ratingType")));
        s.on("GET", "apps-aggregator/v1/orders/cancellationCategories", r -> categories(r, "ORDER_CANCELLATION"));
        s.on("GET", "logistics-tracking-link-service/v1/trackingLink/tracking", r -> {
            JsonObject o = own(r, r.param("orderId"));
            String st = str(o, "orderStatus.code");
            boolean onTheWay = st.equals("WAITING_PICKUP") || st.equals("DELIVERY");
            return obj("active", onTheWay, "id", onTheWay ? r.server.url() + "tracking/" + str(o, "id") : null, "status", st,
                "taskId", onTheWay ? "task-" + str(o, "id") : null);
        });
        s.on("GET", "apps-aggregator/v1/apps/order/{orderId}/contactDetails", r -> {
            JsonObject o = own(r, r.var("orderId"));
            JsonObject c = contact(r, str(o, "providerId"));
            List<JsonObject> drivers = new ArrayList<>();
            for (JsonElement v : o.getAsJsonArray("visits"))
                if (o.has("driver")) drivers.add(obj("driverName", str(o, "driver.name"), "driverPhone", str(o, "driver.phone"),
                    "taskDate", str(v.getAsJsonObject(), "date"), "taskType", str(v.getAsJsonObject(), "visitTypeCode"), "taskStatus", str(o, "orderStatus.code")));
            return obj("driverTaskContactDetails", drivers, "providerContact", obj("phoneNumber", c.get("phoneNumber"),
                "mobilePhoneNumber", c.get("mobilePhoneNumber"), "mobilePhoneContactName", c.get("mobilePhoneContactName")));
        });
        s.on("GET", "apps/providers/notificationContactDetails/search/findByOrderId", r -> contact(r, str(own(r, r.param("orderId")), "providerId")));
        s.on("GET", "apps/providers/notificationContactDetails/search/findByOrderCode", r -> {
            JsonObject o = r.state().find("orders", "code", r.param("orderCode"));
            if (o == null) throw new HttpError(404, "Order not found");
            return contact(r, str(own(r, str(o, "id")), "providerId"));
        });
        s.on("GET", "apps/providers/notificationContactDetails/search/findByCustomerLastOrder", r -> {
            List<JsonObject> l = r.state().where("orders", "customerId", r.customer());
            l.sort(Comparator.comparing((JsonObject o) -> str(o, "creationDate")));
            if (l.isEmpty()) throw new HttpError(404, "No orders");
            return contact(r, str(l.get(l.size() - 1), "providerId"));
        });
        s.on("GET", "provider-service/v1/api/providers/{providerId}/providerNotificationContactDetails", r -> contact(r, r.var("providerId")));
        // extra charges found by the hub
        s.on("GET", "provider-service/v1/api/authorizations/search/findAuthorizationsByCustomer", r -> {
            Set<String> orders = new LinkedHashSet<>();
            for (JsonObject a : r.state().where("authorizations", "customerId", r.customer()))
                if (str(a, "authorizationState.code").equals("WAITING")) orders.add(str(a, "orderId"));
            List<JsonObject> out = new ArrayList<>();
            for (String o : orders) out.add(obj("waiting", true, "expired", false, "workOrder", obj("orderId", o)));
            return obj("_embedded", obj("authorizations", out));
        });
        s.on("GET", "ecommerce/authorizations/findAuthorizationsByOrderIdAndStatus", r -> {
            own(r, r.param("orderId"));
            List<JsonObject> auths = new ArrayList<>(), products = new ArrayList<>();
            for (JsonObject a : r.state().where("authorizations", "orderId", r.param("orderId")))
                if (r.param("status") == null || str(a, "authorizationState.code").equals(r.param("status"))) {
                    a.add("productWorkOrder", obj("quantity", a.get("quantity"), "productId", str(a, "productId")));
                    auths.add(a);
                    products.add(r.state().get("products", str(a, "productId")));
                }
            return obj("authorizations", embedded("authorizations", auths), "products", embedded("products", products));
        });
        for (String answer : List.of("authorized", "noauthorized"))
            s.on("POST", "provider-service/v1/authorizations/" + answer, r -> {
                for (JsonElement id : r.body().getAsJsonObject().getAsJsonArray("authorizationList")) {
                    JsonObject a = r.state().get("authorizations", id.getAsString());
                    if (!str(a, "customerId").equals(r.customer())) throw new HttpError(404, "Authorization not found");
                    if (!str(a, "authorizationState.code").equals("WAITING")) throw new HttpError(409, "ALREADY_ANSWERED");
                    String code = answer.equals("authorized") ? "AUTHORIZED" : "NOT_AUTHORIZED";
                    a.add("authorizationState", obj("code", code, "description", null, "name", code));
                    r.state().put("authorizations", a);
                }
                return obj("result", "OK");
            });
        // help incidences
        s.on("GET", "platform-incidence-service/v1/issueTypes", r -> obj("content", r.state().all("issueTypes")));
        s.on("GET", "platform-incidence-service/v1/incidences", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject i : r.state().where("incidences", "incidenceCustomer.id", r.customer()))
                if (r.param("searchParam") == null || (str(i, "subject") + str(i, "orderCode") + str(i, "incidenceCustomer.email")).contains(r.param("searchParam"))) mine.add(i);
            if (r.param("page") == null) return mine;
            return obj("content", mine, "totalElements", mine.size(), "totalPages", 1, "number", Integer.parseInt(r.param("page")), "last", true);
        });
        s.on("POST", "platform-incidence-service/v1/incidences", r -> {
            JsonObject b = r.body().getAsJsonObject();
            for (String f : List.of("subject", "description", "issueType")) if (str(b, f).isBlank()) throw new HttpError(400, f + " is required");
            JsonObject c = r.state().get("customers", r.customer());
            String now = Instant.now().toString();
            b.addProperty("status", "OPEN");
            b.addProperty("creationDate", now);
            b.addProperty("lastModificationDate", now);
            b.addProperty("country", str(b, "countryCode"));
            b.add("incidenceCustomer", obj("id", r.customer(), "email", str(c, "email"), "name", str(c, "name")));
            b.add("comments", arr(List.of()));
            b.add("histories", arr(List.of()));
            r.state().put("incidences", b);
            return null;
        });
    }

    static JsonObject status(String code) { return obj("id", code, "code", code, "name", code, "description", code); }

    /** A visit as both order DTOs read it. */
    static JsonObject visit(Req r, String date, String type, String slot, String addressId) {
        slot = slot(slot);
        String[] h = slot.split("-");
        return obj("id", r.state().newId("vis"), "date", date.substring(0, 10), "visitTypeCode", type, "timeSlotCode", slot,
            "timeSlotStart", h[0] + ":00", "timeSlotEnd", h[1] + ":00", "isTimeSlotBusy", false, "addressId", addressId,
            "postalCodeId", null, "timetableTimeSlotId", null, "timetableTypeCode", "B2C", "timeTableTypeCode", "B2C", "delay", false, "expectedTime", null);
    }

    /** Whether the hub offers the visit's slot that day (visit or drop-off timetable) and the slot has room. */
    static boolean free(Req r, JsonObject hub, JsonObject v) {
        String day = str(v, "date"), slot = str(v, "timeSlotCode");
        java.time.LocalDate d = java.time.LocalDate.parse(day);
        return (ShopRoutes.offered(hub, d).contains(slot) || ShopRoutes.offered(hub, d, "openingHours").contains(slot))
            && ShopRoutes.taken(r, hub, day, slot) < hub.get("slotCapacity").getAsInt();
    }

    /** A logistics path segment as the app's LogisticsType names it in JSON ("PICKUP-DELIVERY", "LOCAL", "express-delivery"). */
    static String logisticsCode(String path) {
        String key = path.replace('_', '-').toUpperCase();
        return key.equals("EXPRESS-DELIVERY") ? "express-delivery" : key;
    }

    /** An order type as OrderType reads it (code one of OrderTypeCode). */
    static JsonObject orderType(String code) { return obj("code", code, "name", code, "descripton", null); }

    /** The order, which must be the token customer's. */
    static JsonObject own(Req r, String id) {
        JsonObject o = r.state().get("orders", id);
        if (!str(o, "customerId").equals(r.customer())) throw new HttpError(404, "Order not found");
        return o;
    }

    private static Object checkout(Req r) {
        JsonObject b = r.body().getAsJsonObject();
        if (!r.customer().equals(str(b, "customerId"))) throw new HttpError(403, "Not your customer");
        JsonObject customer = r.state().get("customers", r.customer());
        List<JsonObject> visits = new ArrayList<>();
        String provider = str(b, "providerId");
        if (b.has("visits") && b.get("visits").isJsonArray()) for (JsonElement e : b.getAsJsonArray("visits")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject a = r.state().get("addresses", str(v, "addressId"));
            if (!str(a, "customerId").equals(r.customer())) throw new HttpError(404, "Address not found");
            if (provider.isEmpty()) provider = str(a, "providerId");
            visits.add(visit(r, str(v, "date"), str(v, "visitTypeCode"), str(v, "timeSlotCode"), str(a, "id")));
        }
        if (provider.isEmpty() && !str(b, "billingAddressId").isEmpty()) provider = str(r.state().get("addresses", str(b, "billingAddressId")), "providerId");
        if (provider.isEmpty()) throw new HttpError(409, "NO_PROVIDER_FOR_ADDRESS");
        JsonObject hub = r.state().get("providers", provider);
        for (JsonObject v : visits) if (!free(r, hub, v)) throw new HttpError(409, "TIME_SLOT_BUSY");
        Map<String, Integer> items = new LinkedHashMap<>();
        for (JsonElement e : b.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            items.merge(str(p, "code").isEmpty() ? str(p, "productId") : str(p, "code"), (int) num(p, "quantity"), Integer::sum);
        }
        String country = str(customer, "countryCode").isEmpty() ? str(hub, "countryCode") : str(customer, "countryCode");
        JsonObject total = ShopRoutes.price(r, r.customer(), country, str(b, "couponCode"), provider, items, r.var("logistics"));
        if (Boolean.FALSE.equals(total.get("couponValid").isJsonNull() ? null : total.get("couponValid").getAsBoolean()))
            throw new HttpError(409, "COUPON_NOT_VALID_" + str(total, "couponRestrictionCodeNotValid"));
        String method = str(b, "paymentMethodCode"), logistics = logisticsCode(r.var("logistics"));
        PaymentRoutes.charge(method);
        double amount = num(total, "orderAmount");
        if (method.equals(PaymentRoutes.WALLET)) PaymentRoutes.move(r, r.customer(), -amount, "PAYMENT");
        if (total.get("couponId") != null && !total.get("couponId").isJsonNull()) useCoupon(r, str(total, "couponId"));
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : total.getAsJsonArray("products")) {
            JsonObject l = e.getAsJsonObject();
            lines.add(obj("id", r.state().newId("line"), "productId", str(l, "productId"), "code", str(l, "code"), "quantity", l.get("quantity"),
                "price", l.get("price"), "source", "CUSTOMER"));
        }
        boolean paid = method.equals(PaymentRoutes.WALLET);
        String now = Instant.now().toString();
        JsonObject order = obj("code", "ORD" + r.state().newId(""), "customerId", r.customer(), "countryCode", country, "creationDate", now,
            "orderDate", java.time.LocalDate.now().toString(), "orderStatus", status("CREATED"), "orderType", orderType(r.var("orderType").equalsIgnoreCase("oneclick") ? "ONE_CLICK" : logistics.equals("express-delivery") ? "B2C_EXD" : "B2C"),
            "channel", obj("id", str(b, "channelCode"), "code", str(b, "channelCode"), "name", str(b, "channelCode")),
            "billingAddressId", str(b, "billingAddressId").isEmpty() && !visits.isEmpty() ? str(visits.get(0), "addressId") : str(b, "billingAddressId"),
            "headquarterId", null, "providerId", provider, "couponId", total.get("couponId"), "note", b.get("note"),
            "totalPrice", amount, "totalPriceDiscount", num(total, "couponAmount"), "totalDeliveryPrice", num(total, "deliveryAmount"),
            "totalOrderPriceIncrement", num(total, "orderAmountIncrement"), "productsOrder", lines, "visits", visits, "paymentMethodCode", method,
            "logistics", obj("id", logistics, "code", logistics, "name", logistics),
            "transactionDetails", obj("paymentMethodCode", method, "totalPricePaid", paid ? amount : 0, "totalPriceUnpaid", paid ? 0 : amount,
                "paymentTypeCode", str(b, "paymentType"), "paymentStatus", paid ? "PAID" : "UNPAID"),
            "taxSummary", total.get("taxes"), "contactDetails", b.get("contactDetails"));
        r.state().put("orders", order);
        return obj("code", str(order, "code"), "orderStatusCode", "CREATED", "id", str(order, "id"));
    }

    private static void useCoupon(Req r, String couponId) {
        JsonObject c = r.state().get("coupons", couponId);
        c.addProperty("usagesRemaining", Math.max(0, c.get("usagesRemaining").getAsInt() - 1));
        c.addProperty("usages", c.get("usages").getAsInt() + 1);
        r.state().put("coupons", c);
        for (JsonObject w : r.state().where("walletCoupons", "customerId", r.customer()))
            if (str(w, "couponId").equals(couponId)) {
                w.addProperty("currentUsages", w.get("currentUsages").getAsInt() + 1);
                if (w.get("currentUsages").getAsInt() >= w.get("maxUsages").getAsInt()) w.addProperty("couponStatus", "REDEEMED");
                r.state().put("walletCoupons", w);
            }
    }

    /** Orders with the products and addresses they name, in the HAL shape both history DTOs read. */
    private static JsonObject withProducts(Req r, List<JsonObject> orders) {
        Map<String, JsonObject> products = new LinkedHashMap<>(), addresses = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            for (JsonElement l : o.getAsJsonArray("productsOrder")) {
                String id = str(l.getAsJsonObject(), "productId");
                products.computeIfAbsent(id, k -> r.state().get("products", k));
            }
            for (JsonElement v : o.getAsJsonArray("visits")) {
                JsonObject a = r.state().find("addresses", "id", str(v.getAsJsonObject(), "addressId"));
                if (a != null) addresses.put(str(a, "id"), a);
            }
        }
        return obj("orders", embedded("orders", orders), "products", embedded("products", new ArrayList<>(products.values())),
            "addresses", embedded("addresses", new ArrayList<>(addresses.values())));
    }

    private static List<JsonObject> categories(Req r, String type) {
        String lang = r.param("locale") == null ? "en" : r.param("locale").substring(0, 2);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.state().where("ratingCategories", "ratingType", type)) {
            JsonObject texts = c.getAsJsonObject("messages");
            c.addProperty("message", texts.has(lang) ? texts.get(lang).getAsString() : texts.get("en").getAsString());
            c.remove("messages");
            out.add(c);
        }
        return out;
    }

    static JsonObject contact(Req r, String providerId) {
        JsonObject hub = r.state().get("providers", providerId);
        return obj("phoneNumber", hub.get("phoneNumber"), "email", hub.get("email"), "mobilePhoneNumber", hub.get("mobilePhoneNumber"),
            "mobilePhoneContactName", hub.get("mobilePhoneContactName"));
    }
}
