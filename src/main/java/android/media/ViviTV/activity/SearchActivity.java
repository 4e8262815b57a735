/*
 * Drives a TV search page where a keyboard fragment reports typed text and category tabs pick a
 * video type. Both reset paging and post message 0 to SearchResultHandler after a one-second
 * delay. requestUrl combines the base search URL with an optional posid, while page, videoList and
 * loadingMore track fetched results, and loadNextPage advances the page. A HotWordTask started
 * once in onCreate fetches hot words, reduces each to pinyin initials and fills the hot-word grid.
 * Public static helpers expose the private state to code that holds the activity.
 */
package android.media.ViviTV.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.ProblemBean;
import android.media.ViviTV.model.VideoInfo;
import android.media.ViviTV.model.VideoList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zendarel.migutv.R;
import com.zendarel.migutv.adapters.SearchHotAdapter;
import com.zendarel.migutv.adapters.SearchVideoAdapter;
import com.zendarel.migutv.model.HotWordBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseKeyboardFragment;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.HotWordItemClickListener;
import unnamed.ItemFocusAnimator;
import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;
import unnamed.SearchBorderKeyListener;
import unnamed.SearchKeyboardFragment;
import unnamed.SearchListBorderKeyListener;
import unnamed.SearchLoadRunnable;
import unnamed.SearchResultHandler;
import unnamed.SearchResultItemClickListener;
import unnamed.SearchVideoItemClickListener;

public class SearchActivity extends BaseActivity implements View.OnClickListener, BaseKeyboardFragment.InputChangeListener {
    private EditText keywordInput;
    private TextView keyboardHint;
    private TextView tipsText;
    private TextView emptyText;
    private View topTables;
    private BaseKeyboardFragment keyboardFragment;

    /**
     * Holds "full" or "t9". It is loaded from MainApp.getSearchKeyword at creation and changed by
     * the two keyboard buttons, which also save it back through MainApp.setSearchKeyword.
     */
    private String keyboardMode; //键盘模式full or t9

    private TvRecyclerView resultGrid; //Video列表
    private SearchVideoAdapter videoAdapter;

    private TvRecyclerView hotGrid;//横向热词数据
    private SearchHotAdapter hotAdapter;

    private VideoList videoList;  //绑定搜索的数据model
    /**
     * searchUrl plus "&posid=N" when updateUrl leaves a stored posId above 0.
     */
    private String requestUrl; //当前的链接
    private String searchUrl;  //搜索链接
    /**
     * 1-based page of the current result list. It is reset to 1 on every new search and raised by
     * loadNextPage.
     */
    private int page = 1; //分页
    /**
     * Stores the argument to updateUrl minus one, so -1 and 0 both mean no posid parameter.
     */
    private int posId = -1; //视频类型
    private String searchKeyword = "";
    /**
     * Set by loadNextPage to block overlapping page requests, and cleared only through
     * setLoadingMore.
     */
    private boolean loadingMore = false;

    /**
     * The same list object is given to hotAdapter in onCreate. HotWordTask therefore clears and
     * refills it in place instead of assigning a new list.
     */
    private List<ProblemBean> hotWords = new ArrayList<>(); //用于存储拉取到的热词数据

    private RelativeLayout hotWordWrapper;
    private TextView noHotWordText;

    private ListView hotWordList;  //搜索不到东西的时候显示界面的list

    private FrameLayout keyboardWrapper;


    //初始化Handler
    private Handler handler = new SearchResultHandler(this);

    /**
     * Exposed through getSearchRunnable; this class does not post it itself.
     */
    private Runnable searchRunnable = new SearchLoadRunnable(this);


    @Override
    protected String getPageName() {
        return "Search";
    }

