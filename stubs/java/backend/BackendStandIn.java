// Stands in for the app's backend server (the fleet REST API behind app.api.ApiService, and the reverse-geocoding host of app.api.AddressLookup), which can't be had.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain stand-in for the app's server: it keeps its data in memory, seeded from stubs/backend-data.json
 * (or the file named by -Dbackend.data, or backend-data.json on the class path), and answers each endpoint
 * the app calls from that data and the request, in the envelope of model.ApiResponseModel
 * ({code, status, message, data, ...}). Codes: 200 ok; 209 wrong user name/password; 401 no or unknown
 * token; 400 with errorList for a bad request; 110 a report with no records; 100 an unknown id.
 * Paths are served with or without the "/gps/" prefix of RetrofitClient.BASE_URL.
 * Use: new BackendStandIn(0).start(); port(); url(); stop(); or main(): java backend.BackendStandIn [port].
 */
public final class BackendStandIn {

    /** A request as the handlers see it. */
    static final class Req {
        String method, path, body;
        Map<String, String> vars = new LinkedHashMap<>();
        Map<String, List<String>> query = new LinkedHashMap<>();
        /** The fields of a form-encoded body. */
        Map<String, List<String>> form = new LinkedHashMap<>();
        com.sun.net.httpserver.Headers headers;
        JsonObject user;

        String q(String name) {
            return first(query.get(name));
        }

        String f(String name) {
            return first(form.get(name));
        }

        private static String first(List<String> v) {
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        JsonObject json() {
            if (body == null || body.isBlank()) return new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** A reply: HTTP status and envelope. */
    static final class Reply {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }
    }

    private static final String[] DATE_FORMATS = {"dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy hh:mm a", "dd/MM/yyyy HH:mm",
            "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "dd/MM/yyyy",
            "dd-MM-yyyy", "yyyy-MM-dd"};
    private static final String TIME = "dd/MM/yyyy HH:mm:ss";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, JsonArray> data = new ConcurrentHashMap<>();
    private final Date today;
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private int nextId = 1000;

    public BackendStandIn(int port) throws IOException {
        this(port, System.getProperty("backend.data", "stubs/backend-data.json"));
    }

    public BackendStandIn(int port, String dataFile) throws IOException {
        JsonObject seed;
        Path file = Paths.get(dataFile);
        try (Reader in = Files.exists(file) ? Files.newBufferedReader(file, StandardCharsets.UTF_8)
                : new InputStreamReader(resource("backend-data.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        // the day that the seeded fleet is at: subscription days count from it (from the clock when the data names none)
        JsonElement day = seed.remove("today");
        today = day == null ? null : parse(day.getAsString());
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) data.put(e.getKey(), e.getValue().getAsJsonArray());
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = BackendStandIn.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IOException("seed data not found: " + name);
        return in;
    }

    public BackendStandIn start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app (RetrofitClient.BASE_URL, system property backend.url). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/gps/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn b = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("backend stand-in at " + b.url() + "  (start the app with -Dbackend.url=" + b.url() + ")");
    }

    // ---------------------------------------------------------------- routing table

    private void routes() {
        // sign-in and OTP: open (no token yet)
        route("POST", "v3/signin", true, this::signIn);
        route("POST", "public/otp/send", true, this::sendOtp);
        route("POST", "public/otp/verification", true, this::verifyOtp);
        route("GET", "revgeocode", true, this::reverseGeocode);
        // user, session, settings
        route("POST", "rest/v3/log/history/save", false, r -> ok(add("loginHistory", r.json())));
        route("POST", "rest/v3/gcm/register", false, this::gcmRegister);
        route("GET", "rest/v3/gcm/unregister", false, this::gcmUnregister);
        route("GET", "rest/v3/client/transporter", false, this::clientTransporters);
        route("GET", "rest/v3/user/authority/list", false, r -> ok(r.user.get("authorities")));
        route("GET", "rest/v3/setting/get/myprofile", false, r -> ok(profile(r.user)));
        route("POST", "rest/v3/setting/update/myprofile", false, this::updateProfile);
        route("POST", "rest/v1/change/password", false, this::changePassword);
        route("POST", "rest/userprofile/setting/save", false, r -> { r.user.add("userProfileSettingDTO", r.json()); return ok(r.json()); });
        route("GET", "rest/v3/group/list", false, r -> ok(map(list("groups"), "id", "name")));
        // announcements, subscription, payment
        route("GET", "rest/v3/announcement/popup", false, this::announcementPopup);
        route("GET", "rest/v3/announcement/delete/{id}", false, r -> remove("announcements", r.vars.get("id")));
        route("GET", "rest/v1/subscription/check", false, this::checkSubscription);
        route("GET", "rest/v3/vehicle/get/subscriptionDueDate", false, this::dueDates);
        route("GET", "rest/v3/vehicle/subscription/expired", false, this::expiredSubscriptions);
        // The request body is never read, so every signature check ends in this 400 reply and no
        // payment is ever confirmed, whereas a real payment-signature check accepts a payment
        // whose signature matches.
        route("POST", "rest/v3/razopay/verify/payment/signature", false,
                r -> bad("Payment not received: this server takes no payments (unpaid)"));
        route("POST", "ajax/v3/vehicle/pp/coin/expiring/report", false, r -> rows(r, events(r, "COIN_EXPIRING", ids(r), null)));
        // vehicles
        route("GET", "ajax/v3/vehicle/info", false, this::vehicleInfo);
        route("GET", "rest/v1/transporter/vehicle/{vehicleId}", false, this::oneVehicle);
        route("POST", "rest/v3/vehicle/edit", false, this::editVehicle);
        route("POST", "rest/v3/sensor/mode", false, this::sensorMode);
        route("POST", "rest/v1/vehicle/lock", false, this::lock);
        route("GET", "rest/v3/lock/report/detail", false, r -> rows(r, events(r, "LOCK", ids(r), null)));
        route("GET", "rest/v3/vehicle/max/fuel/info", false, this::maxFuelInfo);
        route("POST", "rest/v1/vehicle/add", false, this::addVehicle);
        route("GET", "rest/gcm/getnotifications", false, this::notifications);
        // route, history, addresses
        route("POST", "rest/v4/tpr/vehicle/route/history", false, r -> rows(r, tracks(r)));
        route("POST", "rest/v3/historical/location", false, this::historicalLocation);
        route("GET", "rest/v4/tpr/fetch/refk/address", false, this::refkAddress);
        route("POST", "rest/v4/tpr/fetch/refks/address/list", false, this::refkAddresses);
        // geofences
        route("GET", "rest/v3/geofence/detail/list", false, r -> ok(mine(r, list("geofences"), "createdBy")));
        route("POST", "rest/v3/geofence/save", false, r -> create(r, "geofences", "name"));
        route("POST", "rest/v3/geofence/edit", false, r -> update(r, "geofences", "name"));
        // drivers
        route("GET", "rest/v3/driver/detail/list", false, r -> ok(mine(r, list("drivers"), "owner")));
        route("GET", "rest/v3/driver/fetch/all/{ouid}", false, r -> vehicle(r, r.vars.get("ouid")) == null ? noData(100)
                : ok(where(list("drivers"), "ouid", r.vars.get("ouid"))));
        route("POST", "rest/v3/driver/assign", false, this::assignDriver);
        route("GET", "rest/v3/driver/remove/{driverId}", false, this::unassignDriver);
        route("POST", "rest/v3/driver/save/app", false, r -> create(r, "drivers", "firstName", "phoneNo"));
        route("POST", "rest/v3/driver/edit/app", false, r -> update(r, "drivers", "firstName", "phoneNo"));
        // support tickets, enquiry
        route("POST", "rest/v3/ticket/save", false, this::saveTicket);
        route("GET", "rest/v3/ticket/raise/list", false, r -> ok(tickets(r, null)));
        route("GET", "rest/v3/ticket/answer/list", false, r -> ok(answeredTickets(r)));
        route("GET", "rest/v3/ticket/delete/{ticketId}", false, r -> remove("tickets", r.vars.get("ticketId")));
        route("POST", "rest/v3/ticket/refresh/chat/{ticketId}", false, r -> found(byId("tickets", r.vars.get("ticketId"))));
        route("POST", "rest/v3/ticket/chat/{ticketId}", false, this::ticketChat);
        route("GET", "rest/v3/ticket/chat/complete/{ticketId}", false, r -> ticketStatus(r, "Closed"));
        route("POST", "rest/v3/ticket/reopen/chat/{ticketId}", false, r -> ticketStatus(r, "Pending"));
        route("POST", "rest/v3/enquiry/save", false, r -> create(r, "enquiries", "comment"));
        // maintenance, vault, SIM tracking
        route("POST", "rest/v1/vehicle/service", false, this::saveService);
        route("GET", "rest/v1/vehicle/service/{vehicleId}", false, this::serviceList);
        route("DELETE", "rest/v1/vehicle/service/{serviceId}", false, this::deleteService);
        route("GET", "rest/v3/vault/list", false, this::vault);
        route("POST", "rest/v3/vault/save", false, this::saveVault);
        route("POST", "rest/v3/sim/tracking/schedule/add", false, this::addSimSchedule);
        route("GET", "rest/v3/sim/tracking/report", false, this::simTrackingReport);
        // reports: records of a kind, filtered by the vehicles and the date range asked for
        route("POST", "rest/v4/sr/report/status", false, r -> report(r, "STATUS"));
        route("POST", "rest/v3/sr/report/status", false, r -> report(r, "STATUS"));
        route("POST", "rest/v4/sr/report/stoppage/summary", false, r -> report(r, "STOPPAGE"));
        route("POST", "rest/v4/sr/day/wise/report/travel/summary", false, r -> report(r, "TRAVEL_DAY"));
        route("POST", "rest/v3/fuel/detail/summary", false, this::fuelSummary);
        route("GET", "rest/v4/fuel/consumption/report", false, r -> report(r, "FUEL_CONSUMPTION"));
        route("GET", "rest/v4/fuel/report/chart", false, r -> report(r, "FUEL"));
        route("GET", "v4/analog/report/temperature", false, r -> report(r, "TEMPERATURE"));
        route("GET", "rest/v4/fuel/fill/report", false, r -> report(r, "FUEL_FILL"));
        route("GET", "rest/v3/sensor/report", false, r -> report(r, "SENSOR"));
        route("POST", "ajax/v3/elock/history/report", false, r -> report(r, "ELOCK"));
        route("POST", "rest/v3/driver/allocation/report", false, r -> report(r, "DRIVER_ALLOCATION"));
        route("POST", "rest/v3/geofence/report/poi", false, this::poiReport);
        route("POST", "rest/v3/analysis/adas/report", false, r -> report(r, "ADAS"));
        route("POST", "rest/v3/analysis/dms/report", false, r -> report(r, "DMS"));
        route("POST", "rest/v3/dbViolation/report", false, r -> report(r, "VIOLATION"));
        route("POST", "rest/v3/report/distance", false, this::distanceReport);
        route("POST", "rest/v3/km/summary/daywise/report", false, this::kmDaywise);
        route("POST", "rest/v3/report/speed/distance", false, this::speedVsDistance);
        route("POST", "analytics/dashboard/data", false, this::analytics);
        route("GET", "rest/v3/fuel/price/state/city/wise", false, this::fuelPrice);
    }

    private void route(String method, String path, boolean open, Handler h) {
        routes.add(new Route(method, path, open, h));
    }

    /** Number of endpoints served. */
    public int endpointCount() {
        return routes.size();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            JsonObject env = envelope(500, "Internal Server Error: " + e);
            reply = new Reply(500, env);
        }
        byte[] out = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Adds the name=value pairs of a query string or form body to the map. */
    private static void params(String raw, Map<String, List<String>> into) {
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith("gps/")) path = path.substring(4);
        else if (path.startsWith("v1/revgeocode")) path = path.substring(3);
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        r.headers = ex.getRequestHeaders();
        params(ex.getRequestURI().getRawQuery(), r.query);
        try (InputStream in = ex.getRequestBody()) {
            r.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = r.headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) params(r.body, r.form);
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 0; i < route.names.size(); i++) r.vars.put(route.names.get(i), dec(m.group(i + 1)));
            if (!route.open) {
                String token = ex.getRequestHeaders().getFirst("Authorization");
                String username = token == null ? null : sessions.get(token.replaceFirst("^Bearer ", ""));
                r.user = username == null ? null : user(username);
                if (r.user == null) return new Reply(401, envelope(401, "Unauthorized: please sign in again"));
            }
            synchronized (this) {
                try {
                    return route.handler.handle(r);
                } catch (IllegalArgumentException | com.google.gson.JsonParseException | IllegalStateException e) {
                    return bad(String.valueOf(e.getMessage()));
                }
            }
        }
        return new Reply(pathKnown ? 405 : 404, envelope(pathKnown ? 405 : 404, "No endpoint " + r.method + " " + path));
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- envelopes

