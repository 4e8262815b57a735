/*
 * Fetches the category page data from a server, builds one navigation tab and one content fragment
 * per category, and switches content and background as focus moves along the tab list. initData
 * reads the requested page id and starts GetVideoClassDataTask. That task's onPostExecute parses
 * the JSON body into mVideoClassBean and calls initFragment. initFragment fills mFragmentMap,
 * mNavDatas and PageClassBiz under shared position keys, then focuses the tab whose pageId
 * matched. Focus changes in the nav adapter call switchTab with the tab's key and loadBgImg with
 * its adapter position. mFragmentMap, switchTab, dialog and Log are inherited from
 * AbstractBaseFragmentActivity.
 */
package com.zendarel.migutv.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.widget.DrawableTextView;
import android.media.ViviTV.widget.FocusKeepRecyclerView;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.AbstractBaseAdapter;
import com.zendarel.migutv.adapters.VideoClassNavAdapter;
import com.zendarel.migutv.fragments.VideoClassAnchorListFragment;
import com.zendarel.migutv.fragments.VideoClassGameListFragment;
import com.zendarel.migutv.fragments.VideoClassListFragment;
import com.zendarel.migutv.fragments.VideoClassNBAFragment;
import com.zendarel.migutv.model.PageClassBiz;
import com.zendarel.migutv.model.ScheduleNavBean;
import com.zendarel.migutv.model.VideoClassBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;

import unnamed.AnimUtil;
import unnamed.CustomToast;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ImageLoader;
import unnamed.UrlBuilder;

public class VideoClassActivity extends AbstractBaseFragmentActivity {

    @BindView(R.id.rv_nav)
    FocusKeepRecyclerView rvNav;

    @BindView(R.id.btn_search)
    DrawableTextView btnSearch;

    @BindView(R.id.iv_bg)
    SimpleDraweeView ivBg;
    VideoClassNavAdapter mScheduleNavAdapter;
    /**
     * Backing list for the nav adapter; initFragment appends one ScheduleNavBean per tab, whose
     * type is the key of that tab's fragment in mFragmentMap.
     */
    ArrayList<ScheduleNavBean> mNavDatas = new ArrayList<ScheduleNavBean>();

    private VideoClassBean mVideoClassBean;
    /**
     * Page id requested by the caller; initFragment compares it with each category's pageId to
     * choose the tab focused first.
     */
    private String mPageId;

    LinearLayoutManager linearManager;

