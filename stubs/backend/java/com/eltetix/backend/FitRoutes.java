/*
 * Registers the handlers for fit classes, class reservations, class attendants, gym memberships
 * and the agenda, each reading and changing the State collections reached through the request.
 * Listing or viewing a class adds its date, remaining spots and the caller's reservation to the
 * class object it returns, and removes dayOffset from it. A booking that is not cancelled takes
 * one of the class's total_spots. A membership counts as live when its status is in
 * LIVE_SUBSCRIPTION. The agenda gathers laundry visits, turns, class bookings and room bookings,
 * keeps the events dated on or before the pivot, sorts them latest first, and returns ten events
 * plus any more that fall on the same day as the tenth.
 */
package com.eltetix.backend;

import static com.eltetix.backend.State.*;

import com.eltetix.backend.BackendServer.HttpError;
import com.eltetix.backend.BackendServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in: fit-classes-service (status, class listing, reservations), class attendants, the platform
 * subscription service (gym memberships) and the agenda that gathers a customer's upcoming services.
 */
final class FitRoutes {
    private FitRoutes() {}

    static final String FC = "fit-classes-service/v1/api/", PSS = "platform-subscription-service/v1/";
    static final List<String> LIVE_SUBSCRIPTION = List.of("ACTIVE", "SCHEDULED", "RENEWAL_ERROR_PAYMENT", "ACTIVE_PENDING_CANCEL");

