/*
 * Posts a click count for a movie under a type id and ignores the reply;
 * VideoPlayAuthBiz.recordClick starts it after a player launch, and neither a failure nor a result
 * is reported back.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

final class ClickCountTask extends AsyncTask<Void, Void, HttpResult> {

    private String typeId;
    private long movieId;

    ClickCountTask(final String typeId, final long movieId) {
        this.typeId = typeId;
        this.movieId = movieId;
    }

    @Override
    protected final void onPreExecute(){}

    @Override
    protected final HttpResult doInBackground(Void... params) {

        List<Pair<String, String>> args = new ArrayList<Pair<String, String>>();
        args.add(new Pair<>("typeId", typeId));
        args.add(new Pair<>("movieId", String.valueOf(movieId)));

        return HttpClient.postFormParams("http://vod.example/mg/MgMcnSpo/setHighMovieClickNum", args);
    }

    @Override
    protected final void onPostExecute(final HttpResult result) {}
}