    private static JsonObject envelope(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", code == 200 ? "SUCCESS" : "FAILURE");
        o.addProperty("message", message);
        return o;
    }

    private Reply ok(Object data) {
        JsonObject o = envelope(200, "Success");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return new Reply(200, o);
    }

    /** Wrong user name or password: HTTP 209 (a 2xx other than 200, read by BaseViewModel as an error). */
    private static Reply wrongCredentials() {
        return new Reply(209, envelope(209, "Incorrect username/password"));
    }

    /** 110: no records for the report asked for; 100: no such id. Sent as HTTP 299 (2xx, not 200). */
    private static Reply noData(int code) {
        return new Reply(299, envelope(code, "No data found"));
    }

    private static Reply bad(String... messages) {
        JsonObject o = envelope(400, messages[0]);
        JsonArray list = new JsonArray();
        for (String m : messages) {
            JsonObject e = new JsonObject();
            e.addProperty("message", m);
            list.add(e);
        }
        o.add("errorList", list);
        return new Reply(400, o);
    }

    private Reply found(JsonObject o) {
        return o == null ? noData(100) : ok(o);
    }

    private Reply rows(Req r, List<JsonObject> rows) {
        return rows.isEmpty() ? noData(110) : ok(rows);
    }

    // ---------------------------------------------------------------- collections

    private JsonArray list(String name) {
        return data.computeIfAbsent(name, k -> new JsonArray());
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private List<JsonObject> where(JsonArray arr, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr) if (value != null && value.equals(s(e.getAsJsonObject(), key))) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject byId(String coll, String id) {
        List<JsonObject> l = where(list(coll), "id", id);
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject user(String username) {
        List<JsonObject> l = where(list("users"), "username", username);
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject add(String coll, JsonObject o) {
        if (!o.has("id") || o.get("id").isJsonNull()) o.addProperty("id", String.valueOf(++nextId));
        list(coll).add(o);
        return o;
    }

    private Reply create(Req r, String coll, String... required) {
        JsonObject o = r.json();
        List<String> missing = missing(o, required);
        if (!missing.isEmpty()) return bad(missing.toArray(new String[0]));
        o.remove("id");
        o.addProperty("owner", s(r.user, "username"));
        if (!o.has("createdBy") || o.get("createdBy").isJsonNull()) o.addProperty("createdBy", s(r.user, "username"));
        o.addProperty("added", now());
        return ok(add(coll, o));
    }

    private Reply update(Req r, String coll, String... required) {
        JsonObject o = r.json();
        JsonObject old = byId(coll, s(o, "id"));
        if (old == null) return noData(100);
        List<String> missing = missing(o, required);
        if (!missing.isEmpty()) return bad(missing.toArray(new String[0]));
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getValue().isJsonNull()) old.add(e.getKey(), e.getValue());
        return ok(old);
    }

    private Reply remove(String coll, String id) {
        JsonObject o = byId(coll, id);
        if (o == null) return noData(100);
        list(coll).remove(o);
        return ok("Deleted");
    }

    private static List<String> missing(JsonObject o, String... required) {
        List<String> out = new ArrayList<>();
        for (String k : required) {
            String v = s(o, k);
            if (v == null || v.isBlank()) out.add(k + " is required");
        }
        return out;
    }

    private static JsonObject map(JsonArray arr, String key, String value) {
        JsonObject m = new JsonObject();
        for (JsonElement e : arr) m.add(s(e.getAsJsonObject(), key), e.getAsJsonObject().get(value));
        return m;
    }

    private List<JsonObject> mine(Req r, JsonArray arr, String ownerKey) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> owners = owners(r.user);
        for (JsonElement e : arr) if (owners.contains(s(e.getAsJsonObject(), ownerKey))) out.add(e.getAsJsonObject());
        return out;
    }

    /** The user names whose data a user sees: itself, and for a client its transporters. */
    private Set<String> owners(JsonObject user) {
        Set<String> out = new LinkedHashSet<>();
        out.add(s(user, "username"));
        for (JsonElement e : list("users"))
            if (s(user, "username").equals(s(e.getAsJsonObject(), "client"))) out.add(s(e.getAsJsonObject(), "username"));
        return out;
    }

    /** The vehicles a user may see: a client's (clientUsername), a transporter's (transporterUsername), all for admin. */
    private List<JsonObject> vehicles(JsonObject user) {
        String name = s(user, "username"), role = s(user, "roleName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if ("ADMIN".equalsIgnoreCase(role) || name.equals(s(v, "clientUsername")) || name.equals(s(v, "transporterUsername")))
                out.add(v);
        }
        return out;
    }

    private JsonObject vehicle(Req r, String key) {
        for (JsonObject v : vehicles(r.user))
            if (key != null && (key.equals(s(v, "ouid")) || key.equals(s(v, "vehicleId")) || key.equals(s(v, "vehicleNo")) || key.equals(s(v, "imei"))))
                return v;
        return null;
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.US).format(new Date());
    }

