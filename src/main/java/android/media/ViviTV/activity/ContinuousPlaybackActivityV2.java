/*
 * Plays a list of videos one after another in a VodPlayFragment placed beside a focusable list.
 * onCreate reads the launch extras, builds the views and the fragment, and starts a background
 * request for one page of videos. On success the whole list is replaced and item 0 plays. The
 * fragment calls back for next and previous; stepping past the last loaded item requests the next
 * page, and a failed or empty page puts the page counter back. Clicking the player or pressing
 * Back animates between a small window and full screen, and static accessors give code holding the
 * activity reference access to its private state.
 */
package android.media.ViviTV.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.model.LookVideoBean;
import android.media.ViviTV.widget.DrawableTextView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zendarel.migutv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimatorEndListener;
import unnamed.AnimationUpdateListener;
import unnamed.ClickListener;
import unnamed.ContinuousPlaybackAdapter;
import unnamed.CustomToast;
import unnamed.FavoriteClickListener;
import unnamed.FocusListener;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ImageLoader;
import unnamed.LoadFavStatusTask;
import unnamed.LoadFavoriteTask;
import unnamed.LoadNextTask;
import unnamed.LottieLoadingDialog;
import unnamed.LottieListener;
import unnamed.PlayDelayRunnable;
import unnamed.UrlBuilder;
import unnamed.VodPlayFragment;

/**
 * 连续播放页 V2，可进行连续播放
 */

public class ContinuousPlaybackActivityV2 extends BaseActivity implements View.OnClickListener, View.OnKeyListener, VodPlayFragment.PlayControlListener {

    /**
     * Hosts the fragment; its measured width compared with mainLayout's decides whether the player
     * counts as full screen.
     */
    private FrameLayout playerContainer;
    private VodPlayFragment playFragment;
    private RelativeLayout mainLayout;
    private LottieAnimationView lottieView;
    private TextView titleView;
    private TextView userNameView;
    private TextView userDescView;
    private SimpleDraweeView avatarView;

    private DrawableTextView favoriteButton;

    private TvRecyclerView recyclerView;
    private ContinuousPlaybackAdapter adapter;

    /**
     * Passed to the adapter in setListeners, so it is updated in place (clear, addAll) and
     * followed by notifyDataSetChanged rather than reassigned.
     */
    private List<LookVideoBean.VideoBean> videoList = new ArrayList<>();

    /**
     * Created with the activity, so runnables posted from playUrl run on the thread that created
     * the activity.
     */
    private Handler handler = new Handler();

    private LottieLoadingDialog loadingDialog;//加载进度Dialog

    /**
     * Incremented by handleVodPlayFragmentPlayNext when the last item is reached; loadVideoList
     * then sends the new page number. A failed or empty page sets it back to the last loaded one.
     */
    private int page = 1;//请求 页码,从1开始
    /**
     * Last page that returned at least one video; every failure path copies it back into page so a
     * failed request does not skip a page.
     */
    private int loadedPage = 1;
    /**
     * Page size sent with each request; a page holding this many items fills videoList at once.
     */
    private int rows = 100;//请求 每页条数

    /**
     * loadVideoList sends a request only when at least one of vid and labelArrId is non-empty.
     */
    private String vid = "";
    private String labelArrId = "";
    private String bgUrl = "";
    /**
     * Sent to the server as a parameter and compared with "1" when a page arrives; onCreate falls
     * back to "0" when the extra is absent or null.
     */
    private String isAnchor = "";//1:带头像的
    private String detail = "";

    private String itemImg = "";//item_img
    private String itemTitle = "";//item_title
    /**
     * Set only for view types 1 and 2; any other value, or missing extras, leaves it null.
     */
    private String specialPage;
    private String itemCircleImg;//item_circle_img

    /**
     * Copied to adapter.layoutType; with extras present but no "view_type" key getInt returns 0,
     * which selects no specialPage.
     */
    private int viewType = 1;

    /**
     * Index last passed to playAt; onKey uses it to move focus onto the playing item.
     */
    private int playingIndex = 0;
    private boolean isFavorite = false;

    /**
     * Static accessors and setters take the activity explicitly; each setter returns the value it
     * stored.
     */
    public static int setPlayingIndex(ContinuousPlaybackActivityV2 activity, int index) {
        activity.playingIndex = index;
        return index;
    }

    public static LottieAnimationView getLottieView(ContinuousPlaybackActivityV2 activity) {
        return activity.lottieView;
    }

    public static boolean setFavorite(ContinuousPlaybackActivityV2 activity, boolean favorite) {
        activity.isFavorite = favorite;
        return favorite;
    }

