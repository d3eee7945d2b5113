// Stand-in for PuppetDB, which cannot be had here: answers class resource queries from a data file.
package galvotor.puppetdb;

import clojure.java.api.Clojure;
import clojure.lang.RT;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

/**
 * Serves GET /pdb/query/v4/resources/Class/&lt;title&gt; on 127.0.0.1:&lt;port&gt; with the entries of a JSON
 * array of {"certname","type","title"} whose type is Class and title matches; 404 otherwise.
 * Args: port, data file.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("clojure.data.json"));
        Iterable<?> entries = (Iterable<?>) Clojure.var("clojure.data.json", "read-str").invoke(Files.readString(Path.of(args[1])));
        String prefix = "/pdb/query/v4/resources/Class/";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean query = exchange.getRequestMethod().equals("GET") && path.startsWith(prefix);
            ArrayList<Object> found = new ArrayList<>();
            for (Object entry : entries)
                if ("Class".equals(RT.get(entry, "type")) && path.equals(prefix + RT.get(entry, "title")))
                    found.add(entry);
            byte[] body = (query ? (String) Clojure.var("clojure.data.json", "write-str").invoke(found) : "not found").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(query ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
