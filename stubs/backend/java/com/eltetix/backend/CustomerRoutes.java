/*
 * Registers the customer endpoints on BackendServer, keeping customers, addresses, devices,
 * uploads and coupons as JsonObjects in the shared State. These endpoints cover sign-up, login by
 * email or social token and token refresh, customer and address reads and changes, device
 * registration and status, version checks, phone verification, sign-up coupons and pending
 * actions. Login and refresh issue tokens through State.tokens, and every /{id} customer path goes
 * through own(), which answers 403 unless the id is the token's customer. view() returns a copy
 * without the password or social key, with addresses and flag defaults filled in. Saving an
 * address makes the first one the default, clears the default flags it takes from the others and
 * links it to the nearest LAUNDRY provider. Phone codes live in State.smsCodes, and the HMAC
 * signature is checked only when the remote-config switch is "true" or an "APP " header is
 * present.
 */
package com.eltetix.backend;

import static com.eltetix.backend.State.*;

import com.eltetix.backend.BackendServer.HttpError;
import com.eltetix.backend.BackendServer.Req;
import com.eltetix.ui.authentication.data.dto.request.CreateNewCustomerRequest;
import com.eltetix.ui.authentication.data.dto.request.LoginEmailPasswordRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Backend stand-in: customer-service (sign-up, JWTs, customers, addresses, devices, image), device status and phone verification. */
final class CustomerRoutes {
    private CustomerRoutes() {}

    static final String CS = "customer-service/v1/", PV = "platform-phone-verification-service/v1/phone/verification/";
    /** An address's default flags, under the names the app's Address (de)serializes. */
    static final List<String> DEFAULT_FLAGS = List.of("default", "defaultPickup", "defaultDelivery", "defaultBilling");

