package intranet;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

/**
 * Stub of the school's intranet server, which can't be had: a small HTTPS server that answers the
 * paths the app calls from data held in memory (see Data), and stores what the app writes.
 * The core here answers the version check, login and logout; each part of the app has its Part.
 * Run alone: see README.md.
 */
public class IntranetServer {
    static final String HOST = "intranet.school.example";
    private static IntranetServer running;

    private final Routes routes = new Routes();
    private final HttpsServer server;
    private volatile Data data;

    private IntranetServer() throws Exception {
        routes.path("App_Version.asp", this::version);
        routes.function("checkLogin", this::checkLogin);
        routes.function("logout", this::logout);
        routes.path("App_Post.asp", this::post);
        Part[] parts = {new StartQueries(), new MenuQueries(), new MessageQueries(), new AgendaQueries(),
                new AnnouncementQueries(), new SchoolQueries(), new RouteQueries()};
        for (Part part : parts) {
            part.register(routes);
        }
        reset();
        server = HttpsServer.create(new InetSocketAddress(address(), Integer.getInteger("stub.port", 443)), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts the server once in this JVM, on the address the app's host name resolves to. */
    public static synchronized IntranetServer start() throws Exception {
        if (running == null) {
            running = new IntranetServer();
        }
        return running;
    }

    /** Forgets every change: the data is read again from the data files. */
    public void reset() throws Exception {
        data = new Data(Paths.get(System.getProperty("stub.data", "stubs/intranet/data")));
    }

    public Data data() {
        return data;
    }

    private static InetAddress address() throws UnknownHostException {
        try {
            return InetAddress.getByName(HOST);
        } catch (UnknownHostException e) {
            return InetAddress.getByName("127.0.0.1");
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-intranet.jks"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            Map<String, String> params = new LinkedHashMap<>();
            decode(exchange.getRequestURI().getRawQuery(), params);
            decode(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            Handler handler = routes.paths.get(path);
            if (handler == null) {
                String prefix = "";
                for (String p : routes.paths.keySet()) {
                    if (p.endsWith("/") && path.startsWith(p) && p.length() > prefix.length()) {
                        prefix = p;
                    }
                }
                handler = routes.paths.get(prefix);
            }
            reply = handler == null ? Reply.status(404, "Not found") : handler.handle(new Call(path, params, data));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void decode(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException e) {
                params.put(name, value);
            }
        }
    }

    /** App_Post.asp: by function, and for function=consultar by nQuery. */
    private Reply post(Call call) throws Exception {
        String function = call.param("function");
        Handler handler = "consultar".equals(function)
                ? routes.queries.get(call.param("nQuery"))
                : routes.functions.get(function);
        if (handler == null) {
            return Reply.status(404, "Unknown call " + function + " " + call.param("nQuery"));
        }
        return handler.handle(call);
    }

    /** App_Version.asp: OK for the current version, OFFLINE when the service is off, else the version. */
    private Reply version(Call call) throws Exception {
        JSONObject version = call.data().table("version").get(0);
        if (version.optBoolean("offline")) {
            return Reply.text("OFFLINE");
        }
        String current = version.getString("android");
        return Reply.text(current.equals(call.param("ANDROID")) ? "OK" : current);
    }

    /** checkLogin: token_<token> for a right user and password, else false; the device is noted. */
    private Reply checkLogin(Call call) throws Exception {
        JSONObject user = call.data().row("usuarios", "usuario", call.param("usuario"));
        if (user == null || !user.getString("password").equals(call.param("passUser"))) {
            return Reply.text("false");
        }
        call.data().add("dispositivos", new JSONObject()
                .put("usuario", user.getString("id"))
                .put("device_id", String.valueOf(call.param("device_id")))
                .put("device_name", String.valueOf(call.param("device_name"))));
        return Reply.text("token_" + user.getString("token"));
    }

    /** logout: the device's sessions are forgotten. */
    private Reply logout(Call call) {
        call.data().table("dispositivos").removeAll(call.data().rows("dispositivos", "device_id", call.param("device_id")));
        return Reply.text("OK");
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stub intranet on https://" + address().getHostAddress() + ":"
                + Integer.getInteger("stub.port", 443) + "/ (Ctrl-C stops it)");
    }
}
