package backend;

/*
 * STAND-IN for the servers that the app talks to and that can't be had here: the app's own backend
 * (the data/ and records/ calls of api/ApiClient, the status call of utils.ApiUrls.checkStatus),
 * the Firebase remote config values, the outside vehicle source (AES-encrypted fields and answer)
 * and the licence portal that api.LicenseScraperTask reads. One small HTTP server on loopback that
 * works on the JSON files in stubs/backend/data/ (no fixed answers); pushed details live in memory.
 *
 * Start: ensureStarted() (tests: once per JVM, free port or -Dbackend.port, sets "backend.url"),
 * or main (port 8089 or args[0]). Data folder: -Dbackend.data, else stubs/backend/data found from
 * the working folder upwards, else backend/data on the class path.
 *
 * Answers are {"statusCode", "statusMessage", <data|details>} with HTTP 200; "not found" is
 * statusCode 404 (HTTP 200). Unknown paths get HTTP 404, unreadable bodies HTTP 400.
 *   GET  status                      status.json's settings at the top level (keyed by the ApiUrls
 *                                    field names; externalVehicleParams = the outside source's "k=v")
 *   GET  remoteConfig                remoteConfig.json as flat key/values (the three ad ids)
 *   GET  images/NAME.png             the placeholder images named in the data
 *   GET  data/carBrands, bikeBrands  data = brands
 *   GET  data/carModels/ID[&price=MIN_MAX]  data = models of brand ID (0 = all), price-filtered
 *   GET  data/carModelDetails/ID, carVariantDetails/ID, bike*  details = model / variant groups
 *   GET  data/fuelCities, data/fuelPrices/CITY_ID     POST data/initData
 *   GET  data/resaleVehicles[?brandId=&modelId=&year=]  POST data/calculateResaleValue
 *   POST records/vehicleDetails, challanDetails, licenseDetails, pushLicenseDetails,
 *        pushVehicleDetails, compileVehicleDetails
 *   POST external/vehicleDetails     encrypted fields in, encrypted {"status","message","result"} out
 *   GET  portal/page, portal/captcha?token=T (captcha text), POST portal/form (form fields token,
 *        dlNumber, dob, captcha); result: <table id="licenseDetails"> rows
 *        <tr data-field="holderName"><td>Holder Name</td><td>..</td></tr>, not found:
 *        <div id="notFound">, bad token/captcha: HTTP 400 <div id="error">
 *   GET  sell/car, sell/bike         the sell links' page
 *
 * Pushed and compiled details (and the search counts) stay in memory for the JVM's life.
 * Data for tests (numbers are matched without spaces/hyphens, any case; dates dd-MM-yyyy):
 *   Vehicles in the backend: DL3CAB1234 (Swift, 2 challans), MH12DE1433 (Creta, 1 challan),
 *     MH02CB4545 (Harrier), KA01MJ2022 (Classic 350), TN09BX4567 (Pulsar 150, few fields);
 *     only in the outside source: GJ05RT7788 (i20, 1 challan), UP32KL9090 (Splendor Plus);
 *     unknown: e.g. HR26ZZ0000. Trending persons: MH02CB4545, MH12DE1433, KA01MJ2022, DL3CAB1234.
 *   Licences in the backend: MH1220190001234 dob 15-08-1990 (Amit Verma),
 *     DL0420110012345 dob 02-01-1985 (Neha Gupta); only in the portal: KA0120150054321 dob
 *     21-03-1995 (Karthik Reddy), TN0920180098765 dob 10-11-1992 (Priya Subramanian).
 *   Numbers with no challan: statusCode 404 with an empty details list.
 *   Status: licenseSearchMode OLD, licenseApiMode NEW (backend first), challan/logging/sell on,
 *     encryptionKey Vk7pQ2xL9sD4fH1m, externalVehicleParams rc=REG_NO os=OS mo=MO di=DI src=vehicleinfo.
 *   Fuel cities (id): New Delhi 1, Mumbai 2, Pune 3, Bengaluru 4, Mysuru 5, Chennai 6, Kolkata 7,
 *     Ahmedabad 8, Surat 9 (no prices: not found).
 *   Cars: brands 1 Maruti Suzuki, 2 Hyundai, 3 Tata Motors; models 101 Swift (variants 1011,
 *     1012), 102 Baleno, 201 Creta, 202 i20, 301 Nexon, 302 Harrier (variant 3021: no overview).
 *     Bikes: brands 11 Hero, 12 Bajaj, 13 Royal Enfield; models 1101 Splendor Plus (11011, 11012),
 *     1102, 1201 Pulsar 150, 1202, 1301 Classic 350, 1302.
 *   Resale: CAR 1 Maruti Suzuki (101 Swift: 1011 LXi 2018-2023, 1012 ZXi Plus AMT 2020-), 2 Hyundai
 *     (201 Creta); BIKE 11 Hero (1101), 13 Royal Enfield (1301); SCOOTER 21 Honda (2101),
 *     22 TVS (2201 Jupiter, 2202 with no variants: no years). Conditions FAIR/GOOD/VERY_GOOD/EXCELLENT.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    public static HttpServer server;
    public static String baseUrl;
    public static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    // data files, parsed once with ${base} and ${host} filled in
    public static final Map<String, JsonObject> files = new ConcurrentHashMap<>();
    // details pushed by the app (and compiled from the outside source), by normalised number
    public static final Map<String, JsonObject> pushedVehicles = new ConcurrentHashMap<>();
    public static final Map<String, JsonObject> pushedLicences = new ConcurrentHashMap<>();
    // look-ups made in this run, added to a record's searchCount
    public static final Map<String, Integer> searches = new ConcurrentHashMap<>();
    // portal sessions: token -> captcha text
    public static final Map<String, String> captchas = new ConcurrentHashMap<>();
    public static final Random random = new Random();

    /** Starts the server once per JVM (a System property guards it across class loaders). */
    public static synchronized String ensureStarted() {
        String started = System.getProperty("backend.started.url");
        if (started != null) {
            System.setProperty("backend.url", started);
            return started;
        }
        String url = start(Integer.getInteger("backend.port", 0));
        System.setProperty("backend.started.url", url);
        System.setProperty("backend.url", url);
        return url;
    }

    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.setProperty("backend.url", url);
        System.out.println("Backend stand-in at " + url + " (data: " + dataDir() + ")");
        Thread.currentThread().join();
    }

    public static String start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", BackendServer::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    //region plumbing
    public static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(1);
            Map<String, String> params = params(ex);
            Object answer = route(ex, path, params);
            if (answer == null) send(ex, 404, "text/plain", "no such endpoint: " + path);
            else if (answer instanceof JsonElement) send(ex, 200, "application/json", gson.toJson((JsonElement) answer));
        } catch (IllegalArgumentException e) {
            send(ex, 400, "text/plain", String.valueOf(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    public static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type.startsWith("image") ? type : type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Query, "&k=v" after an id in the path, and the body (JSON object or form fields). */
    public static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String path = ex.getRequestURI().getRawPath();
        if (path.contains("&")) parseForm(path.substring(path.indexOf('&') + 1), map);
        if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), map);
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (body.startsWith("{")) {
            JsonObject json;
            try {
                json = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("unreadable JSON body");
            }
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                map.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (!body.isEmpty()) {
            parseForm(body, map);
        }
        return map;
    }

    public static void parseForm(String text, Map<String, String> map) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static File dataDir() {
        String dir = System.getProperty("backend.data");
        if (dir != null) return new File(dir);
        for (File f = new File(System.getProperty("user.dir")).getAbsoluteFile(); f != null; f = f.getParentFile()) {
            File d = new File(f, "stubs/backend/data");
            if (d.isDirectory()) return d;
        }
        return null;
    }

    /** A data file's bytes from the data folder, else from backend/data on the class path. */
    public static byte[] readData(String name) throws IOException {
        File dir = dataDir();
        if (dir != null && new File(dir, name).isFile()) return Files.readAllBytes(new File(dir, name).toPath());
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    public static JsonObject file(String name) throws IOException {
        JsonObject cached = files.get(name);
        if (cached != null) return cached;
        byte[] bytes = readData(name);
        if (bytes == null) throw new IOException("missing data file " + name);
        String text = new String(bytes, StandardCharsets.UTF_8).replace("${base}", baseUrl)
                .replace("${host}", baseUrl.substring("http://".length(), baseUrl.length() - 1));
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        files.put(name, json);
        return json;
    }

    public static JsonObject answer(int code, String message, String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("statusMessage", message);
        if (key != null) o.add(key, value);
        return o;
    }

    public static JsonObject ok(String key, JsonElement value) {
        return answer(200, "Success", key, value);
    }

    public static JsonObject notFound(String message) {
        return answer(404, message, null, null);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Registration and DL numbers: upper case, letters and digits only. */
    public static String norm(String number) {
        return number == null ? "" : number.toUpperCase(Locale.US).replaceAll("[^A-Z0-9]", "");
    }

    /** Dates as dd-MM-yyyy whichever separator was typed. */
    public static String normDate(String date) {
        return date == null ? "" : date.trim().replace('/', '-').replace('.', '-');
    }

    public static long digits(String text) {
        String d = text == null ? "" : text.replaceAll("[^0-9]", "");
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    public static JsonObject findBy(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    public static JsonObject without(JsonObject o, String... keys) {
        JsonObject copy = o.deepCopy();
        for (String k : keys) copy.remove(k);
        return copy;
    }
    //endregion

    public static Object route(HttpExchange ex, String path, Map<String, String> p) throws Exception {
        String[] parts = path.split("/", 2);
        String rest = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "status": {
                // the settings at the top level, beside the status fields
                JsonObject status = ok(null, null);
                for (Map.Entry<String, JsonElement> e : file("status.json").entrySet()) status.add(e.getKey(), e.getValue());
                return status;
            }
            case "remoteConfig":
                // plain key/values, as the remote config stand-in reads them
                return file("remoteConfig.json");
            case "images":
                byte[] png = rest.matches("[A-Za-z0-9_]+\\.png") ? readData("images/" + rest) : null;
                if (png == null) return null;
                send(ex, 200, "image/png", png);
                return "";
            case "data":
                return data(rest, p);
            case "records":
                return records(rest, p);
            case "external":
                if (!rest.equals("vehicleDetails")) return null;
                send(ex, 200, "text/plain", externalVehicleDetails(p));
                return "";
            case "portal":
                return portal(ex, rest, p);
            case "sell":
                send(ex, 200, "text/html", "<html><body><h1>Sell your " + rest.replaceAll("[^a-z]", "")
                        + "</h1><p>Get offers for your vehicle.</p></body></html>");
                return "";
            default:
                return null;
        }
    }

    //region data calls
    public static JsonElement data(String rest, Map<String, String> p) throws Exception {
        // "carModels/12&price=..." : endpoint, then the id before any "&"
        String[] parts = rest.split("/", 2);
        String id = parts.length > 1 ? parts[1].split("&")[0] : "";
        switch (parts[0]) {
            case "carBrands":
                return ok("data", file("cars.json").get("brands"));
            case "bikeBrands":
                return ok("data", file("bikes.json").get("brands"));
            case "carModels":
                return models(file("cars.json"), id, p.get("price"));
            case "bikeModels":
                return models(file("bikes.json"), id, p.get("price"));
            case "carModelDetails":
                return modelDetails(file("cars.json"), id);
            case "bikeModelDetails":
                return modelDetails(file("bikes.json"), id);
            case "carVariantDetails":
                return variantDetails(file("cars.json"), id);
            case "bikeVariantDetails":
                return variantDetails(file("bikes.json"), id);
            case "fuelCities":
                return ok("data", file("fuel.json").get("states"));
            case "fuelPrices":
                return fuelPrices(id);
            case "initData":
                return ok("data", file("init.json"));
            case "resaleVehicles":
                return resaleVehicles(p);
            case "calculateResaleValue":
                return calculateResaleValue(p);
            default:
                return null;
        }
    }

    /** Models of one brand (0 = every brand), kept when their price is in the price filter. */
    public static JsonElement models(JsonObject catalogue, String brandId, String price) {
        long[] range = priceRange(price);
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("models")) {
            JsonObject m = e.getAsJsonObject();
            if (!brandId.equals("0") && !brandId.isEmpty() && !str(m, "brandId").equals(brandId)) continue;
            long modelPrice = digits(str(m, "exShowroomPrice"));
            if (range != null && (modelPrice < range[0] || modelPrice > range[1])) continue;
            list.add(without(m, "colors", "variants"));
        }
        if (list.size() == 0) return answer(404, "No models found", "data", list);
        return ok("data", list);
    }

    /**
     * The price key that the model screens send: the range with " - " and spaces turned into "_"
     * and dots dropped ("5 - 10 Lakh" gives "5_10_Lakh", "2.5 - 5" gives "25_5"). Numbers under
     * 1000 are lakhs; "Crore" scales by a crore; "Under"/"Above" with one number bound one side.
     */
    public static long[] priceRange(String price) {
        if (price == null || price.trim().isEmpty()) return null;
        String lower = price.toLowerCase(Locale.US);
        java.util.List<Long> nums = new java.util.ArrayList<>();
        for (String t : lower.split("[^0-9]+")) if (!t.isEmpty()) nums.add(Long.parseLong(t));
        if (nums.isEmpty()) return null;
        long unit = lower.contains("crore") ? 10000000L : 1;
        if (unit == 1 && nums.stream().allMatch(n -> n < 1000)) unit = 100000L;
        long min = nums.get(0) * unit, max = nums.size() > 1 ? nums.get(1) * unit : Long.MAX_VALUE;
        if (nums.size() == 1 && (lower.contains("under") || lower.contains("below"))) {
            max = min;
            min = 0;
        }
        // the dropped decimal point: "25_5" was 2.5 to 5
        while (min > max && min >= 10) min /= 10;
        return new long[]{min, max};
    }

    public static JsonElement modelDetails(JsonObject catalogue, String id) {
        JsonObject m = findBy(catalogue.getAsJsonArray("models"), "id", id);
        if (m == null) return notFound("Model not found");
        JsonObject details = m.deepCopy();
        JsonArray variants = new JsonArray();
        for (JsonElement v : m.getAsJsonArray("variants")) {
            variants.add(without(v.getAsJsonObject(), "overview", "specifications", "features"));
        }
        details.add("variants", variants);
        return ok("details", details);
    }

    public static JsonElement variantDetails(JsonObject catalogue, String id) {
        for (JsonElement m : catalogue.getAsJsonArray("models")) {
            JsonObject v = findBy(m.getAsJsonObject().getAsJsonArray("variants"), "id", id);
            if (v != null) return ok("details", v);
        }
        return notFound("Variant not found");
    }

    public static JsonElement fuelPrices(String cityId) throws IOException {
        JsonObject fuel = file("fuel.json");
        JsonObject city = null;
        for (JsonElement s : fuel.getAsJsonArray("states")) {
            JsonObject c = findBy(s.getAsJsonObject().getAsJsonArray("cityList"), "id", cityId);
            if (c != null) city = c;
        }
        JsonObject prices = findBy(fuel.getAsJsonArray("prices"), "cityId", cityId);
        if (city == null || prices == null) return notFound("Fuel prices not found for this city");
        JsonObject data = new JsonObject();
        data.addProperty("city", str(city, "cityName"));
        data.addProperty("state", str(city, "stateName"));
        for (String k : new String[]{"petrol", "diesel", "petrolPriceDiff", "dieselPriceDiff"}) {
            data.addProperty(k, str(prices, k));
        }
        return ok("data", data);
    }
    //endregion

    //region resale value
    /** Brands with no parameters, then the models, years and variants of the choices sent. */
    public static JsonElement resaleVehicles(Map<String, String> p) throws IOException {
        String brandId = p.getOrDefault("brandId", ""), modelId = p.getOrDefault("modelId", ""), year = p.getOrDefault("year", "");
        JsonArray list = new JsonArray();
        int now = LocalDate.now().getYear();
        for (JsonElement b : file("resale.json").getAsJsonArray("brands")) {
            JsonObject brand = b.getAsJsonObject();
            if (brandId.isEmpty()) {
                list.add(without(brand, "models"));
                continue;
            }
            if (!str(brand, "brandId").equals(brandId)) continue;
            for (JsonElement m : brand.getAsJsonArray("models")) {
                JsonObject model = m.getAsJsonObject();
                JsonObject item = without(brand, "models");
                item.addProperty("modelId", model.get("modelId").getAsInt());
                item.addProperty("modelName", str(model, "modelName"));
                if (modelId.isEmpty()) {
                    list.add(item);
                    continue;
                }
                if (!str(model, "modelId").equals(modelId)) continue;
                if (year.isEmpty()) {
                    // every year that some variant was sold in, newest first
                    for (int y = now; y >= 1990; y--) {
                        if (variantsOf(model, y).size() == 0) continue;
                        JsonObject yi = item.deepCopy();
                        yi.addProperty("year", String.valueOf(y));
                        list.add(yi);
                    }
                    continue;
                }
                for (JsonElement v : variantsOf(model, (int) digits(year))) {
                    JsonObject vi = item.deepCopy();
                    vi.addProperty("year", year);
                    vi.addProperty("variantId", v.getAsJsonObject().get("variantId").getAsInt());
                    vi.addProperty("variantName", str(v.getAsJsonObject(), "variantName"));
                    list.add(vi);
                }
            }
        }
        if (list.size() == 0) return answer(404, "No options found", "data", list);
        return ok("data", list);
    }

    /** The variants of a model sold in a year (fromYear to toYear, or to this year). */
    public static JsonArray variantsOf(JsonObject model, int year) {
        JsonArray out = new JsonArray();
        int now = LocalDate.now().getYear();
        for (JsonElement e : model.getAsJsonArray("variants")) {
            JsonObject v = e.getAsJsonObject();
            int to = v.has("toYear") ? v.get("toYear").getAsInt() : now;
            if (year >= v.get("fromYear").getAsInt() && year <= Math.min(to, now)) out.add(v);
        }
        return out;
    }

    /**
     * The valuation: the variant's price less the depreciation for its age, scaled by the km
     * driven against the usual km for that age, then one min/max range per condition.
     */
    public static JsonElement calculateResaleValue(Map<String, String> p) throws IOException {
        JsonObject resale = file("resale.json");
        JsonObject brand = findBy(resale.getAsJsonArray("brands"), "brandId", p.getOrDefault("brand_id", ""));
        JsonObject model = brand == null ? null : findBy(brand.getAsJsonArray("models"), "modelId", p.getOrDefault("model_id", ""));
        int year = (int) digits(p.get("year"));
        JsonObject variant = model == null ? null : findBy(variantsOf(model, year), "variantId", p.getOrDefault("variant_id", ""));
        String km = p.getOrDefault("km_driven", "");
        if (variant == null || km.trim().isEmpty()) return notFound("Vehicle not found for the selected options");

        JsonObject rules = resale.getAsJsonObject("valuation");
        int age = Math.max(0, LocalDate.now().getYear() - year);
        JsonArray dep = rules.getAsJsonArray("depreciationByAge");
        double depreciation = age < dep.size() ? dep.get(age).getAsDouble() : rules.get("maxDepreciation").getAsDouble();
        // km driven: the middle of "a - b", or a for "a+"
        String[] bounds = km.split("-");
        double kmDriven = bounds.length > 1 ? (digits(bounds[0]) + digits(bounds[1])) / 2.0 : digits(bounds[0]);
        String type = str(brand, "vehicleType").toUpperCase(Locale.US);
        double perYear = rules.getAsJsonObject("kmPerYear").has(type) ? rules.getAsJsonObject("kmPerYear").get(type).getAsDouble() : 10000;
        double kmFactor = 1 - rules.get("kmRate").getAsDouble() * (kmDriven - perYear * Math.max(age, 1)) / perYear;
        kmFactor = Math.max(rules.get("kmFactorMin").getAsDouble(), Math.min(rules.get("kmFactorMax").getAsDouble(), kmFactor));
        double value = variant.get("price").getAsDouble() * (1 - depreciation) * kmFactor;

        double spread = rules.get("spread").getAsDouble();
        long round = rules.get("roundTo").getAsLong();
        JsonArray valuations = new JsonArray();
        for (JsonElement c : rules.getAsJsonArray("conditions")) {
            double v = value * c.getAsJsonObject().get("factor").getAsDouble();
            JsonObject range = new JsonObject();
            range.addProperty("condition", str(c.getAsJsonObject(), "condition"));
            range.addProperty("minValue", Math.round(v * (1 - spread) / round) * round);
            range.addProperty("maxValue", Math.round(v * (1 + spread) / round) * round);
            valuations.add(range);
        }
        JsonObject selectedBrand = without(brand, "models");
        JsonObject selectedModel = selectedBrand.deepCopy();
        selectedModel.addProperty("modelId", model.get("modelId").getAsInt());
        selectedModel.addProperty("modelName", str(model, "modelName"));
        JsonObject selectedYear = selectedModel.deepCopy();
        selectedYear.addProperty("year", String.valueOf(year));
        JsonObject selectedVariant = selectedYear.deepCopy();
        selectedVariant.addProperty("variantId", variant.get("variantId").getAsInt());
        selectedVariant.addProperty("variantName", str(variant, "variantName"));
        JsonObject selectedKm = new JsonObject();
        selectedKm.addProperty("kmDriven", km);

        JsonObject data = new JsonObject();
        data.add("priceValuations", valuations);
        data.add("selectedBrand", selectedBrand);
        data.add("selectedModel", selectedModel);
        data.add("selectedYear", selectedYear);
        data.add("selectedVariant", selectedVariant);
        data.add("selectedKmDriven", selectedKm);
        return ok("data", data);
    }
    //endregion

    //region records calls
    public static JsonElement records(String name, Map<String, String> p) throws Exception {
        switch (name) {
            case "vehicleDetails": {
                JsonObject v = vehicle(p.get("registrationNo"));
                if (v == null) return notFound("Vehicle details not found");
                return ok("details", enrich(v));
            }
            case "challanDetails": {
                String reg = norm(p.get("registrationNo"));
                JsonArray list = new JsonArray();
                for (JsonElement c : file("challans.json").getAsJsonArray("challans")) {
                    if (norm(str(c.getAsJsonObject(), "registrationNo")).equals(reg)) list.add(without(c.getAsJsonObject(), "registrationNo"));
                }
                if (list.size() == 0) return answer(404, "No challan found", "details", list);
                return ok("details", list);
            }
            case "licenseDetails": {
                String dl = norm(p.get("licenseNo"));
                String dob = normDate(p.get("dob"));
                JsonObject l = pushedLicences.get(dl);
                if (l == null) l = licence("backend", dl);
                // a date of birth that was sent must match
                if (l == null || (!dob.isEmpty() && !normDate(str(l, "dob")).equals(dob))) return notFound("License details not found");
                return ok("details", l);
            }
            case "pushLicenseDetails": {
                String dl = norm(p.get("licenseNo"));
                JsonObject details = object(p.get("details"));
                if (dl.isEmpty() || details == null) return answer(400, "licenseNo and details are needed", null, null);
                if (!details.has("dob") && p.get("dob") != null) details.addProperty("dob", p.get("dob"));
                pushedLicences.put(dl, details);
                return answer(200, "Saved", null, null);
            }
            case "pushVehicleDetails": {
                JsonObject details = object(p.get("details"));
                if (details == null) details = gson.toJsonTree(p).getAsJsonObject();
                String reg = norm(p.containsKey("registrationNo") ? p.get("registrationNo") : str(details, "registrationNo"));
                if (reg.isEmpty()) return answer(400, "registrationNo is needed", null, null);
                if (!details.has("registrationNo")) details.addProperty("registrationNo", p.get("registrationNo"));
                details.remove("details");
                pushedVehicles.put(reg, details);
                return answer(200, "Saved", null, null);
            }
            case "compileVehicleDetails":
                return compileVehicleDetails(p.get("registrationNo"), p.get("data"));
            default:
                return null;
        }
    }

    /** A JSON object sent as text (or nothing). */
    public static JsonObject object(String text) {
        try {
            JsonElement e = text == null ? null : JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A vehicle that the backend holds: pushed/compiled ones first, then its data file. */
    public static JsonObject vehicle(String registrationNo) throws IOException {
        String reg = norm(registrationNo);
        JsonObject v = pushedVehicles.get(reg);
        if (v == null) {
            for (JsonElement e : file("vehicles.json").getAsJsonArray("backend")) {
                if (norm(str(e.getAsJsonObject(), "registrationNo")).equals(reg)) v = e.getAsJsonObject();
            }
        }
        if (v != null) searches.merge(reg, 1, Integer::sum);
        return v;
    }

    public static JsonObject licence(String source, String dl) throws IOException {
        for (JsonElement e : file("licences.json").getAsJsonArray(source)) {
            if (norm(str(e.getAsJsonObject(), "licenseNo")).equals(dl)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * A vehicle record as the app reads it: the search count so far, and the catalogue model whose
     * name its maker/model text holds (vehicleType car_models or bike_models, vehicleInfo).
     */
    public static JsonObject enrich(JsonObject record) throws IOException {
        JsonObject d = record.deepCopy();
        String reg = norm(str(d, "registrationNo"));
        int count = d.has("searchCount") ? d.get("searchCount").getAsInt() : 0;
        d.addProperty("searchCount", count + searches.getOrDefault(reg, 0));
        String makerModel = str(d, "makerModel").toUpperCase(Locale.US);
        JsonObject best = null;
        String bestType = null, bestName = "";
        for (String type : new String[]{"car", "bike"}) {
            for (JsonElement e : file(type + "s.json").getAsJsonArray("models")) {
                String name = str(e.getAsJsonObject(), type + "ModelName");
                if (makerModel.contains(name.toUpperCase(Locale.US)) && name.length() > bestName.length()) {
                    best = e.getAsJsonObject();
                    bestType = type;
                    bestName = name;
                }
            }
        }
        if (best != null) {
            d.addProperty("vehicleType", bestType + "_models");
            JsonObject info = new JsonObject();
            info.addProperty("brandId", best.get("brandId").getAsInt());
            info.addProperty("brandName", str(best, "brandName"));
            info.addProperty("modelId", best.get("id").getAsInt());
            info.addProperty("modelName", bestName);
            info.addProperty("imageUrl", str(best, "imageUrl"));
            d.add("vehicleInfo", info);
        }
        return d;
    }

    /**
     * The outside source's answer (encrypted, or plain JSON) turned into the backend's record of
     * the number, stored so that later look-ups find it.
     */
    public static JsonElement compileVehicleDetails(String registrationNo, String data) throws IOException {
        String text = data == null ? "" : data.trim();
        if (!text.startsWith("{")) text = decrypt(text, key());
        JsonObject source = object(text);
        if (source == null) return answer(400, "Unreadable vehicle data", null, null);
        JsonObject result = source.has("result") ? (source.get("result").isJsonObject() ? source.getAsJsonObject("result") : null) : source;
        if (result == null || str(result, "ownerName").isEmpty()) return notFound("Vehicle details not found");
        JsonObject record = result.deepCopy();
        if (str(record, "registrationNo").isEmpty()) record.addProperty("registrationNo", registrationNo);
        pushedVehicles.put(norm(str(record, "registrationNo")), record);
        return ok("details", enrich(record));
    }
    //endregion

    //region outside vehicle source
    public static String key() throws IOException {
        return str(file("status.json"), "encryptionKey");
    }

    /** AES/ECB/PKCS5Padding, Base64 without line breaks, as app/license/AesCipher does. */
    public static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.replaceAll("\\s", ""))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("fields not encrypted with the shared key");
        }
    }

    /**
     * Decrypts every field; the one that the status settings' parameter list maps to REG_NO holds
     * the number. Answers {"status","message","result"} encrypted with the same key.
     */
    public static String externalVehicleDetails(Map<String, String> p) throws IOException {
        String key = key();
        String regField = null;
        for (JsonElement e : file("status.json").getAsJsonArray("externalVehicleParams")) {
            String[] kv = e.getAsString().split("=");
            if (kv.length > 1 && kv[1].equalsIgnoreCase("REG_NO")) regField = kv[0];
        }
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, String> e : p.entrySet()) fields.put(e.getKey(), decrypt(e.getValue(), key));
        String reg = norm(fields.get(regField));
        if (reg.isEmpty()) throw new IllegalArgumentException("no registration number field");
        JsonObject found = null;
        JsonObject vehicles = file("vehicles.json");
        for (String list : new String[]{"external", "backend"}) {
            for (JsonElement e : vehicles.getAsJsonArray(list)) {
                if (found == null && norm(str(e.getAsJsonObject(), "registrationNo")).equals(reg)) found = e.getAsJsonObject();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", found == null ? 404 : 200);
        out.addProperty("message", found == null ? "Record not found" : "Success");
        out.add("result", found == null ? JsonNull.INSTANCE : without(found, "searchCount"));
        return encrypt(gson.toJson(out), key);
    }
    //endregion

    //region licence portal
    public static Object portal(HttpExchange ex, String page, Map<String, String> p) throws IOException {
        switch (page) {
            case "page": {
                String token = UUID.randomUUID().toString().replace("-", "");
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 5; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
                captchas.put(token, code.toString());
                send(ex, 200, "text/html", "<html><head><title>Driving Licence Status</title></head><body>\n"
                        + "<form id=\"dlForm\" method=\"post\" action=\"form\">\n"
                        + "<input type=\"hidden\" name=\"token\" value=\"" + token + "\">\n"
                        + "<label>DL Number</label><input type=\"text\" name=\"dlNumber\">\n"
                        + "<label>Date of Birth (dd-MM-yyyy)</label><input type=\"text\" name=\"dob\">\n"
                        + "<img id=\"captchaImage\" src=\"captcha?token=" + token + "\">\n"
                        + "<label>Captcha</label><input type=\"text\" name=\"captcha\">\n"
                        + "<input type=\"submit\" value=\"Check Status\">\n</form>\n</body></html>\n");
                return "";
            }
            case "captcha": {
                String code = captchas.get(p.getOrDefault("token", ""));
                if (code == null) return null;
                send(ex, 200, "text/plain", code);
                return "";
            }
            case "form": {
                String code = captchas.remove(p.getOrDefault("token", ""));
                if (code == null || !code.equalsIgnoreCase(p.getOrDefault("captcha", "").trim())) {
                    send(ex, 400, "text/html", "<html><body><div id=\"error\">Invalid captcha or expired session</div></body></html>\n");
                    return "";
                }
                JsonObject l = licence("portal", norm(p.get("dlNumber")));
                if (l == null || !normDate(str(l, "dob")).equals(normDate(p.get("dob")))) {
                    send(ex, 200, "text/html", "<html><body><div id=\"notFound\">No DL details found for the given input</div></body></html>\n");
                    return "";
                }
                String[][] rows = {{"licenseNo", "License No"}, {"holderName", "Holder Name"}, {"dob", "Date of Birth"},
                        {"gender", "Gender"}, {"currentStatus", "Current Status"}, {"dateOfIssue", "Date of Issue"},
                        {"lastTransactionAt", "Last Transaction At"}, {"validFrom", "Valid From"}, {"validTo", "Valid To"},
                        {"vehicleClass", "Vehicle Class"}, {"rtoCode", "RTO Code"}};
                StringBuilder html = new StringBuilder("<html><body>\n<table id=\"licenseDetails\">\n");
                for (String[] r : rows) {
                    html.append("<tr data-field=\"").append(r[0]).append("\"><td>").append(r[1]).append("</td><td>")
                            .append(str(l, r[0]).replace("&", "&amp;").replace("<", "&lt;")).append("</td></tr>\n");
                }
                send(ex, 200, "text/html", html.append("</table>\n</body></html>\n"));
                return "";
            }
            default:
                return null;
        }
    }
    //endregion
}