    static void register(BackendServer s) {
        s.on("POST", CS + "customers/signup", CustomerRoutes::signUp);
        s.on("POST", CS + "auth/jwt/generate/mail", r -> {
            LoginEmailPasswordRequest login = r.body(LoginEmailPasswordRequest.class);
            JsonObject c = r.state().find("customers", "email", login.getEmail());
            if (c == null || !hash(login.getPassword()).equals(str(c, "password"))) throw new HttpError(401, "BAD_CREDENTIALS");
            if (c.has("enabled") && !c.get("enabled").getAsBoolean()) throw new HttpError(403, "BLOCKED");
            return obj("token", r.state().tokens.issue(c));
        });
        s.on("POST", CS + "auth/jwt/generate/social/{source}", CustomerRoutes::social);
        s.on("POST", CS + "auth/jwt/refresh", r -> {
            String id = r.state().tokens.customerOf(r.header("Authorization"), true);
            if (id == null) throw new HttpError(401, "Invalid token");
            return obj("token", r.state().tokens.issue(r.state().get("customers", id)));
        });
        s.on("GET", CS + "password/reset", r -> {
            if (r.state().find("customers", "email", r.param("email")) == null) throw new HttpError(404, "EMAIL_NOT_FOUND");
            return obj("sent", true);
        });
        s.on("GET", CS + "api/customers/{id}", r -> view(r, own(r)));
        s.on("PATCH", CS + "customers/{id}", r -> {
            JsonObject c = own(r);
            for (Map.Entry<String, JsonElement> e : r.body().getAsJsonObject().entrySet())
                if (!e.getValue().isJsonNull() && !List.of("id", "password", "addresses").contains(e.getKey())) c.add(e.getKey(), e.getValue());
            r.state().put("customers", c);
            return view(r, c);
        });
        s.on("PATCH", CS + "customers/{id}/providers/{providerId}/preferred", r -> {
            JsonObject c = own(r);
            c.addProperty("preferredProviderId", r.var("providerId"));
            r.state().put("customers", c);
            return null;
        });
        s.on("GET", CS + "customers/{id}/image", r -> {
            JsonObject c = own(r);
            String file = str(c, "id") + "-" + System.currentTimeMillis() + ".jpg";
            return obj("imageUrl", str(c, "imageUrl").isEmpty() ? null : str(c, "imageUrl"),
                "uploadUrl", r.server.url() + "uploads/" + file, "uploadFileName", file);
        });
        s.on("PATCH", CS + "customers/{id}/image", r -> {
            JsonObject c = own(r);
            String last = null;
            for (JsonObject u : r.state().all("uploads")) if (str(u, "id").startsWith(str(c, "id") + "-")) last = str(u, "id");
            if (last == null) throw new HttpError(404, "No uploaded image");
            c.addProperty("imageUrl", r.server.url() + "uploads/" + last);
            r.state().put("customers", c);
            return null;
        });
        s.on("PUT", "uploads/{file}", r -> r.state().put("uploads", obj("id", r.var("file"), "size", r.rawBody.length())));
        // addresses
        s.on("GET", CS + "customers/{id}/addresses", r -> embedded("addresses", addresses(r, own(r), r.param("countryCode"))));
        s.on("POST", CS + "customers/{id}/addresses", r -> saveAddress(r, null));
        s.on("PUT", CS + "customers/{id}/addresses/{addressId}", r -> saveAddress(r, r.var("addressId")));
        s.on("DELETE", CS + "customers/{id}/addresses/{addressId}", r -> {
            address(r);
            r.state().remove("addresses", r.var("addressId"));
            return null;
        });
        s.on("PATCH", CS + "customers/{id}/addresses/{addressId}/default", r -> {
            address(r);
            for (JsonObject a : addresses(r, own(r), null)) {
                boolean d = str(a, "id").equals(r.var("addressId"));
                for (String f : DEFAULT_FLAGS) a.addProperty(f, d);
                r.state().put("addresses", a);
            }
            return null;
        });
        // devices
        s.on("POST", "platform-device-service/v1/devices", r -> device(r, str(r.body().getAsJsonObject(), "pushPlatformToken"), true));
        s.on("DELETE", "platform-device-service/v1/devices", r -> device(r, str(r.body().getAsJsonObject(), "pushPlatformToken"), false));
        s.on("POST", CS + "customers/{id}/devices", r -> device(r, str(r.body().getAsJsonObject(), "firebaseInstanceId"), true));
        s.on("DELETE", CS + "customers/{id}/devices/{fid}", r -> device(r, r.var("fid"), false));
        s.on("GET", "apps/devices/{fid}/status", r -> {
            JsonObject ch = r.state().get("channels", "ANDROID");
            String version = r.header("mrjeff-client-version");
            JsonObject dev = r.state().find("devices", "id", r.var("fid"));
            return obj("channelCode", "ANDROID", "version", version, "minimumVersion", str(ch, "minimumVersion"),
                "forceUpdate", compareVersions(version, str(ch, "minimumVersion")) < 0,
                "active", dev != null && dev.get("active").getAsBoolean(),
                "forceLogout", dev != null && !r.customer().equals(str(dev, "customerId")), "firebaseInstanceId", r.var("fid"));
        });
        s.on("GET", "administrative-service/v1/channels/ANDROID/update", r -> {
            String min = str(r.state().get("channels", "ANDROID"), "minimumVersion");
            return obj("minimumVersion", min, "update", compareVersions(r.param("version"), min) < 0);
        });
        // phone verification (SMS is not sent: the code is kept in State.smsCodes)
        s.on("POST", PV + "send", r -> {
            checkSignature(r);
            String phone = str(r.body().getAsJsonObject(), "phone");
            if (!phone.matches("\\+?[0-9]{6,15}")) throw new HttpError(400, "INVALID_PHONE");
            r.state().smsCodes.put(phone, String.format("%04d", new SecureRandom().nextInt(10_000))); // four digits: the app reads the first four of the SMS
            return obj("success", true, "error", null);
        });
        s.on("POST", PV + "check", r -> {
            checkSignature(r);
            JsonObject b = r.body().getAsJsonObject();
            String code = r.state().smsCodes.get(str(b, "phone"));
            if (code == null || !code.equals(str(b, "code"))) throw new HttpError(401, "VERIFICATION_FAILED");
            r.state().smsCodes.remove(str(b, "phone"));
            return null;
        });
        // sign-up coupon and pending actions
        s.on("POST", "apps-aggregator/v1/apps/signup/coupon", r -> {
            JsonObject b = r.body().getAsJsonObject();
            String code = (str(b, "prefix").isEmpty() ? "MJAPP" : str(b, "prefix")) + r.state().newId("");
            JsonObject coupon = r.state().put("coupons", obj("code", code, "description", "Sign-up", "countryCode", str(b, "countryCode"),
                "amount", b.has("amount") && !b.get("amount").isJsonNull() ? b.get("amount").getAsDouble() : 5.0, "discountType", "AMOUNT",
                "paused", false, "active", true, "usages", 0, "usagesRemaining", 1, "couponRestrictions", List.of()));
            PaymentRoutes.addToWallet(r, r.customer(), coupon);
            return obj("couponId", str(coupon, "id"), "couponCode", code);
        });
        s.on("GET", "apps-aggregator/v1/customer/actions", r -> {
            List<JsonObject> actions = new ArrayList<>();
            // a live subscription whose renewal wasn't paid, or whose order found no free slot (GetUserPendingActions' types)
            for (JsonObject sub : r.state().where("laundrySubscriptions", "customerId", r.customer())) {
                if (str(sub, "subscriptionStatus").equals("CANCELLED")) continue;
                sub = LaundrySubscriptions.renew(r, sub);
                String error = str(sub, "subscriptionError.subscriptionErrorType");
                String action = error.equals("RENEW_PAYMENT_ERROR") ? "SUBSCRIPTION_RENEW_PAYMENT_ERROR"
                    : error.equals("ORDER_GENERATION_ERROR") ? "SUBSCRIPTION_ORDER_TIME_SLOT_NOT_AVAILABLE" : null;
                if (action != null) actions.add(obj("actionType", action, "attributes", obj("subscriptionId", str(sub, "id"))));
            }
            return obj("actions", actions);
        });
    }

