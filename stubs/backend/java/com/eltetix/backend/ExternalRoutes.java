package com.eltetix.backend;

import static com.eltetix.backend.State.*;

import com.eltetix.backend.BackendServer.HttpError;
import com.eltetix.backend.BackendServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-ins for the hosts beside the app's backend that jobs reach: Google's geocoding web service (answered from the
 * seed's places), the door-lock vendor's user API (devices, certificates, mobile keys), the remote string bundles and
 * the Firebase-hosted configuration JSON.
 */
final class ExternalRoutes {
    private ExternalRoutes() {}

    static void register(BackendServer s) {
        s.on("GET", "maps/api/geocode/json", ExternalRoutes::geocode);
        // lock vendor: every call carries the OpenID access token of the signed-in user
        s.on("GET", "v1.1/me/devices", r -> {
            String uid = r.param("$filter") == null ? null : r.param("$filter").replaceAll(".*'(.*)'.*", "$1");
            return obj("items", r.state().where("lockDevices", "owner", lockUser(r)).stream().filter(d -> uid == null || uid.equals(str(d, "device_uid"))).toList(),
                "next_page_link", "");
        });
        s.on("POST", "v1.1/me/devices", r -> {
            lockUser(r);
            JsonObject b = r.body().getAsJsonObject();
            if (r.state().find("lockDevices", "device_uid", str(b, "device_uid")) != null) throw new HttpError(409, "DEVICE_ALREADY_REGISTERED");
            return r.state().put("lockDevices", obj("device_uid", str(b, "device_uid"), "device_name", str(b, "device_name"),
                "public_key", str(b, "public_key"), "certificate", null, "mkey_data", null, "mkey", null, "owner", lockUser(r)));
        });
        s.on("GET", "v1.1/me/devices/{id}", r -> lockDevice(r));
        s.on("PUT", "v1.1/me/devices/{id}/certificate", r -> {
            JsonObject d = lockDevice(r);
            String key = str(r.body().getAsJsonObject(), "public_key");
            d.addProperty("public_key", key);
            d.addProperty("certificate", Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest((str(d, "id") + key).getBytes())));
            return r.state().put("lockDevices", d);
        });
        s.on("GET", "v1.1/me/devices/{id}/mkey", r -> {
            JsonObject d = lockDevice(r);
            if (str(d, "certificate").isEmpty()) throw new HttpError(409, "DEVICE_WITHOUT_CERTIFICATE");
            String data = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest((str(d, "certificate") + lockUser(r)).getBytes()));
            d.add("mkey", obj("mkey_data", data, "id", r.state().newId("mkey"), "key_id", str(d, "id") + "-key",
                "expiry_date", Instant.now().plusSeconds(7 * 24 * 3600).toString(), "registration_date", Instant.now().toString()));
            d.addProperty("mkey_data", data);
            return r.state().put("lockDevices", d);
        });
        s.on("GET", "android/{version}/{buildType}/{file}", r -> {
            JsonObject bundle = r.state().get("stringBundles", r.var("file"));
            StringBuilder xml = new StringBuilder("<resources>");
            for (Map.Entry<String, JsonElement> e : bundle.getAsJsonObject("strings").entrySet())
                xml.append("<string name=\"").append(e.getKey()).append("\">").append(e.getValue().getAsString().replace("&", "&amp;").replace("<", "&lt;")).append("</string>");
            return xml.append("</resources>").toString();
        });
        s.on("GET", "Countries.json", r -> r.state().get("config", "countries"));
        s.on("GET", "UrgencyConfiguration.json", r -> r.state().get("config", "urgency"));
    }

    /** The lock vendor's user: its API needs a bearer access token (issued by the vendor's OpenID server). */
    private static String lockUser(Req r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() < 8) throw new HttpError(401, "Unauthorized");
        return Integer.toHexString(auth.hashCode());
    }

    private static JsonObject lockDevice(Req r) {
        JsonObject d = r.state().get("lockDevices", r.var("id"));
        if (!str(d, "owner").equals(lockUser(r))) throw new HttpError(404, "Device not found");
        return d;
    }

    /** Forward (address, optionally limited by components=country:XX and bounds), reverse (latlng) and place_id look-ups. */
    private static Object geocode(Req r) {
        // Unlike Google's Geocoding API, which answers REQUEST_DENIED when the key parameter is
        // missing or invalid, this stub reads no key and also ignores the language and region
        // parameters.
        List<JsonObject> out = new ArrayList<>();
        if (r.param("place_id") != null) {
            out.addAll(r.state().where("places", "place_id", r.param("place_id")));
        } else if (r.param("latlng") != null) {
            String[] ll = r.param("latlng").split(",");
            double lat = Double.parseDouble(ll[0]), lng = Double.parseDouble(ll[1]);
            // Reverse look-up here returns only seed places whose ProviderRoutes.distance from the
            // point is at most 2000, nearest first, rather than the addresses Google finds for any
            // coordinate; far from every seed place it gives ZERO_RESULTS.
            for (JsonObject p : r.state().all("places"))
                if (ProviderRoutes.distance(lat, lng, num(p, "geometry.location.lat"), num(p, "geometry.location.lng")) <= 2000) out.add(p);
            out.sort(Comparator.comparingLong(p -> ProviderRoutes.distance(lat, lng, num(p, "geometry.location.lat"), num(p, "geometry.location.lng"))));
        } else if (r.param("address") != null) {
            String country = null;
            if (r.param("components") != null) for (String c : r.param("components").split("\\|")) if (c.startsWith("country:")) country = c.substring(8);
            List<String> words = new ArrayList<>();
            for (String w : fold(r.param("address")).split("[\\s,]+")) if (!w.isBlank()) words.add(w);
            for (JsonObject p : r.state().all("places")) {
                String text = fold(str(p, "formatted_address"));
                boolean all = !words.isEmpty();
                // Google geocodes free-form addresses, while this stub keeps only places whose
                // accent-folded, lower-cased formatted_address contains every word of the query,
                // so a misspelt or abbreviated word finds nothing.
                for (String w : words) all &= text.contains(w);
                if (all && (country == null || country.equalsIgnoreCase(countryOf(p)))) out.add(p);
            }
            if (r.param("bounds") != null) {
                String[] b = r.param("bounds").split("[|,]");
                double s = Double.parseDouble(b[0]), w = Double.parseDouble(b[1]), n = Double.parseDouble(b[2]), e = Double.parseDouble(b[3]);
                out.sort(Comparator.comparing(p -> !(num(p, "geometry.location.lat") >= s && num(p, "geometry.location.lat") <= n
                    && num(p, "geometry.location.lng") >= w && num(p, "geometry.location.lng") <= e)));
            }
        } else {
            return obj("results", List.of(), "status", "INVALID_REQUEST");
        }
        return obj("results", out, "status", out.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    private static String countryOf(JsonObject place) {
        for (JsonElement c : place.getAsJsonArray("address_components"))
            if (c.getAsJsonObject().getAsJsonArray("types").toString().contains("\"country\"")) return str(c.getAsJsonObject(), "short_name");
        return "";
    }

    private static String fold(String s) {
        return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }
}
