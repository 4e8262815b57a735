/*
 * Runs a feedback screen that fetches a list of feedback kinds from a server, shows them in a
 * four-column grid, and posts the chosen kind back along with device identifiers. It also fills
 * text views with diagnostics: app version, MAC address, process id, public IP, device key, SDK
 * level, Android release, screen size and storage. onCreate starts the kind-list task and then
 * fills the diagnostics while a PublicIpFetcher runs on MainApp.executor. The fetcher stores its
 * result in netInfo, which onItemSelected reads when posting, so an IP that has not yet arrived is
 * sent as an empty string. Both server tasks show loadingDialog before they start and dismiss it
 * when they finish. FaqType and FeedbackCommitResult are the Gson targets for the two JSON
 * replies.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zendarel.migutv.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CustomToast;
import unnamed.DeviceInfo;
import unnamed.DrawableFactory;
import unnamed.FaqAdapter;
import unnamed.FeedbackReasonAdapter;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.LottieLoadingDialog;
import unnamed.PublicIpFetcher;
import unnamed.UrlBuilder;

public class FeedbackActivity extends BaseActivity implements FeedbackReasonAdapter.OnItemSelectedListener {
    TextView macInfoView;
    LottieLoadingDialog loadingDialog;
    RecyclerView reasonList;
    List<FaqType> faqTypes;
    /**
     * Null until the public IP fetch succeeds; read on the background thread in onItemSelected.
     */
    PublicIpFetcher.IpInfo netInfo;
    private TextView deviceInfoView;
    private TextView versionView;
    @SuppressWarnings("FieldCanBeLocal")
    private TextView deviceIdView;
    private DisplayMetrics displayMetrics;
    private TextView androidVersionView;
    private TextView storageView;

    @Override
    public final void onItemSelected(Object item) {

        // The adapter is built from faqTypes, so each selected item is one of those FaqType
        // objects.
        final FaqType type = (FaqType) item;
        new AsyncTask<Void, Void, FeedbackCommitResult>() {
            @Override
            protected FeedbackCommitResult doInBackground(Void... voids) {
                String url = UrlBuilder.appendParams("http://api.example/feedback/add");
                List<Pair<String, String>> queries = new ArrayList<>();
                // The kind's sortNo is what the server receives as the feedback type.
                queries.add(new Pair<>("feedbackType", type.getSortNo()));
                queries.add(new Pair<>("deviceUuid", MainApp.deviceKey));
                queries.add(new Pair<>("deviceMac", DeviceInfo.getMacAddress()));
                queries.add(new Pair<>("netIp", netInfo == null ? "" : netInfo.ip));
                queries.add(new Pair<>("deviceNumber", Build.MODEL));
                queries.add(new Pair<>("deviceVersion", Build.VERSION.RELEASE));
                // Always sent empty.
                queries.add(new Pair<>("deviceUtdid", ""));

                HttpResult response = HttpClient.postFormParams(url, queries);
                // A null response, an empty body or a parse failure all return null, which
                // onPostExecute reports as a network error.
                if (response == null) {
                    return null;
                }
                final String result = response.getBodyUtf8();
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                try {
                    Gson gson = new Gson();
                    // The anonymous subclass captures the target type for Gson; for a non-generic
                    // class this is the same as passing FeedbackCommitResult.class.
                    TypeToken<FeedbackCommitResult> token = new TypeToken<FeedbackCommitResult>() {
                    };
                    FeedbackCommitResult list = gson.fromJson(result, token.getType());
                    return list;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPreExecute() {
                progressNoShowMsgText();
                loadingDialog.show();
            }

            @Override
            protected void onPostExecute(FeedbackCommitResult feedbackCommitResult) {
                loadingDialog.dismiss();
                Context context = FeedbackActivity.this;
                String msg;
                int delayMillis;
                // Success needs a parsed reply with success set to true; the code field is not
                // consulted. The failure toast stays up for 3000 ms instead of 2000.
                if (feedbackCommitResult != null && feedbackCommitResult.isSuccess()) {
                    msg = getString(R.string.feed_back_upload_ok);
                    delayMillis = 2000;
                } else {
                    msg = getString(R.string.network_error_load);
                    delayMillis = 3000;
                }
                CustomToast.makeText(context, msg, delayMillis).show();
            }
        }.execute();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startFunc and endFunc are called in pairs with the same label around each stage of
        // setup.
        startFunc("onCreate");
        setContentView(R.layout.activity_feedback);
        loadingDialog = new LottieLoadingDialog(this);
        reasonList = (RecyclerView) findViewById(R.id.rv_reason_list);
        deviceInfoView = (TextView) findViewById(R.id.tv_device_info);
        versionView = (TextView) findViewById(R.id.tv_version_info);
        macInfoView = (TextView) findViewById(R.id.tv_mac_info);
        deviceIdView = (TextView) findViewById(R.id.tv_device_id);
        androidVersionView = (TextView) findViewById(R.id.tv_android_version_info);
        storageView = (TextView) findViewById(R.id.tv_storage_info);

        startFunc("ldMore");

        new AsyncTask<Void, Void, List<FaqType>>() {

            @Override
            protected List<FaqType> doInBackground(Void... params) {
                startFunc("ldMoreInBg");
                String url = UrlBuilder.appendParams("http://api.example/feedback/getFeedbackType");
                String result = HttpClient.getPlainText(url);
                // An empty reply closes its "ldMoreInBg" label under a separate name and returns
                // null.
                if (TextUtils.isEmpty(result)) {
                    endFunc("ldMoreInBg-no-info");
                    return null;
                }
                try {
                    Gson gson = new Gson();
                    TypeToken<List<FaqType>> token = new TypeToken<List<FaqType>>() {

                    };
                    List<FaqType> list = gson.fromJson(result, token.getType());
                    return list;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPreExecute() {
                progressNoShowMsgText();
                loadingDialog.show();
            }

            @Override
            protected void onPostExecute(List<FaqType> faqTypes) {
                endFunc("ldMoreInBg");
                loadingDialog.dismiss();
                // With no kinds to pick, the screen closes itself.
                if (faqTypes == null || faqTypes.size() == 0) {
                    finish();
                    return;
                }
                startFunc("initRv");
                FeedbackActivity.this.faqTypes = faqTypes;
                // Both divider decorations use transparent drawables sized by the same dimension
                // resource, so they only add equal gaps between the four columns and between rows.
                final int columnCount = 4;
                GridLayoutManager glm = new GridLayoutManager(FeedbackActivity.this, columnCount);
                reasonList.setLayoutManager(glm);
                DividerItemDecoration horizontal = new DividerItemDecoration(FeedbackActivity.this, DividerItemDecoration.HORIZONTAL);
                horizontal.setDrawable(DrawableFactory.createPlaceholder(FeedbackActivity.this, Color.TRANSPARENT, R.dimen.dimen_14dp_sw_320_dp));
                DividerItemDecoration vertical = new DividerItemDecoration(FeedbackActivity.this, DividerItemDecoration.VERTICAL);
                vertical.setDrawable(DrawableFactory.createPlaceholder(FeedbackActivity.this, Color.TRANSPARENT, R.dimen.dimen_14dp_sw_320_dp));
                reasonList.addItemDecoration(horizontal);
                reasonList.addItemDecoration(vertical);
                FeedbackReasonAdapter adapter = new FaqAdapter(FeedbackActivity.this, FeedbackActivity.this.faqTypes);
                // Routing taps back to this activity makes onItemSelected post the chosen kind.
                adapter.listener = FeedbackActivity.this;
                reasonList.setAdapter(adapter);
                endFunc("initRv");
            }
        }.execute();

        // This runs right after the task is started, not when it finishes, so "ldMore" covers only
        // the launch.
        endFunc("ldMore");

        startFunc("assignUi");

        // Only getPackageInfo throws the checked exception here; if it does, the IP, device id,
        // screen and storage text are all skipped and "assignUi" is never closed.
        try {
            String pkName = this.getPackageName();
            String versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            versionView.setText(getString(R.string.version_number) + "：" + versionName);

            new PublicIpFetcher() {

                @Override
                protected void onPreExecute() {
                    // The MAC and PID line appears at once, before any IP is known.
                    String mac = DeviceInfo.getMacAddress();
                    int pid = android.os.Process.myPid();
                    String macInfo = String.format(Locale.CHINA, "%s：%s    PID：%s",
                            getString(R.string.mac_address),
                            mac,
                            pid);
                    macInfoView.setText(macInfo);
                }

                @Override
                protected void onPostExecute(IpInfo ipInfo) {
                    // Without an IP the MAC-only line stays and netInfo stays null, so feedback is
                    // posted with an empty IP.
                    if (ipInfo == null) {
                        return;
                    }
                    FeedbackActivity.this.netInfo = ipInfo;

                    String mac = DeviceInfo.getMacAddress();
                    int pid = android.os.Process.myPid();

                    // The label separators are full-width colons, as in the version line above.
                    String macInfo = String.format(Locale.CHINA, "%s：%s    %s：%s    PID：%s",
                            getString(R.string.ip_address),
                            ipInfo.ip,
                            getString(R.string.mac_address),
                            mac,
                            pid);
                    macInfoView.setText(macInfo);
                }
            }.executeOnExecutor(MainApp.executor);

            deviceIdView.setText(String.format(Locale.CHINA, "%s：%s    %s：%s",
                    getString(R.string.device_id),
                    MainApp.deviceKey,
                    getString(R.string.android_sdk_version),
                    Build.VERSION.SDK_INT));

            displayMetrics = this.getResources().getDisplayMetrics();
            // Resolution prints as width*height followed by density, for example 1920*1080 320.
            androidVersionView.setText(String.format(Locale.CHINA, "%s：%s    %s：%s    %s：%s",
                    getString(R.string.android_version),
                    Build.VERSION.RELEASE,
                    getString(R.string.os),
                    "Android",
                    getString(R.string.resolution),
                    displayMetrics.widthPixels + "*" + displayMetrics.heightPixels + " " + displayMetrics.densityDpi));

            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // The long getters exist from API 18; older releases fall back to the int getters.
            // Both products are computed in long, e.g. 2,000,000 blocks of 4096 bytes give
            // 8,192,000,000 bytes, which would overflow an int before formatFileSize turns it into
            // readable text.
            long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockSizeLong() : stat.getBlockSize();
            long blockCount = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockCountLong() : stat.getBlockCount();
            String size = Formatter.formatFileSize(this, blockCount * blockSize);
            // A second StatFs on the same directory supplies the free space, counted as available
            // blocks times block size.
            File path1 = Environment.getExternalStorageDirectory();
            StatFs stat1 = new StatFs(path1.getPath());
            long blockSize1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat1.getBlockSizeLong() : stat1.getBlockSize();
            long availableBlocks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat1.getAvailableBlocksLong() : stat1.getAvailableBlocks();
            String fileSize = Formatter.formatFileSize(this, availableBlocks * blockSize1);
            storageView.setText(String.format(Locale.CHINA, "%s：%s    %s：%s",
                    getString(R.string.internal_storage), size, getString(R.string.residue), fileSize));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            endFunc("onCreate");
            return;
        }
        endFunc("assignUi");
        endFunc("onCreate");
    }

    /**
     * Gson fills these fields from the JSON keys named in the annotations; this file reads only
     * sortNo.
     */
    public class FaqType {
        @SerializedName("engName")
        public String engName;
        @SerializedName("itemName")
        public String itemName;
        @SerializedName("itemValue")
        public String itemValue;
        @SerializedName("sortNo")
        public String sortNo;

        public String getEngName() {
            return engName;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemValue() {
            return itemValue;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setEngName(String engName) {
            this.engName = engName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }
    }

    /**
     * Reply to the feedback post; only success is read here.
     */
    class FeedbackCommitResult {
        @SerializedName("code")
        private String code;
        @SerializedName("success")
        private boolean success;

        public String getCode() {
            return code;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

}
