// Stand-in for the mediation library's servers: config.example answers /v1/initialize and /v1/waterfall
// from stubs/mediation/settings.json; events.example records the tracking and diagnostics posts it receives.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class MediationServer {

    /** One post that events.example accepted. */
    public static final class Post {
        public final String path;
        public final byte[] body;

        Post(String path, byte[] body) {
            this.path = path;
            this.body = body;
        }
    }

    /** The initialization and waterfall requests config.example received, in order. */
    public static final List<Post> requests = new CopyOnWriteArrayList<>();
    /** The tracking and diagnostics posts events.example accepted, in order. */
    public static final List<Post> received = new CopyOnWriteArrayList<>();
    /** How many posts each events.example path refused. */
    public static final Map<String, AtomicInteger> refused = new ConcurrentHashMap<>();
    private static final Map<String, AtomicInteger> failures = new ConcurrentHashMap<>();
    private static volatile String refusal;

    private MediationServer() {
    }

    public static void start() {
        StandInServer.route("config.example", MediationServer::config);
        StandInServer.route("events.example", MediationServer::events);
    }

    /** config.example answers 503 with this text while it is set; null ends the refusal. */
    public static void refuse(String message) {
        refusal = message;
    }

    /** events.example answers the next count posts to path with 500. */
    public static void fail(String path, int count) {
        failures.put(path, new AtomicInteger(count));
    }

    public static void clear() {
        requests.clear();
        received.clear();
        refused.clear();
        failures.clear();
        refusal = null;
    }

    private static JsonObject settings() throws IOException {
        byte[] settings = Files.readAllBytes(Paths.get("stubs/mediation/settings.json"));
        return JsonParser.parseString(new String(settings, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void config(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        requests.add(new Post(path, body));
        JsonObject settings = settings();
        String message = refusal != null ? refusal
                : settings.get("refusal").isJsonNull() ? null : settings.get("refusal").getAsString();
        if (message != null) {
            answer(exchange, 503, message.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/v1/initialize")) {
            answer(exchange, 200, initialization(settings).toByteArray());
        } else if (path.equals("/v1/waterfall")) {
            JsonElement waterfall = settings.getAsJsonObject("waterfalls")
                    .get(Sdk.ConfigurationRequest.parseFrom(body).getAdUnitId());
            if (waterfall == null) {
                answer(exchange, 404, "No waterfall for this ad unit".getBytes(StandardCharsets.UTF_8));
            } else {
                answer(exchange, 200, waterfall(waterfall.getAsJsonObject()).toByteArray());
            }
        } else {
            answer(exchange, 404, new byte[0]);
        }
    }

    private static Sdk.InitializationResponse initialization(JsonObject settings) {
        JsonObject hosts = settings.getAsJsonObject("hostNames");
        Sdk.InitializationResponse.Builder response = Sdk.InitializationResponse.newBuilder()
                .setHostNames(Sdk.HostNames.newBuilder()
                        .setWaterfallInstantiationHostname(hosts.get("instantiation").getAsString())
                        .setTrackingHostname(hosts.get("tracking").getAsString())
                        .setDiagnosticEventHostname(hosts.get("diagnostics").getAsString())
                        .setS2SHostname(hosts.get("s2s").getAsString()))
                .setSdkConfiguration(Sdk.InitializationResponse.SdkConfiguration.newBuilder()
                        .setHttpMaxNumRetries(settings.get("httpMaxNumRetries").getAsLong()));
        for (JsonElement element : settings.getAsJsonArray("networks")) {
            JsonObject network = element.getAsJsonObject();
            Sdk.InitializationResponse.AdapterClass.Builder adapter = Sdk.InitializationResponse.AdapterClass
                    .newBuilder()
                    .setAdnetworkName(Enums.AdNetworkName.valueOf(network.get("name").getAsString()));
            network.getAsJsonObject("parameters").entrySet()
                    .forEach(entry -> adapter.putParameters(entry.getKey(), entry.getValue().getAsString()));
            response.addAdapterClasses(adapter);
        }
        return response.build();
    }

    private static Sdk.ConfigurationResponse waterfall(JsonObject waterfall) {
        Sdk.ConfigurationResponse.Builder response = Sdk.ConfigurationResponse.newBuilder()
                .setAuctionId(waterfall.get("auctionId").getAsString());
        for (JsonElement element : waterfall.getAsJsonArray("lineItems")) {
            JsonObject item = element.getAsJsonObject();
            Sdk.ConfigurationResponse.LineItem.Builder lineItem = Sdk.ConfigurationResponse.LineItem.newBuilder()
                    .setId(item.get("id").getAsString())
                    .setAdnetworkName(Enums.AdNetworkName.valueOf(item.get("network").getAsString()))
                    .setBidding(item.get("bidding").getAsBoolean());
            item.getAsJsonObject("parameters").entrySet()
                    .forEach(entry -> lineItem.putParameters(entry.getKey(), entry.getValue().getAsString()));
            response.addLineItems(lineItem);
        }
        return response.build();
    }

    private static void events(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        AtomicInteger failing = failures.get(path);
        if (failing != null && failing.getAndDecrement() > 0) {
            refused.computeIfAbsent(path, key -> new AtomicInteger()).incrementAndGet();
            System.out.println("events.example refused " + path);
            answer(exchange, 500, new byte[0]);
            return;
        }
        received.add(new Post(path, body));
        System.out.println("events.example received " + path + " (" + body.length + " bytes)");
        answer(exchange, 200, new byte[0]);
    }

    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/protobuf" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
