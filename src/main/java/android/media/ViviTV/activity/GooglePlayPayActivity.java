/*
 * Shows a list of purchasable products fetched from a server, a login header for the current user,
 * and starts in-app billing purchases for a chosen product. onCreate reads the intent extras,
 * registers with EventBus, wires views and listeners, starts billing setup and launches
 * ProductListTask, which refills the shared productList that the adapter displays. PurchaseTask
 * saves an order on the server, then passes the server's returned data as the payload to a
 * subscription or one-time purchase flow, whose result comes back through onActivityResult to the
 * billing helper. Static accessors expose private fields to the separate listener and task
 * classes. onDestroy disposes the helper and unregisters from EventBus.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.CustomEvent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.gson.Gson;
import com.talbetec.googleplaypaylibrary.model.ProductBean;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.ProductAdapter;
import com.zendarel.migutv.model.ResultBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.IabHelper;
import unnamed.InitCallbackAdapter;
import unnamed.UiRefreshRunnable;
import unnamed.TokenCheckTask;
import unnamed.UserInfoTask;
import unnamed.FocusChangeListener;
import unnamed.PurchaseResultListener;
import unnamed.ItemClickListener;
import unnamed.LoginClickListener;
import unnamed.SwitchClickListener;
import unnamed.FqClickListener;
import unnamed.SetupFinishedListener;
import unnamed.OnceCallback;
import unnamed.ProductListTypeToken;
import unnamed.ScrollRunnable;
import unnamed.HttpResult;
import unnamed.RangeSelector;
import unnamed.HttpClient;

/**
 * Description:谷歌支付
 */
public class GooglePlayPayActivity extends Activity {

    /**
     * PurchaseTask compares the charge type string in params[2] with this; when they are equal the
     * order is sent with payType "0" and movieId "100".
     */
    private String vipChargeType = "5";
    private String freeChargeType = "0";

    /**
     * Request codes handed to the purchase flows; the billing helper matches them again when
     * onActivityResult forwards the result.
     */
    private int subscribeRequestCode = 1001, onceRequestCode = 1002;
    /**
     * Compared with product.chargeChoose in PurchaseTask: 2, 5 and 6 start a subscription flow, 1
     * starts a one-time purchase, and any other value starts nothing.
     */
    private int chargeTypeSix = 6, chargeTypeFive = 5, chargeTypeTwo = 2, chargeTypeOne = 1;
    /**
     * The adapter is given this same list instance, so ProductListTask clears and refills it in
     * place rather than replacing it; a new list object would not be seen by the adapter.
     */
    private ArrayList<ProductBean> productList = new ArrayList<>();
    /**
     * Overwritten in onCreate by the "extra_schedule" intent extra, which is null when the extra
     * is absent.
     */
    private String scheduleId = "";

    /**
     * Written through markProductsLoaded and read through isProductsLoaded by code outside this
     * class.
     */
    private boolean productsLoaded = false;

    /**
     * Each listener is built once with a reference to this activity and handed out through the
     * static getters below.
     */
    private IabHelper.InitCallback initCallback = new InitCallbackAdapter(this);
    private IabHelper.PurchaseListener purchaseListener = new PurchaseResultListener(this);
    private ProductAdapter.OnItemClickListener itemClickListener = new ItemClickListener(this);
    private View.OnFocusChangeListener focusListener = new FocusChangeListener(this);

    /**
     * Created in onCreate and set to null in onDestroy, which is why onActivityResult checks it
     * for null.
     */
    IabHelper payHelper;
    // 产品的adapter
    private ProductAdapter productAdapter;

    // 用户信息
    private ImageView headerImage;
    private TextView userNameView, expView, fqView;
    private Button loginButton, switchButton;

    /**
     * Shared by ProductListTask and PurchaseTask; verifyTokenAndPay builds its own separate
     * dialog.
     */
    private MaterialDialog progressDialog;

    private String movieId;

    /**
     * Constructed while the activity is created on the main thread, so runnables posted to it run
     * on the UI thread.
     */
    private Handler handler = new Handler();

    private RecyclerView recyclerView;

