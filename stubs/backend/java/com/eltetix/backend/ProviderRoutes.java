/*
 * Registers handlers on the BackendServer for hubs, opening times, queue turns, catalogues, beauty
 * orders and ratings, all over collections of the shared State. Hubs are read from "providers" by
 * business code, which defaults to LAUNDRY. nearest returns the closest active hub whose
 * deliveryMaxDistance covers the point, using the great-circle distance. The nearby listing
 * accepts hubs up to five times that reach and writes distanceInMeters into the stored hub
 * objects. takeTurn refuses a second live turn in the same business and numbers each new turn one
 * above the hub's highest number. A booked time must fall inside an opening slot from
 * ShopRoutes.offered. queue orders a hub's live INSTANT turns by number, and the remaining time is
 * the number of turns ahead multiplied by minutesPerTurn.
 */
package com.eltetix.backend;

import static com.eltetix.backend.State.*;

import com.eltetix.backend.BackendServer.HttpError;
import com.eltetix.backend.BackendServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in: hubs (provider, location, provider-assignment and opening-timetable services), the queue-turn
 * service of beauty and relax, their service catalogues, beauty orders and the rating service.
 */
final class ProviderRoutes {
    private ProviderRoutes() {}

    static final String TS = "platform-turn-service/v1/turns/";
    static final List<String> LIVE = List.of("AWAITING", "IN_PROGRESS");

