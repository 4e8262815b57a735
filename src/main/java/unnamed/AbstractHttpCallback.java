/*
 * Sends a form-encoded POST through one OkHttpClient shared by every instance, then hands the
 * outcome back to the main thread. post() builds the request from the pair list and enqueues this
 * object as its own callback. onResponse or onFailure stores the body text or the exception in
 * fields, then posts this same object to a main-looper Handler, so run() executes on the UI thread
 * after the network work is done.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbstractHttpCallback implements Callback, Runnable {

    /**
     * Static, so all subclasses and requests reuse one client and its connection pool.
     */
    private static OkHttpClient sharedClient = new OkHttpClient();

    private boolean running = false;

    private Call call;

    private Context context;

    /**
     * Bound to the main looper, so run() always executes on the UI thread whichever OkHttp thread
     * delivered the result.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private String body;

    private Exception error;

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        this.error = null;
        // The whole body is read here, on OkHttp's background thread, so the main thread never
        // does network I/O.
        this.body = response.body().string();
        handler.post(this);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.error = e;
        this.body = null;
        handler.post(this);
    }

    public final void post(final String url, final Context context, List<Pair<String, String>> params) {
        running = false;
        this.context = context;
        Request.Builder builder = new Request.Builder().url(HttpClient.redirect(url));
        FormBody.Builder paramBuilder = new FormBody.Builder();
        // A null or empty list still sends a POST, with an empty form body.
        if (params != null && params.size() > 0) {
            for (Pair<String,String> p : params) {
                paramBuilder.add(p.first,p.second);
            }
        }
        final Request request = builder
                .method("POST",paramBuilder.build())
                .build();
        call = sharedClient.newCall(request);
        // Asynchronous; the result arrives later through onResponse or onFailure.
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
