/*
 * Shows a themed video list over a background image, with a button that adds or removes the theme
 * as a favorite. onCreate reads the launch extras first, because initView loads bgUrl and the
 * network calls key on movieId and labelArrId. Three AsyncTasks query, add or delete the favorite
 * and update the shared mIsFav flag and the button. GetVideoListTask fetches one page of up to 100
 * videos, parses the JSON with Gson, and appends VideoInfo items to videoList, which the adapter
 * displays directly.
 */
package com.zendarel.migutv.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.biz.LookBiz;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.LookVideoBean;
import android.media.ViviTV.model.VideoInfo;
import android.media.ViviTV.widget.DrawableTextView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimUtil;
import unnamed.CustomToast;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ImageLoader;
import unnamed.LottieLoadingDialog;
import unnamed.SpacingDecoration;
import unnamed.UrlBuilder;
import unnamed.VideoInfoAdapter;
import unnamed.UnpagedVideoListAdapter;

/*
 * 专题
 * */
public class SpecialActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    SimpleDraweeView ivBg;
    @BindView(R.id.btn_favorite_cp)
    DrawableTextView btnFavoriteCp;
    LottieAnimationView lottieView;
    @BindView(R.id.recycler_view)
    TvRecyclerView recyclerView;

    private String movieId = "";
    // 收藏字段
    String labelArrId = "";
    String bgUrl = "";
    String itemImg = "";
    String itemTitle = "";
    private LottieLoadingDialog dialog;
    private List<VideoInfo> videoList = new ArrayList<>();
    private UnpagedVideoListAdapter mAdapter;
    boolean mIsFav = false;

    /**
     * A null context returns without starting anything. vid, labelArrId and bgUrl are put only
     * when non-empty, so dealExtras falls back to "" for them. Image and title are always put;
     * Bundle.getString with a default also returns "" for an explicit null.
     */
    public static void startWith(Context context, String vid, String labelArrId, String bgUrl, String itemImg, String itemTitle) {
        if (context == null) {
            return;
        }
        Intent mIntent = new Intent();
        mIntent.setClass(context, SpecialActivity.class);
        if (!TextUtils.isEmpty(vid))
            mIntent.putExtra("vid", vid);
        if (!TextUtils.isEmpty(labelArrId))
            mIntent.putExtra("labelArrId", labelArrId);
        if (!TextUtils.isEmpty(bgUrl))
            mIntent.putExtra("extra_bgUrl", bgUrl);
        mIntent.putExtra("item_img", itemImg);
        mIntent.putExtra("item_title", itemTitle);
        context.startActivity(mIntent);
    }

    /**
     * Order matters: views must be bound and extras read before initView and the two background
     * requests use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_special);
        ButterKnife.bind(this);
        dealExtras();
        initView();
        getVideoList();
        asyncQueryFavoriteStatus();
    }

    public void initView() {
        // lottieView has no @BindView, so it is looked up here rather than by ButterKnife.bind.
        lottieView = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Hides the overlay once the animation reaches its end (fraction 1). addFavorite
                // makes it visible again before each replay.
                if (animation.getAnimatedFraction() == 1) {
                    lottieView.setVisibility(View.GONE);
                }
            }
        });
        dialog = new LottieLoadingDialog(this);

        SpacingDecoration itemDecoration = new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp), 0);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setSelectedItemAtCentered(true);
        // The adapter holds the same videoList instance that GetVideoListTask later fills, so
        // notifyDataSetChanged is enough to show the results.
        mAdapter = new UnpagedVideoListAdapter(this, videoList, getAdapterItemLayoutResId());
        mAdapter.itemClickListener = new VideoInfoAdapter.OnVideoInfoClickListener() {
            @Override
            public void doOnVideoInfoClick(int position, VideoInfo videoInfo) {
                VideoDetailsFragmentActivity.startDetails(SpecialActivity.this, videoInfo.id);
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Returning true consumes the key at the list edge. Up returns false so focus may leave
        // the list. Down is swallowed. Left and right shake the focused item and are swallowed
        // too.
        recyclerView.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                switch (direction) {
                    case View.FOCUS_UP:
                        return false;
                    case View.FOCUS_DOWN:
                        return true;
                    case View.FOCUS_LEFT:
                        AnimUtil.animateHorizontalShake(focused);
                        return true;
                    case View.FOCUS_RIGHT:
                        AnimUtil.animateHorizontalShake(focused);
                        return true;
                }
                return false;
            }
        });
        recyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView tvRecyclerView, View itemView, int position) {
                // The item losing selection returns to scale 1; the newly selected one grows to
                // 1.10, i.e. 10% larger.
                ViewCompat.animate(itemView)
                        .scaleX(1f)
                        .scaleY(1f)
                        .translationZ(1f)
                        .start();
            }

            @Override
            public void onItemSelected(TvRecyclerView tvRecyclerView, View itemView, int position) {
                ViewCompat.animate(itemView)
                        .scaleX(1.10f)
                        .scaleY(1.10f)
                        .translationZ(1f)
                        .start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }
        });
        ImageLoader.applyDrawableStyle(this, btnFavoriteCp, R.mipmap.ic_video_detail_fav);
        // bgUrl is "" when the launcher passed none.
        ImageLoader.loadUri(ivBg, bgUrl);
        btnFavoriteCp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mIsFav stays false until asyncQueryFavoriteStatus returns, so an early click
                // always takes the add path.
                if (mIsFav) {
                    delFavorite();
                } else {
                    addFavorite();
                }
            }
        });
    }

    /**
     * Protected so a subclass can supply a different item layout to the adapter.
     */
    protected int getAdapterItemLayoutResId() {
        return R.layout.layout_video_list_item_v2;
    }


    private void dealExtras() {
        Bundle mBundle = getIntent().getExtras();
        // Without extras, every field keeps its "" initial value, and getVideoList then sends no
        // request.
        if (mBundle == null) {
            return;
        }
        movieId = mBundle.getString("vid", "");
        labelArrId = mBundle.getString("labelArrId", "");
        bgUrl = mBundle.getString("extra_bgUrl", "");
        itemImg = mBundle.getString("item_img", "");
        itemTitle = mBundle.getString("item_title", "");
    }

    private void asyncQueryFavoriteStatus() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // Favorites are keyed by labelArrId together with the fixed type
                // "specialReadingListType1"; addFavorite and delFavorite use the same pair.
                return LookBiz.queryFavStatus(labelArrId, "specialReadingListType1");
            }

            @Override
            protected void onPostExecute(Boolean isFav) {
                mIsFav = isFav;
                updateFavBtn();
            }
        }.execute();
    }

    /**
     * Flips both label and icon to match mIsFav, so the button offers cancel when favorited and
     * add otherwise.
     */
    public void updateFavBtn() {
        if (mIsFav) {
            btnFavoriteCp.setText(R.string.fav_cancel);
            ImageLoader.applyDrawableStyle(this, btnFavoriteCp, R.mipmap.ic_video_detail_fav_);
        } else {
            btnFavoriteCp.setText(R.string.cp_fav);
            ImageLoader.applyDrawableStyle(this, btnFavoriteCp, R.mipmap.ic_video_detail_fav);
        }
    }

    final void addFavorite() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                // On success the state flips, the button updates, the Lottie overlay plays and a
                // toast confirms. On a false result nothing changes and no message is shown.
                return LookBiz.addFav(labelArrId, "specialReadingListType1", "0", itemImg, itemTitle, "", bgUrl);
            }

            @Override
            protected void onPostExecute(Boolean b) {
                if (b) {
                    mIsFav = true;
                    updateFavBtn();
                    lottieView.setVisibility(View.VISIBLE);
                    lottieView.playAnimation();
                    Toast.makeText(SpecialActivity.this, R.string.add_collect_success, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    final void delFavorite() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                return LookBiz.delFav(labelArrId, "specialReadingListType1");
            }

            @Override
            protected void onPostExecute(Boolean b) {
                if (b) {
                    mIsFav = false;
                    updateFavBtn();
                    // Besides the local update, posts a CustomEvent on the default EventBus so
                    // subscribers elsewhere can react to the removal.
                    EventBus.getDefault().post(new CustomEvent(100009, null));
                    Toast.makeText(SpecialActivity.this, R.string.add_collect_concel, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    public void getVideoList() {
        // A request goes out when at least one key is present; the other is then sent as "".
        if (TextUtils.isEmpty(movieId) && TextUtils.isEmpty(labelArrId)) {
            return;
        }
        new GetVideoListTask().execute(new String[]{movieId, labelArrId});
    }

    /**
     * onPreExecute shows the loading dialog on the UI thread, doInBackground performs the request,
     * and onPostExecute dismisses the dialog before handling the result.
     */
    class GetVideoListTask extends AsyncTask<String, Void, HttpResult> {
        @Override
        protected HttpResult doInBackground(String... params) {
            String url = "http://media.example/mg/MgMovie/specialReadingList";
            url = UrlBuilder.appendParams(url);
            List<Pair<String, String>> pairs = new ArrayList<>();
            // params arrive in the order getVideoList builds them: movieId first, then labelArrId.
            // Page is fixed at 1 with 100 rows, so anything past the first 100 is never loaded.
            pairs.add(new Pair<>("movieId", params[0]));
            pairs.add(new Pair<>("label", params[1]));
            pairs.add(new Pair<>("page", "1"));
            pairs.add(new Pair<>("rows", "100"));
            pairs.add(new Pair<>("detail", "0"));
            return HttpClient.request(url, pairs);
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
        }

        @Override
        protected void onPostExecute(HttpResult httpResult) {
            dialog.dismiss();
            // A null result, a failed status or an empty body shows an error toast and leaves the
            // list empty.
            if (httpResult == null || !httpResult.isSuccessful() || TextUtils.isEmpty(httpResult.getBodyUtf8())) {
                CustomToast toast = new CustomToast(SpecialActivity.this);
                toast.setIcon(R.drawable.toast_err);
                toast.setText(R.string.fail_load);
                toast.show();
                return;
            }

            LookVideoBean bean = null;
            // A parse failure only prints the stack trace and returns, with no toast. An empty
            // video array also returns silently.
            try {
                bean = new Gson().fromJson(httpResult.getBodyUtf8(), LookVideoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (bean == null || bean.video == null || bean.video.size() <= 0) {
                return;
            }
            for (LookVideoBean.VideoBean videoBean : bean.video) {
                VideoInfo item = new VideoInfo();
                item.id = Long.parseLong(videoBean.id);
                item.img = videoBean.img;
                item.title = videoBean.title;
                // videoType is set only when vipType is non-empty; otherwise it keeps its default.
                if (!TextUtils.isEmpty(videoBean.vipType)) {
                    item.videoType = Integer.parseInt(videoBean.vipType);
                }
                item.source = videoBean.sr;
                // Items are appended, so videoList is never cleared.
                videoList.add(item);
            }
            mAdapter.notifyDataSetChanged();
            // Posted 100 ms later rather than run directly, giving the list time to lay out the
            // items just announced before the first one is selected.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setSelection(0);
                }
            }, 100);


        }
    }
}
