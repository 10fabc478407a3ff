/*
 * Answers the coworking routes from the shared State. A workspace is a provider whose businessCode
 * is WORKS. A room's slots for a day are cut from that weekday's opening-hour ranges in steps of
 * the room's interval; a slot is unavailable once it has started or while a booking that is not
 * CANCELLED holds it. A booking needs the caller's own customerId and an ACTIVE subscription to
 * the room's workspace, and its price is the room's first price entry times the slot count. A new
 * subscription turns ACTIVE only when the caller has a payment method in the workspace's country
 * whose code PaymentRoutes.SETTLED_HERE lists, else PAYMENT_ERROR.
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
import java.util.List;

/** Backend stand-in: the works (coworking) API: workspaces, rooms, room time slots and bookings, plans and subscriptions. */
final class WorksRoutes {
    private WorksRoutes() {}

    static void register(BackendServer s) {
        s.on("GET", "providers/{id}", r -> {
            JsonObject w = r.state().get("providers", r.var("id"));
            if (!str(w, "businessCode").equals("WORKS")) throw new HttpError(404, "Not a workspace");
            return w;
        });
        s.on("GET", "rooms", r -> r.state().where("rooms", "providerId", r.param("providerId")));
        s.on("GET", "rooms/{roomId}", r -> r.state().get("rooms", r.var("roomId")));
        s.on("GET", "rooms/{roomId}/timetables", r -> {
            JsonObject room = r.state().get("rooms", r.var("roomId"));
            List<JsonObject> days = new ArrayList<>();
            LocalDate to = LocalDate.parse(r.param("toDate").substring(0, 10));
            for (LocalDate d = LocalDate.parse(r.param("fromDate").substring(0, 10)); !d.isAfter(to); d = d.plusDays(1)) {
                List<JsonObject> slots = new ArrayList<>();
                for (String code : slotCodes(r, room, d)) {
                    String[] h = code.split("-");
                    boolean past = LocalDateTime.parse(d + "T" + h[0]).isBefore(LocalDateTime.now());
                    slots.add(obj("code", code, "start", h[0], "end", h[1], "available", !past && !booked(r, str(room, "id"), d.toString(), code)));
                }
                days.add(obj("roomId", str(room, "id"), "date", d.toString(), "timeslots", slots));
            }
            return days;
        });
        s.on("POST", "bookings/preview", r -> obj("price", price(r, r.body().getAsJsonObject())));
        s.on("POST", "bookings", r -> {
            JsonObject b = r.body().getAsJsonObject();
            if (!r.customer().equals(str(b, "customerId"))) throw new HttpError(403, "Not your customer");
            JsonObject room = r.state().get("rooms", str(b, "roomId"));
            JsonObject sub = subscription(r, str(room, "providerId"));
            if (sub == null || !str(sub, "subscriptionStatus").equals("ACTIVE")) throw new HttpError(403, "NOT_SUBSCRIBED");
            JsonObject price = price(r, b);
            LocalDate day = LocalDate.parse(str(b, "date").substring(0, 10));
            for (JsonElement e : b.getAsJsonArray("timeslotCodes"))
                if (!slotCodes(r, room, day).contains(e.getAsString()) || booked(r, str(room, "id"), day.toString(), e.getAsString()))
                    throw new HttpError(409, "TIME_SLOT_NOT_AVAILABLE");
            b.addProperty("date", day.toString());
            b.addProperty("status", "CONFIRMED");
            b.add("price", price);
            b.addProperty("creationDate", Instant.now().toString());
            r.state().put("roomBookings", b);
            return obj("price", price, "id", str(b, "id"));
        });
        s.on("DELETE", "bookings/{bookingId}", r -> {
            JsonObject b = r.state().get("roomBookings", r.var("bookingId"));
            if (!str(b, "customerId").equals(r.customer())) throw new HttpError(404, "Booking not found");
            String first = b.getAsJsonArray("timeslotCodes").get(0).getAsString().split("-")[0];
            if (str(b, "status").equals("CANCELLED") || LocalDateTime.parse(str(b, "date") + "T" + first).isBefore(LocalDateTime.now()))
                throw new HttpError(409, "BOOKING_NOT_CANCELLABLE");
            b.addProperty("status", "CANCELLED");
            r.state().put("roomBookings", b);
            return null;
        });
        s.on("GET", "subscriptions/plans", r -> r.state().where("worksPlans", "providerId", r.param("providerId")));
        s.on("GET", "subscriptions", r -> r.state().where("worksSubscriptions", "customerId", r.customer()));
        s.on("POST", "subscriptions", r -> {
            JsonObject b = r.body().getAsJsonObject();
            if (!r.customer().equals(str(b, "customerId"))) throw new HttpError(403, "Not your customer");
            JsonObject plan = r.state().get("worksPlans", str(b, "subscriptionPlanId"));
            if (!str(plan, "providerId").equals(str(b, "providerId"))) throw new HttpError(400, "PLAN_OF_ANOTHER_WORKSPACE");
            if (subscription(r, str(b, "providerId")) != null) throw new HttpError(409, "ALREADY_SUBSCRIBED");
            // the plan is charged to the customer's saved payment method; a card charge is not made here (see PaymentRoutes)
            JsonObject w = r.state().get("providers", str(b, "providerId"));
            boolean paid = false;
            for (JsonObject m : r.state().where("paymentMethods", "customerId", r.customer()))
                paid |= str(m, "countryCode").equals(str(w, "countryCode")) && PaymentRoutes.SETTLED_HERE.contains(str(m, "paymentMethodCode"));
            b.addProperty("startDate", LocalDate.now().toString());
            b.addProperty("subscriptionStatus", paid ? "ACTIVE" : "PAYMENT_ERROR");
            return r.state().put("worksSubscriptions", b);
        });
    }

