/*
 * Shows a list of videos beside an embedded player and plays them one after another. A background
 * POST sends a movie id, a label id, a page number and a page size, and gets back one page of
 * videos. On success the page replaces the shared list, the header views are filled from the first
 * entry, and that entry starts playing. playIndex keeps list scrolling, playback, the title and
 * currentIndex in step. Key presses and player callbacks step through the list and move to the
 * next or previous page when the focus passes either end. The player frame animates between
 * filling the main layout and a fixed-size window.
 */
package android.media.ViviTV.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.model.VideoResultBean;
import android.media.ViviTV.widget.DrawableTextView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContinuityAdapter;
import unnamed.CustomToast;
import unnamed.DelayedPlayRunnable;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.ImageLoader;
import unnamed.PlaybackScrollListener;
import unnamed.ScrollToIndexRunnable;
import unnamed.AnimationUpdateListener;
import unnamed.TransitionEndListener;
import unnamed.VodPlayFragment;

public class ContinuousPlaybackActivity extends BaseActivity implements View.OnClickListener,
        View.OnKeyListener,
        VodPlayFragment.PlayControlListener {

    private TextView userNameView;
    private TextView userDescView;
    private DrawableTextView favoriteView;
    private SimpleDraweeView avatarView;

    private FrameLayout frameLayout;
    private RecyclerView recyclerView;
    private TextView titleView;
    private LinearLayoutManager layoutManager;

    private ImageView backgroundView;

    private RelativeLayout mainLayout;

    private MaterialDialog loadingDialog;

    private ContinuityAdapter adapter;

    private List<VideoResultBean.VideoBean> videoList = new ArrayList<>();
    private VodPlayFragment playerFragment;
    private Handler handler = new Handler();

    /**
     * Set only when the target row lies below the visible rows; read and cleared from outside
     * through the static accessors at the end of the class.
     */
    private boolean scrollPending;

    private int pendingPosition;
    /**
     * The page to request next. It is changed before a load and rolled back to loadedPage if the
     * load fails or returns nothing.
     */
    private int page = 1;
    /**
     * The last page whose request returned at least one video; updated only in onPostExecute after
     * a non-empty result.
     */
    private int loadedPage = 1;
    /**
     * Page size sent as the rows parameter on every request.
     */
    private int rows = 20;

    /**
     * Both ids start empty so that loadVideos does nothing until onCreate reads non-empty values
     * from the launch extras.
     */
    private String movieId = "";
    private String labelArrId = "";
    private String bgUrl = "";

    private int currentIndex = 0;

    private static final String PARAM_MOVIEID = "movieId";
    private static final String PARAM_LABEL_ARR_ID = "labelArrId";
    private static final String PARAM_PAGE = "page";
    private static final String PARAM_ROWS = "rows";

    private String isAnchor = "";

    private String detail = "";

    /**
     * Builds the launch intent. The vid, label and background extras are added only when
     * non-empty, so onCreate falls back to its empty defaults for any left out. The anchor and
     * detail extras are always sent as empty strings.
     */
    public static void start(Context activity, String vid, String labelArrId, String bgUrl) {
        if (activity == null) {
            return;
        }

        Intent intent = new Intent();
        if (activity != null) {
            intent.setClass(activity, ContinuousPlaybackActivity.class);
        }

        if (!TextUtils.isEmpty(vid)) {
            intent.putExtra("vid", vid);
        }

        if (!TextUtils.isEmpty(labelArrId)) {
            intent.putExtra("labelArrId", labelArrId);
        }

        if (!TextUtils.isEmpty(bgUrl)) {
            intent.putExtra(ContinuousPlaybackActivity.EXTRA_BG_URL, bgUrl);
        }

        intent.putExtra(ContinuousPlaybackActivity.EXTRA_IS_ANCHOR, "");
        intent.putExtra(ContinuousPlaybackActivity.EXTRA_DETAIL, "");

        activity.startActivity(intent);
    }

    public static final String EXTRA_BG_URL = "extra_bgUrl";
    public static final String EXTRA_IS_ANCHOR = "isAnchor";
    public static final String EXTRA_DETAIL = "detail";

    private void loadVideos() {
        // With neither id there is nothing to query, so no task is started and no loading dialog
        // appears.
        if (TextUtils.isEmpty(movieId) && TextUtils.isEmpty(labelArrId)) {
            return;
        }

        // The task reads the page field on its worker thread when it builds the request, not when
        // execute is called.
        new LoadVideosTask().execute(movieId, labelArrId);
    }

    public final void playIndex(int index) {
        // Out-of-range indexes are ignored; with 20 videos, playIndex(20) does nothing.
        if (index < 0 || index >= videoList.size()) {
            return;
        }

        scrollRecyclerTo(recyclerView, index);
        // A follow-up scroll is posted after the smooth scroll has begun, with 500 ms for the
        // first row and 250 ms for any other row.
        handler.postDelayed(new ScrollToIndexRunnable(this, index), index == 0 ? 500 : 250);
        playVideo(videoList.get(index).getPlayUrl());
        titleView.setText(videoList.get(index).getMovieName());
        currentIndex = index;
    }

    /**
     * Handles three cases by comparing the target with the first and last rows on screen. Example:
     * rows 5 to 9 visible and position 7 gives top = 2, so the list scrolls by child 2's top
     * offset and row 7 ends up at the top. Position 12 is below the visible rows, so it is
     * recorded as pending.
     */
    private void scrollRecyclerTo(RecyclerView recycler, int position) {
        int firstVisibleItem = recycler.getChildLayoutPosition(recycler.getChildAt(0));
        int lastVisibleItem = recycler.getChildLayoutPosition(recycler.getChildAt(recycler.getChildCount() - 1));

        if (position < firstVisibleItem) {
            recycler.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            int top = position - firstVisibleItem;
            if (top >= 0 && top < recycler.getChildCount()) {
                int offset = recycler.getChildAt(top).getTop();
                recycler.smoothScrollBy(0, offset);
            }
        } else {
            recycler.smoothScrollToPosition(position);
            // Stored with the flag so that outside classes can finish the scroll once
            // smoothScrollToPosition has brought the row into view.
            pendingPosition = position;
            scrollPending = true;
        }
    }

    private void playVideo(String url) {
        playerFragment.playUrl(url);
        // isSmallScreen is true when the frame is as wide as the main layout; only then is a
        // DelayedPlayRunnable posted after 600 ms.
        if (isSmallScreen()) {
            handler.postDelayed(new DelayedPlayRunnable(this), 600L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continuous_playback);
        frameLayout = (FrameLayout) findViewById(R.id.framelayout);
        backgroundView = (ImageView) findViewById(R.id.iv_background);

        // The frame receives clicks and keys so that it can toggle its own size and pass focus to
        // the list.
        frameLayout.setOnClickListener(this);
        frameLayout.setOnKeyListener(this);

        loadingDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .build();

        titleView = (TextView) findViewById(R.id.tv_title);

        mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        userDescView = (TextView) findViewById(R.id.tv_user_desc);
        avatarView = (SimpleDraweeView) findViewById(R.id.iv_avatar);

        favoriteView = (DrawableTextView) findViewById(R.id.btn_favorite_cp);

        recyclerView = (RecyclerView) findViewById(R.id.recycerview);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the videoList instance, so the clear and addAll in onPostExecute
        // followed by notifyDataSetChanged are enough to refresh it.
        adapter = new ContinuityAdapter(this, videoList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PlaybackScrollListener(this));

        // read the launch extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra becomes an empty string, never null, which the empty checks in
            // loadVideos and the background code rely on.
            movieId = extras.getString("vid", "");
            labelArrId = extras.getString("labelArrId", "");
            bgUrl = extras.getString(EXTRA_BG_URL, "");

            isAnchor = extras.getString(EXTRA_IS_ANCHOR, "");
            detail = extras.getString(EXTRA_DETAIL, "");
        }

        playerFragment = new VodPlayFragment();
        playerFragment.embedded = true;
        // The activity is registered before the commit so that the fragment's previous and next
        // requests reach the two handlers below.
        playerFragment.playControlListener = this;
        playerFragment.standalone = false;
        playerFragment.showOverlay = false;

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.framelayout, playerFragment);
        transaction.commit();

        if (!TextUtils.isEmpty(bgUrl)) {
            Picasso.with(this).load(bgUrl).into(backgroundView, null);
        }

        // Called last, after the views, adapter and fragment exist, because the result handler
        // uses all of them.
        loadVideos();
    }

    /**
     * Runs one page request. onPreExecute and onPostExecute run on the UI thread, with the loading
     * dialog shown between them, while the POST runs in doInBackground.
     */
    final class LoadVideosTask extends AsyncTask<String, Void, HttpResult> {

        @Override
        protected final void onPreExecute() {
            loadingDialog.show();
        }

        @Override
        protected final HttpResult doInBackground(String... params) {
            String movieId = params[0];
            String labelArrId = params[1];

            // Form pairs in a fixed order; for page 2 the request carries page "2" and rows "20"
            // along with both ids.
            List<Pair<String, String>> pairs = new ArrayList<>();
            pairs.add(new Pair(PARAM_MOVIEID, movieId));
            pairs.add(new Pair(PARAM_LABEL_ARR_ID, labelArrId));
            pairs.add(new Pair(PARAM_PAGE, String.valueOf(page)));
            pairs.add(new Pair(PARAM_ROWS, String.valueOf(rows)));
            return HttpClient.post("http://api.video.example/movie/getContinuitys", pairs);
        }

        @Override
        protected final void onPostExecute(HttpResult result) {
            loadingDialog.dismiss();

            // A null result, a failed status or an empty body shows an error toast and rolls the
            // page counter back so the next step retries from the last page that loaded.
            if (result == null || !result.isSuccessful() || TextUtils.isEmpty(result.getBodyUtf8())) {
                CustomToast toast = new CustomToast(ContinuousPlaybackActivity.this);
                toast.setIcon(R.drawable.toast_err);
                toast.setText(R.string.fail_load);
                toast.show();
                page = loadedPage;
                return;
            }

            VideoResultBean videoResultBean;
            // An unparseable body is logged and the page number goes back to the last loaded
            // page. No toast is shown and the list stays as it was.
            try {
                videoResultBean = new Gson().fromJson(result.getBodyUtf8(), VideoResultBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                page = loadedPage;
                return;
            }

            // An empty or missing result list rolls back silently, with no toast, and keeps the
            // current list on screen.
            if (videoResultBean == null || videoResultBean.getResult() == null || videoResultBean.getResult().size() <= 0) {
                page = loadedPage;
                return;
            }
            loadedPage = page;

            // The title and header come from the first video of the new page.
            String title = videoResultBean.getResult().get(0).getMovieName();
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            ImageLoader.loadUri(avatarView, videoResultBean.getResult().get(0).getImageUrl());
            userNameView.setText(videoResultBean.getResult().get(0).getMovieName());
            userDescView.setText("测试");
            ImageLoader.applyDrawableStyle(ContinuousPlaybackActivity.this, favoriteView, R.mipmap.ic_video_detail_fav);
            // The list is replaced, not appended to, so it holds one page at a time and index 0 is
            // always the first video of that page.
            videoList.clear();
            videoList.addAll(videoResultBean.getResult());
            adapter.notifyDataSetChanged();
            getPlayerFragment(ContinuousPlaybackActivity.this).controlPanel.hide();

            // Every successful load starts playing the first video of the new page.
            playIndex(0);
        }
    }

    @Override
    public void handleVodPlayFragmentPlayPrevious() {
        // Steps back from the row the adapter has focused, not from currentIndex, and stays at 0
        // at the top. Example: focusedIndex 0 gives -1, which is clamped so video 0 plays again.
        int newIndex = adapter.focusedIndex - 1;
        playIndex(newIndex < 0 ? 0 : newIndex);
    }

    @Override
    public void handleVodPlayFragmentPlayNext() {
        int newIndex = adapter.focusedIndex + 1;
        // Moving past the last row requests the next page, whose first video then plays. Example:
        // focusedIndex 19 of 20 gives 20, so page goes up and a load starts.
        if (newIndex == videoList.size()) {
            page++;
            loadVideos();
        } else {
            playIndex(newIndex);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Paging on up and down applies only while the adapter reports that a list row has focus.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int index = adapter.focusedIndex;

            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (adapter.focused) {
                    if (index == 0) {
                        // The page never goes below 1; on page 1 the same page is loaded again.
                        page--;
                        if (page <= 0) {
                            page = 1;
                        }

                        loadVideos();
                    }
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (adapter.focused) {
                    if (index == videoList.size() - 1) {
                        page++;
                        loadVideos();
                    }
                }
            } else if (keyCode == KeyEvent.KEYCODE_BACK && isSmallScreen()) {
                toggleLayout();
                return true;
            }
        }

        // All other keys, including an unconsumed back, fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        if (view == frameLayout) {
            toggleLayout();
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (view == frameLayout) {
            // Right on the player moves focus to the list row of the playing video. Example: first
            // visible row 3 and currentIndex 5 give child 2.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (recyclerView.getChildCount() == 0) {
                    return false;
                }

                View firstVisibleChild = recyclerView.getChildAt(0);
                int firstVisibleItem = recyclerView.getChildAdapterPosition(firstVisibleChild);
                int index = currentIndex - firstVisibleItem;
                if (index < recyclerView.getChildCount() && index >= 0) {
                    View child = recyclerView.getChildAt(index);
                    child.requestFocus();
                    return true;
                }
            }
        }

        // Returning false leaves the key to normal focus handling when the row is not on screen or
        // the list is empty.
        return false;
    }

    private boolean isSmallScreen() {
        // Compares measured widths, so before the first layout both are 0 and this returns true.
        return frameLayout.getMeasuredWidth() == mainLayout.getMeasuredWidth();
    }

    private void toggleLayout() {
        if (playerFragment != null) {
            VodPlayFragment fragment = playerFragment;
        }

        // Animates width, height, left and top together over 200 ms each. The update listener is
        // attached to the width animator only and is given all four animators and the frame.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        final ValueAnimator v1 = new ValueAnimator();
        final ValueAnimator v2 = new ValueAnimator();
        final ValueAnimator v3 = new ValueAnimator();
        final ValueAnimator v4 = new ValueAnimator();

        v1.setInterpolator(new AccelerateDecelerateInterpolator());
        v1.setDuration(200);
        v1.addUpdateListener(new AnimationUpdateListener(frameLayout, v1, v2, v3, v4));

        v2.setInterpolator(new AccelerateDecelerateInterpolator());
        v2.setDuration(200);

        v3.setInterpolator(new AccelerateDecelerateInterpolator());
        v3.setDuration(200);

        v4.setInterpolator(new AccelerateDecelerateInterpolator());
        v4.setDuration(200);

        boolean isSmallScreen = isSmallScreen();
        // After the flip, true means the frame is not full yet and should grow to the main
        // layout's size; false means it should shrink to the fixed window size from the dimension
        // resources.
        isSmallScreen = !isSmallScreen;
        int toLeft;
        int toTop;
        int toWidth;
        int toHeight;
        if (isSmallScreen) {
            toWidth = mainLayout.getMeasuredWidth();
            toHeight = mainLayout.getMeasuredHeight();
            toLeft = 0;
            toTop = 0;
        } else {
            toWidth = getResources().getDimensionPixelOffset(R.dimen.dimen_320dp_sw_320_dp);
            toHeight = getResources().getDimensionPixelOffset(R.dimen.dimen_180dp_sw_320_dp);
            toLeft = getResources().getDimensionPixelOffset(R.dimen.dimen_50dp_sw_320_dp);
            toTop = getResources().getDimensionPixelOffset(R.dimen.dimen_54dp_sw_320_dp);
        }

        v1.setIntValues(new int[]{frameLayout.getMeasuredWidth(), toWidth});
        v2.setIntValues(new int[]{frameLayout.getMeasuredHeight(), toHeight});
        v3.setIntValues(new int[]{frameLayout.getLeft(), toLeft});
        v4.setIntValues(new int[]{frameLayout.getTop(), toTop});
        // The start values are the frame's current measured size and position, so a toggle can
        // begin from any state the last one left.
        animatorSet.playTogether(new Animator[]{v1, v2, v3, v4});
        // Given the final geometry and direction so that it can act once the animation ends.
        animatorSet.addListener(new TransitionEndListener(this, toLeft, toTop, toWidth, toHeight, isSmallScreen));
        animatorSet.start();

        // Growing shows the control panel and hides the list; INVISIBLE keeps its layout space.
        // Shrinking only hides the panel and leaves the list's visibility as it is.
        if (isSmallScreen) {
            getPlayerFragment(this).controlPanel.show();
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            getPlayerFragment(this).controlPanel.hide();
        }
    }

    /**
     * These static accessors give other classes, such as the listeners and runnables this activity
     * creates, access to its private fields and scrolling method.
     */
    public static void scrollRecycler(ContinuousPlaybackActivity continuousPlaybackActivity, RecyclerView recycler, int position) {
        continuousPlaybackActivity.scrollRecyclerTo(recycler, position);
    }

    public static boolean isScrollPending(ContinuousPlaybackActivity continuousPlaybackActivity) {
        return continuousPlaybackActivity.scrollPending;
    }

    /**
     * Clears the pending-scroll flag and returns false in every case.
     */
    public static boolean clearScrollPending(ContinuousPlaybackActivity continuousPlaybackActivity, boolean offline) {
        continuousPlaybackActivity.scrollPending = false;
        return false;
    }

    public static RecyclerView getRecyclerView(ContinuousPlaybackActivity continuousPlaybackActivity) {
        return continuousPlaybackActivity.recyclerView;
    }

    public static int getPendingPosition(ContinuousPlaybackActivity continuousPlaybackActivity) {
        return continuousPlaybackActivity.pendingPosition;
    }

    public static FrameLayout getFrameLayout(ContinuousPlaybackActivity continuousPlaybackActivity) {
        return continuousPlaybackActivity.frameLayout;
    }

    public static VodPlayFragment getPlayerFragment(ContinuousPlaybackActivity continuousPlaybackActivity) {
        return continuousPlaybackActivity.playerFragment;
    }
}
