// Stand-in for the service host that loads this service, which no registry here serves.
package galvotor.service_host;

import clojure.java.api.Clojure;
import clojure.lang.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

/** Starts the service with the EDN config file its argument names; stops it on JVM shutdown. */
public class Main {
    public static void main(String[] args) throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("galvotor.pe-host-action-collector.service"));
        Object config = EdnReader.readString(Files.readString(Path.of(args[0])), PersistentArrayMap.EMPTY);
        Object web = RT.get(config, k("webserver"));
        HttpServer server = HttpServer.create(new InetSocketAddress((String) RT.get(web, k("host")), RT.intCast(RT.get(web, k("port")))), 0);
        Map<Object, IFn> statuses = new ConcurrentSkipListMap<>();
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        IFn mount = new AFn() {
            public Object invoke(Object handler, Object path) {
                server.createContext((String) path, exchange -> serve((IFn) handler, (String) path, exchange));
                return null;
            }
        };
        mount.invoke(new AFn() {
            public Object invoke(Object request) {
                TreeMap<Object, Object> body = new TreeMap<>();
                statuses.forEach((name, callback) -> body.put(name, callback.invoke(k("info"))));
                return RT.map(k("status"), 200, k("headers"), RT.map("Content-Type", "application/json"),
                        k("body"), Clojure.var("clojure.data.json", "write-str").invoke(body));
            }
        }, "/status/v1/services");
        Object context = RT.map(k("config"), config, k("add-ring-handler"), mount,
                k("register-status"), new AFn() {
                    public Object invoke(Object name, Object callback) {
                        return statuses.put(name, (IFn) callback);
                    }
                }, k("interspaced"), new AFn() {
                    public Object invoke(Object ms, Object f) {
                        return timer.scheduleWithFixedDelay((Runnable) f, 0, RT.longCast(ms), TimeUnit.MILLISECONDS);
                    }
                }, k("get-license-data"), new AFn() {
                    // The licence stand-in always refuses: there is no licence data.
                    public Object invoke() {
                        return null;
                    }
                });
        Lifecycle service = (Lifecycle) ((Var) Clojure.var("galvotor.pe-host-action-collector.service", "host-action-collector-service")).deref();
        Object started = service.start(context);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop(0);
            timer.shutdownNow();
            service.stop(started);
        }));
    }

    static Keyword k(String name) {
        return Keyword.intern(name);
    }

    /** Answers an exchange with the ring handler mounted at path. */
    static void serve(IFn handler, String path, HttpExchange exchange) throws IOException {
        IPersistentMap headers = PersistentArrayMap.EMPTY;
        for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet())
            headers = headers.assoc(header.getKey().toLowerCase(), String.join(",", header.getValue()));
        // Unlike the Ring spec, the request map here has no :server-port, :server-name,
        // :remote-addr, :scheme or :protocol, and :uri has the mount path cut off, whereas Ring's
        // :uri is the whole request path.
        Object response = handler.invoke(RT.map(k("request-method"), k(exchange.getRequestMethod().toLowerCase()),
                k("uri"), exchange.getRequestURI().getPath().substring(path.length()), k("query-string"),
                exchange.getRequestURI().getRawQuery(), k("headers"), headers, k("body"), exchange.getRequestBody()));
        // Header values and the body are cast to String, while Ring also allows a header value to
        // be a seq of strings and a body to be a seq, File or InputStream; those throw
        // ClassCastException here.
        for (Object header : (Iterable<?>) RT.get(response, k("headers")))
            exchange.getResponseHeaders().set((String) ((Map.Entry<?, ?>) header).getKey(), (String) ((Map.Entry<?, ?>) header).getValue());
        byte[] body = ((String) RT.get(response, k("body"))).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(RT.intCast(RT.get(response, k("status"))), body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
