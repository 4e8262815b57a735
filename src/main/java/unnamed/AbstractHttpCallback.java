package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

/**
 * Runs the HTTP callback, then hands it to the main thread. The result is stored in fields, so
 * overlapping requests on one instance overwrite each other.
 */
public abstract class AbstractHttpCallback implements HttpCallback, Runnable {

    private static HttpClient sharedClient = new HttpClient();

    private boolean running = false;

    private HttpCall call;

    private Context context;

    private Handler handler = new Handler(Looper.getMainLooper());

    private String body;

    private Exception error;

    @Override
    public final void onResponse(HttpResponse response) throws IOException {
        this.error = null;
        // The body is read on the network thread, because it cannot be read on the main thread.
        this.body = response.body.string();
        handler.post(this);
    }

    @Override
    public final void onFailure(IOException e) {
        this.error = e;
        this.body = null;
        handler.post(this);
    }

    /**
     * Always sends a form POST. With null or empty params, the form body is empty.
     */
    public final void post(final String url, final Context context, List<Pair<String, String>> params) {
        running = false;
        this.context = context;
        HttpRequest.Builder builder = new HttpRequest.Builder().url(url);
        HttpFormBody.Builder paramBuilder = new HttpFormBody.Builder();
        if (params != null && params.size() > 0) {
            for (Pair<String,String> p : params) {
                paramBuilder.add(p.first,p.second);
            }
        }
        final HttpRequest request = builder
                .method("POST",paramBuilder.build())
                .build();
        call = sharedClient.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void run() {
        call = null;
        if (!running) {
            running = true;
        }
    }

}
