/*
 * Shows FAQ types in one TV list and the entries of a selected type in a second list. onCreate
 * builds both lists, attaches item and border listeners to the type list, and starts
 * LoadFaqTypeTask. LoadFaqDataTask fills the entry list for the type held in faqType, which code
 * holding the activity reference can set through setFaqType. Both tasks share one loading dialog
 * and keep the old data when the body is empty or not valid JSON.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.ProblemBean;
import android.media.ViviTV.model.ProblemDetailBean;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FaqDetailTypeToken;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.LottieLoadingDialog;
import unnamed.ProblemDetailAdapter;
import unnamed.ProblemTypeAdapter;
import unnamed.ProblemTypeBorderListener;
import unnamed.ProblemTypeItemListener;
import unnamed.ProblemTypeToken;

/**
 * Faq列表 页
 */

public class FaqTypeListActivity extends BaseActivity {

    private TvRecyclerView typeRecyclerView;
    private ProblemTypeAdapter typeAdapter;
    /**
     * Backs typeAdapter; changed in place so the adapter keeps seeing the same list.
     */
    private ArrayList<ProblemBean> problemList = new ArrayList<>();
    private LottieLoadingDialog loadingDialog;

    private TvRecyclerView detailRecyclerView;
    private ProblemDetailAdapter detailAdapter;
    /**
     * Backs detailAdapter; LoadFaqDataTask replaces its contents.
     */
    private ArrayList<ProblemDetailBean> detailList = new ArrayList<>();
    /**
     * Starts empty; it is sent both as a parameter and as a path suffix, so it should be set
     * before a LoadFaqDataTask is started.
     */
    private String faqType = "";

    /**
     * Static accessors take the activity explicitly; setFaqType returns the value it stored.
     */
    public static String setFaqType(FaqTypeListActivity activity, String faqType) {
        activity.faqType = faqType;
        return faqType;
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach typeAdapter's data.
     */
    public static ArrayList getProblemList(FaqTypeListActivity activity) {
        return activity.problemList;
    }

    public static String getFaqType(FaqTypeListActivity activity) {
        return activity.faqType;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startFunc("onCreate");
        setContentView(R.layout.activity_problem);
        typeRecyclerView = (TvRecyclerView) findViewById(R.id.recycerview);
        detailRecyclerView = (TvRecyclerView) findViewById(R.id.recycerview_list);

        // Only the type list is wired to listeners; the entry list receives just spacing and an
        // adapter.
        typeRecyclerView.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp), 0);
        typeAdapter = new ProblemTypeAdapter(this, problemList);
        typeRecyclerView.setAdapter(typeAdapter);
        // Item events and edge key events of the type list go to these listener objects, each
        // built with the activity.
        typeRecyclerView.setOnItemListener(new ProblemTypeItemListener(this));
        typeRecyclerView.setOnInBorderKeyEventListener(new ProblemTypeBorderListener(this));

        detailRecyclerView.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_8dp_sw_320_dp), 0);
        detailAdapter = new ProblemDetailAdapter(detailList);
        detailRecyclerView.setAdapter(detailAdapter);

        // One dialog for both tasks; whichever finishes first dismisses it.
        loadingDialog = new LottieLoadingDialog(this);

        // Only the type list is requested on create.
        new LoadFaqTypeTask().execute();
        endFunc("onCreate");

    }


    public final class LoadFaqTypeTask extends AsyncTask<Void, Void, HttpResult> {
        @Override
        protected HttpResult doInBackground(Void... params) {
            startFunc("faqTypeDoInBg");
            List<Pair<String, Object>> parameters = new ArrayList<Pair<String, Object>>();
            // Only the language is sent; the type list does not depend on faqType.
            parameters.add(new Pair<String, Object>("langID", String.valueOf(MainApp.langId)));
            HttpResult result = HttpClient.getWithParams("http://api.tvservice.example/mg/MgFaqApp/getFapType", (List) parameters);
            endFunc("faqTypeDoInBg");
            return result;
        }

        @Override
        protected void onPostExecute(HttpResult result) {
            startFunc("faqTypeDoOnPost");
            // Same rule as the detail task: empty or invalid JSON keeps the old data.
            if (result != null && !TextUtils.isEmpty(result.getBodyUtf8())) {
                try {
                    ArrayList<ProblemBean> data = new Gson().fromJson(result.getBodyUtf8(), new ProblemTypeToken(this).getType());
                    problemList.clear();
                    problemList.addAll(data);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            loadingDialog.dismiss();
            typeAdapter.notifyDataSetChanged();
            endFunc("faqTypeDoOnPost");
        }

        @Override
        protected void onPreExecute() {
            loadingDialog.show();
        }

    }

    /**
     * Same request and parsing as the detail activity's task, but the type comes from the faqType
     * field at run time and the result fills detailList.
     */
    public final class LoadFaqDataTask extends AsyncTask<Void, Void, HttpResult> {
        public LoadFaqDataTask() {

        }

        @Override
        protected HttpResult doInBackground(Void... params) {
            // Reuses the detail activity's timing labels, so the two cannot be told apart by
            // label.
            startFunc("faqTypeDetailDoInBg");
            List<Pair<String, Object>> parameters = new ArrayList<Pair<String, Object>>();
            // faqType is read on the background thread, so a value set after execute may or may
            // not be used.
            parameters.add(new Pair<String, Object>("fapType", faqType));
            parameters.add(new Pair<String, Object>("langID", String.valueOf(MainApp.langId)));
            HttpResult result = HttpClient.getWithParams("http://api.tvservice.example/mg/MgFaqApp/getFapData/" + faqType, (List) parameters);
            endFunc("faqTypeDetailDoInBg");
            return result;
        }

        @Override
        protected void onPostExecute(HttpResult result) {
            startFunc("faqTypeDetailDoPost");
            // A null or empty response keeps the previous entries for whichever type was shown
            // before.
            if (result != null && !TextUtils.isEmpty(result.getBodyUtf8())) {
                try {
                    ArrayList<ProblemDetailBean> data = new Gson().fromJson(result.getBodyUtf8(), new FaqDetailTypeToken(this).getType());
                    detailList.clear();
                    detailList.addAll(data);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            // Runs on success and failure alike, so the shared dialog closes and the entry list is
            // refreshed.
            loadingDialog.dismiss();
            detailAdapter.notifyDataSetChanged();
            endFunc("faqTypeDetailDoPost");
        }

        @Override
        protected void onPreExecute() {
            loadingDialog.show();
        }

    }

}
