/*
 * Loads the labels of an interview label group and hands them to the activity. The progress
 * indicator is shown before starting. The group's label id is posted as "labelarrid" and the reply
 * is parsed with Gson into a LabelResult. When done, the progress indicator is hidden and the
 * adapter is built from the labels; if loading failed or returned nothing, the activity finishes
 * instead.
 */
package unnamed;

import android.media.ViviTV.activity.InterviewListActivity;
import android.media.ViviTV.model.LabelInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class LabelLoadTask
        extends AsyncTask
{
    private InterviewListActivity activity;

    public LabelLoadTask(InterviewListActivity activity) {
        this.activity = activity;
    }

    private List<LabelInfo> loadLabels()
    {

        String url = UrlBuilder.appendParams("http://api.example/LabelArr/getLabelList");
        List list = new ArrayList();
        list.add(new Pair("labelarrid", InterviewListActivity.getLabelInfo(activity).getLabelId()));
        String body = HttpClient.post(url, null, list);
        // An empty body counts as a failure and ends in finish() once the progress indicator is
        // hidden.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            LabelInfo.LabelResult labelResult = (LabelInfo.LabelResult)new Gson().fromJson(body, LabelInfo.LabelResult.class);
            // Any exception here, including one caused by an unparseable body, is printed and
            // leads to a null return.
            return labelResult.getLabelInfoList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return loadLabels();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        List labels = (List) result;

        activity.progressDismiss();
        // Null (network or parse failure) and an empty list both close the screen, since there is
        // nothing to show.
        if ((labels == null) || (labels.size() == 0)) {
            activity.finish();
            return;
        }
        InterviewListActivity.initAdapter(activity, labels);
    }

    @Override
    protected final void onPreExecute()
    {

        activity.progressShow();
    }
}