    static void register(BackendServer s) {
        s.on("GET", "provider-service/v1/api/providers/{id}", r -> hub(r, r.var("id")));
        s.on("GET", "platform-provider-service/v1/api/providers/{id}", r -> hub(r, r.var("id")));
        s.on("GET", "provider-service/v1/api/providers/{id}/address", r -> {
            JsonObject h = hub(r, r.var("id"));
            return obj("id", str(h, "id") + "-address", "address", str(h, "address"), "addressNumber", str(h, "addressNumber"),
                "addressDetails", h.get("addressDetail"), "cityName", h.get("cityName"), "postalCode", h.get("postalCode"),
                "countryCode", str(h, "countryCode"), "countryName", str(h, "countryName"), "latitude", num(h, "latitude"), "longitude", num(h, "longitude"));
        });
        s.on("GET", "location-service/v1/provider/location/nearby", r -> {
            double lat = Double.parseDouble(r.param("latitude")), lng = Double.parseDouble(r.param("longitude"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : r.state().where("providers", "businessCode", business(r))) {
                long d = distance(lat, lng, num(h, "latitude"), num(h, "longitude"));
                if (d > num(h, "deliveryMaxDistance") * 5) continue;
                h.addProperty("distanceInMeters", d);
                out.add(h);
            }
            out.sort(Comparator.comparingLong(h -> h.get("distanceInMeters").getAsLong()));
            return out;
        });
        s.on("GET", "location-service/v1/provider/location/country", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : r.state().where("providers", "businessCode", business(r)))
                if (r.param("countryCode") == null || str(h, "countryCode").equals(r.param("countryCode"))) out.add(h);
            return out;
        });
        s.on("POST", "provider-assignment-service/v1/provider/available", r -> {
            JsonObject b = r.body().getAsJsonObject();
            String business = str(b, "businessCode").isEmpty() ? "LAUNDRY" : str(b, "businessCode").toUpperCase();
            JsonObject h = nearest(r, business, num(b, "latitude"), num(b, "longitude"));
            if (h == null) return obj("available", false, "providerFranchise", false, "providerCityName", "", "providerPostalCode", "",
                "contact", null, "providerAddress", "", "providerAddressNumber", "", "providerAddressDetails", "", "providerLatitude", 0, "providerLongitude", 0, "taxes", null);
            return obj("available", true, "providerId", str(h, "id"), "providerCode", str(h, "code"), "providerCountryCode", str(h, "countryCode"),
                "providerCityCode", str(h, "cityName"), "providerFranchise", h.get("franchise"), "providerCityName", str(h, "cityName"),
                "providerPostalCode", str(h, "postalCode"), "contact", obj("phoneNumber", str(h, "phoneNumber"), "mobilePhoneNumber", str(h, "mobilePhoneNumber"),
                    "mobilePhoneContactName", str(h, "mobilePhoneContactName"), "providerFranchise", h.get("franchise")),
                "providerAddress", str(h, "address"), "providerAddressNumber", str(h, "addressNumber"), "providerAddressDetails", str(h, "addressDetail"),
                "providerLatitude", num(h, "latitude"), "providerLongitude", num(h, "longitude"),
                "taxes", obj("isExemptFromTaxes", h.get("isExemptFromTaxes"), "showTaxes", h.get("showTaxes")));
        });
        s.on("POST", "provider-assignment-service/v1/providers/available", r -> {
            JsonObject b = r.body().getAsJsonObject();
            List<JsonObject> out = new ArrayList<>();
            for (String business : List.of("LAUNDRY", "BEAUTY", "FIT", "RELAX", "WORKS"))
                out.add(obj("available", nearest(r, business, num(b, "latitude"), num(b, "longitude")) != null, "businessCode", business));
            return out;
        });
        s.on("GET", "platform-timetable-service/v1/timetables/OPENING/default/week/{providerId}",
            r -> opening(r, r.var("providerId"), LocalDate.now(), LocalDate.now().plusDays(6)));
        s.on("GET", "platform-timetable-service/v1/timetables/unchecked/OPENING/default/range",
            r -> opening(r, r.param("providerId"), LocalDate.parse(r.param("startDate").substring(0, 10)), LocalDate.parse(r.param("endDate").substring(0, 10))));
        // queue turns
        s.on("POST", TS + "{customerId}/{providerId}", r -> takeTurn(r, null));
        s.on("POST", "platform-apps-bff/v1/turns/{customerId}/{providerId}", r -> takeTurn(r, r.body().getAsJsonObject()));
        s.on("GET", TS + "current/customer/me", r -> {
            for (JsonObject t : r.state().where("turns", "customerId", r.customer()))
                if (LIVE.contains(str(t, "status")) && (r.param("businessCode") == null || str(t, "businessCode").equalsIgnoreCase(r.param("businessCode")))) return t;
            throw new HttpError(404, "No current turn", "TurnNotFoundException");
        });
        s.on("GET", TS + "current/provider/{providerId}", r -> {
            List<JsonObject> q = queue(r, r.var("providerId"));
            if (q.isEmpty()) throw new HttpError(404, "No turn in progress");
            return q.get(0);
        });
        s.on("GET", TS + "remaining-time/customer/me/{providerId}", r -> {
            int ahead = 0;
            for (JsonObject t : queue(r, r.var("providerId"))) {
                if (str(t, "customerId").equals(r.customer())) return obj("remainingTime", ahead * minutesPerTurn(r, r.var("providerId")));
                ahead++;
            }
            throw new HttpError(404, "No current turn", "TurnNotFoundException");
        });
        s.on("GET", TS + "remaining-time/provider/{providerId}",
            r -> obj("remainingTime", queue(r, r.var("providerId")).size() * minutesPerTurn(r, r.var("providerId"))));
        s.on("POST", TS + "cancel/{turnId}", r -> {
            JsonObject t = myTurn(r);
            t.addProperty("status", "CANCELLED");
            t.add("cancellation", r.body());
            return r.state().put("turns", t);
        });
        s.on("POST", TS + "update/{turnId}", r -> {
            JsonObject t = myTurn(r);
            t.addProperty("type", "INSTANT");
            t.addProperty("bookedDate", (String) null);
            t.addProperty("number", nextNumber(r, str(t, "providerId")));
            t.addProperty("requestedDate", stamp(Instant.now()));
            return r.state().put("turns", t);
        });
        s.on("PUT", TS + "update/{turnId}", r -> {
            JsonObject t = myTurn(r);
            String booked = booked(str(r.body().getAsJsonObject(), "bookedDate"));
            checkOpen(r, str(t, "providerId"), booked);
            t.addProperty("type", "SCHEDULED");
            t.addProperty("bookedDate", booked);
            return r.state().put("turns", t);
        });
        // service catalogues, beauty orders, ratings
        s.on("GET", "beauty-product-service/v1/api/products/search/findByProviderDetailsProviderIdAndProductTypeAndActiveTrue", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : r.state().where("hubServices", "providerId", r.param("providerId")))
                if (str(p, "productType").equals(r.param("productType") == null ? "SERVICE" : r.param("productType"))) out.add(p);
            return embedded("products", out);
        });
        s.on("GET", "relax-product-service/v1/providers/{providerId}/services", r -> r.state().where("hubServices", "providerId", r.var("providerId")));
        s.on("GET", "relax-product-service/v1/providers/{providerId}/services/{serviceId}", r -> {
            JsonObject p = r.state().get("hubServices", r.var("serviceId"));
            if (!str(p, "providerId").equals(r.var("providerId"))) throw new HttpError(404, "Service not found");
            return p;
        });
        s.on("GET", "beauty-order-service/v1/api/orders/{orderId}", r -> {
            JsonObject o = r.state().get("beautyOrders", r.var("orderId"));
            if (!str(o, "customerDetails.customerId").equals(r.customer())) throw new HttpError(404, "Order not found");
            return o;
        });
        s.on("GET", "platform-rating-service/v1/rated", r -> {
            for (JsonObject x : r.state().where("pendingRatings", "customerId", r.customer()))
                if (!x.get("rated").getAsBoolean() && (r.param("ratingType") == null || str(x, "ratingType").equals(r.param("ratingType")))
                    && (r.param("sourceType") == null || str(x, "source.sourceType").equals(r.param("sourceType")))) return x;
            throw new HttpError(404, "Nothing to rate");
        });
        s.on("POST", "platform-rating-service/v1/ratings", r -> {
            JsonObject b = r.body().getAsJsonObject();
            if (num(b, "rating") < 1 || num(b, "rating") > 5) throw new HttpError(400, "INVALID_RATING");
            for (JsonObject x : r.state().where("pendingRatings", "customerId", r.customer()))
                if (str(x, "source.sourceId").equals(str(b, "sourceId"))) { x.addProperty("rated", true); r.state().put("pendingRatings", x); }
            JsonObject h = r.state().get("providers", str(b, "providerId"));
            return r.state().put("ratings", obj("country", obj("code", str(h, "countryCode")), "comment", str(b, "comment"), "rating", num(b, "rating"),
                "city", obj("name", str(h, "cityName")), "providerId", str(b, "providerId"), "creationDate", Instant.now().toString(),
                "ratingCategory", b.get("ratingCategories"), "vertical", str(b, "vertical"), "ratingType", str(b, "ratingType"), "customerId", r.customer()));
        });
    }

    private static String business(Req r) { return r.param("businessCode") == null ? "LAUNDRY" : r.param("businessCode").toUpperCase(); }

    static JsonObject hub(Req r, String id) {
        JsonObject h = r.state().get("providers", id);
        h.add("contactDetails", obj("email", str(h, "email")));
        return h;
    }

    /** The closest active hub of a business whose reach covers the point, or null. */
    static JsonObject nearest(Req r, String business, double lat, double lng) {
        JsonObject best = null;
        long bestD = Long.MAX_VALUE;
        for (JsonObject h : r.state().where("providers", "businessCode", business)) {
            long d = distance(lat, lng, num(h, "latitude"), num(h, "longitude"));
            if (h.get("active").getAsBoolean() && d <= num(h, "deliveryMaxDistance") && d < bestD) { best = h; bestD = d; }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    static long distance(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lng2 - lng1) * p / 2);
        double h = a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b;
        return Math.round(2 * 6_371_000 * Math.asin(Math.sqrt(h)));
    }

    private static List<JsonObject> opening(Req r, String providerId, LocalDate from, LocalDate to) {
        JsonObject h = r.state().get("providers", providerId);
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            // "HH:mm-HH:mm" codes; a closed day is left out (BeautyUtils reads each day's first slot)
            List<String> codes = ShopRoutes.offered(h, d, "openingHours");
            if (!codes.isEmpty()) out.add(obj("date", d.toString(), "timeSlotCodes", codes));
        }
        return out;
    }

    /** The app's booked date ("yyyy-MM-dd HH:mm[:ss]") as the ISO local date-time its turn screens parse with DateTime.parse. */
    static String booked(String date) {
        if (date == null || date.isBlank()) return null;
        try {
            return LocalDateTime.parse(date.trim().replace(' ', 'T')).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        } catch (java.time.format.DateTimeParseException e) {
            throw new HttpError(400, "INVALID_BOOKED_DATE " + date);
        }
    }

    /** A booked time must fall in an opening slot of the hub. */
    private static void checkOpen(Req r, String providerId, String booked) {
        LocalDateTime at = LocalDateTime.parse(booked);
        for (String code : ShopRoutes.offered(r.state().get("providers", providerId), at.toLocalDate(), "openingHours")) {
            String[] h = code.split("-");
            if (!at.toLocalTime().isBefore(java.time.LocalTime.parse(h[0])) && at.toLocalTime().isBefore(java.time.LocalTime.parse(h[1]))) return;
        }
        throw new HttpError(409, "WorkingHourException. The hub is closed at this hour.", "WorkingHourException");
    }

    /** Live instant turns of a hub in queue order. */
    private static List<JsonObject> queue(Req r, String providerId) {
        List<JsonObject> q = new ArrayList<>();
        for (JsonObject t : r.state().where("turns", "providerId", providerId))
            if (LIVE.contains(str(t, "status")) && str(t, "type").equals("INSTANT")) q.add(t);
        q.sort(Comparator.comparingInt(t -> Integer.parseInt(str(t, "number"))));
        return q;
    }

    private static int minutesPerTurn(Req r, String providerId) { return r.state().get("providers", providerId).get("minutesPerTurn").getAsInt(); }

    private static String nextNumber(Req r, String providerId) {
        int max = 0;
        for (JsonObject t : r.state().where("turns", "providerId", providerId)) max = Math.max(max, Integer.parseInt(str(t, "number")));
        return String.valueOf(max + 1);
    }

    private static JsonObject myTurn(Req r) {
        JsonObject t = r.state().find("turns", "id", r.var("turnId"));
        if (t == null || !str(t, "customerId").equals(r.customer())) throw new HttpError(404, "Turn not found", "TurnNotFoundException");
        if (!LIVE.contains(str(t, "status"))) throw new HttpError(409, "TURN_CLOSED", "TurnNotActiveException");
        return t;
    }

    private static Object takeTurn(Req r, JsonObject services) {
        if (!r.customer().equals(r.var("customerId"))) throw new HttpError(403, "Not your customer");
        JsonObject h = r.state().get("providers", r.var("providerId"));
        for (JsonObject t : r.state().where("turns", "customerId", r.customer()))
            if (LIVE.contains(str(t, "status")) && str(t, "businessCode").equals(str(h, "businessCode"))) throw new HttpError(409, "TURN_ALREADY_EXISTS");
        String booked = booked(r.param("bookedDate"));
        if (booked != null) checkOpen(r, str(h, "id"), booked);
        JsonObject c = r.state().get("customers", r.customer());
        List<JsonObject> reservations = new ArrayList<>();
        if (services != null) for (JsonElement e : services.getAsJsonArray("serviceReservations")) {
            JsonObject p = r.state().get("hubServices", str(e.getAsJsonObject(), "productId"));
            reservations.add(obj("productCategory", p.get("category")));
        }
        return r.state().put("turns", obj("number", nextNumber(r, str(h, "id")), "status", "AWAITING", "providerName", str(h, "name"),
            "confirmedDate", null, "providerId", str(h, "id"), "customerId", r.customer(), "businessCode", str(h, "businessCode"),
            "requestedDate", stamp(Instant.now()), "customerName", str(c, "name"), "customerLocale", c.get("locale"), "customerEmail", str(c, "email"),
            "customerPhoneNumber", c.get("phoneNumber"), "providerAddressNumber", str(h, "addressNumber"), "providerAddressDetails", h.get("addressDetail"),
            "customerLastName", c.get("lastName"), "providerAddress", str(h, "address"), "providerCode", str(h, "code"), "bookedDate", booked,
            "type", booked == null ? "INSTANT" : "SCHEDULED", "reservations", reservations,
            "customerAddress", services == null ? null : services.get("customerAddress")));
    }
}
