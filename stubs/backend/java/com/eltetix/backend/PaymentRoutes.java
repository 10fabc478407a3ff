/*
 * Registers handlers on the BackendServer for payment methods, intents, currency conversion,
 * coupons and the wallet, all reading and writing collections of the shared State through
 * r.state(). Routes scoped to a customer first call CustomerRoutes.own. Saving a payment method
 * first removes the customer's stored method with the same code in that country, so each code
 * keeps one entry. Wallet coupons point to coupons by couponId, and walletView joins the two when
 * answering. Balance changes go through move, which opens the card through card() if needed,
 * refuses a result below 0 and appends a transaction. The recharge PUT calls charge before move,
 * so an unsettled method stops the request before any balance changes.
 */
package com.eltetix.backend;

import static com.eltetix.backend.State.*;

import com.eltetix.backend.BackendServer.HttpError;
import com.eltetix.backend.BackendServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in: payment-service (payment methods, Stripe/Braintree intents and keys), coupon-service,
 * jeff-card-service (wallet) and the exchange-rate service. Card charges are billing: the stand-in charges no card,
 * so a payment that needs one answers unpaid (402); cash and wallet balance are settled here.
 */
final class PaymentRoutes {
    private PaymentRoutes() {}

    static final String PS = "payment-service/v1/", CO = "coupon-service/v1/", JC = "jeff-card-service/v1/";
    /** The app's code for paying with the wallet (its balance moves here). */
    static final String WALLET = "JEFF-CARD";
    /** Methods settled without a card charge. */
    static final List<String> SETTLED_HERE = List.of("CASH", WALLET);

