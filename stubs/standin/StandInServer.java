// Stand-in for the servers the app and the mediation library reach (the frame feeds, the mediation config and
// tracking hosts): one HTTPS server on this machine's port 443 that hands each request to the handler of its Host.
// The JVM setting -Djdk.net.hosts.file points those host names here; -Dstandin.keystore names its certificate.
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    private StandInServer() {
    }

    /** Starts the server once per JVM; the routes live in the system properties so that every class loader shares them. */
    @SuppressWarnings("unchecked")
    public static synchronized Map<String, HttpHandler> start() {
        Map<String, HttpHandler> routes = (Map<String, HttpHandler>) System.getProperties().get("standin.routes");
        if (routes != null) {
            return routes;
        }
        Map<String, HttpHandler> table = new ConcurrentHashMap<>();
        try {
            char[] password = "standin".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin.p12"))) {
                keyStore.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("frames.example"), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newCachedThreadPool());
            server.createContext("/", exchange -> {
                String host = exchange.getRequestHeaders().getFirst("Host");
                HttpHandler handler = host == null ? null : table.get(host.replaceFirst(":\\d+$", ""));
                if (handler == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                } else {
                    handler.handle(exchange);
                }
            });
            server.start();
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
        System.getProperties().put("standin.routes", table);
        return table;
    }

    public static void route(String host, HttpHandler handler) {
        start().put(host, handler);
    }
}
