package unnamed;

import android.media.ViviTV.activity.InterviewListActivity;
import android.media.ViviTV.model.LabelInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the label list for the activity's label group and fills the adapter, or closes the
 * activity.
 */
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
        // Requires the activity's label info to be set before the task runs.
        list.add(new Pair("labelarrid", InterviewListActivity.getLabelInfo(activity).getLabelId()));
        // An empty body and a parse failure both give null.
        String str = HttpClient.post(url, null, list);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            LabelInfo.LabelResult localLabelResult = (LabelInfo.LabelResult)new Gson().fromJson(str, LabelInfo.LabelResult.class);
            return localLabelResult.getLabelInfoList();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
        return loadLabels();
    }

    @Override
    protected final void onPostExecute(Object paramObject)
    {
        List localList = (List) paramObject;

        activity.progressDismiss();
        // Null or empty results finish the activity, after the progress dialog has been dismissed.
        if ((localList == null) || (localList.size() == 0)) {
            activity.finish();
            return;
        }
        InterviewListActivity.initAdapter(activity, localList);
    }

    @Override
    protected final void onPreExecute()
    {

        activity.progressShow();
    }
}
