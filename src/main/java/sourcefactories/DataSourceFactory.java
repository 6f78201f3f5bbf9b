/*
 * Builds ExoPlayer HTTP data source factories that follow redirects between http and https, and
 * adds the user agent and the default request headers only when they are given.
 */
package sourcefactories;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Map;

/** HTTP data sources carrying the request's user agent and headers. */
public final class DataSourceFactory {

    public DefaultHttpDataSource.Factory create(String userAgent, Map<String, String> headers) {
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        // A null or empty user agent leaves the library's default in place. In the same way, null
        // or empty headers set no default properties.
        if (userAgent != null && !userAgent.isEmpty()) {
            factory.setUserAgent(userAgent);
        }
        if (headers != null && !headers.isEmpty()) {
            factory.setDefaultRequestProperties(headers);
        }
        return factory;
    }
}