    // Back moves focus from the results to the top tabs before leaving the page.
    @Override
    public void onBackPressed() {
        if (resultGrid.hasFocus()) {
            topTables.requestFocus();
        } else if (topTables.hasFocus()) {
            if (keyboardMode.equals("full")) { //全键盘
                return;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // restartSearch arguments are lowered by one in updateUrl. All (1) and hot (0) send no
        // posid. Film 2 sends posid=1, tv 3→2, cartoon 4→3, art 5→4 and doc 6→5.
        switch (v.getId()) {
            case R.id.search_keybord_full:
                updateKeyboardHint("full");
                MainApp.setSearchKeyword("full");
                keyboardMode = "full";
                break;
            case R.id.search_keybord_t9:
                updateKeyboardHint("t9");
                MainApp.setSearchKeyword("t9");
                keyboardMode = "t9";
                break;
            case R.id.search_hot://热门
                restartSearch(0);
                break;
            case R.id.search_tv://电视
                restartSearch(3);
                break;
            case R.id.search_film://电影
                restartSearch(2);
                break;
            case R.id.search_cartoon://儿童
                restartSearch(4);
                break;
            case R.id.search_art://综艺
                restartSearch(5);
                break;
            case R.id.search_doc://记录片
                restartSearch(6);
                break;
            case R.id.search_all://全部
                restartSearch(1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startFunc("onCreate");
        setContentView(R.layout.search_new_v2);

        // Every request asks the videoList endpoint under MainApp.baseUrl for 28 items per page.
        searchUrl = MainApp.baseUrl + "videoList?data=so" + "&num=" + "28";
        requestUrl = searchUrl;

        keyboardMode = MainApp.getSearchKeyword();

        startFunc("initView");

        keywordInput = (EditText) findViewById(R.id.search_keybord_input);
        keyboardHint = (TextView) findViewById(R.id.search_keybord_hint);
        emptyText = (TextView) findViewById(R.id.search_empty_text);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        topTables = findViewById(R.id.search_top_tables);

        updateKeyboardHint(keyboardMode);


        // posId is still -1 here, so this is updateUrl(0): posId stays -1 and requestUrl is the
        // plain searchUrl.
        updateUrl(posId+1);

        resultGrid = (TvRecyclerView) findViewById(R.id.search_result);
        videoAdapter = new SearchVideoAdapter(null);
        resultGrid.setAdapter(videoAdapter);


        resultGrid.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_10dp_sw_320_dp),  getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp));
        videoAdapter.setIsFoucsZoom(false);

        resultGrid.setMemoryFocus(false);
        resultGrid.setSelectedItemAtCentered(false);
        resultGrid.setOnItemListener(new ItemFocusAnimator(this));
        resultGrid.setOnInBorderKeyEventListener(new SearchBorderKeyListener(this));


        noHotWordText = (TextView) findViewById(R.id.tv_no_hot_word_layout_search_new);
        hotWordWrapper = (RelativeLayout) findViewById(R.id.rl_hot_word_wrapper_layout_search_new);
        hotWordList = (ListView) findViewById(R.id.lv_hot_word_layout_search_new);

        emptyText .setVisibility(View.GONE);  //默认不显示
        noHotWordText .setVisibility(View.GONE); //默认不显示

        keyboardWrapper = (FrameLayout)findViewById(R.id.fl_keyboard_wrapper);

        hotGrid = (TvRecyclerView) findViewById(R.id.search_hot);

        hotAdapter = new SearchHotAdapter(this, hotWords);
        hotGrid.setAdapter(hotAdapter);

        hotGrid.setSpacingWithMargins(getResources().getDimensionPixelSize(R.dimen.dimen_4dp_sw_320_dp),  getResources().getDimensionPixelSize(R.dimen.dimen_20dp_sw_320_dp));

        hotGrid.setOnItemListener(new SearchResultItemClickListener(this));
        hotGrid.setOnInBorderKeyEventListener(new SearchListBorderKeyListener(this));
        // Hidden after updateKeyboardHint has already set its text, so the mode hint text is kept
        // up to date but not shown.
        keyboardHint .setVisibility(View.INVISIBLE);
        hideHotWords(View.GONE);
        setSearchResultVisibility(View.VISIBLE);
        endFunc("initView");

        startFunc("initKeybdFm");
        keyboardFragment = new SearchKeyboardFragment();

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_keyboard_wrapper, keyboardFragment);
        transaction.commit();

        // The listener is set right after commit. commit is asynchronous, so the listener goes
        // onto the fragment object before the fragment is attached.
        keyboardFragment.setListener(this);
        endFunc("initKeybdFm");


        videoAdapter.setVideoItemClickListener(new SearchVideoItemClickListener(this));
        hotWordList.setOnItemClickListener(new HotWordItemClickListener(this));

        startFunc("initUIData");

        // Posts message 0 immediately, with the keyword still empty and no posid. Later searches
        // wait one second instead.
        handler.sendEmptyMessage(0);
        endFunc("initUIData");

        new HotWordTask().execute(); //获取热词

        endFunc("onCreate");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses are routed through onBackPressed and consumed, so the focus rules there
        // also apply when back arrives as a key event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onKeyboardFragmentInputTextChanged(BaseKeyboardFragment self, String inputText) {
        // A null text is ignored, so the stored keyword and any pending search stay as they are.
        if (null == inputText) {
            return;
        }

        searchKeyword = inputText;

        int len = inputText.length();

        readyToSearch(inputText);
    }

    final class HotWordTask extends AsyncTask { //线程的方式，更新Hot word列表


