/*
 * Lists the FAQ entries of one type passed in the launch intent. onCreate sets up a vertical list
 * with dividers and a progress dialog, then starts a background request. When it finishes, a valid
 * JSON body replaces the shared list, and the dialog is dismissed and the adapter refreshed in
 * every case.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.ProblemDetailBean;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ProblemDetailAdapter;
import unnamed.ProblemDetailTypeToken;

public class FaqTypeDetailActivity extends BaseActivity {
    private String type;
    private RecyclerView recyclerView;
    private ProblemDetailAdapter adapter;
    private MaterialDialog loadingDialog;
    /**
     * Passed to the adapter, so it is changed in place and followed by notifyDataSetChanged.
     */
    private ArrayList<ProblemDetailBean> detailList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startFunc("onCreate");
        setContentView(R.layout.activity_problem_detail);
        // Read once here; the task uses it both as a parameter and as the last path segment of the
        // request.
        type = getIntent().getStringExtra("extra_type");

        recyclerView = (RecyclerView) findViewById(R.id.recycerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProblemDetailAdapter(detailList);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_10dp));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Indeterminate progress dialog, shown in onPreExecute and dismissed in onPostExecute.
        loadingDialog = new MaterialDialog.Builder(this).progress(true, 0).build();

        new LoadFaqDetailTask().execute();
        endFunc("onCreate");
    }


    public final class LoadFaqDetailTask extends AsyncTask<Void, Void, HttpResult> {
        @Override
        protected HttpResult doInBackground(Void... params) {
            startFunc("faqTypeDetailDoInBg");
            List<Pair<String, Object>> parameters = new ArrayList<Pair<String, Object>>();
            // The type is sent both as a parameter and appended to the path.
            parameters.add(new Pair<String, Object>("fapType", type));
            // Language taken from MainApp.langId at the time the task runs.
            parameters.add(new Pair<String, Object>("langID", String.valueOf(MainApp.langId)));
            HttpResult result = HttpClient.getWithParams("http://api.tvservice.example/mg/MgFaqApp/getFapData/" + type, (List) parameters);
            endFunc("faqTypeDetailDoInBg");
            return result;
        }

        @Override
        protected void onPostExecute(HttpResult result) {
            startFunc("faqTypeDetailDoPost");
            // On a null or empty response the old list is kept and only the dialog is dismissed.
            // A body that is not valid JSON also keeps the old list; a body that parses to null
            // would fail in addAll.
            if (result != null && !TextUtils.isEmpty(result.getBodyUtf8())) {
                try {
                    ArrayList<ProblemDetailBean> data = new Gson().fromJson(result.getBodyUtf8(), new ProblemDetailTypeToken(this).getType());
                    detailList.clear();
                    detailList.addAll(data);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            // Runs after both success and failure, so the dialog always closes and the adapter is
            // refreshed even when the list did not change.
            loadingDialog.dismiss();
            adapter.notifyDataSetChanged();
            endFunc("faqTypeDetailDoPost");
        }

        @Override
        protected void onPreExecute() {
            loadingDialog.show();
        }

    }
}
