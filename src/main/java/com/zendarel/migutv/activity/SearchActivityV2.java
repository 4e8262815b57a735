/*
 * Runs a video search screen where keyboard input or a hot-word click schedules a search, and
 * results fill a paged grid filtered by category tabs. A main-thread Handler is the hub: MSG_SERCH
 * hands loadThread to MainApp.executor, which fetches one page and posts MSG_SERCH_RESULT back to
 * merge it into searchPageData and refresh the adapter. searchWord, page, tid, requestUrl,
 * isLoading and searchPageData are shared between the main thread and that background task.
 * onCreate must set hostURL and keybordMod before initView, because setCurrentTable builds
 * requestUrl from hostURL and matchKeybordMod reads the mode. initView must also run before
 * initListener, which attaches listeners to the views and adapter it creates.
 */
package com.zendarel.migutv.activity;

import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.model.HotWordInfo;
import android.media.ViviTV.model.LogRecord;
import android.media.ViviTV.model.VideoInfo;
import android.media.ViviTV.model.VideoList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AnalyticsReporter;
import unnamed.BaseKeyboardFragment;
import unnamed.BroadcastActions;
import unnamed.GridKeyNavigator;
import unnamed.HotWordAdapter;
import unnamed.HttpClient;
import unnamed.HttpResult;
import unnamed.SearchKeyboardFragment;
import unnamed.TypeDetailsAdapter;
import unnamed.VideoInfoAdapter;