    // ---------------------------------------------------------------- sign-in, OTP, session

    private JsonObject loginData(JsonObject u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        for (String k : new String[]{"username", "roleName", "type", "timezone", "language", "addressLanguage", "rootOwner"})
            o.add(k, u.has(k) ? u.get(k) : JsonNull.INSTANCE);
        o.add("authorities", u.get("authorities"));
        o.addProperty("phAuth", false);
        JsonObject c = new JsonObject();
        for (String k : new String[]{"username", "name", "companyName", "email", "phoneNo", "imgUrl", "address", "domain", "roleName"})
            c.add(k, u.has(k) ? u.get(k) : JsonNull.INSTANCE);
        c.addProperty("active", true);
        c.addProperty("changePassword", false);
        c.addProperty("lockEnable", u.has("lockEnable") && u.get("lockEnable").getAsBoolean());
        o.add("userClientData", c);
        o.add("userProfileSettingDTO", u.has("userProfileSettingDTO") ? u.get("userProfileSettingDTO") : JsonNull.INSTANCE);
        return o;
    }

    private String newSession(JsonObject u) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, s(u, "username"));
        return token;
    }

    private Reply signIn(Req r) {
        JsonObject b = r.json();
        List<String> missing = missing(b, "username", "password");
        if (!missing.isEmpty()) return bad(missing.toArray(new String[0]));
        JsonObject u = user(s(b, "username"));
        if (u == null || !s(b, "password").equals(s(u, "password"))) return wrongCredentials();
        if (u.has("phAuth") && u.get("phAuth").getAsBoolean()) {
            JsonObject o = loginData(u, null);
            o.addProperty("phAuth", true);
            JsonObject otp = new JsonObject();
            otp.addProperty("username", s(u, "username"));
            otp.addProperty("mobileNumber", s(u, "phoneNo"));
            o.add("otpData", otp);
            return ok(o);
        }
        return ok(loginData(u, newSession(u)));
    }

    /** The stand-in sends no SMS: the OTP of a phone-auth user is the "otp" of its seed entry. */
    private Reply sendOtp(Req r) {
        JsonObject b = r.json();
        JsonObject u = user(s(b, "username"));
        if (u == null || !s(u, "phoneNo").equals(s(b, "mobileNumber"))) return bad("User does not exists");
        JsonObject o = new JsonObject();
        o.addProperty("phAuth", true);
        o.add("otpData", b);
        return ok(o);
    }

    private Reply verifyOtp(Req r) {
        JsonObject b = r.json();
        JsonObject u = user(s(b, "username"));
        if (u == null || s(u, "otp") == null || !s(u, "otp").equals(s(b, "otp"))) return bad("Invalid OTP");
        return ok(loginData(u, newSession(u)));
    }

    private Reply gcmRegister(Req r) {
        JsonObject b = r.json();
        b.addProperty("username", s(r.user, "username"));
        list("gcmDevices").remove(byKey("gcmDevices", "deviceId", s(b, "deviceId")));
        list("gcmDevices").add(b);
        String token = r.headers.getFirst("Authorization");
        return ok(loginData(r.user, token));
    }

    private JsonObject byKey(String coll, String key, String value) {
        List<JsonObject> l = where(list(coll), key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    private Reply gcmUnregister(Req r) {
        // the app passes the device id or the push key; unregistering twice is not an error
        list("gcmDevices").remove(byKey("gcmDevices", "deviceId", r.q("deviceId")));
        list("gcmDevices").remove(byKey("gcmDevices", "gcmKey", r.q("deviceId")));
        return ok("true".equals(r.q("isLoggedOut")) ? "Logged out: no more alerts to this device" : "Alerts off for this device");
    }

    private Reply clientTransporters(Req r) {
        Map<String, Set<String>> byClient = new TreeMap<>();
        for (JsonObject v : vehicles(r.user))
            byClient.computeIfAbsent(s(v, "clientUsername"), k -> new LinkedHashSet<>()).add(s(v, "transporterUsername"));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Set<String>> e : byClient.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("clientUsername", e.getKey());
            o.add("transporterUsernames", gson.toJsonTree(e.getValue()));
            out.add(o);
        }
        return ok(out);
    }

    private static JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        p.add("myProfileName", u.get("name"));
        p.add("myProfileMobileNumber", u.get("phoneNo"));
        p.add("myProfileEmailId", u.get("email"));
        p.add("myProfileAddress", u.get("address"));
        return p;
    }

    private Reply updateProfile(Req r) {
        JsonObject b = r.json();
        List<String> missing = missing(b, "myProfileName");
        if (!missing.isEmpty()) return bad(missing.toArray(new String[0]));
        String[][] keys = {{"myProfileName", "name"}, {"myProfileMobileNumber", "phoneNo"}, {"myProfileEmailId", "email"}, {"myProfileAddress", "address"}};
        for (String[] k : keys) if (b.has(k[0]) && !b.get(k[0]).isJsonNull()) r.user.add(k[1], b.get(k[0]));
        return ok(profile(r.user));
    }

    private Reply changePassword(Req r) {
        // the passwords come in the form body, never in the address
        String p = r.f("newPassword"), c = r.f("confirmPassword");
        if (p == null || p.isBlank()) return bad("newPassword is required");
        if (!p.equals(c)) return bad("Password does not match");
        r.user.addProperty("password", p);
        return ok("Password changed");
    }

    // ---------------------------------------------------------------- announcements, subscriptions

    private Reply announcementPopup(Req r) {
        String name = s(r.user, "username");
        JsonArray shown = new JsonArray();
        for (JsonElement e : list("announcements")) {
            JsonObject a = e.getAsJsonObject();
            // for the role named in announcementFor (or all), and for the users listed (or all of that role)
            String role = s(r.user, "roleName"), forRole = s(a, "announcementFor");
            JsonElement to = a.get("CLIENT".equals(role) ? "clientsList" : "transportersList");
            boolean forMe = (forRole == null || forRole.equals(role))
                    && (to == null || to.isJsonNull() || to.getAsJsonArray().isEmpty() || to.getAsJsonArray().contains(new JsonPrimitive(name)));
            if (forMe && (!a.has("active") || a.get("active").getAsBoolean())) shown.add(a);
        }
        JsonObject o = new JsonObject();
        o.add("announcementDetailList", shown);
        o.addProperty("enquiryCount", where(list("enquiries"), "owner", name).size());
        o.addProperty("ticketAnswerCount", tickets(r, "Answered").size());
        o.addProperty("ticketRaiseCount", tickets(r, "Pending").size());
        return ok(o);
    }

    private List<JsonObject> subscriptions(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vehicles(r.user)) {
            String due = s(v, "subscriptionDueDate");
            if (due == null) continue;
            long days = (parse(due).getTime() - (today == null ? System.currentTimeMillis() : today.getTime())) / 86_400_000L;
            JsonObject o = new JsonObject();
            o.add("ouid", v.get("ouid"));
            o.add("vehicleNo", v.get("vehicleNo"));
            o.addProperty("subscriptionDueDate", due);
            o.addProperty("days", days);
            o.addProperty("applicationClosed", days < 0);
            o.addProperty("message", days < 0 ? "Subscription expired" : "Subscription due in " + days + " days");
            out.add(o);
        }
        return out;
    }

    private Reply checkSubscription(Req r) {
        JsonArray due = new JsonArray();
        for (JsonObject o : subscriptions(r)) if (o.get("days").getAsLong() <= 30) due.add(o);
        Reply ok = ok(due.isEmpty() ? "No subscription due" : "Subscription due");
        ok.body.add("subscriptionDataModels", due);
        return ok;
    }

    private Reply dueDates(Req r) {
        JsonObject m = new JsonObject();
        for (String id : ids(r)) {
            JsonObject v = vehicle(r, id);
            if (v != null) m.add(s(v, "vehicleNo"), v.get("subscriptionDueDate"));
        }
        return m.size() == 0 ? noData(100) : ok(m);
    }

    private Reply expiredSubscriptions(Req r) {
        String client = r.q("client"), trans = r.q("transporter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : subscriptions(r)) {
            JsonObject v = vehicle(r, s(o, "ouid"));
            if (o.get("days").getAsLong() >= 0) continue;
            if (client != null && !client.isEmpty() && !"all".equalsIgnoreCase(client) && !client.equals(s(v, "clientUsername"))) continue;
            if (trans != null && !trans.isEmpty() && !"all".equalsIgnoreCase(trans) && !trans.equals(s(v, "transporterUsername"))) continue;
            JsonObject row = new JsonObject();
            row.add("vehicleNo", v.get("vehicleNo"));
            row.add("transporter", v.get("transporterUsername"));
            row.add("subscriptionStart", v.get("subscriptionStartDate"));
            row.add("subscriptionDue", v.get("subscriptionDueDate"));
            row.addProperty("active", false);
            out.add(row);
        }
        return rows(r, out);
    }

    // ---------------------------------------------------------------- vehicles

    private Reply vehicleReply(List<JsonObject> vs) {
        JsonObject m = new JsonObject();
        JsonArray l = new JsonArray();
        for (JsonObject v : vs) {
            m.add(s(v, "ouid"), v);
            l.add(v);
        }
        Reply ok = ok(m);
        ok.body.add("vehicleDataList", l);
        return ok;
    }

    private Reply vehicleInfo(Req r) {
        String t = r.q("transporter");
        List<JsonObject> vs = new ArrayList<>();
        for (JsonObject v : vehicles(r.user))
            if (t == null || t.isEmpty() || "all".equalsIgnoreCase(t) || t.equals(s(v, "transporterUsername"))) vs.add(v);
        return vehicleReply(vs);
    }

    private Reply oneVehicle(Req r) {
        JsonObject v = vehicle(r, r.vars.get("vehicleId"));
        return v == null ? noData(100) : vehicleReply(List.of(v));
    }

    private Reply editVehicle(Req r) {
        JsonObject v = vehicle(r, r.q("ouid"));
        if (v == null) return noData(100);
        String[][] keys = {{"vehicleNo", "vehicleNo"}, {"alias", "alias"}, {"type", "vehicleType"}, {"driverNo", "driverPhoneNo"},
                {"remark", "remark"}, {"extraRemark", "extraRemark"}, {"loadingStatus", "loadingStatus"}};
        if (r.q("vehicleNo") != null && r.q("vehicleNo").isBlank()) return bad("vehicleNo is required");
        for (String[] k : keys) if (r.q(k[0]) != null) v.addProperty(k[1], r.q(k[0]));
        for (String k : new String[]{"mileage", "overspeed", "odometer"})
            if (r.q(k) != null) v.addProperty(k, Double.parseDouble(r.q(k)));
        return ok(v);
    }

    private Reply sensorMode(Req r) {
        JsonObject b = r.json();
        JsonObject v = vehicle(r, s(b, "vehicleNo"));
        if (v == null) return noData(100);
        for (String k : new String[]{"parked", "panic"}) if (b.has(k) && !b.get(k).isJsonNull()) v.add(k, b.get(k));
        // The device's last packet (the app's terminalPacketMeta) carries the same flags.
        if (v.has("terminalPacketMeta"))
            for (String k : new String[]{"parked", "panic"}) if (b.has(k) && !b.get(k).isJsonNull()) v.getAsJsonObject("terminalPacketMeta").add(k, b.get(k));
        return ok("Updated " + s(v, "vehicleNo") + ": parked=" + s(v, "parked") + ", panic=" + s(v, "panic"));
    }

    private Reply lock(Req r) {
        JsonObject v = vehicle(r, r.q("ouid"));
        if (v == null) return noData(100);
        String type = r.q("requestType");
        if (!"LOCK".equals(type) && !"UNLOCK".equals(type)) return bad("requestType must be LOCK or UNLOCK");
        v.addProperty("lock", "LOCK".equals(type));
        JsonObject e = new JsonObject();
        e.addProperty("kind", "LOCK");
        e.add("ouid", v.get("ouid"));
        e.addProperty("at", now());
        e.addProperty("added", now());
        e.addProperty("requestType", type);
        e.addProperty("result", "SUCCESS");
        e.add("lockedBy", r.user.get("username"));
        e.add("vehicleNo", v.get("vehicleNo"));
        list("events").add(e);
        // The app reads the new lock state from the envelope's message ("Cut off" / "Restore").
        Reply reply = ok(type);
        reply.body.addProperty("message", ("LOCK".equals(type) ? "Cut off sent to " : "Restore sent to ") + s(v, "vehicleNo"));
        return reply;
    }

    private Reply maxFuelInfo(Req r) {
        JsonObject m = new JsonObject();
        for (JsonObject v : vehicles(r.user)) if (v.has("fuelInfo")) m.add(s(v, "ouid"), v.get("fuelInfo"));
        return ok(m);
    }

    private Reply addVehicle(Req r) {
        JsonObject b = r.json();
        // A mobile SIM comes with its SIM number, IMEI, device type and operator in its deviceDTO.
        if (b.has("deviceDTO") && b.get("deviceDTO").isJsonObject()) {
            JsonObject device = b.getAsJsonObject("deviceDTO");
            for (String k : new String[]{"simNo", "imei", "deviceType", "operator"}) if (!b.has(k) && device.has(k)) b.add(k, device.get(k));
        }
        List<String> missing = missing(b, "vehicleNo", "simNo");
        if (!missing.isEmpty()) return bad(missing.toArray(new String[0]));
        JsonObject v = new JsonObject();
        String ouid = "OU" + (++nextId);
        v.addProperty("ouid", ouid);
        v.addProperty("vehicleId", ouid);
        for (String k : new String[]{"vehicleNo", "alias", "simNo", "imei", "mileage", "odometer", "overspeed", "deviceType", "operator"}) v.add(k, b.get(k));
        v.add("vehicleType", b.get("type"));
        v.add("driverPhoneNo", b.get("driverPhoneNumber"));
        v.addProperty("transporterUsername", s(b, "transporterUsername") != null ? s(b, "transporterUsername") : s(r.user, "username"));
        v.addProperty("clientUsername", "CLIENT".equals(s(r.user, "roleName")) ? s(r.user, "username") : s(r.user, "client"));
        v.addProperty("state", "new");
        v.addProperty("active", true);
        list("vehicles").add(v);
        return ok(v);
    }

    private Reply notifications(Req r) {
        String ouid = r.headers.getFirst("ouid");
        if (vehicle(r, ouid) == null) return noData(100);
        Reply ok = ok("notifications");
        ok.body.add("notifications", gson.toJsonTree(where(list("alerts"), "ouid", ouid)));
        return ok;
    }

    private Reply serviceList(Req r) {
        JsonObject v = vehicle(r, r.vars.get("vehicleId"));
        if (v == null) return noData(100);
        List<JsonObject> l = where(list("maintenanceAlerts"), "vehicleOuid", s(v, "ouid"));
        Reply ok = ok(l.size() + " service alerts");
        ok.body.add("serviceAlertResponseDTOList", gson.toJsonTree(l));
        return ok;
    }

    /** Maintenance alert types by code (1-7), under the names the server gives them. */
    private static final String[] SERVICE_TYPES = {"Insurance", "Pollution", "Vehicle Service", "Road Tax",
            "Fitness Permit", "All India Permit", "Local Permit"};

    /** Adds a maintenance alert, or edits the one with the serviceEntityId given. */
    private Reply saveService(Req r) {
        JsonObject b = r.json();
        if (vehicle(r, s(b, "vehicleOuid")) == null) return bad("vehicleOuid is required");
        List<String> missing = missing(b, "dueDate");
        if (!missing.isEmpty()) return bad(missing.toArray(new String[0]));
        JsonObject old = byKey("maintenanceAlerts", "serviceEntityId", s(b, "serviceEntityId"));
        if (old != null) list("maintenanceAlerts").remove(old);
        else b.addProperty("serviceEntityId", String.valueOf(++nextId));
        // The type's name, which the app's list shows, follows from the type code sent.
        int code = b.has("code") ? b.get("code").getAsInt() : 0;
        if (code >= 1 && code <= SERVICE_TYPES.length) b.addProperty("uiValue", SERVICE_TYPES[code - 1]);
        list("maintenanceAlerts").add(b);
        return ok(b);
    }

    private Reply deleteService(Req r) {
        JsonObject old = byKey("maintenanceAlerts", "serviceEntityId", r.vars.get("serviceId"));
        if (old == null) return noData(100);
        list("maintenanceAlerts").remove(old);
        return ok("Deleted");
    }

    private Reply vault(Req r) {
        String ouid = r.q("ouid");
        if (vehicle(r, ouid) == null) return noData(100);
        JsonObject v = byKey("vault", "ouid", ouid);
        if (v == null) {
            v = new JsonObject();
            v.addProperty("ouid", ouid);
        }
        return ok(v);
    }

    private Reply saveVault(Req r) {
        JsonObject b = r.json();
        if (vehicle(r, s(b, "ouid")) == null) return bad("ouid is required");
        JsonObject old = byKey("vault", "ouid", s(b, "ouid"));
        if (old != null) list("vault").remove(old);
        add("vault", b);
        return ok(b);
    }

    private Reply addSimSchedule(Req r) {
        JsonObject v = vehicle(r, r.q("ouid"));
        if (v == null) return noData(100);
        if (r.q("start") == null || r.q("end") == null) return bad("start and end are required");
        JsonObject o = new JsonObject();
        o.add("ouid", v.get("ouid"));
        o.add("vehicleNo", v.get("vehicleNo"));
        o.add("simNo", v.get("simNo"));
        o.addProperty("start", r.q("start"));
        o.addProperty("end", r.q("end"));
        o.addProperty("frequency", r.q("frequency") == null ? 0 : Integer.parseInt(r.q("frequency")));
        o.addProperty("status", "SCHEDULED");
        o.addProperty("trackCount", 0);
        o.add("createdBy", r.user.get("username"));
        o.addProperty("added", now());
        return ok(add("simSchedules", o));
    }

    private Reply simTrackingReport(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("coins", r.user.has("coins") ? r.user.get("coins").getAsInt() : 0);
        o.add("trackingData", gson.toJsonTree(where(list("simSchedules"), "createdBy", s(r.user, "username"))));
        return ok(o);
    }

    // ---------------------------------------------------------------- drivers, tickets

    private Reply assignDriver(Req r) {
        JsonObject b = r.json();
        JsonObject d = byId("drivers", s(b, "driverId"));
        JsonObject v = vehicle(r, s(b, "ouid"));
        if (d == null || v == null) return noData(100);
        d.add("ouid", v.get("ouid"));
        d.add("vehicleNo", v.get("vehicleNo"));
        d.addProperty("assigned", true);
        v.addProperty("driverName", s(d, "firstName") + (s(d, "lastName") == null ? "" : " " + s(d, "lastName")));
        v.add("driverPhoneNo", d.get("phoneNo"));
        JsonObject e = new JsonObject();
        e.addProperty("kind", "DRIVER_ALLOCATION");
        e.add("ouid", v.get("ouid"));
        e.addProperty("at", now());
        e.add("vehicleNo", v.get("vehicleNo"));
        e.add("driverName", v.get("driverName"));
        e.addProperty("assignedOn", now());
        list("events").add(e);
        return ok(b);
    }

    private Reply unassignDriver(Req r) {
        JsonObject d = byId("drivers", r.vars.get("driverId"));
        if (d == null) return noData(100);
        d.add("ouid", JsonNull.INSTANCE);
        d.add("vehicleNo", JsonNull.INSTANCE);
        d.addProperty("assigned", false);
        return ok(d);
    }

    private List<JsonObject> tickets(Req r, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : where(list("tickets"), "createdBy", s(r.user, "username")))
            if (status == null || status.equals(s(t, "status"))) out.add(t);
        return out;
    }

    /** Answered and closed tickets raised by the user or by the users whose client the user is. */
    private List<JsonObject> answeredTickets(Req r) {
        String me = s(r.user, "username");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("tickets")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject by = byKey("users", "username", s(t, "createdBy"));
            boolean mine = me.equals(s(t, "createdBy")) || (by != null && me.equals(s(by, "client")));
            if (mine && ("Answered".equals(s(t, "status")) || "Closed".equals(s(t, "status")))) out.add(t);
        }
        return out;
    }

    private Reply saveTicket(Req r) {
        if (r.q("description") == null || r.q("description").isBlank()) return bad("description is required");
        JsonObject t = new JsonObject();
        for (String k : new String[]{"phoneNo", "email", "description", "type"}) t.addProperty(k, r.q(k));
        t.addProperty("status", "Pending");
        t.add("createdBy", r.user.get("username"));
        t.addProperty("added", now());
        t.add("ticketDescriptionData", new JsonArray());
        return ok(add("tickets", t));
    }

    private Reply ticketChat(Req r) {
        JsonObject t = byId("tickets", r.vars.get("ticketId"));
        if (t == null) return noData(100);
        if (r.q("msg") == null || r.q("msg").isBlank()) return bad("msg is required");
        JsonObject m = new JsonObject();
        m.addProperty("message", r.q("msg"));
        m.add("username", r.user.get("username"));
        m.addProperty("userMsg", true);
        m.addProperty("added", now());
        if (!t.has("ticketDescriptionData") || t.get("ticketDescriptionData").isJsonNull()) t.add("ticketDescriptionData", new JsonArray());
        t.getAsJsonArray("ticketDescriptionData").add(m);
        t.addProperty("updated", now());
        return ok(t);
    }

    private Reply ticketStatus(Req r, String status) {
        JsonObject t = byId("tickets", r.vars.get("ticketId"));
        if (t == null) return noData(100);
        t.addProperty("status", status);
        t.addProperty("updated", now());
        return ok(t);
    }

    // ---------------------------------------------------------------- reports

    /** The vehicle ids a request names (ouid, ouids, vehicleList, ids; query or body), or all the user's. */
    private List<String> ids(Req r) {
        List<String> out = new ArrayList<>();
        for (String k : new String[]{"ouid", "ouids", "ids"}) {
            List<String> q = r.query.get(k);
            if (q != null) for (String v : q) for (String p : v.split(",")) if (!p.isBlank()) out.add(p.trim());
        }
        JsonObject b = r.body == null || !r.body.trim().startsWith("{") ? new JsonObject() : r.json();
        for (String k : new String[]{"ouid", "ouids", "vehicleList", "ids"}) {
            JsonElement e = b.get(k);
            if (e == null || e.isJsonNull()) continue;
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray())
                out.add(x.isJsonObject() ? s(x.getAsJsonObject(), "ouid") : x.getAsString());
            else for (String p : e.getAsString().split(",")) if (!p.isBlank()) out.add(p.trim());
        }
        if (out.isEmpty()) for (JsonObject v : vehicles(r.user)) out.add(s(v, "ouid"));
        return out;
    }

    private String dateRange(Req r) {
        if (r.q("dateRange") != null) return r.q("dateRange");
        if (r.q("date") != null) return r.q("date");
        JsonObject b = r.body == null || !r.body.trim().startsWith("{") ? new JsonObject() : r.json();
        return s(b, "dateRange");
    }

    static Date parse(String s) {
        for (String f : DATE_FORMATS) {
            try {
                SimpleDateFormat p = new SimpleDateFormat(f, Locale.US);
                p.setLenient(false);
                return p.parse(s.trim());
            } catch (ParseException ignored) {
            }
        }
        throw new IllegalArgumentException("unreadable date: " + s);
    }

    /** [from, to] of "from - to"; a bare date means that whole day; null means no bound. */
    private static Date[] range(String dateRange) {
        if (dateRange == null || dateRange.isBlank()) return null;
        // "from - to", "from ~ to", or "from-to" as the history map joins a status row's times
        String[] p = dateRange.split("\\s+-\\s+|\\s*~\\s*|(?<=:\\d\\d)-(?=\\d)");
        Date from = parse(p[0]);
        Date to = p.length > 1 ? parse(p[1]) : new Date(from.getTime() + 86_399_999L);
        if (p.length > 1 && p[1].trim().length() <= 10) to = new Date(to.getTime() + 86_399_999L);
        return new Date[]{from, to};
    }

    private List<JsonObject> records(String coll, String kind, List<String> ouids, Date[] range) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (kind != null && !kind.equals(s(o, "kind"))) continue;
            if (!ouids.contains(s(o, "ouid"))) continue;
            if (range != null) {
                Date at = parse(s(o, "at"));
                if (at.before(range[0]) || at.after(range[1])) continue;
            }
            out.add(o);
        }
        out.sort((a, b) -> parse(s(a, "at")).compareTo(parse(s(b, "at"))));
        return out;
    }

    /** Only the vehicles the user may see. */
    private List<String> allowed(Req r, List<String> ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject v = vehicle(r, id);
            if (v != null) out.add(s(v, "ouid"));
        }
        return out;
    }

    private List<JsonObject> events(Req r, String kind, List<String> ids, String dateRange) {
        return records("events", kind, allowed(r, ids), range(dateRange));
    }

    /** The record field that a report's types name: the status of an interval, the event of a camera, the violation. */
    private static final Map<String, String> TYPE_FIELD = Map.of("STATUS", "vehicleStatus", "ADAS", "adasEvent",
            "DMS", "dmsEvent", "VIOLATION", "violationType");
    /** The status report is asked for by the status codes; its intervals hold each status under its name. */
    private static final Map<String, String> STATUS_NAMES = Map.of("srt", "Ignition on", "stp", "Ignition off",
            "ovr", "Overspeed", "idl", "Idle", "acon", "Ac on", "unr", "Unreachable");

    private Reply report(Req r, String kind) {
        String dr = dateRange(r);
        if (dr == null || dr.isBlank()) return bad("dateRange is required");
        List<JsonObject> rows = events(r, kind, ids(r), dr);
        String type = r.q("type"), field = TYPE_FIELD.getOrDefault(kind, "type");
        // the types ticked: reportTypes of the query (GET reports) or of the body (POST reports); none ticked means all
        List<String> types = new ArrayList<>(r.query.getOrDefault("reportTypes", List.of()));
        JsonElement sent = (r.body == null || !r.body.trim().startsWith("{") ? new JsonObject() : r.json()).get("reportTypes");
        if (sent != null && sent.isJsonArray()) for (JsonElement t : sent.getAsJsonArray())
            types.add(STATUS_NAMES.getOrDefault(t.getAsString(), t.getAsString()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (type != null && !type.isEmpty() && o.has("type") && !type.equalsIgnoreCase(s(o, "type"))) continue;
            if (!types.isEmpty() && o.has(field) && !types.contains(s(o, field))) continue;
            out.add(located(o));
        }
        return rows(r, out);
    }

    /** The record with its place (loc: latitude, longitude) where it holds none: its vehicle's last track point by then. */
    private JsonObject located(JsonObject o) {
        if (o.has("loc") || !o.has("at")) return o;
        List<JsonObject> before = records("tracks", null, List.of(s(o, "ouid")), new Date[]{new Date(0), parse(s(o, "at"))});
        if (before.isEmpty()) return o;
        JsonObject t = before.get(before.size() - 1), copy = o.deepCopy();
        JsonArray loc = new JsonArray();
        loc.add(d(t, "latitude"));
        loc.add(d(t, "longitude"));
        copy.add("loc", loc);
        return copy;
    }

    /** One record per vehicle asked for, holding all its geofence visits that began in the range. */
    private Reply poiReport(Req r) {
        String dr = dateRange(r);
        if (dr == null || dr.isBlank()) return bad("dateRange is required");
        List<JsonObject> out = new ArrayList<>();
        for (String ouid : allowed(r, ids(r))) {
            JsonArray visits = new JsonArray();
            Set<String> names = new LinkedHashSet<>();
            int halt = 0;
            for (JsonObject v : records("events", "POI", List.of(ouid), range(dr))) {
                visits.add(v);
                names.add(s(v, "name"));
                String[] hm = s(v, "haltTime").split(":");
                halt += Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
            }
            if (visits.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", ouid);
            o.addProperty("ouid", ouid);
            o.addProperty("geoName", String.join(", ", names));
            o.addProperty("count", visits.size());
            o.addProperty("totalHaltTime", String.format(Locale.US, "%02d:%02d", halt / 60, halt % 60));
            o.add("geoFenceReportModels", visits);
            out.add(o);
        }
        return rows(r, out);
    }

    private List<JsonObject> tracks(Req r) {
        return records("tracks", null, allowed(r, ids(r)), range(dateRange(r)));
    }

    private Reply historicalLocation(Req r) {
        JsonObject b = r.json();
        String ouid = s(b, "ouid");
        if (ouid == null || s(b, "date") == null) return bad("ouid and date are required");
        Date at = parse(s(b, "date"));
        JsonObject best = null;
        for (JsonObject t : records("tracks", null, allowed(r, List.of(ouid)), null))
            if (!parse(s(t, "at")).after(at)) best = t;
        return best == null ? noData(110) : ok(best);
    }

    private Reply refkAddress(Req r) {
        JsonObject t = byKey("tracks", "refk", r.q("refk"));
        return t == null || s(t, "address") == null ? noData(100) : ok(s(t, "address"));
    }

    private Reply refkAddresses(Req r) {
        JsonObject m = new JsonObject();
        JsonElement refks = r.json().get("refks");
        if (refks != null && refks.isJsonArray()) for (JsonElement k : refks.getAsJsonArray()) {
            JsonObject t = byKey("tracks", "refk", k.getAsString());
            if (t != null && s(t, "address") != null) m.addProperty(k.getAsString(), s(t, "address"));
        }
        return ok(m);
    }

    /** The nearest seeded place with an address (within ~5 km) stands for the reverse-geocoding answer. */
    private Reply reverseGeocode(Req r) {
        String at = r.q("at");
        if (at == null || !at.contains(",")) return bad("at=lat,lng is required");
        double lat = Double.parseDouble(at.split(",")[0]), lng = Double.parseDouble(at.split(",")[1]);
        JsonObject best = null;
        double bestKm = 5;
        for (JsonElement e : list("tracks")) {
            JsonObject t = e.getAsJsonObject();
            if (s(t, "address") == null) continue;
            double km = km(lat, lng, d(t, "latitude"), d(t, "longitude"));
            if (km < bestKm) {
                bestKm = km;
                best = t;
            }
        }
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        if (best != null) {
            JsonObject item = new JsonObject(), addr = new JsonObject();
            addr.add("label", best.get("address"));
            item.add("address", addr);
            item.add("formatted_address", best.get("address"));
            items.add(item);
        }
        o.add("items", items);
        return new Reply(200, o);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Kilometres driven per vehicle, or per vehicle and day, from the track records in range. */
    private Map<String, Double> distances(Req r, boolean perDay) {
        return distances(allowed(r, ids(r)), range(dateRange(r)), perDay);
    }

    private Map<String, Double> distances(List<String> ouids, Date[] range, boolean perDay) {
        Map<String, Double> out = new TreeMap<>();
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject t : records("tracks", null, ouids, range)) {
            JsonObject prev = last.put(s(t, "ouid"), t);
            String key = s(t, "ouid") + (perDay ? "|" + s(t, "at").substring(0, 10) : "");
            double km = prev == null ? 0 : km(d(prev, "latitude"), d(prev, "longitude"), d(t, "latitude"), d(t, "longitude"));
            out.merge(key, km, Double::sum);
        }
        return out;
    }

    private Reply distanceReport(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Double> e : distances(r, false).entrySet()) {
            // The app reads the row as an ordered map: the vehicle first, then its whole-km total.
            JsonObject v = vehicle(r, e.getKey()), o = new JsonObject();
            o.add("Vehicle", v.get("vehicleNo"));
            o.addProperty("TotalDistance", String.valueOf(Math.round(e.getValue())));
            o.addProperty("TotalKm", String.format(Locale.US, "%.2f", e.getValue()));
            rows.add(o);
        }
        return rows(r, rows);
    }

    private Reply kmDaywise(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Double> e : distances(r, true).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("date", e.getKey().substring(e.getKey().indexOf('|') + 1));
            o.addProperty("totalDistance", Math.round(e.getValue() * 100) / 100.0);
            rows.add(o);
        }
        return rows(r, rows);
    }

    /** Kilometres driven in each speed band (km/h), per vehicle. */
    private Reply speedVsDistance(Req r) {
        Map<String, double[]> bands = new TreeMap<>();
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject t : tracks(r)) {
            JsonObject prev = last.put(s(t, "ouid"), t);
            double[] b = bands.computeIfAbsent(s(t, "ouid"), k -> new double[4]);
            if (prev == null) continue;
            double km = km(d(prev, "latitude"), d(prev, "longitude"), d(t, "latitude"), d(t, "longitude")), v = d(t, "speed");
            b[v < 40 ? 0 : v < 60 ? 1 : v < 80 ? 2 : 3] += km;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : bands.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("ouid", e.getKey());
            String[] names = {"zeroToForty", "fortyToSixty", "sixtyToEighty", "eightyPlus"};
            for (int i = 0; i < 4; i++) o.addProperty(names[i], Math.round(e.getValue()[i] * 100) / 100.0);
            rows.add(o);
        }
        return rows(r, rows);
    }

    /** The dashboard's ADAS, DMS and driving-behaviour breakdowns: the event names that the records hold, and their counts' keys. */
    private static final String[][] ADAS_COUNTS = {{"Ldw Right", "Ldw Left", "Safe Distance Alarm", "Front Vehicle Start",
            "Forward Proximity", "Forward Collision", "Pedestrian Collision", "Error Code", "Low Visibility", "Camera Blocking"},
            {"ldwRight", "ldwLeft", "safeDistanceAlarm", "frontVehicleStart", "forwardProximity", "forwardCollision",
                    "pedestrianCollision", "errorCode", "lowVisiblity", "cameraBlocking"}};
    private static final String[][] DMS_COUNTS = {{"Drowsiness", "Distraction", "Yawning", "Phone", "Smoking", "Driver Absence",
            "Camera Blocking"}, {"drowsiness", "distraction", "yawning", "phone", "smoking", "driverAbsence", "cameraBlocking"}};
    private static final String[][] VIOLATION_COUNTS = {{"Harsh Acceleration", "Harsh Braking", "Harsh Cornering", "Over Speed"},
            {"harshAcceleration", "harshBraking", "harshCornering", "overSpeed"}};

    /** A measure of the dashboard summed by vehicle (each vehicle asked for, 0 if none) and by day of the range. */
    private static final class Sums {
        final Map<String, Double> byVehicle = new LinkedHashMap<>(), byDay = new LinkedHashMap<>();
        double total;

        Sums(List<String> ouids, Date[] range) {
            for (String id : ouids) byVehicle.put(id, 0.0);
            SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            for (long t = range[0].getTime(); t <= range[1].getTime(); t += 86_400_000L) byDay.put(day.format(new Date(t)), 0.0);
        }

        void add(JsonObject record, double value) {
            add(s(record, "ouid"), s(record, "at").substring(0, 10), value);
        }

        void add(String ouid, String day, double value) {
            byVehicle.merge(ouid, value, Double::sum);
            byDay.merge(day, value, Double::sum);
            total += value;
        }

        /** The vehicles by their sums, highest first, or lowest first; five at most. */
        List<String> ranked(boolean highest) {
            List<String> ids = new ArrayList<>(byVehicle.keySet());
            ids.sort((a, b) -> highest ? Double.compare(byVehicle.get(b), byVehicle.get(a)) : Double.compare(byVehicle.get(a), byVehicle.get(b)));
            return ids.subList(0, Math.min(5, ids.size()));
        }
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The change from the range before, in percent. */
    private static double change(double now, double before) {
        return before == 0 ? (now > 0 ? 100 : 0) : round2((now - before) * 100 / before);
    }

    /**
     * The analytics dashboard over the vehicles and days asked for, each section with the same span just before it as
     * its "last" value: distance (tracks), driving time (running intervals), fuel consumed (day consumption records),
     * filled and ejected (fill records), the driving-behaviour violations and the ADAS and DMS events, with their
     * breakdowns by type, a bar per day, and the top and least five vehicles.
     */
    private Reply analytics(Req r) {
        String dr = dateRange(r);
        if (dr == null) return bad("dateRange is required");
        List<String> ids = allowed(r, ids(r));
        Date[] now = range(dr);
        long span = now[1].getTime() - now[0].getTime() + 1;
        Date[] before = {new Date(now[0].getTime() - span), new Date(now[0].getTime() - 1)};
        Sums[] distance = new Sums[2], duration = new Sums[2], consumed = new Sums[2], filled = new Sums[2], ejected = new Sums[2],
                violations = new Sums[2], cameras = new Sums[2];
        for (int i = 0; i < 2; i++) {
            Date[] range = i == 0 ? now : before;
            distance[i] = new Sums(ids, range);
            duration[i] = new Sums(ids, range);
            consumed[i] = new Sums(ids, range);
            filled[i] = new Sums(ids, range);
            ejected[i] = new Sums(ids, range);
            violations[i] = new Sums(ids, range);
            cameras[i] = new Sums(ids, range);
            for (Map.Entry<String, Double> e : distances(ids, range, true).entrySet())
                distance[i].add(e.getKey().split("\\|")[0], e.getKey().split("\\|")[1], e.getValue());
            for (JsonObject e : records("events", null, ids, range)) {
                String kind = s(e, "kind");
                if ("STATUS".equals(kind) && ("Ignition on".equals(s(e, "vehicleStatus")) || "Overspeed".equals(s(e, "vehicleStatus"))))
                    duration[i].add(e, d(e, "duration"));
                else if ("FUEL_CONSUMPTION".equals(kind)) consumed[i].add(e, d(e, "fuelConsume"));
                else if ("FUEL_FILL".equals(kind)) ("Fuel Eject".equals(s(e, "type")) ? ejected[i] : filled[i]).add(e, d(e, "fuelQuantity"));
                else if ("VIOLATION".equals(kind)) violations[i].add(e, 1);
                else if ("ADAS".equals(kind) || "DMS".equals(kind)) cameras[i].add(e, 1);
            }
        }
        List<JsonObject> events = records("events", null, ids, now);
        JsonObject o = new JsonObject();

        JsonObject dist = new JsonObject();
        dist.addProperty("totalDistance", round2(distance[0].total));
        dist.addProperty("lastTotalDistance", round2(distance[1].total));
        dist.addProperty("distanceComparision", change(distance[0].total, distance[1].total));
        dist.add("graphData", bars(distance[0], "y", 1));
        dist.addProperty("graphMaxValue", round2(max(distance[0])));
        dist.add("top5Distance", ranking(distance[0], true, "distance", 1));
        dist.add("least5Distance", ranking(distance[0], false, "distance", 1));
        o.add("distanceDTO", dist);

        JsonObject time = new JsonObject();
        time.addProperty("totalDuration", (long) duration[0].total);
        time.addProperty("lastDuration", (long) duration[1].total);
        time.addProperty("comparision", change(duration[0].total, duration[1].total));
        time.add("graphData", bars(duration[0], "yaxis", 0));
        time.addProperty("graphMaxValue", (long) max(duration[0]));
        time.add("top5Durations", ranking(duration[0], true, "duration", 0));
        time.add("least5Durations", ranking(duration[0], false, "duration", 0));
        o.add("durationDTO", time);

        o.add("fuelConsumeDTO", fuel(consumed));
        o.add("fuelFillDTO", fuel(filled));
        o.add("fuelTheftDTO", fuel(ejected));

        JsonObject behaviour = eventSection(violations);
        behaviour.addProperty("totalDBViolationEvents", (int) violations[0].total);
        behaviour.add("drivingViolationEvents", breakdown(events, "VIOLATION", "violationType", VIOLATION_COUNTS));
        o.add("drivingBehaviourDTO", behaviour);

        JsonObject camera = eventSection(cameras);
        JsonObject adas = breakdown(events, "ADAS", "adasEvent", ADAS_COUNTS), dms = breakdown(events, "DMS", "dmsEvent", DMS_COUNTS);
        camera.addProperty("totalAdasEvents", events.stream().filter(e -> "ADAS".equals(s(e, "kind"))).count());
        camera.addProperty("totalDmsEvents", events.stream().filter(e -> "DMS".equals(s(e, "kind"))).count());
        camera.add("adasEvents", adas);
        camera.add("dmsEvents", dms);
        o.add("dmsAndAdasEventDTO", camera);
        return ok(o);
    }

    private static double max(Sums sums) {
        double m = 0;
        for (double v : sums.byDay.values()) m = Math.max(m, v);
        return m;
    }

    /** A bar per day: x its date (dd/MM), the value under the key given, rounded to the decimals given. */
    private static JsonArray bars(Sums sums, String key, int decimals) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Double> e : sums.byDay.entrySet()) {
            JsonObject bar = new JsonObject();
            bar.addProperty("x", e.getKey().substring(0, 5));
            if (decimals == 0) bar.addProperty(key, Math.round(e.getValue()));
            else bar.addProperty(key, round2(e.getValue()));
            out.add(bar);
        }
        return out;
    }

    /** The top (or least) five vehicles with their sums under the key given. */
    private static JsonArray ranking(Sums sums, boolean highest, String key, int decimals) {
        JsonArray out = new JsonArray();
        for (String id : sums.ranked(highest)) {
            JsonObject row = new JsonObject();
            row.addProperty("ouid", id);
            if (decimals == 0) row.addProperty(key, Math.round(sums.byVehicle.get(id)));
            else row.addProperty(key, round2(sums.byVehicle.get(id)));
            out.add(row);
        }
        return out;
    }

    private static JsonObject fuel(Sums[] fuel) {
        JsonObject o = new JsonObject();
        o.addProperty("currentFuel", round2(fuel[0].total));
        o.addProperty("lastFuel", round2(fuel[1].total));
        o.addProperty("comparison", change(fuel[0].total, fuel[1].total));
        o.addProperty("maxFuel", round2(max(fuel[0])));
        JsonArray graph = bars(fuel[0], "yaxis", 2);
        for (JsonElement bar : graph) bar.getAsJsonObject().add("fuel", bar.getAsJsonObject().get("yaxis"));
        o.add("graphData", graph);
        o.add("topFuel", ranking(fuel[0], true, "fuel", 2));
        o.add("leastFuel", ranking(fuel[0], false, "fuel", 2));
        return o;
    }

    /** Event counts: the total, the range before's, the change, and the most efficient vehicles (fewest events) and the least. */
    private static JsonObject eventSection(Sums[] events) {
        JsonObject o = new JsonObject();
        o.addProperty("totalEventCount", (int) events[0].total);
        o.addProperty("lastEventCount", (int) events[1].total);
        o.addProperty("comparision", change(events[0].total, events[1].total));
        JsonArray most = new JsonArray(), least = new JsonArray();
        for (String id : events[0].ranked(false)) most.add(eventCount(id, events[0]));
        for (String id : events[0].ranked(true)) least.add(eventCount(id, events[0]));
        o.add("top5Efficient", most);
        o.add("least5Efficient", least);
        return o;
    }

    private static JsonObject eventCount(String ouid, Sums sums) {
        JsonObject row = new JsonObject();
        row.addProperty("ouid", ouid);
        row.addProperty("totalEventCount", sums.byVehicle.get(ouid).intValue());
        return row;
    }

    /** The events of a kind counted by the name in the field given, under the keys that the dashboard reads. */
    private static JsonObject breakdown(List<JsonObject> events, String kind, String field, String[][] names) {
        JsonObject o = new JsonObject();
        for (String key : names[1]) o.addProperty(key, 0);
        for (JsonObject e : events) {
            if (!kind.equals(s(e, "kind"))) continue;
            int i = java.util.Arrays.asList(names[0]).indexOf(s(e, field));
            if (i >= 0) o.addProperty(names[1][i], o.get(names[1][i]).getAsInt() + 1);
        }
        return o;
    }

    /** One row per vehicle asked for: the days' fuel summaries in the range, totalled, with the days as dayWiseFuelSummary. */
    private Reply fuelSummary(Req r) {
        String dr = dateRange(r);
        if (dr == null || dr.isBlank()) return bad("dateRange is required");
        Map<String, JsonObject> byVehicle = new LinkedHashMap<>();
        for (JsonObject day : events(r, "FUEL_SUMMARY", ids(r), dr)) {
            JsonObject v = byVehicle.get(s(day, "ouid"));
            if (v == null) {
                byVehicle.put(s(day, "ouid"), v = day.deepCopy());
                v.addProperty("date", dr);
                v.addProperty("distance", 0);
                v.addProperty("engineTime", 0);
                v.addProperty("movementTime", 0);
                v.addProperty("maxSpeed", 0);
                v.add("dayWiseFuelSummary", new JsonArray());
            }
            JsonArray days = v.getAsJsonArray("dayWiseFuelSummary");
            days.add(day.deepCopy());
            v.addProperty("distance", d(v, "distance") + d(day, "distance"));
            v.addProperty("engineTime", (long) (d(v, "engineTime") + d(day, "engineTime")));
            v.addProperty("movementTime", (long) (d(v, "movementTime") + d(day, "movementTime")));
            v.addProperty("maxSpeed", Math.max(d(v, "maxSpeed"), d(day, "maxSpeed")));
            v.addProperty("avgSpeed", (d(v, "avgSpeed") * (days.size() - 1) + d(day, "avgSpeed")) / days.size());
            v.addProperty("finalVolume", d(day, "finalVolume"));
        }
        return rows(r, new ArrayList<>(byVehicle.values()));
    }

    private Reply fuelPrice(Req r) {
        String state = r.q("state"), city = r.q("city");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("fuelPrices")) {
            JsonObject o = e.getAsJsonObject();
            if (state != null && !state.equalsIgnoreCase(s(o, "state"))) continue;
            if (city != null && !city.isEmpty() && !city.equalsIgnoreCase(s(o, "city"))) continue;
            out.add(o);
        }
        return rows(r, out);
    }

    /** Names of the collections held (for tests). */
    public Set<String> collections() {
        return data.keySet();
    }

    /** The records of one collection, as JSON text (for tests). */
    public synchronized String dump(String collection) {
        return gson.toJson(list(collection));
    }
}