    public static int getPlayingIndex(ContinuousPlaybackActivityV2 activity) {
        return activity.playingIndex;
    }

    public static boolean isFavorite(ContinuousPlaybackActivityV2 activity) {
        return activity.isFavorite;
    }

    /**
     * Both start a new task instance each call, so calling twice runs two independent requests.
     */
    public static void startLoadFavoriteTask(ContinuousPlaybackActivityV2 activity) {
        new LoadFavoriteTask(activity).execute(new Void[0]);
    }

    public static void startLoadNextTask(ContinuousPlaybackActivityV2 activity) {
        new LoadNextTask(activity).execute(new Void[0]);
    }

    public static VodPlayFragment getPlayFragment(ContinuousPlaybackActivityV2 activity) {
        return activity.playFragment;
    }

    public static FrameLayout getPlayerContainer(ContinuousPlaybackActivityV2 activity) {
        return activity.playerContainer;
    }

    public static TvRecyclerView getRecyclerView(ContinuousPlaybackActivityV2 activity) {
        return activity.recyclerView;
    }

    public static String getIsAnchor(ContinuousPlaybackActivityV2 activity) {
        return activity.isAnchor;
    }

    public static String getLabelArrId(ContinuousPlaybackActivityV2 activity) {
        return activity.labelArrId;
    }

    public static String getSpecialPage(ContinuousPlaybackActivityV2 activity) {
        return activity.specialPage;
    }

    public static String getItemImg(ContinuousPlaybackActivityV2 activity) {
        return activity.itemImg;
    }

    public static String getItemTitle(ContinuousPlaybackActivityV2 activity) {
        return activity.itemTitle;
    }

    public static String getItemCircleImg(ContinuousPlaybackActivityV2 activity) {
        return activity.itemCircleImg;
    }

    public static String getBgUrl(ContinuousPlaybackActivityV2 activity) {
        return activity.bgUrl;
    }

    /**
     * Returns without doing anything for a null context. vid, labelArrId and bgUrl are added only
     * when non-empty, so onCreate's "" defaults apply for them; the other six extras are always
     * put, even when null or empty.
     */
    public static void startWith(Context context, String vid, String labelArrId, String bgUrl, String isAnchor, String detail, int viewType, String itemImg, String itemTitle, String itemCircleImg) {
        if (context == null) {
            return;
        }

        Log.i("ContinuousPlayback", "startWith: " + vid + " - " + labelArrId + " - " + isAnchor + " - " + detail + " - ");
        Intent intent = new Intent();
        intent.setClass(context, ContinuousPlaybackActivityV2.class);
        if (!TextUtils.isEmpty(vid)) {
            intent.putExtra("vid", vid);
        }
        if (!TextUtils.isEmpty(labelArrId)) {
            intent.putExtra("labelArrId", labelArrId);
        }
        if (!TextUtils.isEmpty(bgUrl)) {
            intent.putExtra("extra_bgUrl", bgUrl);
        }

        intent.putExtra("isAnchor", isAnchor);
        intent.putExtra("detail", detail);
        intent.putExtra("view_type", viewType);
        intent.putExtra("item_img", itemImg);
        intent.putExtra("item_title", itemTitle);
        intent.putExtra("item_circle_img", itemCircleImg);
        context.startActivity(intent);
    }

    /**
     * page and rows are not passed in; the task reads them from the fields while it runs in the
     * background, so page must be changed before this call.
     */
    private void loadVideoList() {
        if (!TextUtils.isEmpty(vid) || !TextUtils.isEmpty(labelArrId)) {
            new LoadVideoListTask().execute(vid, labelArrId);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continuous_playback);

        // With no extras every field keeps its initializer: viewType stays 1 but specialPage stays
        // null because the branch below is skipped.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            vid = extras.getString("vid","");
            labelArrId = extras.getString("labelArrId","");
            bgUrl = extras.getString("extra_bgUrl","");
            isAnchor = extras.getString("isAnchor", "0");
            detail = extras.getString("detail", "");
            viewType = extras.getInt("view_type");

            itemImg = extras.getString("item_img","");
            itemTitle = extras.getString("item_title","");
            itemCircleImg = extras.getString("item_circle_img","");

            if (viewType == 1){
                specialPage = "specialReadingListType3";
            }else  if (viewType == 2){
                specialPage = "specialReadingListType2";
            }

        }
        findViews();
        // setListeners also creates loadingDialog and finds the remaining views, so it must run
        // before loadVideoList, whose onPreExecute shows the dialog.
        setListeners();