    /**
     * 设置界面UI
     *
     * @param type 刷新类型
     */
    public final void refreshUi(int type) {
        // Callers may be on any thread; the refresh runs on the UI thread. The login-change event
        // uses type 0.
        runOnUiThread(new UiRefreshRunnable(this, type));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("GooglePlayPayActivity",
                "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // After onDestroy the helper is null, and the result is dropped without reaching super.
        if (payHelper == null) return;

        // Pass on the activity result to the helper for handling
        if (!payHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d("GooglePlayPayActivity", "onActivityResult handled by IABUtil.");
        }
    }

    /**
     * 界面初始化
     *
     * @param savedInstanceState UI参数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_v1);

        // movieId may be null or "0" here; ProductListTask turns both into "" before sending.
        movieId = getIntent().getStringExtra("movieID");
        scheduleId = getIntent().getStringExtra("extra_schedule");

        // eventbus 关联
        EventBus.getDefault().register(this);

        // init ui
        recyclerView = (RecyclerView) findViewById(R.id.recycerview);
        headerImage = (ImageView) findViewById(R.id.iv_header);
        userNameView = (TextView) findViewById(R.id.tv_username);
        expView = (TextView) findViewById(R.id.tv_exp);
        loginButton = (Button) findViewById(R.id.btn_login);
        fqView = (TextView) findViewById(R.id.tv_fq);
        switchButton = (Button) findViewById(R.id.btn_switch);

        // init data
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter holds productList by reference, so later changes show up after
        // notifyDataSetChanged.
        productAdapter = new ProductAdapter(this, productList);
        productAdapter.setLandId(MainApp.langId);
        recyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemClick(itemClickListener);
        // 设置节目单
        productAdapter.setSchedule(scheduleId);

        // init progressDialog
        progressDialog = new MaterialDialog.Builder(this).progress(true, 0).build();

        // init click
        loginButton.setOnClickListener(new LoginClickListener(this));
        switchButton.setOnClickListener(new SwitchClickListener(this));
        fqView.setOnClickListener(new FqClickListener(this));

        // init pay
        payHelper = new IabHelper(this, MainApp.lastError);
        // Setup finishes asynchronously and reports to SetupFinishedListener.
        payHelper.startSetup(new SetupFinishedListener(this));

        // The product request runs alongside billing setup; nothing here makes either wait for the
        // other.
        new ProductListTask().execute();

        // Logged in: fqView gets the focus listener, the switch button replaces login, and the
        // name is filled in. expView shows not_vip until UserInfoTask updates the header.
        if (isLoggedIn()) {
            View[] views = {fqView};
            // Iterates the one-element views array, so only fqView is affected.
            for (int index = 0, max = views.length; index <= max - 1; index++) {
                View view = views[index];
                view.setOnFocusChangeListener(focusListener);
            }
            switchButton.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            userNameView.setTextColor(ContextCompat.getColor(this, R.color.gp_profile_text_color));
            expView.setTextColor(ContextCompat.getColor(this, R.color.gp_profile_text_color));
            headerImage.setImageResource(R.mipmap.ic_pay_user_head);
            userNameView.setText(String.format(getResources().getString(R.string.gp_welcome),
                    MainApp.getInstance().userInfo.getUserName()));
            expView.setText(R.string.not_vip);
            fqView.setVisibility(View.VISIBLE);
            switchButton.requestFocus();
            new UserInfoTask(this).execute();
        } else {
            // Logged out: the focus listener is removed and fqView is hidden.
            View[] views = {fqView};
            for (int index = 0, max = views.length; index <= max - 1; index++) {
                View view = views[index];
                view.setOnFocusChangeListener(null);
            }
            switchButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            userNameView.setTextColor(ContextCompat.getColor(this, R.color.white));
            expView.setTextColor(ContextCompat.getColor(this, R.color.white));
            headerImage.setImageResource(R.mipmap.ic_pay_user_head);
            userNameView.setText(R.string.gp_no_login);
            expView.setText(R.string.gp_login_exp);
            fqView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payHelper != null) {
            // dispose can throw IabException; catching it lets onDestroy still unregister from
            // EventBus.
            try {
                payHelper.dispose();
            } catch (IabHelper.IabException e) {
                e.printStackTrace();
            }
        }
        // Pairs with register in onCreate so the bus no longer holds this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        payHelper = null;
    }

    /**
     * 获取产品信息列表
     */
    public final class ProductListTask extends AsyncTask<String, Void, HttpResult> {

        /**
         * Runs on the UI thread before doInBackground, so the dialog is showing while the request
         * is pending.
         */
        protected final void onPreExecute() {
            progressDialog.show();
        }

        @SuppressWarnings("all")
        @Override
        protected final HttpResult doInBackground(String[] params) {
            // This writes to the activity field, so a later PurchaseTask for a non-VIP type also
            // sends "" instead of "0" or null.
            if (TextUtils.isEmpty(movieId) || TextUtils.equals("0", movieId)) {
                movieId = "";
            }
            List<Pair> paramList = new ArrayList<>();
            paramList.add(new Pair("movieId", movieId));
            paramList.add(new Pair("langID", String.valueOf(MainApp.langId)));
            paramList.add(new Pair("versionType", String.valueOf(MainApp.retryCount)));
            paramList.add(new Pair("terminalType", String.valueOf(MainApp.retryDelay)));
            paramList.add(new Pair("areaType", String.valueOf(MainApp.bufferSeconds)));
            // Sends the pairs as form fields; the HttpResult may be null, which onPostExecute
            // checks.
            return HttpClient.postFormParams("https://media.example/mg/MgProductInfo/getProductInfoList", (List) paramList);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        protected final void onPostExecute(HttpResult result) {
            // The list is replaced only on success with a non-empty body; otherwise the old
            // products stay, and the dialog is dismissed either way.
            if (result != null && result.isSuccessful()
                    && !TextUtils.isEmpty(result.getBodyUtf8())) {
                // Clearing before addAll keeps repeated loads from doubling the entries. The type
                // token lets Gson build an ArrayList of ProductBean.
                getProductList(GooglePlayPayActivity.this).clear();
                ArrayList<ProductBean> products = new Gson().fromJson(result.getBodyUtf8(),
                        new ProductListTypeToken(this).getType());
                getProductList(GooglePlayPayActivity.this).addAll(products);
                productAdapter.notifyDataSetChanged();
                // The scroll runs after a 250 ms delay, after the adapter has been told about the
                // new rows.
                handler.postDelayed(new ScrollRunnable(GooglePlayPayActivity.this), 250);
            }
            progressDialog.dismiss();
        }
    }

    /** Login state changed elsewhere (event 100001): refresh the header. */
    @Subscribe
    public void handleEvent(Object event) {
        // The subscriber receives every posted object; only CustomEvent type 100001, which
        // clearLoginInfo posts, triggers a refresh.
        if (event instanceof CustomEvent && ((CustomEvent) event).getType() == 100001) {
            refreshUi(0);
        }
    }

    /**
     * Static accessors let the separate listener and task classes reach this activity's private
     * state.
     */
    public static ArrayList getProductList(GooglePlayPayActivity activity) {
        return activity.productList;
    }

    // 检查是否登录
    public static boolean isLoggedIn() {
        // Logged in means userInfo is non-null and its userName is non-empty; clearLoginInfo sets
        // the name to "", so this returns false afterwards.
        return MainApp.getInstance().userInfo != null
                && !TextUtils.isEmpty(MainApp.getInstance().userInfo.getUserName());
    }

    public static boolean markProductsLoaded(GooglePlayPayActivity payActivity, boolean b) {
        // Sets productsLoaded to true and returns true; b is not read.
        return (payActivity.productsLoaded = true);
    }

    public static IabHelper.PurchaseListener getPurchaseListener(GooglePlayPayActivity payActivity) {
        return payActivity.purchaseListener;
    }

    public static IabHelper getPayHelper(GooglePlayPayActivity payActivity) {
        return payActivity.payHelper;
    }

    public static boolean isProductsLoaded(GooglePlayPayActivity payActivity) {
        return payActivity.productsLoaded;
    }

    public static void verifyTokenAndPay(GooglePlayPayActivity payActivity) {
        // Reads the token from userInfo, so the caller must ensure userInfo is non-null.
        String token = MainApp.getInstance().userInfo.getToken();
        // An indeterminate, light-themed dialog that cannot be cancelled, handed to TokenCheckTask
        // to show and dismiss.
        MaterialDialog progressDialog = new MaterialDialog.Builder(payActivity).progress(true, 100)
                .theme(Theme.LIGHT).cancelable(false).build();
        new TokenCheckTask(payActivity, progressDialog, token).execute();
    }

    public static IabHelper.InitCallback getInitCallback(GooglePlayPayActivity payActivity) {
        return payActivity.initCallback;
    }

    public static RecyclerView getRecyclerView(GooglePlayPayActivity payActivity) {
        return payActivity.recyclerView;
    }

    // 清除登录信息并通知退出登录
    public static void clearLoginInfo(GooglePlayPayActivity payActivity) {
        // Clears the in-memory name and id and the saved userName and token. It then posts event
        // 100001 so subscribers, including handleEvent here, refresh to the logged-out header.
        MainApp.getInstance().userInfo.setUserName("");
        MainApp.getInstance().userInfo.setUserId("");
        RangeSelector.save(payActivity, "userName", "");
        RangeSelector.save(payActivity, "token", "");
        EventBus.getDefault().post(new CustomEvent(100001, null));
    }

    public static TextView getExpView(GooglePlayPayActivity payActivity) {
        return payActivity.expView;
    }

    public static ImageView getHeaderImage(GooglePlayPayActivity payActivity) {
        return payActivity.headerImage;
    }

    /**
     * 根据产品请求支付
     */
    public final class PurchaseTask extends AsyncTask<String, Void, HttpResult> {

        /**
         * The product chosen for this order; its chargeChoose and gpGoodsId decide which purchase
         * flow starts once the order is saved.
         */
        private ProductBean product;
        private GooglePlayPayActivity activity;

        public PurchaseTask(ProductBean productBean) {
            super();
            // As an inner class, the task is tied to the activity that created it.
            activity = GooglePlayPayActivity.this;
            product = productBean;
        }

        @Override
        protected final HttpResult doInBackground(String[] params) {
            // Expects params[0] = productId, params[1] = payAmount and params[2] = chargeType, so
            // execute must pass at least three strings. The email field is the user's name.
            List<Pair> paramList = new ArrayList<>();
            paramList.add(new Pair("email", MainApp.getInstance().userInfo.getUserName()));

            // Example: chargeType "5" gives payType "0" and movieId "100"; chargeType "1" gives
            // payType "1" and the activity's movieId.
            if (TextUtils.equals(params[2], vipChargeType)) {
                paramList.add(new Pair("payType", "0"));
                paramList.add(new Pair("movieId", "100"));
            } else {
                paramList.add(new Pair("payType", "1"));
                paramList.add(new Pair("movieId", movieId));
            }

            paramList.add(new Pair("productId", params[0]));
            paramList.add(new Pair("payAmount", params[1]));
            paramList.add(new Pair("chargeType", params[2]));
            return HttpClient.postFormParams("https://media.example/mg/MgProductInfo/save/pay/order", (List) paramList);
        }

        protected final void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected final void onPostExecute(HttpResult result) {
            // Dismissed before the checks so the dialog also closes when the request fails.
            progressDialog.dismiss();
            if (result == null || !result.isSuccessful() || TextUtils.isEmpty(result.getBodyUtf8())) {
                return;
            }

            // The data field of the server's reply becomes the payload handed to the billing flow.
            String payload = new Gson().fromJson(result.getBodyUtf8(), ResultBean.class).data;
            // If the user logged out while the order was being saved, no purchase flow starts.
            if (GooglePlayPayActivity.isLoggedIn()) {
                if (product.chargeChoose == chargeTypeTwo || product.chargeChoose == chargeTypeFive
                        || product.chargeChoose == chargeTypeSix) {
                    try {
                        // A subscription flow with request code 1001. An IabException is only
                        // printed, so the user sees no message.
                        activity.payHelper
                                .launchSubscriptionPurchaseFlow(activity, product.gpGoodsId,
                                        subscribeRequestCode, new OnceCallback(activity), payload);
                    } catch (IabHelper.IabException ignored) {
                        ignored.printStackTrace();
                    }
                } else if (product.chargeChoose == chargeTypeOne) {
                    try {
                        // A one-time purchase flow with request code 1002, using the same callback
                        // type as subscriptions.
                        activity.payHelper
                                .launchPurchaseFlow(activity, product.gpGoodsId, onceRequestCode,
                                        new OnceCallback(activity), payload);
                    } catch (IabHelper.IabException ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
        }
    }
}
