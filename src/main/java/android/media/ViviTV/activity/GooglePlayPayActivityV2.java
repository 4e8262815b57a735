/*
 * Shows a list of products fetched from a server and routes a chosen product to Google Play in-app
 * billing, above a profile header that shows login and VIP state. onCreate reads the intent
 * extras, builds the views and adapter, starts IabHelper setup, loads products with
 * ProductListTask and then fills the profile. ProductListTask fills the shared mDatas list that
 * the adapter displays. In direct modes it passes the matching product straight to itemClick,
 * which checks mIsConnectGP and login before calling submitOrder. PayOrderTask posts an order and
 * hands the returned order id to buyProduct or subProduct as payload. When logout succeeds, a
 * CustomEvent of type 100001 goes through EventBus to handleEvent, which redraws the profile.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.CustomEvent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talbetec.googleplaypaylibrary.model.ProductBean;
import com.zendarel.migutv.R;
import com.zendarel.migutv.activity.LoginRegActivity;
import com.zendarel.migutv.adapters.NBAProductAdapter;
import com.zendarel.migutv.adapters.ProductAdapterV2;
import com.zendarel.migutv.model.GoogleOrderBean;
import com.zendarel.migutv.model.ResultBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ConsumeFinishedListener;
import unnamed.AuthCheckTask;
import unnamed.GooglePlayPayV2FaqClickListener;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.IabHelper;
import unnamed.IabSetupListener;
import unnamed.InventoryListener;
import unnamed.LottieLoadingDialog;
import unnamed.GooglePlayPayV2LoginClickListener;
import unnamed.LogoutClickListener;
import unnamed.LogoutTask;
import unnamed.ProductClickListener;
import unnamed.GooglePlayPayV2ProductListTypeToken;
import unnamed.PurchaseFinishedListener;
import unnamed.RangeSelector;
import unnamed.RecyclerBorderKeyListener;
import unnamed.RecyclerItemSelectListener;
import unnamed.SubscribeFinishedListener;
import unnamed.ToastRunnable;
import unnamed.VipExpiryTask;

public class GooglePlayPayActivityV2 extends BaseActivity {
    public static final String TAG = "GooglePlayPayActivity";

    /**
     * Charge-type codes compared against ProductBean.viewType and chargeChoose. TYPE_PRODUCT also
     * marks the extra row that NBA view appends to the list.
     */
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_SUB = 1;
    public static final int TYPE_SIGNAL = 5;
    public static final int TYPE_SIGNAL_MONTH = 6;
    public static final String TYPE_PAY_SUCCESS = "1";
    public final String TYPE_PAY_FAIL = "0";
    /**
     * A chargeType equal to this value makes PayOrderTask send payType "0" instead of "1".
     */
    public final String FQ_TYPE = "5";
    public static final String EXTRA_SCHEDULE = "extra_schedule";

    public static final String EXTRA_RESOURCE_ID = "extra_resourceId";
    public static final String EXTRA_IS_DIRECT_SUB="extra_isDirectSub";
    public static final String EXTRA_IS_DIRECT_NBA="extra_isDirectNBA";
    public static final String EXTRA_DIRECT_BUY_GP_ID="extra_DirectBuyGpId";
    public static final String EXTRA_VIEW_TYPE = "extra_viewType";
    /**
     * VIEW_TYPE_NBA selects the NBA adapter, the NBA header, the tv_time1 view id and searchType
     * "2" in the product query.
     */
    public static final int VIEW_TYPE_NBA = 1;
    private TvRecyclerView mRecyclerView;
    private RelativeLayout mTop;
    private LinearLayout mLlContainer;
    private TextView mTvFq;
    public LottieLoadingDialog dialog;
    public ImageView mIvHeader;
    public TextView mTvUserName;
    public TextView mTvExp;
    private Button mBtnLogin;
    private Button mBtnSwitch;
    private RelativeLayout mNBATop;
    public String mResourceId;

    /**
     * Created in initGP and set to null in onDestroy after dispose; onActivityResult returns early
     * while it is null.
     */
    public IabHelper mHelper;
    public final int RC_REQUEST_BUY = 1001;
    public final int RC_REQUEST_SUB = 1002;
    /**
     * The adapter is given this same list, so it is changed in place (clear, addAll, add) and then
     * followed by a notify call, never replaced.
     */
    public ArrayList<ProductBean> mDatas = new ArrayList<ProductBean>();
    private ProductAdapterV2 mAdapter;
    private String mScheduleStr = "";
    /**
     * In either direct mode the header and container are hidden, and itemClick fires on the
     * matching product as soon as the list loads.
     */
    public boolean mIsDirrecSub=false;
    public boolean mIsDirrecBuyNBA=false;
    private String mDirrecBuyGpId="";
    public String mVipExp="";
    /**
     * itemClick does nothing but show a toast while this is false; nothing in this class sets it.
     */
    public boolean mIsConnectGP=false;
    private String movieID;

    public int mViewType;
    /**
     * Defaults to tv_time, is switched by view type in initViews, and is read back through
     * getTvTimeId.
     */
    private int mTvTimeId = R.id.tv_time;
    private String mMiguCVipExp = "";
    /**
     * The order matters. Extras must be read before initViews because mViewType, mScheduleStr and
     * the direct flags pick the adapter and visibility. The dialog built in initViews must exist
     * before ProductListTask shows it in onPreExecute.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        movieID = getIntent().getStringExtra("movieID");
        mScheduleStr = getIntent().getStringExtra(EXTRA_SCHEDULE);
        // A value of 0 or less leaves mResourceId null. For example, 42 becomes "42", which
        // buyProduct uses as the package id for TYPE_SIGNAL products.
        long resourceId = getIntent().getLongExtra(EXTRA_RESOURCE_ID, 0);
        if (resourceId > 0) {
            mResourceId = String.valueOf(resourceId);
        }
        mIsDirrecSub=getIntent().getBooleanExtra(EXTRA_IS_DIRECT_SUB,false);
        mIsDirrecBuyNBA=getIntent().getBooleanExtra(EXTRA_IS_DIRECT_NBA,false);
        mDirrecBuyGpId=getIntent().getStringExtra(EXTRA_DIRECT_BUY_GP_ID);
        mViewType = getIntent().getIntExtra(EXTRA_VIEW_TYPE, 0);
        setContentView(R.layout.activity_pay_v2);
        EventBus.getDefault().register(this);
        initViews();
        initGP();
        getProductList();
        initProfileView();
        setMiguCVipExp();
        Log.i(TAG, "onCreate: " + mDirrecBuyGpId);
    }

    /**
     * An IabException from dispose is caught, so EventBus unregistering and clearing mHelper still
     * happen.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.mHelper != null)
            try {
                this.mHelper.dispose();
            } catch (IabHelper.IabException e) {
                e.printStackTrace();
            }
        EventBus.getDefault().unregister(this);
        this.mHelper = null;
    }

    public void initViews() {
        mTop = findViewById(R.id.top);
        mLlContainer = findViewById(R.id.ll_container);
        mRecyclerView = findViewById(R.id.recycerview);
        mIvHeader = findViewById(R.id.iv_header);
        mTvUserName = findViewById(R.id.tv_username);
        mTvExp = findViewById(R.id.tv_exp);
        mBtnLogin = findViewById(R.id.btn_login);
        mTvFq = findViewById(R.id.tv_fq);
        mBtnSwitch = findViewById(R.id.btn_switch);
        mNBATop = findViewById(R.id.rl_nba_top);
        if (mViewType == VIEW_TYPE_NBA) {
            mAdapter = new NBAProductAdapter(this, mDatas);
            mNBATop.setVisibility(View.VISIBLE);
        } else {
            mAdapter = new ProductAdapterV2(this, mDatas);
            mNBATop.setVisibility(View.GONE);
        }
        mAdapter.setLandId(MainApp.langId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick(mOnItemClickListener);
        mAdapter.setSchedule(mScheduleStr);

        dialog = new LottieLoadingDialog(this);
        mBtnLogin.setOnClickListener(new GooglePlayPayV2LoginClickListener(this));
        mBtnSwitch.setOnClickListener(new LogoutClickListener(this));
        mTvFq.setOnClickListener(new GooglePlayPayV2FaqClickListener(this));
        mRecyclerView.setOnItemListener(new RecyclerItemSelectListener(this));
        mRecyclerView.setOnInBorderKeyEventListener(new RecyclerBorderKeyListener(this));
        // Direct modes skip the product chooser, so the container is hidden.
        if (mIsDirrecSub||mIsDirrecBuyNBA) {
            mTop.setVisibility(View.GONE);
            mLlContainer.setVisibility(View.GONE);
        }
        if (mViewType == VIEW_TYPE_NBA) {
            mNBATop.setVisibility(View.VISIBLE);
            mTop.setVisibility(View.GONE);
        } else {
            mNBATop.setVisibility(View.GONE);
            mTop.setVisibility(View.VISIBLE);
        }
        // Adapters or callers look up the time view through getTvTimeId, so they get the id that
        // matches the layout in use.
        mTvTimeId = mViewType == VIEW_TYPE_NBA ? R.id.tv_time1 : R.id.tv_time;
    }

    public void initGP() {
        this.mHelper = new IabHelper(this, MainApp.lastError);
        this.mHelper.startSetup(new IabSetupListener(this));
    }

    /**
     * Purchase flows started with RC_REQUEST_BUY or RC_REQUEST_SUB return here. IabHelper takes
     * the results it recognises, and all others go to the superclass.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + ","
                + data);
        if (this.mHelper == null)
            return;

        if (!this.mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else
            Log.d(TAG, "onActivityResult handled by IABUtil.");
    }

    /**
     * Logged in means userInfo exists and has a non-empty user name. handleLogoutSucceed clears
     * that name, which turns this false.
     */
    public boolean isLogin() {
        return (MainApp.getInstance().userInfo !=null)&&(!TextUtils.isEmpty(MainApp.getInstance().userInfo.getUserName()));
    }

    /**
     * The logged-in branch sets not_vip as the first expiry text. It asks for VIP expiry once, and
     * in NBA view asks a second time with isVipUpdate true.
     */
    public void initProfileView() {
        if (isLogin()) {
            mBtnSwitch.setVisibility(View.VISIBLE);
            mBtnLogin.setVisibility(View.GONE);
            mTvUserName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mTvExp.setTextColor(ContextCompat.getColor(this, R.color.gp_profile_text_color));
            mIvHeader.setImageResource(R.mipmap.ic_profile_panda);
            mTvUserName.setText(String.format(getResources().getString(R.string.gp_welcome), MainApp.getInstance().userInfo.getUserName()));
            mTvExp.setText(R.string.not_vip);
            mTvFq.setVisibility(View.VISIBLE);
            mBtnSwitch.requestFocus();
            getVipValidityPeriod(false);
            if (mViewType == VIEW_TYPE_NBA) {
                getVipValidityPeriod(true);
            }
        } else {
            mTvFq.setVisibility(View.GONE);
            mBtnSwitch.setVisibility(View.GONE);
            mBtnLogin.setVisibility(View.VISIBLE);
            mTvUserName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mTvExp.setTextColor(ContextCompat.getColor(this, R.color.white));
            mIvHeader.setImageResource(R.mipmap.ic_pay_user_head);
            mTvUserName.setText(R.string.gp_no_login);
            mTvExp.setText(R.string.gp_login_exp);

            mIvHeader.setVisibility(View.VISIBLE);
        }
    }

    private ProductAdapterV2.OnItemClickListener mOnItemClickListener = new ProductClickListener(this);

    /**
     * With no Play connection, only a toast is shown. TYPE_PRODUCT items start this activity again
     * with a bare intent that has no extras. Other items need a non-empty gpGoodsId: they submit
     * an order when logged in and open the login screen otherwise.
     */
    public void itemClick(ProductBean item) {
        if(mIsConnectGP) {
            Intent intent;
            if (item.viewType == TYPE_PRODUCT) {
                intent = new Intent(this, GooglePlayPayActivityV2.class);
            } else {
                if (TextUtils.isEmpty(item.gpGoodsId)) {
                    return;
                }
                if (isLogin()) {
                    submitOrder(item);
                    return;
                }
                intent = new Intent(this, LoginRegActivity.class);
            }
            startActivity(intent);
        }else{
            android.widget.Toast.makeText(this, R.string.gp_please_con_usa, android.widget.Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * obj is the server order id, passed to the subscription flow as payload. An IabException at
     * launch is only printed.
     */
    public void subProduct(ProductBean item, String obj) {
        try {
            mHelper.launchSubscriptionPurchaseFlow(this, item.gpGoodsId, RC_REQUEST_SUB, new SubscribeFinishedListener(this), obj);
        } catch (IabHelper.IabException e) {
            e.printStackTrace();
        }
    }

    /**
     * For TYPE_SIGNAL items the package id is replaced by mResourceId. Package id, quantity and
     * order id are serialised to JSON with Gson and sent as payload; for example, quantity 1 gives
     * GoogleOrderBean(pomsPackageId, "1", obj).
     */
    public void buyProduct(ProductBean item, String obj, int quantity) {
        try {
            String pomsPackageId=item.pomsPackageId;
            if(item.chargeChoose==TYPE_SIGNAL){
                pomsPackageId=mResourceId;
            }
            GoogleOrderBean googleOrderBean=new GoogleOrderBean(pomsPackageId,String.valueOf(quantity),obj);
            String exStr=new Gson().toJson(googleOrderBean);
            this.mHelper.launchPurchaseFlow(this, item.gpGoodsId, RC_REQUEST_BUY,
                    new PurchaseFinishedListener(this),exStr);
        } catch (IabHelper.IabException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the inventory query only after setup is done and while no other async operation is
     * running; otherwise it silently does nothing.
     */
    private void queryPurchasedItems() {
        if ((this.mHelper.setupDone) && (!this.mHelper.asyncInProgress))
            try {
                this.mHelper.queryInventoryAsync(this.mGotInventoryListener);
            } catch (IabHelper.IabException e) {
                e.printStackTrace();
            }
    }

    /**
     * Kept as fields so the same listener instances are handed to IabHelper each time.
     */
    public IabHelper.InitListener mGotInventoryListener = new InventoryListener(this);
    public IabHelper.PurchaseListener mConsumeFinishedListener = new ConsumeFinishedListener(this);

    public void getProductList() {
        new ProductListTask().execute(new String[0]);
    }
    /**
     * NBA view reads the NBA expiry and other views read the regular one. When the value is
     * non-empty the text becomes "renew_now <date>"; otherwise it is left alone.
     */
    public void setMiguCVipExp() {
        mMiguCVipExp = mViewType == VIEW_TYPE_NBA ? MainApp.getNbaVipExp() : MainApp.getMiguCVipExp();
        if (!TextUtils.isEmpty(mMiguCVipExp)) {
            String siginTv = getString(R.string.renew_now) + " " + mMiguCVipExp;
            mTvExp.setText(siginTv);
        }
    }

    /**
     * The given item view must contain all five ids. A focused item gets the focus background and
     * white text; an unfocused one gets the normal background and goods text colour.
     */
    public void setItemViewFocus(View view, boolean isFocus) {
        LinearLayout llPrice = (LinearLayout) view.findViewById(R.id.ll_price);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvSymbol = (TextView) view.findViewById(R.id.tv_symbol);
        TextView tvPriceDecimal = (TextView) view.findViewById(R.id.tv_price_decimal);
        int color;
        if (isFocus) {
            llPrice.setBackgroundColor(ContextCompat.getColor(this, R.color.gp_goods_bg_foc_color));
            color = ContextCompat.getColor(this, R.color.white);
        } else {
            llPrice.setBackgroundColor(ContextCompat.getColor(this, R.color.gp_goods_bg_nor_color));
            color = ContextCompat.getColor(this, R.color.gp_goods_text_color);
        }
        tvName.setTextColor(color);
        tvPrice.setTextColor(color);
        tvSymbol.setTextColor(color);
        tvPriceDecimal.setTextColor(color);
    }

    /**
     * Posts to the UI thread so that background tasks can call it.
     */
    public void Toast(int resId) {
        runOnUiThread(new ToastRunnable(this, resId));
    }

    public void submitOrder(ProductBean bean) {
        Log.i(TAG, "submitOrdermResourceId: "+mResourceId);
        new AuthCheckTask(this, bean).execute();
    }

    /**
     * Reads the token from userInfo, so userInfo must be non-null. The switch button that leads
     * here is only visible when isLogin is true.
     */
    public final void handleLogoutClicked() {
        String token = MainApp.getInstance().userInfo.getToken();
        new LogoutTask(this, token).execute(new Void[0]);
    }

    /**
     * Clears the user name and id both in memory and in stored preferences, then posts event
     * 100001. handleEvent in this activity receives it and redraws the profile in its logged-out
     * state.
     */
    public final void handleLogoutSucceed() {
        MainApp.getInstance().userInfo.setUserName("");
        MainApp.getInstance().userInfo.setUserId("");
        RangeSelector.putPreference(this, "userName", "");
        RangeSelector.putPreference(this, "token", "");
        EventBus.getDefault().post(new CustomEvent(100001, null));
    }

    public void getVipValidityPeriod(boolean isVipUpdate) {
        new VipExpiryTask(this, isVipUpdate).execute(new Void[0]);
    }
    /**
     * In NBA view the last row is the synthetic one appended by ProductListTask, so only that row
     * gets the new mVipExp and is redrawn.
     */
    public void updateVipExp() {
        if (mViewType == VIEW_TYPE_NBA) {
            int lastIndex = mDatas.size() - 1;
            mDatas.get(lastIndex).vipExp = mVipExp;
            mAdapter.notifyItemChanged(lastIndex);
        }
    }

    /**
     * EventBus delivers any posted object here; only a CustomEvent of type 100001 refreshes the
     * profile.
     */
    @Subscribe
    public void handleEvent(Object event) {
        Log.i(TAG, "handleEvent: ");
        if (!(event instanceof CustomEvent)) {
            return;
        }

        CustomEvent customEvent = (CustomEvent) event;

        if (customEvent.getType() != 100001) {
            return;
        }
        initProfileView();
    }

    public int getTvTimeId() {
        return mTvTimeId;
    }

    /**
     * Expects String params in this order: product id, pay amount, charge type. It posts the order
     * and then starts the matching billing flow with the returned order id.
     */
    public final class PayOrderTask extends AsyncTask {
        private ProductBean product;
        private GooglePlayPayActivityV2 activity;

        public PayOrderTask(ProductBean product) {
            this.activity = GooglePlayPayActivityV2.this;
            this.product = product;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast needs a String array with at least three entries.
            String[] strParams = (String[]) params;
            List list = new ArrayList();
            list.add(new Pair("email", MainApp.getInstance().userInfo.getUserName()));
            // A charge type equal to FQ_TYPE sends payType "0", and any other value sends "1";
            // movieId is sent in both cases.
            if (TextUtils.equals(strParams[2], FQ_TYPE)) {
                list.add(new Pair("payType", "0"));
                list.add(new Pair("movieId", activity.movieID));
            } else {
                list.add(new Pair("payType", "1"));
                list.add(new Pair("movieId", activity.movieID));
            }
            list.add(new Pair("productId", strParams[0]));
            list.add(new Pair("payAmount", strParams[1]));
            list.add(new Pair("chargeType", strParams[2]));
            return HttpClient.postFormParams("https://api.example/mg/MgProductInfo/save/pay/order", list);
        }

        @Override
        protected void onPostExecute(Object result) {
            // The dialog is dismissed before any check, so a failed request also closes it. The
            // data field of the response is used as the order id.
            HttpResult httpResult = (HttpResult) result;
            activity.dialog.dismiss();
            if (httpResult == null || !httpResult.isSuccessful() || TextUtils.isEmpty(httpResult.getBodyUtf8())) {
                return;
            }
            ResultBean resultBean =
                    new Gson().fromJson(httpResult.getBodyUtf8(), ResultBean.class);
            String orderId = resultBean.data;
            if (activity.isLogin()) {
                // TYPE_PRODUCT, TYPE_SIGNAL and TYPE_SIGNAL_MONTH use the purchase flow, with
                // quantity 1 for TYPE_SIGNAL and 2 for the others. TYPE_SUB uses the subscription
                // flow. Any other charge type, or a user who logged out meanwhile, starts nothing.
                if (product.chargeChoose == TYPE_PRODUCT
                        || product.chargeChoose == TYPE_SIGNAL
                        || product.chargeChoose == TYPE_SIGNAL_MONTH) {
                    activity.buyProduct(product, orderId, product.chargeChoose == TYPE_SIGNAL ? 1 : 2);
                } else if (product.chargeChoose == TYPE_SUB) {
                    activity.subProduct(product, orderId);
                }
            }
        }
    }

    /**
     * Loads the product list for the current view type and refreshes the adapter. When the list
     * comes back, it applies the direct modes and the selection and spacing.
     */
    public final class ProductListTask extends AsyncTask {
        private GooglePlayPayActivityV2 activity;

        ProductListTask() {
            this.activity = GooglePlayPayActivityV2.this;
        }

        @Override
        protected void onPreExecute() {
            // onPostExecute dismisses this dialog on both success and failure.
            activity.dialog.show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // A null, empty or "0" movie id is sent as an empty string.
            if (TextUtils.isEmpty(movieID) || TextUtils.equals("0", movieID)) {
                movieID = "";
            }
            List list = new ArrayList();
            list.add(new Pair("movieId", movieID));
            list.add(new Pair("langID", String.valueOf(MainApp.langId)));
            // These query fields take MainApp values as they stand.
            list.add(new Pair("versionType",String.valueOf(MainApp.retryCount)));
            list.add(new Pair("terminalType",String.valueOf(MainApp.retryDelay)));
            list.add(new Pair("areaType",String.valueOf(MainApp.bufferSeconds)));
            // searchType is "2" in NBA view and "1" otherwise.
            list.add(mViewType == VIEW_TYPE_NBA ? new Pair("searchType", "2") : new Pair("searchType", "1"));
            return HttpClient.postFormParams("https://api.example/mg/MgProductInfo/getProductInfoList", list);
        }

        @Override
        protected void onPostExecute(Object result) {
            HttpResult httpResult = (HttpResult) result;
            if (httpResult != null && httpResult.isSuccessful() && !TextUtils.isEmpty(httpResult.getBodyUtf8())) {
                // The list is cleared only after a successful, non-empty response, so a failed
                // request keeps the previous products.
                activity.mDatas.clear();
                ArrayList<ProductBean> datas = new Gson().fromJson(httpResult.getBodyUtf8(), new GooglePlayPayV2ProductListTypeToken(this).getType());
                activity.mDatas.addAll(datas);
                if (mViewType == VIEW_TYPE_NBA) {
                    // NBA view appends a synthetic TYPE_PRODUCT row carrying mVipExp; updateVipExp
                    // later targets this last row.
                    activity.mDatas.add(new ProductBean(TYPE_PRODUCT,mVipExp));
                }
                mAdapter.notifyDataSetChanged();
                int itemNum=activity.mDatas.size();
                // Every product whose gpGoodsId equals the fixed monthly id is clicked; if several
                // match, each one fires itemClick.
                if(mIsDirrecSub){
                    for (ProductBean p : mDatas) {
                        if(TextUtils.equals("migutv_us_monthly", p.gpGoodsId)) {
                            activity.itemClick(p);
                        }
                    }
                }
                // Same pattern for the NBA direct mode: every product matching mDirrecBuyGpId is
                // clicked.
                if(mIsDirrecBuyNBA){
                    for (ProductBean p : mDatas) {
                        if(TextUtils.equals(mDirrecBuyGpId,p.gpGoodsId)) {
                            Log.i(TAG, "onPostExecute: "+p.productName);
                            activity.itemClick(p);
                        }
                    }
                }
                // itemNum includes the appended NBA row. With two or more items the second one is
                // selected. Exactly three items use the 52dp spacing resource; any other count,
                // for example 2 or 4, uses the 26dp one.
                if (itemNum>=2){
                    mRecyclerView.setSelection(1);
                    int margin = itemNum == 3 ? getResources().getDimensionPixelSize(R.dimen.dimen_52dp_sw_320_dp) : getResources().getDimensionPixelSize(R.dimen.dimen_26dp_sw_320_dp);
                    mRecyclerView.setSpacingWithMargins(0, margin);
                }
            }
            // Runs on every outcome, so the dialog opened in onPreExecute always closes.
            activity.dialog.dismiss();
        }
    }
}