public class SearchActivityV2 extends BaseActivity implements
		View.OnClickListener, BaseKeyboardFragment.InputChangeListener{

	
	
	/**
	 * Base URL for the current tab; loadThread appends searchWord and page to it only to detect a
	 * changed query, while fetchVideoList receives it with the keyword and page separately.
	 */
	String requestUrl;
    /**
     * Either "full" or "t9", read from MainApp in onCreate; loadThread dereferences it only when
     * searchWord is non-empty.
     */
    String keybordMod; 
    /**
     * Tab position minus one: the hot tab gives -1, "all" gives 0 and the five categories give 1
     * to 5.
     */
    int tid = -1;   //include hot word and all
	/**
	 * One-based page of the current query, reset to 1 by each new search and raised only by
	 * tryLoadNextPage.
	 */
	int page = 1;
	private final static int MSG_SERCH = 0;  
	private final static int MSG_SERCH_RESULT = 1;  
	private final static int MSG_SHOW_PROGRESS = 2;  
	
	VideoInfoAdapter adapter;
	private EditText input;
	private TextView keybordHint;
	private View topTables;
	TextView empteyTv;
	private TextView searHot;
	private TextView searAll;
	private TextView searFilm;
	private TextView searTv;
	private TextView searCar;
	private TextView searArt;
	private TextView searDoc;
	GridView grid;
	
	
	TextView tvTipNoHotWord;
	private RelativeLayout rlHotWordWrapper;
	ListView lvHotWord;
	private FrameLayout flKeyboardWrapper;
	
	HotWordAdapter hotWordListAdapter;
	private BaseKeyboardFragment fragmentKeyboard;

	/**
	 * All pages loaded so far for the current query; null means no page has arrived yet, and
	 * tryLoadNextPage needs it non-null to read maxpage.
	 */
	VideoList searchPageData;
	
	String searchWord = ""; 
	/**
	 * Set by tryLoadNextPage and cleared by every MSG_SERCH_RESULT, so only one next-page request
	 * runs at a time.
	 */
	boolean isLoading = false;

	
	private String hostURL;
	
	private Animation animHotWordIn;

	/**
	 * Appended to every request through hostURL.
	 */
	private final static String NUM = "&num=28";


	/*
	 * handler  -- start
	 */
	
	Handler handler = new Handler() {

		// The Handler is created on the main thread while the activity is constructed, so these
		// cases may touch views even when the message comes from loadThread.
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case MSG_SERCH:
				MainApp.executor.execute(loadThread);
				break;
			case MSG_SERCH_RESULT:
				// Cleared before the null check, so a dropped or failed page still lets paging try
				// again.
				isLoading = false;
				progressDismiss();
				// A null object means loadThread discarded a stale result or the fetch returned
				// nothing; the grid keeps its current items.
				if( msg.obj == null){
					return;
				}
				// The first page of a query replaces the data, and later pages append their videos
				// to the list already shown.
				if(searchPageData == null){
					searchPageData = (VideoList)msg.obj;
				}else{
					VideoList msgObj = (VideoList) msg.obj;
					if( msgObj != null && msgObj.video != null ){
						if(searchPageData.video != null){
							searchPageData.video.addAll( msgObj.video );
						}else{
							searchPageData = msgObj;
						}
					}
					
						
					
				}
				// The first result for a non-empty word moves the selection off the hot tab onto
				// "all". An empty word on "all" returns to the hot tab; a chosen category is kept.
				if( tid == -1 && searchWord.length() > 0 ){
					tid = 0;
					setCurrentTable(tid + 1);
				}else if( searchWord.length() <= 0 && tid == 0 ){
					tid = -1;
					setCurrentTable(tid + 1);
				}
				if (searchPageData != null) {
					adapter.updateData(searchPageData.video);
				} else {
					adapter.updateData(null);
					grid.setEmptyView( empteyTv);
				}
				break;
				
			case MSG_SHOW_PROGRESS:
				//use for show progress dialog
				progressShow();
				break;
			default:
				break;
			}
		}

	};

	/*
	 * handler  -- end
	 */
	
	
	/*
	 * load list data thread -- start
	 */
	Runnable loadThread = new Runnable() {

		// Runs on an executor thread, so it reports progress and results only through handler
		// messages.
		public void run() {
			
			startFunc("loadThread");

			String keyword;
			// In T9 mode the digits get a percent-encoded '#' prefix, for example searchWord "564"
			// becomes "T9%23564".
			if (!TextUtils.isEmpty(searchWord) && keybordMod.equals("t9")) {
				keyword = "T9%23" + searchWord;
			} else {
				keyword = searchWord;
			}
			handler.sendEmptyMessage(MSG_SHOW_PROGRESS);
			// Analytics and the search broadcast are sent only for a non-empty keyword; the
			// initial empty search is not reported.
			if( !TextUtils.isEmpty( keyword ) ){
				AnalyticsReporter.uploadContentSearch(
						new LogRecord( keyword ) );
				BroadcastActions.reportSearchEvent( 
						SearchActivityV2.this, new LogRecord( keyword ) );
			}
			// Built from the fields before and after the fetch; if typing changes searchWord from
			// "ab" to "abc" meanwhile, the two URLs differ and the result is dropped.
			String curUrl = requestUrl + searchWord + "&page=" + page;
			VideoList list = BroadcastActions.fetchVideoList(requestUrl, keyword, page );
			// the result is only delivered if the query did not change while loading
			String nextUrl = requestUrl + searchWord + "&page=" + page;
			if(curUrl.equals(nextUrl)  ){
				Message msg = new Message();
				msg.obj = list;
				msg.what = MSG_SERCH_RESULT;
				handler.sendMessage(msg);
			}else{
				// An empty result is still sent so that isLoading resets and the progress dialog
				// closes.
				handler.sendEmptyMessage(MSG_SERCH_RESULT);
			}
			endFunc("loadThread");
		}

	};

	
	/*
	 * load list data thread -- end
	 */
	
	final void doOnItemClicked(int p) {
		startFunc("doOnItemClick");
		if( adapter.getItem(p) instanceof VideoInfo ){
			final VideoInfo videoInfo = (VideoInfo) adapter.getItem(p);
		}
		MainApp.adsEnabled = true;
		
		// Assumes the item at p is a VideoInfo, since the cast here is unconditional.
		VideoDetailsFragmentActivity.startDetailsWithFlag(this, (((VideoInfo) adapter
				.getItem(p)).id), true );
		
		overridePendingTransition(R.anim.zoout, R.anim.zoin);
		endFunc("doOnItemClick");
	}
	
	
	private void initGridViewListenerForAnimation() {
		
		// Enlarges the newly selected cell to 1.1 and shrinks the previous one back to 1; the very
		// first selection is not scaled because no previous view exists yet.
		grid.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
			
			View viewPrevSelected;

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if( viewPrevSelected != null ){
					ViewCompat.animate( viewPrevSelected ).scaleX(1f).
						scaleY(1f).translationZ( 1f ).start();
					ViewCompat.animate( view ).scaleX(1.1f).
						scaleY(1.1f).translationZ( 1f ).start();
				}
				viewPrevSelected = view;
			}

			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});

		// When the grid loses focus, the selected cell is shrunk back to normal size so it does
		// not stay enlarged.
		grid.setOnFocusChangeListener( new View.OnFocusChangeListener() {
			
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus) {
					return;
				}
				View selectedView = grid.getSelectedView();
				if (selectedView == null) {
					return;
				}
				ViewCompat.animate(selectedView).scaleX(1f).scaleY(1f)
						.translationZ( 1f ).start();
				
			}
		} );
	}
	
	private void initKeyboardFragment() {
		startFunc("initKeybdFm");
		fragmentKeyboard = new SearchKeyboardFragment();
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.add(R.id.fl_keyboard_wrapper, fragmentKeyboard);
		transaction.commit();
        // Text typed on the keyboard fragment reaches onKeyboardFragmentInputTextChanged through
        // this listener.
        fragmentKeyboard.setListener(this);
        endFunc("initKeybdFm");
	}
	
	private void initListener() {
		searHot.setOnClickListener(this);
		searAll.setOnClickListener(this);
		searFilm.setOnClickListener(this);
		searTv.setOnClickListener(this);
		searArt.setOnClickListener(this);
		searCar.setOnClickListener(this);
		searDoc.setOnClickListener(this);
		
		
		adapter.clickCallback = new VideoInfoAdapter
				.OnVideoInfoClickListener(){
			
			@Override
			public void doOnVideoInfoClick(int p, VideoInfo videoInfo) {
				doOnItemClicked(p);
			}
		};
		grid.setOnScrollListener(new AbsListView.OnScrollListener() {

			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Fires when the last row is in view; with 28 items and 12 visible, a first
				// visible item of 16 passes, since 16 >= 28 - 12. onScroll fires often, so
				// tryLoadNextPage's guards keep it from stacking requests.
				if (firstVisibleItem >= totalItemCount - visibleItemCount) {
					tryLoadNextPage();
				}
			}

		});
		grid.setOnKeyListener(new GridKeyNavigator(grid) {

			@Override
			public boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
				// confirm key opens the selected video
				if (BroadcastActions.isSelectKeyCode(event.getKeyCode())
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					// The select key is consumed even when the selected item is not a video, so it
					// never reaches the base navigator.
					if (grid.getItemAtPosition(grid.getSelectedItemPosition()) instanceof VideoInfo) {
						doOnItemClicked(grid.getSelectedItemPosition());
					}
					return true;
				}
				return super.handleKeyEvent(v, keyCode, event);
			}

			@Override
			public boolean handleSelectionCanNotMoveLeft() {
				return false;
			}

			@Override
			public boolean handleSelectionCanNotMoveUp() {
				return false;
			}

			@Override
			public void loadMoreData() {
				// Lets key navigation past the last row request the next page as well.
				tryLoadNextPage();
			}
		});
		
		
		lvHotWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				startFunc("lvHotWordclick");

				Object item = parent.getItemAtPosition(pos);
				// Only HotWordInfo rows start a search; any other row is ignored.
				if (!(item instanceof HotWordInfo)) {
					endFunc("lvHotWordclick");
					return;
				}

				HotWordInfo itemData = (HotWordInfo) item;
				// search keyword
				adapter.updateData(null);
				readyToSearch(itemData.getSpellingFirstChar());
				endFunc("lvHotWordclick");
			}
		});

		
	}
	
	
	
	

	@Override
	public void onClick(View v) {
		// Each tab id maps to the position used by setCurrentTable's array, from 0 for hot to 6
		// for documentary; return and break end the same way here.
		switch (v.getId()) {
		case R.id.search_keybord_full:
			matchKeybordMod("full");
			MainApp.setSearchKeyword("full");
			keybordMod = "full";
			break;
		case R.id.search_keybord_t9:
			matchKeybordMod("t9");
			MainApp.setSearchKeyword("t9");
			keybordMod = "t9";
			break;
		case R.id.search_hot:
			onTopTypesClick(0);
			return;
		case R.id.search_all:
			onTopTypesClick(1);
			break;
		case R.id.search_film:
			onTopTypesClick(2);
			return;
		case R.id.search_tv:
			onTopTypesClick(3);
			return;
		case R.id.search_cartoon:
			onTopTypesClick(4);
			return;
		case R.id.search_art:
			onTopTypesClick(5);
			return;
		case R.id.search_doc:
			onTopTypesClick(6);
			break;
		default:
			break;
		}
	}


	/**
	 * 
	 * @param keybordType "full" for the full keyboard, otherwise the T9 keyboard
	 */
	private void matchKeybordMod(String keybordType) {

		// Any mode other than "full" shows the T9 hint; the current searchWord is put back into
		// the input box.
		if (keybordType.equals("full")) {
			keybordHint.setText(R.string.spell_check);
		} else {
			keybordHint.setText(R.string.intelligent_match);
		}
		input.setText(searchWord);
	}

	/**
	 * Removes any pending search and starts a fresh one from page 1 after one second, so quick tab
	 * switching makes one request.
	 */
	private void onTopTypesClick(int pos) {
		setCurrentTable(pos);
		page = 1;
		handler.removeMessages(MSG_SERCH);
		searchPageData = null;
		handler.sendEmptyMessageDelayed(MSG_SERCH, 1000);
	}

	
	/**
	 * Marks only the tab at pos as selected; pos 3 gives tid 2 and requestUrl hostURL +
	 * "&posid=2", while hot and "all" both use the plain hostURL.
	 */
	final void setCurrentTable(int pos) {
		TextView[] tableTexts = {searHot, searAll, searFilm, searTv,
				searCar, searArt, searDoc};
		for (int i = 0; i < tableTexts.length; i++){
			if (i == pos) {
				tableTexts[i].setSelected(true);
			} else {
				tableTexts[i].setSelected(false);
			}
		}
		
		tid = pos - 1;
		requestUrl = tid > 0 ? hostURL + "&posid=" + tid : hostURL;
			
	}

	
	/**
	 * Skips the request while one is loading, before any page exists, or on the last page; with
	 * page 2 of maxpage 3 it loads page 3, and the next call returns.
	 */
	final void tryLoadNextPage() {
		if(isLoading || searchPageData == null || page >= searchPageData.maxpage)
			return;
		isLoading = true;
		page++;
		handler.sendEmptyMessage(MSG_SERCH);
	}


	/****************************load home ui data*********************************************/

	private void initUIData(){
		startFunc("initUIData");
		// The first search runs at once with an empty searchWord on the hot tab's URL.
		handler.sendEmptyMessage(MSG_SERCH);
		endFunc("initUIData");
	}

	private void loadHotWord(){
		startFunc("loadHotWord");
		// Shows progress before the request and hides it afterwards; rows lacking MovieName or
		// SearchKey make getString throw, and any exception yields null, which shows the
		// no-hot-word tip.
		new AsyncTask<Void, Integer, List<HotWordInfo>>() {

			@Override
			protected List<HotWordInfo> doInBackground(Void... params) {
				try {
					HttpResult result = HttpClient.get(String.format(Locale.CHINA,
							"%sGetSearchHotNameList.aspx", MainApp.baseUrl));
					if (result != null && result.isSuccessful()) {
						JSONArray array = new JSONArray(result.decodeBody(null));
						List<HotWordInfo> list = new ArrayList<HotWordInfo>();
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonObject = array.getJSONObject(i);
							String movieName = jsonObject.getString("MovieName");
							String searchKey = jsonObject.getString("SearchKey");
							// Entries whose name or key is empty are skipped, not treated as
							// errors.
							if (!TextUtils.isEmpty(movieName) && !TextUtils.isEmpty(searchKey)) {
								list.add(new HotWordInfo(movieName, searchKey));
							}
						}
						return list;
					}
				} catch (Exception e) {
				}
				return null;
			}

			@Override
			protected void onPostExecute(List<HotWordInfo> list) {
				progressDismiss();
				if (list != null && list.size() != 0) {
					tvTipNoHotWord.setVisibility(View.GONE);
					hotWordListAdapter = new HotWordAdapter(SearchActivityV2.this, list);
					lvHotWord.setAdapter(hotWordListAdapter);
					return;
				}
				tvTipNoHotWord.setVisibility(View.VISIBLE);
			}

			@Override
			protected void onPreExecute() {
				progressShow();
			}
		}.execute(new Void[0]);
		endFunc("loadHotWord");
	}
	
	
	/****************************UI elements Definition*********************************************/

	@Override
	public String getPageName() {
		return "Search";
	}


	/**
	 * matchKeybordMod and setCurrentTable run here, so keybordMod and hostURL must already be set.
	 */
	public void initView(){
		//输入框
		startFunc("initView");
		input = (EditText) findViewById(R.id.search_keybord_input);
		keybordHint = (TextView) findViewById(R.id.search_keybord_hint);
		empteyTv = (TextView) findViewById(R.id.search_empty_text);
		//分类片库
		topTables = (View) findViewById(R.id.search_top_tables);
		searHot = (TextView) findViewById(R.id.search_hot);
		searAll = (TextView) findViewById(R.id.search_all);
		searFilm = (TextView) findViewById(R.id.search_film);
		searTv = (TextView) findViewById(R.id.search_tv);
		searArt = (TextView) findViewById(R.id.search_art);
		searCar = (TextView) findViewById(R.id.search_cartoon);
		searDoc = (TextView) findViewById(R.id.search_doc);

		//按状态切换键盘样式（T9，全拼）
		matchKeybordMod(keybordMod);

		//设置默认选择 
		setCurrentTable( tid + 1 );

		//搜索结果的GridView
		grid = (GridView) findViewById(R.id.search_result);
		grid.setSelector( new ColorDrawable( 0 ) );  //colorTransparent
		// The adapter starts with no data, so the grid is empty until the first result arrives.
		adapter = new TypeDetailsAdapter(this, null, true);
		grid.setAdapter(adapter);
		grid.setEmptyView(empteyTv);
		
		tvTipNoHotWord = (TextView) findViewById(R.id.tv_no_hot_word_layout_search_new);
		rlHotWordWrapper = (RelativeLayout) findViewById(R.id.rl_hot_word_wrapper_layout_search_new);
		lvHotWord = (ListView) findViewById(R.id.lv_hot_word_layout_search_new);
		
		
		empteyTv.setVisibility( View.GONE );

		tvTipNoHotWord.setVisibility( 
				View.GONE ); //when loaded hot word, the visible modify
		
		flKeyboardWrapper = (FrameLayout) findViewById(
					R.id.fl_keyboard_wrapper);
		
		keybordHint.setVisibility( View.INVISIBLE );
		setHotWordAboutViewVisibility( View.GONE );
		setSearchResultAboutViewVisibility( View.VISIBLE );
		
		
		initGridViewListenerForAnimation();
		
		endFunc("initView");
	}

	
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled here and returns true, so the default key handling does not run as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			overridePendingTransition(R.anim.fade1, R.anim.fade2);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		startFunc("onCreate");  //DEBUG
		
		setContentView(R.layout.search_new_v2);
		hostURL = MainApp.baseUrl + "videoList?data=so" + NUM;
		requestUrl = hostURL;
		
		keybordMod = MainApp.getSearchKeyword();
		initView();
		initKeyboardFragment();
		initListener();
		initUIData();
		

		endFunc("onCreate");  //DEBUG
	}
	
	@Override
	public void onBackPressed() {

		// Back first moves focus from the grid to the tabs; while the tabs hold focus it does
		// nothing in either keyboard mode, and from anywhere else it leaves the screen.
		if( grid.hasFocus() ){
			topTables.requestFocus();
			return;
		}
		if( topTables.hasFocus() )  {
			if( keybordMod.equals("full") ){
				return;
			}
			
		}else{
			super.onBackPressed();
			overridePendingTransition(R.anim.fade1, R.anim.fade2);
			return;
		}
	}

	

	/**
	 * Shows the result grid, resets paging and schedules a delayed search.
	 */
	
	final void readyToSearch(String keyword ){
		// Removing the pending MSG_SERCH makes fast typing send one search for the last text, and
		// clearing searchPageData makes the new result replace the old one. A fetch already
		// running is not cancelled; loadThread's URL check discards it.
		startFunc("readyToSearch");
		setSearchResultAboutViewVisibility( View.VISIBLE );
		setHotWordAboutViewVisibility( View.GONE );
		input.setText(keyword);
		page = 1;
		handler.removeMessages(MSG_SERCH);
		searchPageData = null;
		handler.sendEmptyMessageDelayed(MSG_SERCH, 1000);
		endFunc("readyToSearch");
	}
	
	
	

	final private void setSearchResultAboutViewVisibility( final int visibility ){
		grid.setVisibility( visibility );
		if( visibility == View.VISIBLE ){
			
			// Shows the empty text only when the grid has no items; it never hides the text here.
			if( grid.getCount() == 0 )
				empteyTv.setVisibility( View.VISIBLE );
		}else{
			empteyTv.setVisibility( visibility );
		}
		return;
	}

	final private void setHotWordAboutViewVisibility( final int visibility ) {

		if( visibility == View.VISIBLE ){
			rlHotWordWrapper.setVisibility( View.VISIBLE );
			// The no-hot-word tip is updated only once hot words have loaded; before that it keeps
			// its current visibility.
			if( hotWordListAdapter != null )
				tvTipNoHotWord.setVisibility(
						hotWordListAdapter.getCount() == 0 ? 
								View.VISIBLE : View.GONE );
		}else{
			rlHotWordWrapper.setVisibility( visibility );
			tvTipNoHotWord.setVisibility( visibility );
		}
	}

	/**************************keyboard callback*****************************/
	@Override
	public void onKeyboardFragmentInputTextChanged(
			BaseKeyboardFragment fragment, String text) {
		// A null text is ignored; otherwise searchWord is set before the search is scheduled, so
		// loadThread reads the new word.
		if( null == text )
			return;
		searchWord = text;
		readyToSearch( text );
	}
	
}
