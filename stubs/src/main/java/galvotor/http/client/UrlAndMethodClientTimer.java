// Stand-in for the HTTP client library's per-url-and-method timer, which no registry here serves.
package galvotor.http.client;

import com.codahale.metrics.Timer;

/** A Timer for the requests of one url and method. */
public class UrlAndMethodClientTimer extends Timer {
    private final String url;
    private final String method;

    public UrlAndMethodClientTimer(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }
}