    private static Object signUp(Req r) {
        CreateNewCustomerRequest b = r.body(CreateNewCustomerRequest.class);
        if (r.state().find("customers", "email", b.getEmail()) != null) throw new HttpError(409, "REGISTERED_EMAIL");
        if (!b.getPhoneNumber().isEmpty() && r.state().find("customers", "phoneNumber", b.getPhoneNumber()) != null)
            throw new HttpError(409, "REGISTERED_PHONE_NUMBER");
        JsonObject c = obj("email", b.getEmail(), "password", hash(b.getPassword()), "enabled", true, "name", b.getName(),
            "lastName", b.getLastName(), "phoneNumber", b.getPhoneNumber().isEmpty() ? null : b.getPhoneNumber(),
            "validationMethod", b.getValidationMethod(), "locale", b.getLanguageCode() + "_" + b.getCountryCode(),
            "languageCode", b.getLanguageCode(), "countryCode", b.getCountryCode(), "registerCountryCode", b.getCountryCode(),
            "creationDate", java.time.Instant.now().toString());
        r.state().put("customers", c);
        return view(r, c);
    }

    private static Object social(Req r) {
        JsonObject b = r.body().getAsJsonObject();
        String key = r.var("source") + ":" + str(b, "token");
        JsonObject c = r.state().find("customers", "social", key);
        boolean signedUp = c == null;
        if (signedUp) {
            c = obj("email", r.var("source").toLowerCase() + "-" + Integer.toHexString(key.hashCode()) + "@social.invalid", "social", key,
                "enabled", true, "name", "", "locale", str(b, "locale"), "languageCode", str(b, "locale").replaceAll("[_-].*", ""), "countryCode", str(b, "countryCode"),
                "registerCountryCode", str(b, "countryCode"), "creationDate", java.time.Instant.now().toString());
            r.state().put("customers", c);
        }
        return obj("token", r.state().tokens.issue(c), "signedUp", signedUp);
    }

    /** The customer of the path, who must be the token's. */
    static JsonObject own(Req r) {
        String id = r.var("id") != null ? r.var("id") : r.var("customerId");
        if (!r.customer().equals(id)) throw new HttpError(403, "Not your customer");
        return r.state().get("customers", id);
    }