    private static JsonObject subscription(Req r, String providerId) {
        for (JsonObject s : r.state().where("worksSubscriptions", "customerId", r.customer()))
            if (str(s, "providerId").equals(providerId)) return s;
        return null;
    }

    /** A room's bookable slots on a day: one per interval within the workspace's opening hours. */
    static List<String> slotCodes(Req r, JsonObject room, LocalDate day) {
        JsonObject w = r.state().get("providers", str(room, "providerId"));
        int step = room.getAsJsonObject("timeSlotConfiguration").get("interval").getAsInt();
        List<String> out = new ArrayList<>();
        JsonElement open = w.getAsJsonObject("openingHours").get(day.getDayOfWeek().name());
        if (open != null) for (JsonElement e : open.getAsJsonArray()) {
            String[] h = e.getAsString().split("-");
            for (int m = minutes(h[0]); m + step <= minutes(h[1]); m += step)
                out.add(String.format("%02d:%02d-%02d:%02d", m / 60, m % 60, (m + step) / 60, (m + step) % 60));
        }
        return out;
    }

    private static int minutes(String hhmm) { return java.time.LocalTime.parse(hhmm).toSecondOfDay() / 60; }

    private static boolean booked(Req r, String roomId, String date, String code) {
        for (JsonObject b : r.state().where("roomBookings", "roomId", roomId))
            if (!str(b, "status").equals("CANCELLED") && str(b, "date").equals(date))
                for (JsonElement e : b.getAsJsonArray("timeslotCodes")) if (e.getAsString().equals(code)) return true;
        return false;
    }

    /** The room's slot price times the slots asked for, as PriceResponse (vatRate a percentage, as the app shows it). */
    private static JsonObject price(Req r, JsonObject b) {
        JsonObject room = r.state().get("rooms", str(b, "roomId"));
        int n = b.getAsJsonArray("timeslotCodes").size();
        if (n == 0) throw new HttpError(400, "NO_TIME_SLOTS");
        JsonObject unit = room.getAsJsonObject("timeSlotConfiguration").getAsJsonArray("prices").get(0).getAsJsonObject().getAsJsonObject("price");
        double amount = round2(num(unit, "amount") * n), rate = num(unit, "vatRate");
        double net = round2(amount / (1 + rate / 100));
        return obj("amount", amount, "currencyCode", str(unit, "currencyCode"), "netAmount", net, "vatRate", rate, "vatAmount", round2(amount - net));
    }
}