    static void register(BackendServer s) {
        // payment methods
        s.on("GET", PS + "customers/{customerId}/paymentMethods/{countryCode}", r -> {
            CustomerRoutes.own(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : methods(r)) out.add(obj("code", str(m, "paymentMethodCode"), "id", str(m, "id"), "details", m.get("details")));
            return out;
        });
        s.on("POST", PS + "customers/{customerId}/paymentMethods/{countryCode}", r -> {
            String customer = str(CustomerRoutes.own(r), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : r.body().getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                String code = str(b, "paymentMethodCode");
                for (JsonObject old : methods(r)) if (str(old, "paymentMethodCode").equals(code)) r.state().remove("paymentMethods", str(old, "id"));
                String digits = str(b, "bin");
                JsonObject m = r.state().put("paymentMethods", obj("customerId", customer, "countryCode", r.var("countryCode"),
                    "paymentMethodCode", code, "token", str(b, "token"), "details", obj("lastDigits", digits.length() >= 4 ? digits.substring(digits.length() - 4) : null,
                        "email", b.has("cardHolder") && b.get("cardHolder").isJsonObject() ? str(b, "cardHolder.email") : null, "securityCodeRequired", false)));
                out.add(obj("paymentMethodCode", code, "id", str(m, "id"), "customerId", customer, "errorCode", null, "errorMessage", null));
            }
            return out;
        });
        s.on("DELETE", PS + "customers/{customerId}/paymentMethods/{countryCode}", r -> {
            CustomerRoutes.own(r);
            boolean gone = false;
            for (JsonObject m : methods(r))
                if (r.param("paymentMethod") == null || str(m, "paymentMethodCode").equals(r.param("paymentMethod")) || str(m, "id").equals(r.param("paymentMethod")))
                    gone |= r.state().remove("paymentMethods", str(m, "id"));
            if (!gone) throw new HttpError(404, "Payment method not found");
            return null;
        });
        s.on("GET", PS + "ephemeralKey", r -> obj("id", r.state().newId("ephkey_"), "object", "ephemeral_key",
            "secret", "ek_local_" + r.state().newId(""), "associated_objects", List.of(obj("type", "customer", "id", r.customer()))));
        s.on("GET", PS + "tokens/braintree", r -> obj("clientToken", "local_braintree_" + r.customer()));
        s.on("POST", PS + "paymentIntent", r -> {
            JsonObject b = r.body().getAsJsonObject();
            if (num(b, "amount") <= 0) throw new HttpError(400, "INVALID_AMOUNT");
            JsonObject pi = r.state().put("paymentIntents", obj("id", r.state().newId("pi_"), "customerId", r.customer(),
                "amount", num(b, "amount"), "countryCode", str(b, "countryCode"), "status", "requires_confirmation"));
            return obj("stripePaymentIntentSecret", str(pi, "id") + "_secret");
        });
        s.on("DELETE", PS + "paymentIntent", r -> {
            JsonObject pi = r.state().get("paymentIntents", r.param("paymentIntentId").replace("_secret", ""));
            pi.addProperty("status", "canceled");
            r.state().put("paymentIntents", pi);
            return new JsonPrimitive("canceled");
        });
        s.on("POST", PS + "setupIntent", r -> obj("stripeSetupIntentSecret", r.state().newId("seti_") + "_secret"));
        s.on("POST", "platform-exchange-rate-service/v1/convert", r -> {
            JsonObject b = r.body().getAsJsonObject();
            JsonObject rate = r.state().get("exchangeRates", str(b, "from") + "-" + str(b, "to"));
            b.addProperty("conversion", round2(num(b, "amount") * num(rate, "rate")));
            return b;
        });
        // coupons
        s.on("GET", CO + "api/coupons/{couponId}", r -> r.state().get("coupons", r.var("couponId")));
        s.on("GET", CO + "api/coupons/search/findByCodeAndCountryCodeAndActiveTrue", r -> activeCoupon(r, r.param("code"), r.param("countryCode")));
        s.on("GET", CO + "api/coupons/search/findReferralByCountryCodeAndCustomerId", r -> {
            if (!r.customer().equals(r.param("customerId"))) throw new HttpError(403, "Not your customer");
            for (JsonObject c : r.state().where("coupons", "ownerCustomerId", r.customer()))
                if (str(c, "countryCode").equals(r.param("countryCode"))) return referralView(c);
            JsonObject c = r.state().get("customers", r.customer());
            JsonObject ref = r.state().get("couponTemplates", "REFERRAL-" + r.param("countryCode"));
            ref.addProperty("id", (String) null);
            ref.addProperty("code", (str(c, "name") + str(c, "id")).replaceAll("[^A-Za-z0-9]", "").toUpperCase());
            ref.addProperty("ownerCustomerId", str(c, "id"));
            ref.addProperty("couponOwnerCustomerEmail", str(c, "email"));
            return referralView(r.state().put("coupons", ref));
        });
        s.on("GET", CO + "customers/{customerId}/coupons", r -> {
            CustomerRoutes.own(r);
            List<JsonObject> wallet = new ArrayList<>();
            for (JsonObject w : r.state().where("walletCoupons", "customerId", r.customer()))
                if (r.param("countryCode") == null || r.param("countryCode").equals(str(w, "countryCode"))) wallet.add(walletView(r, w));
            return obj("_embedded", obj("couponCustomerWalletResponses", wallet),
                "page", obj("size", wallet.size(), "totalElements", wallet.size(), "totalPages", 1, "number", 0));
        });
        s.on("POST", CO + "customers/{customerId}/coupons", r -> {
            CustomerRoutes.own(r);
            JsonObject b = r.body().getAsJsonObject();
            JsonObject coupon = activeCoupon(r, str(b, "couponCode"), str(b, "countryCode"));
            if (str(coupon, "ownerCustomerId").equals(r.customer())) throw new HttpError(409, "OWN_REFERRAL_COUPON");
            return walletView(r, addToWallet(r, r.customer(), coupon));
        });
        s.on("DELETE", CO + "customers/{customerId}/coupons", r -> {
            CustomerRoutes.own(r);
            for (JsonObject w : r.state().where("walletCoupons", "customerId", r.customer()))
                if (str(r.state().get("coupons", str(w, "couponId")), "code").equals(r.param("couponCode"))) {
                    r.state().remove("walletCoupons", str(w, "id"));
                    return null;
                }
            throw new HttpError(404, "Coupon not in wallet");
        });
        s.on("GET", CO + "referrals/{code}/restrictions", r -> {
            JsonObject c = r.state().find("coupons", "code", r.var("code"));
            if (c == null) throw new HttpError(404, "Unknown referral");
            return c.get("couponRestrictions");
        });
        // wallet ("jeffcard")
        s.on("GET", JC + "recharge-packs", r -> r.state().where("rechargePacks", "countryCode", r.param("countryCode")));
        s.on("GET", JC + "customers/{customerId}/jeffcard", r -> { CustomerRoutes.own(r); return card(r, r.customer()); });
        s.on("GET", JC + "customers/{customerId}/jeffcard/transactions", r -> {
            CustomerRoutes.own(r);
            List<JsonObject> t = r.state().where("transactions", "jeffCardId", str(card(r, r.customer()), "id"));
            t.sort(Comparator.comparing((JsonObject o) -> str(o, "creationDate")).reversed());
            return obj("_embedded", obj("transactions", t));
        });
        s.on("POST", JC + "customers/{customerId}/jeffcard/paymentIntent", r -> {
            CustomerRoutes.own(r);
            JsonObject b = r.body().getAsJsonObject();
            JsonObject pack = r.state().get("rechargePacks", str(b, "rechargePackId"));
            if (r.state().cardRefusal != null) throw new HttpError(402, r.state().cardRefusal);
            JsonObject pi = r.state().put("paymentIntents", obj("id", r.state().newId("pi_"), "customerId", r.customer(),
                "amount", num(pack, "rechargedBalance"), "countryCode", str(b, "countryCode"), "status", "requires_confirmation"));
            return obj("paymentIntentSecret", str(pi, "id") + "_secret");
        });
        s.on("PUT", JC + "customers/{customerId}/jeffcard", r -> {
            CustomerRoutes.own(r);
            JsonObject b = r.body().getAsJsonObject();
            JsonObject pack = r.state().get("rechargePacks", str(b, "rechargePackId"));
            charge(str(b, "payment.paymentMethodCode"));
            move(r, r.customer(), num(pack, "receivedBalance"), "RECHARGE");
            return null;
        });
    }