        private SearchActivity activity;

        HotWordTask() {
            this.activity = SearchActivity.this;
        }


            /**
             *
             * 任务启动前调用
             */
            protected final void onPreExecute() {
            }


            /**
             *
             * 任务完成后调用
             */
            protected final void onPostExecute(Object returned) {
                // Runs on the UI thread with the value doInBackground returned. The list is only
                // touched when the request succeeded and returned a non-empty body.
                HttpResult result = (HttpResult) returned;


                if (result != null && result.isSuccessful()) {
                    final String json = result.getBodyUtf8();
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            // If Gson throws, clear is never reached and the previous hot words
                            // stay displayed.
                            HotWordBean problemList = (new Gson()).fromJson(json, HotWordBean.class);
                            getHotWords(this.activity).clear();
                            for (HotWordBean.DataBean s : problemList.data) { //循环塞值
                                // Each entry keeps its name and its pinyin initials. For example,
                                // a name of two Chinese characters yields two lowercase letters.
                                getHotWords(this.activity).add(new ProblemBean(s.wordManeLng, toPinyinInitials(s.wordManeLng)));
                            }
                            this.activity.hotAdapter.notifyDataSetChanged();
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }


            /**
             * 执行网络请求
             */
            protected final Object doInBackground(Object[] objects) {
                // Posts MainApp.langId as the form field langID and hands the HttpResult unchanged
                // to onPostExecute.
                final String uri = "http://api.example/hotword/list";
                final List params = new ArrayList();
                params.add(new Pair("langID", String.valueOf(MainApp.langId)));
                return HttpClient.postFormParams(uri, params);
            }
    }


    /**
     * Hides both the hot-word wrapper and the no-hot-word text.
     */
    private void hideHotWords(int visibility) {
        hotWordWrapper.setVisibility(View.GONE);
        noHotWordText.setVisibility(View.GONE);
    }

    private void setSearchResultVisibility(int visibility) {
        resultGrid.setVisibility(visibility);
        // When the grid is shown, the empty text appears only if the adapter has no items. Any
        // other visibility is copied to the empty text, so GONE hides both.
        if (visibility == View.VISIBLE) {
            Log.i(TAG, "setSearchResultAboutViewVisibility: adapter " + videoAdapter.getItemCount());
            Log.i(TAG, "setSearchResultAboutViewVisibility: grid " + resultGrid.getItemCount());
            if (videoAdapter.getItemCount() == 0) {
                emptyText.setVisibility(View.VISIBLE);

            } else {
                emptyText.setVisibility(View.GONE);
            }
        } else {
            emptyText.setVisibility(visibility);
        }
    }

    /**
     * 输入搜索内容时使用该函数 保证显示的都是按键自动搜索
     */
    private void readyToSearch(String pinyin) {
        startFunc("readyToSearch");
        // An empty query shows the search_you_like tip, and any other query shows
        // search_you_maybe.
        if (TextUtils.isEmpty(pinyin)) {
            tipsText.setText(R.string.search_you_like);
        } else {
            tipsText.setText(R.string.search_you_maybe);
        }
        hideHotWords(View.GONE);
        keywordInput.setText(pinyin);
        // Resetting page and dropping videoList make the next result a fresh first page and block
        // loadNextPage until a new list is stored. Removing pending message 0 before the delayed
        // send means inputs arriving within 1000 ms of each other leave one request, fired a
        // second after the last.
        page = 1;
        handler.removeMessages(0);
        videoList = null;
        handler.sendEmptyMessageDelayed(0, 1000);
        endFunc("readyToSearch");
    }