    /** A customer as both Customer and CustomerResponse read it, without the password. */
    static JsonObject view(Req r, JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("password");
        v.remove("social");
        List<JsonObject> addresses = addresses(r, c, null);
        JsonObject def = addresses.stream().filter(a -> a.get("default").getAsBoolean()).findFirst().orElse(null);
        v.add("addresses", arr(addresses));
        v.add("activeAddresses", arr(addresses));
        v.add("defaultAddress", def);
        v.addProperty("defaultFormattedAddress", def == null ? null : str(def, "address") + " " + str(def, "addressNumber"));
        for (String f : List.of("resetPassword", "passwordMigrated", "vip", "blocked")) if (!v.has(f)) v.addProperty(f, false);
        for (String f : List.of("accountNonExpired", "accountNonLocked", "credentialsNonExpired")) v.addProperty(f, true);
        v.add("authorities", BackendServer.GSON.toJsonTree(List.of(Map.of("authority", "ROLE_CUSTOMER"))));
        if (!v.has("lastModifiedDate")) v.add("lastModifiedDate", v.get("creationDate"));
        for (String f : List.of("notificationChannel", "channel")) if (!v.has(f)) v.addProperty(f, "ANDROID");
        if (!v.has("averageRating")) v.addProperty("averageRating", 0);
        return v;
    }

    static List<JsonObject> addresses(Req r, JsonObject c, String country) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.state().where("addresses", "customerId", str(c, "id")))
            if (country == null || country.equalsIgnoreCase(str(a, "countryCode"))) out.add(a);
        return out;
    }

    private static JsonObject address(Req r) {
        JsonObject a = r.state().get("addresses", r.var("addressId"));
        if (!str(a, "customerId").equals(str(own(r), "id"))) throw new HttpError(404, "Address not found");
        return a;
    }

    private static Object saveAddress(Req r, String id) {
        JsonObject c = own(r);
        if (id != null) address(r);
        JsonObject a = r.body().getAsJsonObject();
        a.addProperty("id", id);
        a.addProperty("customerId", str(c, "id"));
        boolean first = addresses(r, c, null).isEmpty();
        // the flags as the app's Address sends them ("default" for the default address); the first address is the default
        for (String f : DEFAULT_FLAGS) a.addProperty(f, first || a.has(f) && !a.get(f).isJsonNull() && a.get(f).getAsBoolean());
        for (JsonObject o : addresses(r, c, null)) if (!str(o, "id").equals(id)) {
            for (String f : DEFAULT_FLAGS) if (a.get(f).getAsBoolean()) o.addProperty(f, false);
            r.state().put("addresses", o);
        }
        // the hub serving the address: the nearest laundry provider in reach
        JsonObject hub = ProviderRoutes.nearest(r, "LAUNDRY", num(a, "latitude"), num(a, "longitude"));
        if (hub != null) { a.addProperty("providerId", str(hub, "id")); a.addProperty("providerCode", str(hub, "code")); a.addProperty("franchise", false); }
        return r.state().put("addresses", a);
    }

    private static Object device(Req r, String token, boolean register) {
        JsonObject d = obj("id", token, "customerId", r.customer(), "active", register);
        r.state().put("devices", d);
        return register ? obj("id", token, "status", "REGISTERED") : null;
    }

    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The app's "Authorization: APP <ts>:<hex HMAC-SHA512(secret, ts + POST + path + md5hex(body))>", checked with the Remote Config secret. */
    private static void checkSignature(Req r) throws Exception {
        String auth = null;
        for (String h : r.exchange.getRequestHeaders().getOrDefault("Authorization", List.of())) if (h.startsWith("APP ")) auth = h;
        if (!"true".equals(remoteConfig("android_phoneVerificationSecretActivated")) && auth == null) return;
        if (auth == null || !auth.startsWith("APP ") || !auth.contains(":")) throw new HttpError(401, "UNSIGNED");
        String ts = auth.substring(4, auth.indexOf(':'));
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(new SecretKeySpec(remoteConfig("phoneVerificationSecret").getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
        mac.update((ts + "POST" + r.path).getBytes(StandardCharsets.UTF_8));
        mac.update(hex(MessageDigest.getInstance("MD5").digest(r.rawBody.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8));
        if (!MessageDigest.isEqual(hex(mac.doFinal()).getBytes(), auth.substring(auth.indexOf(':') + 1).getBytes()))
            throw new HttpError(401, "BAD_SIGNATURE");
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
