/*
 * Loads the label list for SubjectAlbumActivity's label set in three steps. onPreExecute hides the
 * reload button and shows progress, and doInBackground requests the list with labelarrid and
 * parses the JSON with Gson. onPostExecute then shows the labels or brings back the reload button.
 * A null result stands for both an empty response and a parse failure.
 */
package unnamed;

import android.media.ViviTV.activity.SubjectAlbumActivity;
import android.media.ViviTV.model.LabelInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class SubjectLabelLoadTask extends AsyncTask {
    private SubjectAlbumActivity activity;

    public SubjectLabelLoadTask(SubjectAlbumActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        SubjectAlbumActivity.getReloadButton(this.activity).setVisibility(View.GONE);
        this.activity.progressShow();
    }

    @Override // android.os.AsyncTask
    protected final LabelInfo.LabelResult doInBackground(Object[] params) {
        return loadLabelList();
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object result) {
        LabelInfo.LabelResult labels = (LabelInfo.LabelResult) result;
        // Closes the "ldBg" started in loadLabelList; on the no-data path "ldBg-no-data" was
        // already ended as well.
        this.activity.endFunc("ldBg");
        this.activity.progressDismiss();
        if (labels == null) {
            // On failure the reload button is shown and focused, so a D-pad user can retry
            // straight away.
            SubjectAlbumActivity.getReloadButton(this.activity).setVisibility(View.VISIBLE);
            SubjectAlbumActivity.getReloadButton(this.activity).requestFocus();
            return;
        }
        SubjectAlbumActivity.showLabels(this.activity, labels);
    }

    private LabelInfo.LabelResult loadLabelList() {
        this.activity.startFunc("ldBg");
        String url = UrlBuilder.appendParams("http://labels.example/mg/mgLabelArr/getLabelList");
        List<Pair<String, String>> params = new ArrayList<>();
        // The label set id is read from the activity's LabelInfo on the background thread, so that
        // info must be set before the task is executed.
        params.add(new Pair<>("labelarrid", SubjectAlbumActivity.getLabelInfo(this.activity).getLabelArrId()));
        String content = HttpClient.requestString(url, null, params);
        // A null or empty body counts as no data and is not reported as an exception.
        if (TextUtils.isEmpty(content)) {
            this.activity.endFunc("ldBg-no-data");
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(content, LabelInfo.LabelResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.reportException("ldBg", e);
            return null;
        }
    }
}