    /**
     * 带posId发起重新搜索
     */
    private void restartSearch(int posId) {
        // Same reset and one-second delay as readyToSearch, but the keyword and tip text are left
        // unchanged while only the category changes.
        updateUrl(posId);
        page = 1;
        handler.removeMessages(0);
        videoList = null;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    public static void loadNextPage(SearchActivity activity) {
        // Needs a loaded videoList and a page below its maxpage. With page 2 and maxpage 3 it
        // moves to page 3 and posts message 0 at once; at page 3 it does nothing. loadingMore
        // stays true until setLoadingMore runs, so calls in between are ignored.
        if (activity.loadingMore) {
            return;
        }
        if (activity.videoList != null && activity.page < activity.videoList.maxpage) {
            activity.loadingMore = true;
            activity.page++;
            activity.handler.sendEmptyMessage(0);
        }
    }


    private void updateUrl(int posId) {
        this.posId = posId - 1;
        requestUrl = searchUrl;
        // Only a stored value above 0 adds the parameter, so arguments 0 and 1 both give the plain
        // searchUrl, and 3 gives "&posid=2".
        if (this.posId > 0) {
            requestUrl += "&posid=" + this.posId;
        }
    }

    private void updateKeyboardHint(String keyboardMode) {
        if (keyboardMode.equals("full")) { //全键盘
            keyboardHint.setText(R.string.spell_check);
        } else {
            keyboardHint.setText(R.string.intelligent_match);
        }
        // The input is rewritten from searchKeyword, so switching keyboard modes keeps the current
        // query displayed.
        keywordInput.setText(searchKeyword);
    }


    /**
     * 获取汉字的拼音首字母
     * @param word 视频名称
     * @return 首字母拼接的String
     */
    public static String toPinyinInitials(String word) {
        // Keeps one letter per character in U+4E00 to U+9FA5: the first letter of the first
        // reading pinyin4j returns. For example, "你好ABC" becomes "nh", and non-Chinese characters
        // are dropped. Tone numbers never reach the output, since only the first letter is taken.
        StringBuilder sb = new StringBuilder();  //拼接在一起
        char[] characters;
        try {
            characters = word.toCharArray(); //转换为char[] 用于后续处理
            final HanyuPinyinOutputFormat mPinyinOutputFormat = new HanyuPinyinOutputFormat(); //拼音格式输出
            mPinyinOutputFormat.setToneType(HanyuPinyinToneType.WITH_TONE_NUMBER);
            mPinyinOutputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            String[] strs;
            for (int i = 0; i < characters.length; i++) {
                boolean isZh = Character.toString(characters[i]).matches("[\\u4E00-\\u9FA5]+"); //是否是中文
                if (isZh) {
                    strs = PinyinHelper.toHanyuPinyinStringArray(characters[i], mPinyinOutputFormat);
                    if (strs != null) {
                        sb.append(strs[0].charAt(0)); //一个中文字符，一个字母
                    }
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Accessors below let code that holds the activity reach its private fields directly, with no
     * checks or copying.
     */
    public static List getHotWords(SearchActivity a) {
        return a.hotWords;
    }

    public static VideoList setVideoList(SearchActivity activity, VideoList videoList) {
        activity.videoList = videoList;
        return videoList;
    }

    public static String setSearchKeyword(SearchActivity activity, String searchKeyword) {
        activity.searchKeyword = searchKeyword;
        return searchKeyword;
    }

    /**
     * Sets MainApp.fromSearch before opening the details page for the clicked VideoInfo's id, then
     * plays the zoom transition.
     */
    public static void doOnItemClick(SearchActivity activity, int position) {
        activity.startFunc("doOnItemClick");
        if (activity.videoAdapter.getItem(position) instanceof VideoInfo) {
            activity.videoAdapter.getItem(position);
        }
        MainApp.fromSearch = true;
        VideoDetailsFragmentActivity.startDetailsWithFlag(activity, ((VideoInfo) activity.videoAdapter.getItem(position)).id, true);
        activity.overridePendingTransition(R.anim.zoout, R.anim.zoin);
        activity.endFunc("doOnItemClick");
    }

    /**
     * Clears loadingMore so loadNextPage can request another page, and returns false.
     */
    public static boolean setLoadingMore(SearchActivity activity, boolean loadingMore) {
        activity.loadingMore = false;
        return false;
    }

    public static int setPosId(SearchActivity activity, int posId) {
        activity.posId = posId;
        return posId;
    }

    public static void startSearch(SearchActivity activity, String keyword) {
        activity.readyToSearch(keyword);
    }

    public static void updateSearchUrl(SearchActivity activity, int posId) {
        activity.updateUrl(posId);
    }

    public static Runnable getSearchRunnable(SearchActivity activity) {
        return activity.searchRunnable;
    }

    public static void showSearchResult(SearchActivity activity, int position) {
        activity.setSearchResultVisibility(View.VISIBLE);
    }

    public static VideoList getVideoList(SearchActivity activity) {
        return activity.videoList;
    }

    public static int getPosId(SearchActivity activity) {
        return activity.posId;
    }

    public static String getSearchKeyword(SearchActivity activity) {
        return activity.searchKeyword;
    }

    public static SearchVideoAdapter getVideoAdapter(SearchActivity activity) {
        return activity.videoAdapter;
    }

    public static String getKeyboardMode(SearchActivity activity) {
        return activity.keyboardMode;
    }

    public static Handler getHandler(SearchActivity activity) {
        return activity.handler;
    }

    public static String getRequestUrl(SearchActivity activity) {
        return activity.requestUrl;
    }

    public static int getPage(SearchActivity activity) {
        return activity.page;
    }
}