    /** Settles a payment: cash and wallet here; a card would be charged by the payment provider, which this stand-in is not. */
    static void charge(String method) {
        if (!SETTLED_HERE.contains(method)) throw new HttpError(402, "PAYMENT_NOT_COMPLETED");
    }

    /** A coupon as the legacy Coupon class reads it (discount type as its code, restrictions under "restrictions"). */
    private static JsonObject referralView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("discountType", str(c, "discountType.code"));
        v.add("restrictions", c.get("couponRestrictions"));
        v.addProperty("isActive", c.get("active").getAsBoolean());
        v.remove("creationDate");
        return v;
    }

    private static List<JsonObject> methods(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.state().where("paymentMethods", "customerId", r.var("customerId")))
            if (str(m, "countryCode").equals(r.var("countryCode"))) out.add(m);
        return out;
    }

    static JsonObject activeCoupon(Req r, String code, String country) {
        for (JsonObject c : r.state().where("coupons", "code", code))
            if (c.get("active").getAsBoolean() && !c.get("paused").getAsBoolean() && (country == null || country.equals(str(c, "countryCode")))) return c;
        throw new HttpError(404, "COUPON_NOT_FOUND");
    }

    static JsonObject addToWallet(Req r, String customer, JsonObject coupon) {
        for (JsonObject w : r.state().where("walletCoupons", "customerId", customer))
            if (str(w, "couponId").equals(str(coupon, "id"))) throw new HttpError(409, "COUPON_ALREADY_ADDED");
        if (num(coupon, "usagesRemaining") <= 0) throw new HttpError(409, "COUPON_EXHAUSTED");
        String now = Instant.now().toString();
        return r.state().put("walletCoupons", obj("customerId", customer, "couponId", str(coupon, "id"), "countryCode", str(coupon, "countryCode"),
            "currentUsages", 0, "maxUsages", 1, "couponStatus", "REGISTERED", "active", true, "creationDate", now, "lastModificationDate", now));
    }

    private static JsonObject walletView(Req r, JsonObject w) {
        JsonObject c = r.state().get("coupons", str(w, "couponId"));
        JsonObject v = w.deepCopy();
        v.add("coupon", obj("discountTypeCode", str(c, "discountType.code"), "couponCategoryCode", str(c, "couponCategoryCode"),
            "usagesRemaining", c.get("usagesRemaining"), "amount", c.get("amount"), "discountTypeLimit", obj("amount", num(c, "discountTypeLimit")),
            "code", str(c, "code"), "couponRestrictions", c.get("couponRestrictions")));
        v.add("couponCodeDeeplinking", null);
        return v;
    }

    /** The wallet of a customer, opened at balance 0 on first use. */
    static JsonObject card(Req r, String customer) {
        JsonObject c = r.state().find("jeffcards", "customerId", customer);
        return c != null ? c : r.state().put("jeffcards", obj("customerId", customer, "balance", 0.0));
    }

    /** Adds (or with a negative amount takes) balance and records the transaction; a balance never goes below 0. */
    static void move(Req r, String customer, double amount, String type) {
        JsonObject c = card(r, customer);
        double balance = round2(num(c, "balance") + amount);
        if (balance < 0) throw new HttpError(409, "INSUFFICIENT_BALANCE");
        c.addProperty("balance", balance);
        r.state().put("jeffcards", c);
        r.state().put("transactions", obj("jeffCardId", str(c, "id"), "balance", balance, "amount", amount,
            "creationDate", stamp(Instant.now()), "transactionType", type));
    }
}
