/* Stand-in for the catalogue's content hosts, cdn.example and assets.example, which do not exist
 * here: it serves stubs/data over HTTP on 127.0.0.1, and routes the app's https requests for those
 * two hosts to it, without changing the URLs in the app. Used by the tests and the start. */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ContentServer {
    /** Where the hosts are routed to; no value means the server is down. */
    private static final String ADDRESS = "contentserver.address";
    private static final Path ROOT = Paths.get("stubs", "data").toAbsolutePath().normalize();
    private static HttpServer server;

    private ContentServer() {
    }

    public static synchronized void start() throws IOException {
        route();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ContentServer::serve);
            server.start();
        }
        System.setProperty(ADDRESS, "127.0.0.1:" + server.getAddress().getPort());
    }

    public static synchronized void stop() {
        System.clearProperty(ADDRESS);
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Whether a request for this path, relative to stubs/data, finds a file. */
    public static boolean serves(String path) {
        Path file = ROOT.resolve(path).normalize();
        return file.startsWith(ROOT) && Files.isRegularFile(file);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        boolean found = serves(path);
        byte[] body = found ? Files.readAllBytes(ROOT.resolve(path)) : new byte[0];
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Installs, once for the JVM, the https handler that sends the two hosts to the address in the
     * system property. Another class loader may have installed it already; it reads the same one.
     */
    private static void route() throws IOException {
        URL direct = new URL("https://localhost/");
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!url.getHost().equals("cdn.example") && !url.getHost().equals("assets.example")) {
                        return new URL(direct, url.toExternalForm()).openConnection();
                    }
                    String address = System.getProperty(ADDRESS);
                    if (address == null) {
                        throw new ConnectException("content server is down: " + url);
                    }
                    return new URL("http://" + address + url.getFile()).openConnection();
                }
            });
        } catch (Error alreadyInstalled) {
            // set by an earlier start
        }
    }
}
