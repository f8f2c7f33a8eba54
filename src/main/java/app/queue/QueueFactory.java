package app.queue;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one request queue. Requests name the frames server by its default address; the queue
 * sends them to the server that the `frames.server` setting names.
 */
public final class QueueFactory implements HurlStack.UrlRewriter {
    public static final String DEFAULT_SERVER = "https://frames.example/";
    private static RequestQueue queue;

    /** The frames server: the JVM system property `frames.server`, else the default address. */
    public static String server() {
        // Read on every call, so setting the property redirects later requests as well.
        return System.getProperty("frames.server", DEFAULT_SERVER);
    }

    public static synchronized RequestQueue create(Context context) {
        if (queue == null) {
            // Created only once. The application context keeps the queue from holding an activity.
            queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new QueueFactory()));
        }
        return queue;
    }

    @Override
    public String rewriteUrl(String url) {
        return url.startsWith(DEFAULT_SERVER) ? server() + url.substring(DEFAULT_SERVER.length()) : url;
    }
}