        // Starts with the not-favorite icon; updateFavoriteButton switches text and icon once
        // isFavorite is known.
        ImageLoader.applyDrawableStyle(this, favoriteButton, R.mipmap.ic_video_detail_fav);

        // Full-screen fragment with its own controls and controller focus disabled; this activity
        // is its PlayControlListener and so receives next and previous requests.
        playFragment = new VodPlayFragment();
        playFragment.fullScreen = true;
        playFragment.playControlListener = ContinuousPlaybackActivityV2.this;
        playFragment.controlsEnabled = false;
        playFragment.controllerFocusEnabled = false;

        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // R.id.framelayout is the same view findViews stores as playerContainer.
        transaction.replace(R.id.framelayout,  playFragment);
        transaction.commit();

        if(!TextUtils.isEmpty(bgUrl)){
            Picasso.with(this).load(bgUrl).into(backgroundView, null);
        }
        // Loaded for every view type, although the avatar is made visible only when isAnchor is
        // "1".
        ImageLoader.loadUri(avatarView, itemCircleImg);
        // Runs after the fragment transaction is committed, yet commit is asynchronous; the result
        // handler reads playFragment.radioPopup once the response arrives.
        loadVideoList();

        // Favorite status is requested in parallel with the video list; no ordering between the
        // two results is enforced.
        new LoadFavStatusTask(this).execute();
    }

    /**
     * Takes vid and labelArrId as params[0] and params[1]; isAnchor, detail, page and rows come
     * from the activity's fields.
     */
    final class LoadVideoListTask extends AsyncTask<String, Void, HttpResult> {

        @Override
        protected HttpResult doInBackground(String... params) {
            String vid = params[0];//movieId
            String labelArrId = params[1];//label

            // All six values, page and rows included, are sent as strings in the parameter list.
            String specialReadingListUrl = UrlBuilder.appendParams("http://api.tvservice.example/mg/MgMovie/specialReadingList");
            List<Pair<String, Object>> parameters = new ArrayList<Pair<String, Object>>();
            parameters.add(new Pair<String, Object>("movieId", vid));
            parameters.add(new Pair<String, Object>("label", labelArrId));
            parameters.add(new Pair<String, Object>("isAnchor", isAnchor));
            parameters.add(new Pair<String, Object>("detail", detail));
            parameters.add(new Pair<String, Object>("page", String.valueOf(page)));
            parameters.add(new Pair<String, Object>("rows", String.valueOf(rows)));
            return HttpClient.request(specialReadingListUrl,parameters);
        }

        @Override
        protected void onPreExecute() {
            // Shown before every page request, including the later pages requested by
            // handleVodPlayFragmentPlayNext.
            loadingDialog.show();
        }

        @Override
        protected void onPostExecute(final HttpResult result) {
            loadingDialog.dismiss();
            // Three outcomes: no result, an unsuccessful one or an empty body shows an error
            // toast; an unparsable body or one with no videos restores page silently. Example:
            // page 1 loaded, page 2 comes back empty, so page returns to 1 and videoList stays as
            // it was.
            if (result != null && result.isSuccessful() && !TextUtils.isEmpty(result.getBodyUtf8())) {

                LookVideoBean bean = null;
                try {
                    bean = new Gson().fromJson(result.getBodyUtf8(), LookVideoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    page = loadedPage;
                    return;
                }
                if (bean != null && bean.video != null && bean.video.size() > 0) {
                    // Only here does a page count as loaded.
                    loadedPage = page;
                    // The first video's title is shown at once; playAt(0) below sets it again from
                    // the same item.
                    String title = bean.video.get(0).title;
                    showTitle(title);

                    // Only isAnchor "1" shows the avatar and label text; the label text is set
                    // only when bean.mgLabel is present.
                    if (TextUtils.equals("1", isAnchor)) {
                        avatarView.setVisibility(View.VISIBLE);
                        if (bean.mgLabel != null) {
                            userNameView.setText(bean.mgLabel.labelNameLng);
                            userDescView.setText(bean.mgLabel.labelRemark);
                        }
                    }

                    // A new page replaces the previous one instead of appending, so list positions
                    // start again at 0 for every page.
                    videoList.clear();
                    videoList.addAll(bean.video);
                    adapter.notifyDataSetChanged();

                    // The same call toggleFullScreen makes when returning to the small window.
                    playFragment.radioPopup.disablePauseHiddenMetaData();

                    playAt(0);
                } else {
                    page = loadedPage;
                }
            } else {
                page = loadedPage;
                CustomToast toast = new CustomToast(ContinuousPlaybackActivityV2.this);
                toast.setIcon(R.drawable.toast_err);
                toast.setText(R.string.fail_load);
                toast.show();
            }
        }

    }



    /**
     * backgroundView is declared below this method; it is assigned here and used in onCreate.
     */
    private void findViews() {
        playerContainer = (FrameLayout) findViewById(R.id.framelayout);
        backgroundView = (ImageView) findViewById(R.id.iv_background);
    }

    private ImageView backgroundView;

    private void setListeners() {
        playerContainer.setOnClickListener(this);
        playerContainer.setOnKeyListener(this);

        loadingDialog = new LottieLoadingDialog(this);

        titleView = (TextView) findViewById(R.id.tv_title);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_main);

        userNameView = (TextView) findViewById(R.id.tv_user_name);
        userDescView = (TextView) findViewById(R.id.tv_user_desc);
        avatarView = (SimpleDraweeView) findViewById(R.id.iv_avatar);
        favoriteButton = (DrawableTextView) findViewById(R.id.btn_favorite_cp);
        // Gives the favorite button the same right-key handling as the player, see onKey.
        favoriteButton.setOnKeyListener(this);

        lottieView = (LottieAnimationView) findViewById(R.id.lottieAnimationView);
        lottieView.addAnimatorUpdateListener(new LottieListener(ContinuousPlaybackActivityV2.this));

        recyclerView = (TvRecyclerView) findViewById(R.id.recycerview);
        // Keeps the selected item centered and remembers the last focused child when focus leaves
        // and returns.
        recyclerView.setSelectedItemAtCentered(true);
        adapter = new ContinuousPlaybackAdapter(this, videoList);
        // Set before setAdapter so the first layout already uses the chosen item type.
        adapter.layoutType=viewType;
        recyclerView.setAdapter(adapter);
        recyclerView.setMemoryFocus(true);

        adapter.focusListener = new FocusListener(this);
        adapter.clickListener = new ClickListener(this);

        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
    }


    /**
     * Reads only isFavorite, so the flag must be set (through setFavorite) before this is called
     * for the button to match.
     */
    public final void updateFavoriteButton() {
        if (isFavorite) {
            favoriteButton.setText(R.string.fav_cancel);
            ImageLoader.applyDrawableStyle(this, favoriteButton, R.mipmap.ic_video_detail_fav_);
        } else {
            favoriteButton.setText(R.string.cp_fav);
            ImageLoader.applyDrawableStyle(this, favoriteButton, R.mipmap.ic_video_detail_fav);
        }
    }

    /**
     * The delayed runnable is posted only when the player already fills mainLayout; in the small
     * window only playFragment.playUrl runs.
     */
    public final void playUrl(String str) {
        playFragment.playUrl(str);

        if (!isFullScreen()) {
            return;
        }

        // Runs 600 ms later, giving playUrl time to take effect before the runnable acts.
        handler.postDelayed(new PlayDelayRunnable(ContinuousPlaybackActivityV2.this), 600);
    }

    /**
     * Out-of-range indexes, including 0 on an empty list, do nothing. Otherwise selection,
     * adapter.focusedIndex (read by next and previous), playback, title and playingIndex all move
     * to the same item.
     */
    public final void playAt(int index) {
        if (index >= 0 && index < videoList.size()) {
            recyclerView.setSelection(index);
            adapter.focusedIndex = index;
            String filePath = videoList.get(index).movieFilePath;
            String headTitle = videoList.get(index).title;
            playUrl(filePath);
            showTitle(headTitle);
            playingIndex = index;
        }
    }


    @Override
    public void onClick(View v) {
        if (v == playerContainer) {
            toggleFullScreen();
        }
    }

    /**
     * The title is parsed as HTML before display; null or empty clears the view.
     */
    public final void showTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            titleView.setText(Html.fromHtml(str));
        } else {
            titleView.setText("");
        }
    }

    /**
     * Animates width, height, left and top together over 200 ms from the container's current
     * measurements to the target. Only the width animator has an update listener, and it receives
     * all four animators; the end listener receives the target values and the direction.
     */
    private void toggleFullScreen() {
        if (playFragment != null) {
            VodPlayFragment vodPlayFragment = playFragment;
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
        // Without layout params there is nothing to animate, so no animation runs and the popup
        // state is left unchanged.
        if (lp == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        ValueAnimator wa = new ValueAnimator();
        ValueAnimator ha = new ValueAnimator();
        ValueAnimator la = new ValueAnimator();
        ValueAnimator ta = new ValueAnimator();

        wa.setInterpolator(new AccelerateDecelerateInterpolator());
        wa.setDuration(200);
        wa.addUpdateListener(new AnimationUpdateListener(playerContainer, wa, ha, la, ta));

        ha.setInterpolator(new AccelerateDecelerateInterpolator());
        ha.setDuration(200);

        la.setInterpolator(new AccelerateDecelerateInterpolator());
        la.setDuration(200);

        ta.setInterpolator(new AccelerateDecelerateInterpolator());
        ta.setDuration(200);

        // The direction comes from the current size, so repeated calls alternate between full
        // screen and the small window.
        boolean toFullScreen = !isFullScreen();

        int fpw = 0;
        int fph = 0;
        int fpl = 0;
        int fpt = 0;
        if (toFullScreen) {
            // Full screen fills mainLayout at its origin; the small window uses fixed dimension
            // resources for size and offset.
            fpw = mainLayout.getMeasuredWidth();
            fph = mainLayout.getMeasuredHeight();
            fpl = 0;
            fpt = 0;
        } else {
            fpw = getResources().getDimensionPixelOffset(R.dimen.dimen_320dp_sw_320_dp);
            fph = getResources().getDimensionPixelOffset(R.dimen.dimen_180dp_sw_320_dp);
            fpl = getResources().getDimensionPixelOffset(R.dimen.dimen_40dp_sw_320_dp);
            fpt = getResources().getDimensionPixelOffset(R.dimen.dimen_64dp_sw_320_dp);

        }

        // Start values come from the current layout, so a toggle started mid-animation begins from
        // wherever the container is.
        int w = playerContainer.getMeasuredWidth();
        int h = playerContainer.getMeasuredHeight();
        int l = playerContainer.getLeft();
        int t = playerContainer.getTop();

        wa.setIntValues(w, fpw);
        ha.setIntValues(h, fph);
        la.setIntValues(l, fpl);
        ta.setIntValues(t, fpt);

        animatorSet.playTogether(wa, ha, la, ta);
        animatorSet.addListener(new AnimatorEndListener(this, fpl, fpt, fpw, fph, toFullScreen));
        animatorSet.start();

        // The list is hidden as soon as the animation starts toward full screen.
        if (toFullScreen) {//切到全屏
            playFragment.radioPopup.enablePauseHiddenMetaData();
            recyclerView.setVisibility(View.INVISIBLE);
        } else {//切回小窗
            playFragment.radioPopup.disablePauseHiddenMetaData();
        }
    }

    /**
     * Compares widths only. Before the first layout pass both widths are 0, so this reports full
     * screen.
     */
    private boolean isFullScreen() {
        int fpw = playerContainer.getMeasuredWidth();
        int dw = mainLayout.getMeasuredWidth();
        return fpw == dw;
    }

    /**
     * A right key from the player or the favorite button moves focus to the playing item when it
     * is among the attached children. Example: first attached child at adapter position 5,
     * playingIndex 8, so child 3 gets focus. The action is not checked, so key down and key up
     * both reach this path; any other case returns false and default focus handling goes on.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (v == playerContainer || v == favoriteButton) {
                if (recyclerView.getChildCount() == 0) {
                    return false;
                }

                View vv = recyclerView.getChildAt(0);
                int postion = recyclerView.getChildAdapterPosition(vv);
                int request_index = playingIndex - postion;
                if (request_index < recyclerView.getChildCount() && request_index >= 0) {
                    View fo = recyclerView.getChildAt(request_index);
                    fo.requestFocus();
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Back in full screen returns to the small window and consumes the key; in the small window
     * Back falls through to the default behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                boolean fullScreen = isFullScreen();
                if (fullScreen) {
                    toggleFullScreen();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses adapter.focusedIndex, not playingIndex. Example: 100 items and focusedIndex 99 gives
     * 100 == size, so page goes up by one and the next page is requested; when it arrives its item
     * 0 plays.
     */
    @Override
    public void handleVodPlayFragmentPlayNext() {
        int cur_playing_position = adapter.focusedIndex;
        int next_playing_position = cur_playing_position + 1;
        if (next_playing_position == videoList.size()) {
            page = page + 1;//自增 页码
            loadVideoList();
        } else {
            playAt(next_playing_position);
        }
    }

    /**
     * Clamped at 0, so Previous on the first item replays it; it never goes back to an earlier
     * page.
     */
    @Override
    public void handleVodPlayFragmentPlayPrevious() {
        int cur_playing_position = adapter.focusedIndex;
        int next_playing_position = cur_playing_position - 1;
        next_playing_position = next_playing_position < 0 ? 0 : next_playing_position;
        playAt(next_playing_position);
    }
}
