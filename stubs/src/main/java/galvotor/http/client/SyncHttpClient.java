// Stand-in for the HTTP client library's synchronous client, which no registry here serves.
package galvotor.http.client;

import com.codahale.metrics.MetricRegistry;
import com.codahale.metrics.Timer;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** GETs with the JDK's HttpClient, each timed on the registry's timer for its url and method. */
public class SyncHttpClient {
    private final HttpClient client = HttpClient.newHttpClient();
    private final MetricRegistry registry;

    public SyncHttpClient(MetricRegistry registry) {
        this.registry = registry;
    }

    /** The body of a GET of url; a status outside 2xx is thrown as an IOException. */
    public String get(String url) throws IOException, InterruptedException {
        Timer timer = registry.timer(MetricRegistry.name(UrlAndMethodClientTimer.class, url, "GET"),
                () -> new UrlAndMethodClientTimer(url, "GET"));
        HttpResponse<String> response;
        try (Timer.Context ignored = timer.time()) {
            response = client.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
        }
        if (response.statusCode() / 100 != 2)
            throw new IOException("GET " + url + " returned status " + response.statusCode());
        return response.body();
    }
}