    static void register(BackendServer s) {
        s.on("GET", FC + "me", r -> {
            JsonObject c = r.state().get("customers", r.customer());
            JsonObject sub = membership(r, null);
            String status = sub == null ? "NEEDS_SUBSCRIPTION" : str(sub, "status").equals("RENEWAL_ERROR_PAYMENT") ? "PAYMENT_ERROR" : "SUBSCRIBED";
            String hub = sub != null ? str(sub, "providerId") : str(c, "preferredProviderId");
            return obj("error", false, "user", obj("id", r.customer(), "jeff_name", str(c, "name"),
                "jeff_fullname", (str(c, "name") + " " + str(c, "lastName")).trim(), "jeff_email", str(c, "email"),
                "jeff_customer_type", "ROLE_CUSTOMER", "jeff_roles", List.of("ROLE_CUSTOMER"), "jeff_locale", str(c, "locale"),
                "jeff_provider_id", hub, "provider_id", hub, "status", status));
        });
        s.on("GET", FC + "listing", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.state().where("fitClasses", "location", r.param("location_id")))
                if (date(c).equals(r.param("date").substring(0, 10))) out.add(view(r, c));
            out.sort(Comparator.comparing((JsonObject c) -> str(c, "hour") + str(c, "minutes")));
            return obj("error", false, "total", out.size(), "page", 0, "data", out);
        });
        s.on("GET", FC + "reservations/{id}/class", r -> {
            JsonObject b = r.state().find("fitBookings", "id", r.var("id"));
            JsonObject c = r.state().get("fitClasses", b != null ? str(b, "class_id") : r.var("id"));
            return obj("error", false, "total", 1, "page", 0, "data", view(r, c));
        });
        s.on("POST", FC + "reservations", r -> {
            JsonObject body = r.body().getAsJsonObject();
            if (membership(r, null) == null) throw new HttpError(403, "NEEDS_SUBSCRIPTION");
            List<JsonObject> made = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("classes")) {
                JsonObject c = r.state().get("fitClasses", id.getAsString());
                if (mine(r, str(c, "id")) != null) throw new HttpError(409, "ALREADY_BOOKED");
                if (spotsLeft(r, c) <= 0) throw new HttpError(409, "CLASS_FULL");
                String now = Instant.now().toString();
                made.add(r.state().put("fitBookings", obj("class_id", str(c, "id"), "user_id", r.customer(), "has_participated", false,
                    "has_canceled", false, "cancel_date", "", "created_at", now, "updated_at", now, "deleted_at", null,
                    "is_online_participation", body.get("is_online_participation"))));
            }
            return obj("data", made);
        });
        s.on("PUT", FC + "reservations/{id}", r -> {
            JsonObject b = r.state().get("fitBookings", r.var("id"));
            if (!str(b, "user_id").equals(r.customer())) throw new HttpError(404, "Reservation not found");
            if (b.get("has_canceled").getAsBoolean()) throw new HttpError(409, "ALREADY_CANCELLED");
            if (r.body().getAsJsonObject().get("has_canceled").getAsBoolean()) {
                b.addProperty("has_canceled", true);
                b.addProperty("cancel_date", Instant.now().toString());
                b.addProperty("updated_at", Instant.now().toString());
            }
            return obj("error", false, "total", 1, "page", 0, "data", r.state().put("fitBookings", b));
        });
        s.on("GET", "platform-apps-bff/v1/classes/{id}/attendants", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : r.state().where("fitBookings", "class_id", r.var("id")))
                if (!b.get("has_canceled").getAsBoolean()) {
                    JsonObject c = r.state().get("customers", str(b, "user_id"));
                    out.add(obj("id", str(c, "id"), "has_participated", b.get("has_participated"), "imageUrl", c.get("imageUrl"),
                        "name", str(c, "name"), "lastName", c.get("lastName"), "username", str(c, "email").replaceAll("@.*", "")));
                }
            return out;
        });
        // gym memberships
        s.on("GET", PSS + "subscription-types", r -> {
            JsonObject t = r.state().find("fitPlans", "providerId", r.param("providerId"));
            if (t == null) throw new HttpError(404, "No plan at this gym");
            double price = num(t, "priceWithDiscount") > 0 ? num(t, "priceWithDiscount") : num(t, "price");
            String coupon = r.param("couponCode");
            if (coupon != null && !coupon.isEmpty()) {
                JsonObject c = PaymentRoutes.activeCoupon(r, coupon, str(t, "countryCode"));
                String failing = ShopRoutes.couponRestrictionFailing(c, price);
                if (!failing.isEmpty()) throw new HttpError(409, failing);
                price = round2(Math.max(0, str(c, "discountType.code").startsWith("PERCENTAGE") ? price * (1 - num(c, "amount") / 100) : price - num(c, "amount")));
            }
            double vat = ShopRoutes.vat(r, str(t, "countryCode"));
            return obj("subscriptionType", t, "price", price, "couponCode", coupon, "priceWithoutVat", round2(price / (1 + vat)));
        });
        s.on("GET", PSS + "subscriptions", r -> {
            JsonObject sub = membership(r, r.params("subscriptionStatuses"));
            if (sub == null) throw new HttpError(404, "No subscription");
            JsonObject h = r.state().get("providers", str(sub, "providerId"));
            return obj("couponCode", sub.get("couponCode"), "id", str(sub, "id"), "paymentErrorCode", str(sub, "status").equals("RENEWAL_ERROR_PAYMENT"),
                "price", num(sub, "price"), "provider", obj("code", str(h, "code"), "email", str(h, "email"), "id", str(h, "id"), "name", str(h, "name"),
                    "phone", str(h, "phoneNumber")), "renewalDate", str(sub, "endDate"), "status", str(sub, "status"), "taxes", null);
        });
        s.on("POST", PSS + "subscriptions", r -> {
            JsonObject b = r.body().getAsJsonObject();
            if (!r.customer().equals(str(b, "customerId"))) throw new HttpError(403, "Not your customer");
            if (membership(r, null) != null) throw new HttpError(409, "ALREADY_SUBSCRIBED");
            JsonObject t = r.state().find("fitPlans", "providerId", str(b, "providerId"));
            if (t == null) throw new HttpError(404, "No plan at this gym");
            PaymentRoutes.charge(str(b, "paymentMethodCode"));
            LocalDate start = LocalDate.now();
            return subscriptionView(r, r.state().put("fitSubscriptions", obj("customerId", r.customer(), "providerId", str(b, "providerId"),
                "planId", str(t, "id"), "status", "ACTIVE", "startDate", start.toString(), "endDate", start.plusMonths(1).toString(),
                "price", num(t, "price"), "couponCode", b.get("couponCode"), "creationDate", Instant.now().toString())));
        });
        s.on("PATCH", PSS + "subscriptions/{id}/pay", r -> {
            JsonObject sub = r.state().get("fitSubscriptions", r.var("id"));
            if (!str(sub, "customerId").equals(r.customer())) throw new HttpError(404, "Subscription not found");
            PaymentRoutes.charge(str(r.body().getAsJsonObject(), "paymentMethodCode"));
            sub.addProperty("status", "ACTIVE");
            sub.addProperty("endDate", LocalDate.parse(str(sub, "endDate")).plusMonths(1).toString());
            return subscriptionView(r, r.state().put("fitSubscriptions", sub));
        });
        s.on("GET", "platform-apps-bff/v1/agenda", FitRoutes::agenda);
    }

    /** A class's day: a seed class gives "dayOffset" (days from today) rather than a fixed date. */
    static String date(JsonObject c) {
        return c.has("dayOffset") ? LocalDate.now().plusDays(c.get("dayOffset").getAsInt()).toString() : str(c, "date");
    }

    private static JsonObject mine(Req r, String classId) {
        for (JsonObject b : r.state().where("fitBookings", "class_id", classId))
            if (str(b, "user_id").equals(r.customer()) && !b.get("has_canceled").getAsBoolean()) return b;
        return null;
    }

    static int spotsLeft(Req r, JsonObject c) {
        int taken = 0;
        for (JsonObject b : r.state().where("fitBookings", "class_id", str(c, "id"))) if (!b.get("has_canceled").getAsBoolean()) taken++;
        return c.get("total_spots").getAsInt() - taken;
    }

    /** A class as FitClass reads it, with the free places and the caller's reservation. */
    private static JsonObject view(Req r, JsonObject c) {
        JsonObject b = mine(r, str(c, "id"));
        c.addProperty("date", date(c));
        c.remove("dayOffset");
        c.addProperty("remaining_spots", spotsLeft(r, c));
        c.addProperty("im_participant", b != null);
        c.addProperty("reservation_id", b == null ? null : str(b, "id"));
        c.addProperty("class_participant_id", b == null ? null : str(b, "id"));
        return c;
    }

    /** The caller's gym membership in one of the given states (default: the live ones), or null. */
    private static JsonObject membership(Req r, List<String> states) {
        List<String> ok = states == null || states.isEmpty() ? LIVE_SUBSCRIPTION : states;
        for (JsonObject s : r.state().where("fitSubscriptions", "customerId", r.customer())) if (ok.contains(str(s, "status"))) return s;
        return null;
    }

    private static JsonObject subscriptionView(Req r, JsonObject s) {
        JsonObject c = r.state().get("customers", r.customer()), h = r.state().get("providers", str(s, "providerId"));
        return obj("id", str(s, "id"), "businessCode", "FIT", "startDate", str(s, "startDate"), "endDate", str(s, "endDate"), "status", str(s, "status"),
            "channel", "ANDROID", "countryCode", str(h, "countryCode"), "type", r.state().get("fitPlans", str(s, "planId")),
            "customer", obj("id", str(c, "id"), "email", str(c, "email"), "name", str(c, "name")),
            "provider", obj("id", str(h, "id"), "code", str(h, "code"), "name", str(h, "name")), "hasError", false,
            "creationDate", str(s, "creationDate"), "lastModificationDate", Instant.now().toString());
    }

    /** Events in one agenda page (more when the last day has more, so a page ends with a whole day). */
    static final int AGENDA_PAGE = 10;

    /**
     * Services of every vertical (laundry visits, queue turns, class bookings and room bookings), one page backwards from
     * the pivot {@code date}: events on or before it, latest first, as AgendaViewModel pages (its next pivot is the day
     * before the page's last event).
     */
    private static Object agenda(Req r) {
        if (!r.customer().equals(r.param("customerId"))) throw new HttpError(403, "Not your customer");
        String pivot = r.param("date") == null ? null : r.param("date").substring(0, 10);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.state().where("orders", "customerId", r.customer())) {
            if (str(o, "orderStatus.code").equals("CANCELLED")) continue;
            for (JsonElement e : o.getAsJsonArray("visits")) {
                JsonObject v = e.getAsJsonObject();
                String day = str(v, "date");
                out.add(event("laundry", "Laundry " + str(o, "code"), str(v, "visitTypeCode"), day, day + " " + str(v, "timeSlotStart"),
                    day + " " + str(v, "timeSlotEnd"), str(o, "id"), obj("isLocalVisit", str(o, "logistics.code").startsWith("LOCAL"))));
            }
        }
        for (JsonObject t : r.state().where("turns", "customerId", r.customer())) {
            if (!ProviderRoutes.LIVE.contains(str(t, "status"))) continue;
            String at = (str(t, "bookedDate").isEmpty() ? str(t, "requestedDate") : str(t, "bookedDate")).replace('T', ' ').substring(0, 16) + ":00";
            out.add(event(str(t, "businessCode"), str(t, "providerName"), "TURN", at.substring(0, 10), at, at, str(t, "id"), obj()));
        }
        for (JsonObject b : r.state().where("fitBookings", "user_id", r.customer())) {
            if (b.get("has_canceled").getAsBoolean()) continue;
            JsonObject c = r.state().get("fitClasses", str(b, "class_id"));
            String day = date(c), at = day + " " + str(c, "hour") + ":" + str(c, "minutes") + ":00";
            out.add(event("fit", str(c, "class_name"), "CLASS", day, at, at, str(c, "id"), obj("BOOKING_ID", str(b, "id"))));
        }
        for (JsonObject b : r.state().where("roomBookings", "customerId", r.customer())) {
            if (str(b, "status").equals("CANCELLED")) continue;
            JsonObject room = r.state().get("rooms", str(b, "roomId"));
            List<String> slots = new ArrayList<>();
            for (JsonElement e : b.getAsJsonArray("timeslotCodes")) slots.add(e.getAsString());
            String[] first = slots.get(0).split("-"), last = slots.get(slots.size() - 1).split("-");
            out.add(event("works", str(room, "name"), "BOOKING", str(b, "date"), str(b, "date") + " " + first[0] + ":00",
                str(b, "date") + " " + last[1] + ":00", str(b, "id"), obj("ROOM_ID", str(room, "id"))));
        }
        out.removeIf(e -> pivot != null && str(e, "date").compareTo(pivot) > 0);
        out.sort(Comparator.comparing((JsonObject e) -> str(e, "initDate")).reversed());
        int n = Math.min(out.size(), AGENDA_PAGE);
        while (n < out.size() && str(out.get(n), "date").equals(str(out.get(n - 1), "date"))) n++;
        return out.subList(0, n);
    }

    private static JsonObject event(String vertical, String title, String type, String date, String init, String end, String source, JsonObject attributes) {
        return obj("vertical", vertical.toLowerCase(), "title", title, "agendaEventType", type, "date", date, "initDate", init, "endDate", end,
            "sourceId", source, "attributes", attributes);
    }
}