    /**
     * The three showType values that initFragment turns into tabs, each with its own fragment
     * kind; any other value gets no tab.
     */
    public static final int TYPE_VER_IMAGE = 1;
    public static final int TYPE_HOR_IMAGE = 2;
    public static final int TYPE_CIR_IMAGE = 3;
    /**
     * Only used as mType's default, meaning the tab with key 1, which is adapter position 0.
     */
    public static final int TYPE_IS_DIRECT_PLAY = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_class;
    }

    public static String EXTRA_TYPE = "extra_type";
    /**
     * Key of the tab to focus once data arrives; it stays 1, the first tab, when no category's
     * pageId matches mPageId.
     */
    int mType = TYPE_IS_DIRECT_PLAY;

    @Override
    public void initData() {
        // If the extra is absent mPageId is null, and TextUtils.equals then matches only a
        // category whose pageId is also null.
        mPageId = getIntent().getStringExtra(EXTRA_TYPE);
        // Only starts the request; tabs and fragments are built later in onPostExecute.
        getVideoClassData();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ImageLoader.applyDrawableStyle(this, btnSearch, R.mipmap.ic_sousuo);
        mScheduleNavAdapter = new VideoClassNavAdapter(this, mNavDatas);

        mScheduleNavAdapter.setIsFoucsZoom(false);
        linearManager = new LinearLayoutManager(this);
        rvNav.setLayoutManager(linearManager);
        rvNav.setAdapter(mScheduleNavAdapter);

        rvNav.setCanFocusOutVertical(true);

        // The two focus listeners keep the adapter's has-focus flag in step with whether focus is
        // inside the nav list.
        rvNav.setFocusLostListener(new FocusKeepRecyclerView.b() {
            @Override
            public void onFocusLost(View lastFocusedChild, int position) {
                mScheduleNavAdapter.setIsHasFoucs(false);
            }
        });

        rvNav.setGainFocusListener(new FocusKeepRecyclerView.a() {
            @Override
            public void onFocusGain(View lastFocused, View currentFocus) {
                mScheduleNavAdapter.setIsHasFoucs(true);
            }
        });

        // Moving focus onto a tab is enough to swap the fragment and the background, with no click
        // needed; position is the adapter index and mNavDatas.get(position).type is the fragment
        // key.
        mScheduleNavAdapter.setOnFocusChangeListener(new VideoClassNavAdapter.OnFocusChangeListener() {
            @Override
            public void onFocusChangeListener(View view, int position) {
                Log("onFocusChangeListener - " + position);
                switchTab(mNavDatas.get(position).type);
                loadBgImg(position);
            }
        });

        // A click switches the fragment only; the background is changed by the focus listener
        // above.
        mScheduleNavAdapter.setOnItemClickListner(new AbstractBaseAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                switchTab(mNavDatas.get(position).type);

            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoClassActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Created during construction on the main thread, so the delayed focus request in initFragment
     * runs on the UI thread.
     */
    private Handler mHandler = new Handler();

    public void initFragment() {
        PageClassBiz.claer();
        if (mVideoClassBean != null) {
            // Keys start at 1 and each added tab takes the next one, so a tab's key is its adapter
            // position plus 1.
            int position = 1;
            // When MainApp.bufferSeconds is 2, key 1 and adapter position 0 go to the NBA tab, and
            // the categories start at key 2.
            if (MainApp.bufferSeconds == 2) {
                mFragmentMap.put(1, new VideoClassNBAFragment());
                mNavDatas.add(new ScheduleNavBean("NBA专区", 1));
                position+=1;
            }
            for (VideoClassBean.ClassyDataBean bean : mVideoClassBean.classyData) {
                // If several categories match mPageId, the last one wins.
                if(TextUtils.equals(mPageId,bean.pageId)){
                        mType = position;
                }
                // Only the value 1 means direct play; every other value passes false.
                boolean isDirectPlay = bean.isDirectPlay == 1;
                switch (bean.showType) {
                    case TYPE_VER_IMAGE://竖版1
                        PageClassBiz.put(position,bean.pageClassyRefs);
                        mFragmentMap.put(position, VideoClassListFragment.newInstance(bean.pageClassyRefs,isDirectPlay , position));
                        mNavDatas.add(new ScheduleNavBean(bean.pageName, position));
                        break;
                    case TYPE_HOR_IMAGE://横版2
                        PageClassBiz.put(position,bean.pageClassyRefs);
                        mFragmentMap.put(position, VideoClassGameListFragment.newInstance(bean.pageClassyRefs,isDirectPlay));
                        mNavDatas.add(new ScheduleNavBean(bean.pageName, position));
                        break;
                    case TYPE_CIR_IMAGE://圆版3
                        PageClassBiz.put(position,bean.pageClassyRefs);
                        mFragmentMap.put(position, VideoClassAnchorListFragment.newInstance(bean.pageClassyRefs,isDirectPlay));
                        mNavDatas.add(new ScheduleNavBean(bean.pageName, position));
                        break;
                    default:
                        // unknown show types get no tab
                        continue;
                }
                // Reached only after a known showType; the default branch's continue skips it, so
                // an unknown type uses up no key.
                position++;
            }
            mScheduleNavAdapter.notifyDataSetChanged();

            // The 100 ms delay gives the list time to lay out the rows just added;
            // findViewByPosition returns null for a row not yet laid out, and then nothing is
            // focused.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Turns the key back into an adapter position: with the NBA tab present and
                    // the first category matching, mType is 2, so position 1 is focused and
                    // loadBgImg(1) shows classyData.get(0)'s background.
                    int position = mType-1;
                    View view = linearManager.findViewByPosition(position);
                    if (view != null) {
                        view.requestFocus();
                        loadBgImg(position);
                    }
                }
            }, 100);
        }
    }

    public void loadBgImg(int position){
        // With the NBA tab present, adapter position 0 has a fixed built-in image and every later
        // position shifts down by one to index classyData; without it, the position is used as the
        // index directly.
        if(MainApp.bufferSeconds == 2){
            if(position == 0){
                ivBg.setImageURI(Uri.parse("res://"+getPageName()+"/2131165269"));
                return;
            }else{
                position -= 1;
            }
        }
        String backgroundImg = mVideoClassBean.classyData.get(position).backgroundImg;
        // A null or empty backgroundImg falls back to the same built-in resource image the NBA tab
        // uses.
        if(TextUtils.isEmpty(backgroundImg)){
            ivBg.setImageURI(Uri.parse("res://"+getPageName()+"/2131165269"));
        }else{
            ImageLoader.loadUri(ivBg,backgroundImg);
        }
    }

    /**
     * Shared, static handler for a key press when focus is already at a list edge: up, right and
     * down return true to consume the key and shake the focused view, while left and any other
     * direction return false so the key is handled normally.
     */
    public static TvRecyclerView.OnInBorderKeyEventListener onInBorderKeyEventListener = new TvRecyclerView.OnInBorderKeyEventListener() {
        @Override
        public boolean onInBorderKeyEvent(int direction, View focused) {
            boolean flag = false;
            switch (direction) {
                case View.FOCUS_LEFT:
                    flag = false;
                    break;
                case View.FOCUS_UP:
                    flag = true;
                    AnimUtil.animateVerticalShake(focused);
                    break;
                case View.FOCUS_RIGHT:
                    flag = true;
                    AnimUtil.animateHorizontalShake(focused);
                    break;
                case View.FOCUS_DOWN:
                    flag = true;
                    AnimUtil.animateVerticalShake(focused);
                    break;
            }
            return flag;
        }
    };

    class GetVideoClassDataTask extends AsyncTask<String, Void, HttpResult> {
        @Override
        protected void onPreExecute() {
            // The progress dialog is shown before the request and dismissed in onPostExecute on
            // both the success and failure paths.
            dialog.show();
        }
        @Override
        protected HttpResult doInBackground(String... params) {
            ArrayList<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();
            // requestParams is empty, so UrlBuilder.appendParams supplies all request data.
            String url = UrlBuilder.appendParams("http://videoapi.example/classy/themePageClassyApp/getclassyData");
            // Runs on a background thread, so the blocking post does not stall the UI;
            // onPostExecute receives its result on the UI thread.
            HttpResult result = HttpClient.post(url, requestParams);

            return result;
        }

        @Override
        protected void onPostExecute(HttpResult result) {
            dialog.dismiss();
            // A null result, a failed response or an empty body all show the load-failure toast
            // and build no tabs.
            if (result != null && result.isSuccessful() && !TextUtils.isEmpty(result.getBodyUtf8())) {
                try {
                    String data = result.getBodyUtf8();
                    // A parse error is only printed and returns without a toast, so initFragment
                    // is not called.
                    mVideoClassBean = new Gson().fromJson(data, VideoClassBean.class);

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                initFragment();

            } else {
                CustomToast toast = new CustomToast(VideoClassActivity.this);
                toast.setIcon(R.drawable.toast_err);
                toast.setText(R.string.fail_load);
                toast.show();
            }

        }

    }

    public void getVideoClassData() {
        // Each call starts a new task and request.
        new GetVideoClassDataTask().execute();
    }


}
