/*
 * Runs the home screen of a TV client. onCreate takes home page data that must already sit in the
 * VideoPlayAuthBiz cache, and stops early without it. It then sets the clock and the network icon,
 * registers broadcast receivers, and calls initView2. initView2 builds one tab RadioButton and one
 * BaseListHomeFragment per category, with matching indexes, inside a ViewPager. Background tasks,
 * receivers, the clock Timer and the shared tab listeners reach the private state through the
 * static accessors. onDestroy unregisters the receivers and then kills the process, so leaving
 * this screen ends the app.
 */
package android.media.ViviTV.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.CustomEvent;
import android.media.ViviTV.model.DualTimezoneInfo;
import android.media.ViviTV.model.HomePageInfo;
import android.media.ViviTV.model.HomePageItemInfo;
import android.media.ViviTV.model.LiveChannelInfo;
import android.media.ViviTV.model.LogViewStep;
import android.media.ViviTV.model.RecommendInfo;
import android.media.ViviTV.player.LivePlayer;
import android.media.ViviTV.service.MainService;
import android.media.models.TextAdItem;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseHomeItemFragment;
import unnamed.BaseListHomeFragment;
import unnamed.ConfirmDialog;
import unnamed.CustomToast;
import unnamed.DanmakuView;
import unnamed.DanmuController;
import unnamed.DanmuDataProvider;
import unnamed.EquityGiftHelper;
import unnamed.HomeDataCacheTask;
import unnamed.HomeDpadDownListener;
import unnamed.HomeIabSetupListener;
import unnamed.HomeLoginCallback;
import unnamed.HomeMessageHandler;
import unnamed.HomePageChangeListener;
import unnamed.HomePermissionCallback;
import unnamed.HomeRationaleListener;
import unnamed.HomeRefreshTimerTask;
import unnamed.IabHelper;
import unnamed.BackgroundImageProvider;
import unnamed.BackgroundImageTask;
import unnamed.ChannelMap;
import unnamed.HomeConsumeFinishedListener;
import unnamed.DismissHandler;
import unnamed.HttpClient;
import unnamed.LiveDataStore;
import unnamed.LoginSucceedCallback;
import unnamed.NetworkRestoreTask;
import unnamed.NetworkHelper;
import unnamed.OpenFlagTask;
import unnamed.PathUtils;
import unnamed.PurchaseQueryListener;
import unnamed.TabCheckedListener;
import unnamed.TabFocusListener;
import unnamed.TabFragmentPagerAdapter;
import unnamed.TaskSource;
import unnamed.TimezoneLoadTask;
import unnamed.UpdateDialog;
import unnamed.VideoPlayAuthBiz;

public class HomeActivity extends BaseActivity implements
View.OnClickListener, BaseHomeItemFragment.OnTitleFocusRequestListener {
   private static int recommendUpdateCode;
   /**
    * Message code that MainUpdateReceiver sends to mainUpdateHandler for category updates.
    * RecommendUpdateReceiver sends getRecommendUpdateCode() instead, which is 0, so the handler
    * tells the two apart by 1 versus 0.
    */
   private static int mainUpdateCode = 1;
   //用户在当前时区的地方时间；本地时间优先
   private DualTimezoneInfo localTimezone;
   //同上,远程的时间
   private DualTimezoneInfo remoteTimezone;
   //是否启用双时区显示
   private boolean dualTimezoneEnabled;
   /**
    * Vertical gradient used to paint tab text. initView2 creates it once from the height of the
    * first tab button, and every tab's paint then shares it.
    */
   private Shader indicatorShader;
   /**
    * Underline bitmap, decoded on the first updateIndicator call and then reused. It is shared
    * across all tabs, so its bounds are reset to the current button's text width on every call.
    */
   private BitmapDrawable indicatorDrawable;
   /**
    * Created near the end of onCreate. While its ready flag is false, both back-key paths show its
    * close dialog instead of exiting.
    */
   private DanmuController danmakuController;
   private DanmakuView danmakuView;
   /**
    * Stays null until setupDialogManager runs, and each call to that method replaces it.
    */
   private IabHelper dialogManager;
   private TabFragmentPagerAdapter pagerAdapter;
   private TimeReceiver timeReceiver;
   /**
    * The connectivity, update, expiry, recommend and category receivers are kept in fields so
    * onDestroy can unregister them. onDestroy null-checks each one because onCreate can finish
    * before registering them.
    */
   private NetStatReceiver netStatReceiver;
   private ApkUpdateReceiver apkUpdateReceiver;
   private ActiveBizExpiredReceiver activeExpiredReceiver;
   private RecommendUpdateReceiver recommendReceiver;
   private MainUpdateReceiver mainUpdateReceiver;

   private RelativeLayout topWrapper;
   private ViewPager mainPager;
   private RadioGroup titleGroup;
   /**
    * One fragment per HomePageItemInfo, held at the same index as its tab button in titleGroup and
    * its page in mainPager. initView2 rebuilds the list from scratch.
    */
   private List<BaseHomeItemFragment> categoryFragments;
   /**
    * One dialog shared by the exit prompt and the network alert, created on first use. Each path
    * re-sets the title and buttons before showing it.
    */
   private ConfirmDialog confirmDialog;
   /**
    * The "press again to exit" toast. It is built on the first back press that needs it and reused
    * after that.
    */
   private CustomToast toastView;
   private TextView systemTimeView;
   private ImageView netTypeIcon;
   private TextView searchView;
   private HomePageInfo homePageInfo;
   private RelativeLayout mainLayout;
   private ImageView appNameView;
   private TextView appLabelView;
   private TextView loginView;
   private TextView redEnvelopeView;

   /**
    * Last segment of this class's name, passed as the page name to the analytics page start and
    * end calls in onResume and onPause.
    */
   private String pageId = "";
   private String baseUrl = MainApp.apiUrl;
   /**
    * Time of the back press that last showed the exit toast. A second press within 2000 ms of it
    * exits the app.
    */
   private long lastBackPressTime = 0L;
   private boolean scrolledToTop = false;
   /**
    * startClock creates the Timer and its task, and cancelClockTimer cancels both and nulls them.
    */
   private Timer clockTimer = null;
   private TimerTask clockTask = null;
   //本地时间，作为本地时间的备份；与本地时区最快一分钟同步一次
   private String localTimeText = "";
   //远程时间，作为备份，与远程时区最快一分钟同步一次
   private String remoteTimeText = "";
   /**
    * Maps a tab button's view id to its text width in pixels, measured at the 12sp indicator size.
    */
   private SparseArray<Integer> textWidthCache = new SparseArray<>();
   private List<String> categoryNames = new ArrayList<>();
   private boolean initialized = false;

   private IabHelper.InitListener updateListener = new PurchaseQueryListener(this);

   private IabHelper.PurchaseListener downloadListener = new HomeConsumeFinishedListener(this);

   //主页分类更新
   private Handler mainUpdateHandler = new HomeMessageHandler(this);

   //退出Home界面的定时结束处理；
   private Handler exitHandler = new DismissHandler(this);
   /**
    * initView2 attaches these same four listener instances to every tab button. It also tags each
    * button with its Integer index.
    */
   private final View.OnFocusChangeListener focusListener = new TabFocusListener(this);
   private final CompoundButton.OnCheckedChangeListener checkedListener = new TabCheckedListener(this);
   private final ViewPager.OnPageChangeListener pageListener = new HomePageChangeListener(this);
   private final View.OnKeyListener keyListener = new HomeDpadDownListener(this);

   /**
    * The static accessors and setters below only read or write one field. They give helper classes
    * outside the activity access to its private state. Each setter returns the value it stored.
    */
   public static RadioGroup getTitleGroup(HomeActivity activity) {
      return activity.titleGroup;
   }

   public static DanmakuView getDanmakuView(HomeActivity activity) {
      return activity.danmakuView;
   }

   public static RelativeLayout getMainLayout(HomeActivity activity) {
      return activity.mainLayout;
   }

   public static DualTimezoneInfo setLocalTimezone(HomeActivity activity, DualTimezoneInfo info) {
      activity.localTimezone = info;
      return info;
   }

   public static HomePageInfo setHomePageInfo(HomeActivity activity, HomePageInfo info) {
      activity.homePageInfo = info;
      return info;
   }

   /**
    * Formats the device's current time as yyyy-MM-dd HH:mm in the default time zone. A new
    * SimpleDateFormat is built on each call, since that class is not thread-safe.
    */
   public static String formatCurrentTime() {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
   }

   public static List getCategoryNames(HomeActivity activity) {
      return activity.categoryNames;
   }

   public static List setCategoryNames(HomeActivity activity, List names) {
      activity.categoryNames = names;
      return names;
   }

   /**
    * Chooses the page background for the tab at index. The spring festival title gets its own
    * drawable and all others get the default. Afterwards, a fragment that provides a custom
    * background URL starts BackgroundImageTask with that index.
    */
   private final void updateCategoryBackground(int index) {
      startFunc("doCBg");
      BaseHomeItemFragment fragment = null;
      RadioButton titleButton;
      // An index outside titleGroup's children leaves titleButton null, which selects the default
      // background.
      if (index >= 0 && index < titleGroup.getChildCount()) {
         titleButton = (RadioButton) titleGroup.getChildAt(index);
      } else {
         titleButton = null;
      }
      RelativeLayout layout;
      int backgroundRes;
      // Compares the tab text with a localized string resource, so the festival match depends on
      // the current app language.
      if (titleButton != null && getString(com.zendarel.migutv.R.string.spring_festival).equals(titleButton.getText())) {
         layout = this.mainLayout;
         backgroundRes = com.zendarel.migutv.R.drawable.ic_home_bg_spring_festival;
      } else {
         layout = this.mainLayout;
         backgroundRes = com.zendarel.migutv.R.drawable.ic_home_bg_default;
      }
      // The resource background is set at once. Any customized image is fetched afterwards by
      // BackgroundImageTask.
      layout.setBackgroundResource(backgroundRes);
      if (categoryFragments != null && categoryFragments.size() > 0 && (index >= 0 || index < categoryFragments.size())) {
         fragment = categoryFragments.get(index);
      }
      // Only fragments implementing BackgroundImageProvider record the tab title for LogViewStep
      // and may supply an image URL. An empty URL keeps the resource background.
      if (fragment instanceof BackgroundImageProvider) {
         LogViewStep.setFirstLevelName(titleButton.getText().toString());
         String customizedBackgroundImageUrl = ((BackgroundImageProvider) fragment).getCustomizedBackgroundImageUrl();
         if (!TextUtils.isEmpty(customizedBackgroundImageUrl)) {
            new BackgroundImageTask(this, customizedBackgroundImageUrl, index).execute(new Void[0]);
         }
      }
      endFunc("doCBg");
   }

   public static void updateCategoryBackgroundFrom(HomeActivity activity, int index) {
      activity.updateCategoryBackground(index);
   }

   /**
    * Draws or clears the underline under a tab button. A null button is ignored.
    */
   public static void updateIndicator(HomeActivity activity, CompoundButton button, boolean hasFocus) {
      if (button != null) {
         int textWidth;
         if (activity.textWidthCache.indexOfKey(button.getId()) > 0) {
            textWidth = activity.textWidthCache.get(button.getId()).intValue();
         } else {
            // Measures with a copy of the button's paint, so changing the text size does not
            // change how the button draws its own text.
            TextPaint paint = new TextPaint(button.getPaint());
            paint.setTextSize(activity.getResources()
                  .getDimensionPixelSize(com.zendarel.migutv.R.dimen.dimen_12sp_sw_320_dp));
            textWidth = (int) paint.measureText(button.getText().toString());
            activity.textWidthCache.put(button.getId(), textWidth);
         }
         if (activity.indicatorDrawable == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                  com.zendarel.migutv.R.drawable.ic_bottom_indicator_line);
            activity.indicatorDrawable = new BitmapDrawable(activity.getResources(), bitmap);
         }
         // The underline is as wide as the measured text and 1dp tall. For example, text measuring
         // 48px gets a 48 by 1dp line, not one spanning the whole weighted tab.
         activity.indicatorDrawable.setBounds(0, 0, textWidth,
               activity.getResources().getDimensionPixelOffset(com.zendarel.migutv.R.dimen.dimen_1dp_sw_320_dp));
         Drawable[] compoundDrawables = button.getCompoundDrawables();
         // The underline marks the checked tab only while focus is elsewhere. A focused or
         // unchecked button has its bottom slot cleared, and the left, top and right slots (0 to
         // 2) are kept.
         if (!hasFocus && button.isChecked()) {
            button.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2],
                  activity.indicatorDrawable);
            return;
         }
         button.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], null);
      }
   }

   /**
    * Runs LoginSucceedCallback as an AsyncTask with the given name and password.
    */
   public static void startUpdateTask(HomeActivity activity, String userName, String password) {
      new LoginSucceedCallback(activity, activity.context, userName, password, userName, password).execute(new Void[0]);
   }

   /**
    * Walks a recommend JSON array to warm local caches. It makes blocking HTTP calls, so it must
    * run off the main thread. Any JSON or IO error propagates and skips the remaining items.
    * Example: {"vt":3,"oper":"x?vid=42","imgUrl":"a.jpg"} fetches movie 42 and queues a.jpg.
    */
   public static void prefetchRecommendImages(HomeActivity activity, JSONArray items) throws IOException, JSONException {
      for (int index = 0; index < items.length(); index++) {
         JSONObject item = (JSONObject) items.get(index);
         // Items with vt 14 or 10 are handled only through their rotationPlayList entries. Their
         // own imgUrl and oper are not read. A missing vt throws JSONException.
         if (item.getInt("vt") != 14 && item.getInt("vt") != 10) {
            if (item.has("oper") && item.getString("oper").contains("vid=")) {
               activity.loadMovieInfo(item.getString("oper"));
            }
            if (item.has("imgUrl")) {
               PathUtils.addToList(item.getString("imgUrl"));
            }
         } else if (item.has("rotationPlayList")) {
            // Each rotation entry gets the same treatment as a plain item: its image is queued and
            // its vid link is loaded.
            for (int rotationIndex = 0; rotationIndex < item.getJSONArray("rotationPlayList").length(); rotationIndex++) {
               JSONObject rotationItem = (JSONObject) item.getJSONArray("rotationPlayList").get(rotationIndex);
               if (rotationItem.has("imgUrl")) {
                  PathUtils.addToList(rotationItem.getString("imgUrl"));
               }
               if (rotationItem.has("oper") && rotationItem.getString("oper").contains("vid=")) {
                  activity.loadMovieInfo(rotationItem.getString("oper"));
               }
            }
         }
      }
   }

   /**
    * Fetches movie details for the vid in an oper URI, queues its poster images, caches its play
    * URLs, and writes the raw JSON to the video detail directory. An oper without vid returns at
    * once, and so does an empty response.
    */
   private void loadMovieInfo(String oper) throws IOException {
      String vid = Uri.parse(oper).getQueryParameter("vid");
      if (TextUtils.isEmpty(vid)) {
         return;
      }
      // Builds getMovieInfo?movieid=<vid>&IsSearch=0. For example, vid 42 gives movieid=42.
      String movieInfo = HttpClient.getPlainText(MainApp.apiUrl
            + String.format(Locale.CHINA, "getMovieInfo?movieid=%s&IsSearch=%d", vid, Integer.valueOf(0)));
      if (TextUtils.isEmpty(movieInfo)) {
         return;
      }
      // A parse failure is only logged, so the raw response below is still written to disk.
      try {
         JSONObject movie = new JSONObject(movieInfo);
         if (movie.has("img")) {
            PathUtils.addToList(movie.getString("img"));
         }
         if (movie.has("wideimg")) {
            PathUtils.addToList(movie.getString("wideimg"));
         }
         cachePlayUrls(movie);
      } catch (Exception ex) {
         ex.printStackTrace();
      }
      // Writes the response to <video detail dir><vid>.json, for example 42.json, and lets an
      // IOException propagate. The 100 ms sleep spaces out consecutive requests.
      FileUtils.writeStringToFile(new File(PathUtils.getVideoDetailDir() + vid + ".json"), movieInfo, Charset.forName("UTF-8"));
      SystemClock.sleep(100L);
   }

   /**
    * Reads only the first playlist's list. For each fileid it fetches getPlayUrls and overwrites
    * <play uri dir><fileid>.data, sleeping 50 ms after each write. The first exception stops the
    * loop and is only logged, so files already written stay.
    */
   private static void cachePlayUrls(JSONObject movie) {
      try {
         String playUriDir = PathUtils.getPlayUriDir();
         JSONArray list = movie.getJSONArray("playlist").getJSONObject(0).getJSONArray("list");
         for (int index = 0; index < list.length(); index++) {
            String fileId = list.getJSONObject(index).getString("fileid");
            String playUrls = HttpClient.getPlainText(MainApp.apiUrl + "getPlayUrls?fileid=" + fileId);
            if (!TextUtils.isEmpty(playUrls)) {
               FileUtils.writeStringToFile(new File(playUriDir + fileId + ".data"), playUrls, "UTF-8", false);
               SystemClock.sleep(50L);
            }
         }
         return;
      } catch (Exception ex) {
         ex.printStackTrace();
         return;
      }
   }

   /**
    * Opens LivePlayer on the last watched channel. If that channel has no info, an error toast is
    * shown and the activity is started without the channel extras.
    */
   private void resumeLivePlayer(boolean skipLiveAd) {
      startFunc("resumeLP");
      Intent intent = new Intent(this, LivePlayer.class);
      MainApp.playSoundEffect("comfire");
      LiveChannelInfo info = LiveDataStore.getInstance(this).getChannelInfo(MainApp.getLastChannel());
      if (info != null) {
         intent.putExtra("vid", info.vid);
         // Sends only the first tid, so tid must hold at least one element.
         intent.putExtra("tid", info.tid[0]);
         intent.putExtra("skipLiveAD", skipLiveAd);
      } else {
         CustomToast toast = new CustomToast(this);
         toast.setDuration(1);
         toast.setIcon(com.zendarel.migutv.R.drawable.toast_err);
         toast.setText(com.zendarel.migutv.R.string.toast_live_list_unexsit_auto);
         toast.show();
      }
      startActivity(intent);
      endFunc("resumeLP");
   }

   public static boolean setDualTimezoneEnabled(HomeActivity activity, boolean enabled) {
      activity.dualTimezoneEnabled = enabled;
      return enabled;
   }

   public static int getRecommendUpdateCode() {
      return 0;
   }

   public static DualTimezoneInfo setRemoteTimezone(HomeActivity activity, DualTimezoneInfo info) {
      activity.remoteTimezone = info;
      return info;
   }

   public static IabHelper.InitListener getUpdateListener(HomeActivity activity) {
      return activity.updateListener;
   }

   /**
    * Rebuilds all tabs and pages from the current homePageInfo.
    */
   public static void refreshInitView(HomeActivity activity, boolean unused) {
      activity.initView2();
   }

   /**
    * Runs TimezoneLoadTask on the app executor. A reload of true is passed after the user returns
    * from the dual-time web page.
    */
   private void loadHomeData(boolean reload) {
      new TimezoneLoadTask(this, reload).executeOnExecutor(MainApp.executor, new Void[0]);
   }

   public static int getMainUpdateCode() {
      return mainUpdateCode;
   }

   public static IabHelper getDialogManager(HomeActivity activity) {
      return activity.dialogManager;
   }

   public static IabHelper.PurchaseListener getDownloadListener(HomeActivity activity) {
      return activity.downloadListener;
   }

   /**
    * Nulls both references after cancelling them. A cancelled Timer or TimerTask cannot be
    * scheduled again, so startClock must build new ones.
    */
   private void cancelClockTimer() {
      if (clockTimer != null) {
         clockTimer.cancel();
         clockTimer = null;
      }
      if (clockTask != null) {
         clockTask.cancel();
         clockTask = null;
      }
   }

   public static Handler getExitHandler(HomeActivity activity) {
      return activity.exitHandler;
   }

   /**
    * Rebuilds the category tabs and pages. It needs homePageInfo and the views from onCreate to be
    * set. It also replaces categoryFragments and the adapter, so stale pages are dropped.
    */
   private void initView2() {
      startFunc("initView");
      List<HomePageItemInfo> itemList = homePageInfo.getItemList();
      categoryFragments = new ArrayList<>();
      titleGroup.removeAllViews();
      LayoutInflater inflater = LayoutInflater.from(this);
      for (int index = 0; index < itemList.size(); index++) {
         HomePageItemInfo info = itemList.get(index);
         // A generated unique id lets RadioGroup.check and textWidthCache tell the buttons apart.
         int generateViewId = View.generateViewId();
         startFunc("initOTC");
         BaseHomeItemFragment fragment = new BaseListHomeFragment();
         fragment.setItemList(info.getItemList());
         fragment.setBackgroundUrl(info.getBackgroundUrl());
         Bundle bundle = new Bundle();
         // Each fragment receives its page id as a String argument under categoryId.
         bundle.putString("categoryId", String.valueOf(info.getPageId()));
         fragment.setArguments(bundle);
         categoryFragments.add(fragment);
         RadioButton button = (RadioButton) inflater.inflate(com.zendarel.migutv.R.layout.layout_home_category_item_v2,
               null);
         button.setText(info.getPageName());
         // measure(0, 0) measures with UNSPECIFIED specs. If that yields 0, 22dp is used instead.
         // The gradient then runs from #fcfcfc at the top to #bfc0c3 at the bottom, clamped beyond
         // that.
         if (indicatorShader == null) {
            button.measure(0, 0);
            int height = button.getMeasuredHeight() > 0 ? button.getMeasuredHeight()
                  : getResources().getDimensionPixelOffset(com.zendarel.migutv.R.dimen.dimen_22dp_sw_320_dp);
            float gradientHeight = height;
            indicatorShader = new LinearGradient(0.0F, 0.0F, 0.0F, gradientHeight,
                  new int[]{Color.parseColor("#fcfcfc"), Color.parseColor("#bfc0c3")}, null,
                  Shader.TileMode.CLAMP);
         }
         button.getPaint().setShader(indicatorShader);
         button.setId(generateViewId);
         // The Integer index tag ties a button to its fragment and page for the shared listeners.
         button.setTag(Integer.valueOf(index));
         button.setOnFocusChangeListener(focusListener);
         button.setOnKeyListener(keyListener);
         button.setOnCheckedChangeListener(checkedListener);
         // Width 0 with WRAP_CONTENT height (-2) and weight 1 splits the row equally. With five
         // categories, each tab gets a fifth of the width.
         RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, -2);
         params.weight = 1.0F;
         titleGroup.addView(button, params);
         fragment.setTitleItemView(button);
         fragment.setFragmentListener(this);
         endFunc("initOTC");
      }
      pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), categoryFragments);
      // Clears the pager's old child views before the new adapter supplies pages.
      this.mainPager.removeAllViews();
      this.mainPager.removeAllViewsInLayout();
      this.mainPager.setAdapter(pagerAdapter);
      // The second tab is checked and focused by default. With one category no tab is checked,
      // though its background is still applied.
      if (titleGroup.getChildCount() >= 2) {
         View childAt = titleGroup.getChildAt(1);
         titleGroup.check(childAt.getId());
         childAt.requestFocus();
      }
      if (categoryFragments.size() > 1) {
         updateCategoryBackground(1);
      } else {
         updateCategoryBackground(0);
      }
      endFunc("initView");
   }

   public static HomePageInfo getHomePageInfo(HomeActivity activity) {
      return activity.homePageInfo;
   }

   /**
    * Without userInfo the label is left unchanged. An empty user name shows the login prompt
    * instead.
    */
   private void refreshUserName() {
      if (MainApp.getInstance().userInfo == null) {
         return;
      }
      String userName = MainApp.getInstance().userInfo.getUserName();
      if (!TextUtils.isEmpty(userName)) {
         loginView.setText(userName);
         return;
      }
      loginView.setText(com.zendarel.migutv.R.string.login);
   }

   public static void cancelTimers(HomeActivity activity) {
      activity.cancelClockTimer();
   }

   public static void doNothing(HomeActivity activity) {}

   public static TextView getSystemTimeView(HomeActivity activity) {
      return activity.systemTimeView;
   }

   public static DualTimezoneInfo getLocalTimezone(HomeActivity activity) {
      return activity.localTimezone;
   }

   public static DualTimezoneInfo getRemoteTimezone(HomeActivity activity) {
      return activity.remoteTimezone;
   }

   public static boolean isDualTimezoneEnabled(HomeActivity activity) {
      return activity.dualTimezoneEnabled;
   }

   /**
    * Replaces any running clock. Because cancelClockTimer nulls clockTask, a fresh
    * HomeRefreshTimerTask is created here. It first runs after 60 s and then every 60 s on the
    * Timer's own thread.
    */
   public static void startClock(HomeActivity activity) {
      activity.cancelClockTimer();
      activity.clockTimer = new Timer();
      if (activity.clockTask == null) {
         activity.clockTask = new HomeRefreshTimerTask(activity);
      }
      activity.clockTimer.schedule(activity.clockTask, 60000L, 60000L);
   }

   // 每分钟推进本地与远程时区的时间文本并刷新顶部时间
   public static void updateTimeDisplay(HomeActivity activity) {
      // The local time moves forward from the saved text when there is one, and otherwise from the
      // timezone's own time. The result becomes the new saved text, so each call adds one minute
      // without re-reading the source.
      if (activity.localTimezone != null) {
         DualTimezoneInfo info;
         String time;
         if (!TextUtils.isEmpty(activity.localTimeText)) {
            info = activity.localTimezone;
            time = activity.localTimeText;
         } else {
            info = activity.localTimezone;
            time = activity.localTimezone.getTime();
         }
         activity.localTimeText = info.nextMinute(time);
      }
      TextView timeView;
      String text;
      // With no remote timezone, only the device clock is shown, in formatCurrentTime's pattern.
      if (activity.remoteTimezone == null) {
         String.format(Locale.CHINA, "%s %s  |  %s %s", activity.getString(com.zendarel.migutv.R.string.local_time),
               formatCurrentTime(), activity.localTimezone != null ? activity.localTimezone.getName() : "",
               activity.localTimeText);
         timeView = activity.systemTimeView;
         text = formatCurrentTime();
      } else {
         DualTimezoneInfo info;
         String time;
         if (!TextUtils.isEmpty(activity.remoteTimeText)) {
            info = activity.remoteTimezone;
            time = activity.remoteTimeText;
         } else {
            info = activity.remoteTimezone;
            time = activity.remoteTimezone.getTime();
         }
         // The remote time is chained the same way. The label then reads "<local name> <local
         // time>  |  <remote name> <remote time>", with an empty name where a timezone is missing.
         activity.remoteTimeText = info.nextMinute(time);
         text = String.format(Locale.CHINA, "%s %s  |  %s %s",
               activity.localTimezone != null ? activity.localTimezone.getName() : "", activity.localTimeText,
               activity.remoteTimezone != null ? activity.remoteTimezone.getName() : "", activity.remoteTimeText);
         timeView = activity.systemTimeView;
      }
      timeView.setText(text);
   }

   public static TextView getRedEnvelopeView(HomeActivity activity) {
      return activity.redEnvelopeView;
   }

   /**
    * Builds a new IabHelper from MainApp.lastError, turns on debug logging, and starts its setup
    * with HomeIabSetupListener.
    */
   public static void setupDialogManager(HomeActivity activity) {
      activity.dialogManager = new IabHelper(activity, MainApp.lastError);
      activity.dialogManager.enableDebugLogging(true);
      activity.dialogManager.startSetup(new HomeIabSetupListener(activity));
   }

   public static String getBaseUrl(HomeActivity activity) {
      return activity.baseUrl;
   }

   public static ViewPager getMainPager(HomeActivity activity) {
      return activity.mainPager;
   }

   public static RelativeLayout getTopWrapper(HomeActivity activity) {
      return activity.topWrapper;
   }

   public static ConfirmDialog getNetworkDialog(HomeActivity activity) {
      return activity.confirmDialog;
   }

   /**
    * In offline mode no restore task is started.
    */
   static void startNetworkRestoreTask(HomeActivity activity) {
      if (!MainApp.offlineMode) {
         new NetworkRestoreTask(activity).executeOnExecutor(MainApp.executor, new Void[0]);
      }
   }

   /**
    * Setting networkAlert lets NetStatReceiver dismiss this dialog when the connection returns.
    * The texts are re-set on every call because the exit prompt reuses the same dialog.
    */
   static void showNetworkDialog(HomeActivity activity) {
      if (activity.confirmDialog == null) {
         activity.confirmDialog = new ConfirmDialog(activity);
         activity.confirmDialog.init();
      }
      activity.confirmDialog.networkAlert = true;
      activity.confirmDialog.setTitle(com.zendarel.migutv.R.string.net_not_connect);
      activity.confirmDialog.setMessage(com.zendarel.migutv.R.string.is_set_up_network);
      activity.confirmDialog.setPositiveText(activity.getString(com.zendarel.migutv.R.string.set_up_network));
      activity.confirmDialog.setNegativeText(activity.getString(com.zendarel.migutv.R.string.no_set_network));
      activity.confirmDialog.show();
   }

   public static List getCategoryFragments(HomeActivity activity) {
      return activity.categoryFragments;
   }

   public static Shader getIndicatorShader(HomeActivity activity) {
      return activity.indicatorShader;
   }

   @Override
   public void doOnHomeItemFragmentRequestMakeTitleViewFocus() {
      // Alpha is compared after casting to int. A top bar at 0.99 casts to 0 and is reset to 1,
      // the same as one at 0.
      if (1 != (int) topWrapper.getAlpha()) {
         topWrapper.setAlpha(1.0F);
      }
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainPager.getLayoutParams();
      int dimensionPixelOffset = getResources()
            .getDimensionPixelOffset(com.zendarel.migutv.R.dimen.top_wrapper_height_home_layout);
      // Layout params are written only when the margin differs, which avoids a needless relayout.
      if (dimensionPixelOffset != layoutParams.topMargin) {
         layoutParams.topMargin = dimensionPixelOffset;
         mainPager.setLayoutParams(layoutParams);
      }
   }

   @Override
   protected String getPageName() {
      return "Home";
   }

   /**
    * Subscribed to Object, so with EventBus's default event inheritance every posted event reaches
    * this method. Only a CustomEvent of type 100001 refreshes the login label.
    */
   @Subscribe
   public void handleEvent(Object event) {
      if (!(event instanceof CustomEvent)) {
         return;
      }
      if (((CustomEvent) event).getType() != 100001) {
         return;
      }
      refreshUserName();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Request 102 is the dual-time web page opened from the clock. Returning from it reloads
      // timezone data whatever the result code.
      if (requestCode == 102) {
         loadHomeData(true);
      }
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onBackPressed() {
      // While the danmaku controller is not ready, back opens its close dialog instead of the exit
      // prompt.
      if (danmakuController != null && !danmakuController.ready) {
         danmakuController.showCloseDialog();
         return;
      }
      startFunc("onBackPressed");
      Log.i("ViviTV/Home", "onBackPressed>>>>>>");
      if (confirmDialog == null) {
         confirmDialog = new ConfirmDialog(this);
         confirmDialog.init();
      }
      // The title shows the current time as MM-dd HH:mm, followed by the app's run time, which is
      // now minus MainApp.startTime.
      confirmDialog.setTitle(getString(com.zendarel.migutv.R.string.now_time) + new SimpleDateFormat("MM-dd HH:mm").format(new Date())
            + getString(com.zendarel.migutv.R.string.soft_time)
            + TaskSource.formatDurationLocalized(System.currentTimeMillis() - MainApp.startTime, this));
      confirmDialog.dialogType = 2;
      confirmDialog.setElapsedTime(System.currentTimeMillis() - MainApp.startTime);
      confirmDialog.refreshContent();
      confirmDialog.setPositiveText(getString(com.zendarel.migutv.R.string.itv_exit_confirm_tv));
      confirmDialog.setNegativeText(getString(com.zendarel.migutv.R.string.itv_exit_cancle));
      confirmDialog.show();
      // Posts message 0 to exitHandler 30 s after the prompt is shown.
      exitHandler.sendEmptyMessageDelayed(0, 30000L);
      endFunc("onBackPressed");
   }

   @Override
   public void onClick(View view) {
      startFunc("onClick");
      Intent intent;
      Class targetClass;
      // Ids not listed below do nothing.
      switch (view.getId()) {
         case com.zendarel.migutv.R.id.ib_search_layout_home_layout:
            {
               intent = new Intent();
               targetClass = SearchActivity.class;
               intent.setClass(this, targetClass);
               startActivity(intent);
               break;
            }
         case com.zendarel.migutv.R.id.top_system_time:
            {
               Intent webIntent = new Intent(this, WebViewActivity.class);
               webIntent.putExtra("webType", "dualTime");
               // Opened for result with code 102, which onActivityResult uses to reload timezone
               // data.
               startActivityForResult(webIntent, 102);
               break;
            }
         case com.zendarel.migutv.R.id.tv_login:
            {
               intent = new Intent();
               targetClass = LoginActivityEmail.class;
               intent.setClass(this, targetClass);
               startActivity(intent);
               break;
            }
         case com.zendarel.migutv.R.id.tv_red_envelopes_rain:
            {
               intent = new Intent(this, WebViewActivity.class);
               intent.putExtra("webType", "redEnvelopes");
               startActivity(intent);
               break;
            }
         case com.zendarel.migutv.R.id.tv_text_ad_content_layout_text_ad:
            {
               TextAdItem tag;
               // A text ad without a TextAdItem tag, or with an empty target, is ignored.
               if (view.getTag() instanceof TextAdItem) {
                  tag = (TextAdItem) view.getTag();
               } else {
                  tag = null;
               }
               if (tag != null && !TextUtils.isEmpty(tag.getTarget())) {
                  Intent viewIntent = new Intent("android.intent.action.VIEW");
                  viewIntent.setData(Uri.parse(tag.getTarget()));
                  // Errors such as ActivityNotFoundException, raised when no app handles the URI,
                  // are dropped.
                  try {
                     startActivity(viewIntent);
                  } catch (Exception ex) {}
               }
               break;
            }
         default:
            break;
      }
      endFunc("onClick");
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      startFunc("onCreate");
      // The language is applied before setContentView, so inflated strings use it.
      MainApp.applyLanguage(this);
      EventBus.getDefault().register(this);
      MobclickAgent.onProfileSignIn(MainApp.getUsername());
      setContentView(com.zendarel.migutv.R.layout.home_layout);
      topWrapper = (RelativeLayout) findViewById(com.zendarel.migutv.R.id.rl_top_wrapper_layout_home_layout);
      this.mainPager = (ViewPager) findViewById(com.zendarel.migutv.R.id.main_layout_pager);
      titleGroup = (RadioGroup) findViewById(com.zendarel.migutv.R.id.title_group);
      pageId = ChannelMap.getLastSegment(getClass().getName());
      this.mainPager.setOnPageChangeListener(pageListener);
      systemTimeView = (TextView) findViewById(com.zendarel.migutv.R.id.top_system_time);
      systemTimeView.setText(formatCurrentTime());
      this.netTypeIcon = (ImageView) findViewById(com.zendarel.migutv.R.id.top_net_type);
      this.searchView = (TextView) findViewById(com.zendarel.migutv.R.id.ib_search_layout_home_layout);
      this.searchView.setOnClickListener(this);
      mainLayout = (RelativeLayout) findViewById(com.zendarel.migutv.R.id.rl_main_layout_home_layout);
      appNameView = (ImageView) findViewById(com.zendarel.migutv.R.id.tv_app_name_layout_home_layout);
      appNameView.getBackground().setAlpha(255);
      appLabelView = (TextView) findViewById(com.zendarel.migutv.R.id.tv_app_label);
      loginView = (TextView) findViewById(com.zendarel.migutv.R.id.tv_login);
      loginView.setOnClickListener(this);
      redEnvelopeView = (TextView) findViewById(com.zendarel.migutv.R.id.tv_red_envelopes_rain);
      redEnvelopeView.setOnClickListener(this);
      danmakuView = (DanmakuView) findViewById(com.zendarel.migutv.R.id.sv_danmaku);
      startFunc("initSBS");
      TextView search = this.searchView;
      endFunc("initSBS");
      // Playing live outside interactive mode resumes the player and skips the live ad. Otherwise
      // an auto-play setting of 2 resumes it with the ad. Setting interactiveMode to true next
      // stops the first branch from firing on a later onCreate.
      if (!MainApp.interactiveMode && MainApp.isLivePlaying()) {
         resumeLivePlayer(true);
      } else if (MainApp.getAutoPlayLive() == 2) {
         resumeLivePlayer(false);
      }
      MainApp.interactiveMode = true;
      // Home data must already be cached under homePageData. Without it the activity finishes
      // before receivers, views or tasks are set up.
      this.homePageInfo = (HomePageInfo) VideoPlayAuthBiz.getInstance().takeCached("homePageData");
      if (this.homePageInfo == null) {
         finish();
         endFunc("onCreate");
         return;
      }
      loadHomeData(false);
      new OpenFlagTask(this).executeOnExecutor(MainApp.executor, new Void[0]);
      startFunc("initNetType");
      ImageView icon;
      int iconRes;
      // If the network is up but neither Ethernet nor Wi-Fi is detected, the icon keeps its layout
      // default.
      if (NetworkHelper.isNetworkAvailable(this)) {
         if (NetworkHelper.isEthernetConnected(this)) {
            icon = this.netTypeIcon;
            iconRes = com.zendarel.migutv.R.drawable.et_connect_normal;
            icon.setImageResource(iconRes);
         } else if (NetworkHelper.isWifiConnected(this)) {
            icon = this.netTypeIcon;
            iconRes = com.zendarel.migutv.R.drawable.wifi0401;
            icon.setImageResource(iconRes);
         }
      } else {
         icon = this.netTypeIcon;
         iconRes = com.zendarel.migutv.R.drawable.et_disconnected;
         icon.setImageResource(iconRes);
      }
      endFunc("initNetType");
      startFunc("registerReceiver");
      timeReceiver = new TimeReceiver();
      IntentFilter filter = new IntentFilter();
      // TIME_TICK arrives once a minute and TIME_SET arrives after a clock change. Both are
      // handled in TimeReceiver.
      filter.addAction("android.intent.action.TIME_SET");
      filter.addAction("android.intent.action.TIME_TICK");
      registerReceiver(timeReceiver, filter);
      netStatReceiver = new NetStatReceiver();
      registerReceiver(netStatReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
      apkUpdateReceiver = new ApkUpdateReceiver();
      registerReceiver(apkUpdateReceiver, new IntentFilter("android.media.ViviTV.ACTION.NewZealandOTTClientApkUpdate"));
      activeExpiredReceiver = new ActiveBizExpiredReceiver();
      registerReceiver(activeExpiredReceiver, new IntentFilter("android.media.ViviTV.ACTION.NewZealandOTTClientActiveBizExpired"));
      recommendReceiver = new RecommendUpdateReceiver();
      registerReceiver(recommendReceiver, new IntentFilter(MainApp.hotRecommendAction));
      mainUpdateReceiver = new MainUpdateReceiver();
      registerReceiver(mainUpdateReceiver, new IntentFilter(MainApp.mainCategoryAction));
      endFunc("registerReceiver");
      initView2();
      startService(new Intent(this, MainService.class));
      startFunc("rPermissionN");
      // Asks for storage, network, Wi-Fi state and phone state permissions under request code
      // 13423. The rationale and result callbacks are helper classes.
      AndPermission.with(this)
            .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.INTERNET", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.READ_PHONE_STATE").requestCode(13423).rationale(new HomeRationaleListener(this))
            .callback(new HomePermissionCallback(this))
            .start();
      endFunc("rPermissionN");
      startFunc("dpDpi");
      // Logs the screen size in pixels and in dp. For example, 1920 by 1080 at density 1.5 logs
      // 1280 by 720 dp.
      DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
      int widthPixels = displayMetrics.widthPixels;
      int heightPixels = displayMetrics.heightPixels;
      float density = displayMetrics.density;
      String resolutionText = "屏幕分辨率为:" + displayMetrics.widthPixels + " * "
            + displayMetrics.heightPixels + "\n";
      String widthText = "绝对宽度:" + String.valueOf(widthPixels) + "pixels\n";
      String heightText = "绝对高度:" + String.valueOf(heightPixels) + "pixels\n";
      String densityText = "逻辑密度:" + String.valueOf(density) + "\n";
      String widthDpText = "屏幕长 :" + String.valueOf(displayMetrics.widthPixels / density) + "dp\n";
      String heightDpText = "屏幕宽:" + String.valueOf(displayMetrics.heightPixels / density) + "dp\n";
      Log.i("displayDpi", resolutionText + widthText + heightText + densityText + widthDpText + heightDpText);
      endFunc("dpDpi");
      endFunc("onCreate");
      if (this.homePageInfo != null && MainApp.hasLocalConfig) {
         new HomeDataCacheTask(this).executeOnExecutor(MainApp.executor, new Void[0]);
      }
      // The data provider is set before scheduleDanmuTasks so the scheduled tasks have a source.
      danmakuController = new DanmuController(danmakuView, this);
      danmakuController.dataProvider = new DanmuDataProvider(this);
      danmakuController.scheduleDanmuTasks();
      refreshUserName();
      // Uploads the MAC through the helper and then sets its login callback.
      EquityGiftHelper equityGiftHelper = new EquityGiftHelper(this);
      equityGiftHelper.uploadMac();
      equityGiftHelper.loginListener = new HomeLoginCallback(this);
   }

   @Override
   public void onDestroy() {
      startFunc("onDestroy");
      // Unregistration happens before super.onDestroy, while the context is still valid.
      stopService(new Intent(this, MainService.class));
      if (apkUpdateReceiver != null) {
         unregisterReceiver(apkUpdateReceiver);
      }
      if (netStatReceiver != null) {
         unregisterReceiver(netStatReceiver);
      }
      if (activeExpiredReceiver != null) {
         unregisterReceiver(activeExpiredReceiver);
      }
      if (recommendReceiver != null) {
         unregisterReceiver(recommendReceiver);
      }
      if (mainUpdateReceiver != null) {
         unregisterReceiver(mainUpdateReceiver);
      }
      if (danmakuController != null) {
         danmakuController.releaseDanmu();
      }
      EventBus.getDefault().unregister(this);
      super.onDestroy();
      // Analytics is signed off and told about the kill before the process ends itself. Any code
      // after the kill call may not run.
      MobclickAgent.onProfileSignOff();
      MobclickAgent.onKillProcess(this);
      android.os.Process.killProcess(android.os.Process.myPid());
      endFunc("onDestroy");
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // The search and blue program keys open SearchActivity and then fall through to the default
      // handling.
      if (keyCode != KeyEvent.KEYCODE_SEARCH && keyCode != KeyEvent.KEYCODE_PROG_BLUE) {
         if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            startFunc("ACTION_D & KEYCODE_B");
            // With no fragments, back exits at once. Otherwise a page scrolled away from its first
            // item is scrolled to the top first, and the key is consumed.
            if (categoryFragments != null && categoryFragments.size() != 0) {
               BaseHomeItemFragment fragment = categoryFragments.get(this.mainPager.getCurrentItem());
               if (!fragment.isFirstItemVisible()) {
                  scrolledToTop = true;
                  fragment.scrollToTop();
                  endFunc("ACTION_D & KEYCODE_B");
                  return true;
               }
               if (danmakuController != null && !danmakuController.ready) {
                  danmakuController.showCloseDialog();
                  return true;
               }
               // Two presses are needed to exit. A press at 0 ms shows the toast. A press at 1500
               // ms exits, since 1500 is not above 2000. A press at 2500 ms shows the toast again
               // and resets the time.
               if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                  if (toastView == null) {
                     toastView = new CustomToast(this);
                     toastView.setText(com.zendarel.migutv.R.string.click_again_exit_app);
                     toastView.setIcon(com.zendarel.migutv.R.drawable.toast_smile);
                  }
                  toastView.show();
                  lastBackPressTime = System.currentTimeMillis();
               } else {
                  finish();
                  System.exit(0);
               }
               endFunc("ACTION_D & KEYCODE_B");
               return true;
            }
            finish();
            System.exit(0);
            return true;
         }
      } else {
         startFunc("KEYCODE_SEARCH");
         startActivity(new Intent(this, SearchActivity.class));
         endFunc("KEYCODE_SEARCH");
      }
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onPause() {
      Log.i("ViviTV/Home", "onPause()-----------");
      super.onPause();
      // The analytics page end and pause calls here are mirrored by the page start and resume
      // calls in onResume.
      MobclickAgent.onPageEnd(pageId);
      MobclickAgent.onPause(this);
      if (danmakuController != null) {
         danmakuController.pause();
      }
   }

   @Override
   public void onResume() {
      Log.i("ViviTV/Home", "onResume()-----------");
      super.onResume();
      MobclickAgent.onPageStart(pageId);
      MobclickAgent.onResume(this);
      if (danmakuController != null) {
         danmakuController.resumeDanmu();
      }
   }

   @Override
   public void onStart() {
      Log.i("ViviTV/Home", "onStart()-----------");
      super.onStart();
   }

   @Override
   public void onStop() {
      Log.i("ViviTV/Home", "onStop()-----------");
      super.onStop();
   }

   /**
    * Handles category update broadcasts by posting code 1 to mainUpdateHandler. Only the code is
    * sent, and the typeinfos extra is not forwarded.
    */
   final class MainUpdateReceiver extends BroadcastReceiver {
      private HomeActivity activity;

      private MainUpdateReceiver() {
         activity = HomeActivity.this;
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
         activity.startFunc("MainCUpdateRcv");
         String action = intent.getAction();
         System.out.println(action);
         // A broadcast without a typeinfos extra is ignored.
         if (action.equals(MainApp.mainCategoryAction) && (ArrayList) intent.getSerializableExtra("typeinfos") != null) {
            activity.mainUpdateHandler.sendMessage(activity.mainUpdateHandler.obtainMessage(HomeActivity.getMainUpdateCode()));
         }
         activity.endFunc("MainCUpdateRcv");
      }
   }

   /**
    * Handles recommend update broadcasts. It posts code 0 only when the cache holds a
    * RecommendInfo under tjinfos.
    */
   final class RecommendUpdateReceiver extends BroadcastReceiver {
      private HomeActivity activity;

      private RecommendUpdateReceiver() {
         activity = HomeActivity.this;
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
         activity.startFunc("RcmdUpdateRcv");
         String action = intent.getAction();
         System.out.println(action);
         if (action.equals(MainApp.hotRecommendAction)) {
            Object cached = VideoPlayAuthBiz.getInstance().takeCached("tjinfos");
            if ((cached instanceof RecommendInfo ? (RecommendInfo) cached : null) != null) {
               activity.mainUpdateHandler.sendMessage(activity.mainUpdateHandler.obtainMessage(HomeActivity.getRecommendUpdateCode()));
            }
         }
         activity.endFunc("RcmdUpdateRcv");
      }
   }

   /**
    * Keeps the network icon, the MainApp connection flags and the network alert in step with
    * connectivity broadcasts.
    */
   final class NetStatReceiver extends BroadcastReceiver {
      private HomeActivity activity;

      private NetStatReceiver() {
         activity = HomeActivity.this;
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
         activity.startFunc("NetStatRcv");
         if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            // The standard noConnectivity extra is true when the device lost all connectivity. If
            // it is missing, the device is taken as connected.
            boolean noConnectivity = intent.getBooleanExtra("noConnectivity", false);
            MainApp.networkConnected = !noConnectivity;
            if (!noConnectivity) {
               if (HomeActivity.getNetworkDialog(activity) != null && HomeActivity.getNetworkDialog(activity).networkAlert
                     && HomeActivity.getNetworkDialog(activity).isShowing()) {
                  HomeActivity.getNetworkDialog(activity).dismiss();
               }
               // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
               ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
               if (connectivityManager != null) {
                  NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                  if (activeNetworkInfo != null) {
                     int type = activeNetworkInfo.getType();
                     ImageView view;
                     int iconRes;
                     // Type 9 is ConnectivityManager.TYPE_ETHERNET and type 1 is TYPE_WIFI. Any
                     // other type, such as TYPE_MOBILE (0), keeps the current icon and clears
                     // lanConnected and networkChecked.
                     if (type == 9) {
                        view = activity.netTypeIcon;
                        iconRes = com.zendarel.migutv.R.drawable.et_connect_normal;
                        view.setImageResource(iconRes);
                     } else if (type == 1) {
                        view = activity.netTypeIcon;
                        iconRes = com.zendarel.migutv.R.drawable.wifi0401;
                        view.setImageResource(iconRes);
                     }
                     if (type != 9 && type != 1) {
                        MainApp.lanConnected = false;
                        MainApp.networkChecked = false;
                     } else {
                        MainApp.lanConnected = true;
                        MainApp.networkChecked = true;
                     }
                     MainApp.mobileConnected = false;
                  }
                  Log.i("ViviTV/Home", "onReceive:NetStatReceiver ");
                  // The restore task starts once a connectivity manager exists, even when there is
                  // no active network info.
                  HomeActivity.startNetworkRestoreTask(activity);
               }
            } else {
               // On loss, networkChecked is set to true while lanConnected and mobileConnected are
               // cleared. The disconnected icon and the network dialog follow.
               MainApp.lanConnected = false;
               MainApp.networkChecked = true;
               MainApp.mobileConnected = false;
               activity.netTypeIcon.setImageResource(com.zendarel.migutv.R.drawable.et_disconnected);
               HomeActivity.showNetworkDialog(activity);
            }
         }
         activity.endFunc("NetStatRcv");
      }
   }

   /**
    * Shows an update dialog for the client's update broadcast, but only on a third-party channel.
    */
   final class ApkUpdateReceiver extends BroadcastReceiver {
      private HomeActivity activity;

      private ApkUpdateReceiver() {
         activity = HomeActivity.this;
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
         if (!MainApp.isThirdPartyChannel) {
            return;
         }
         activity.startFunc("ApkUR");
         String action = intent.getAction();
         System.out.println(action);
         if (action.equals("android.media.ViviTV.ACTION.NewZealandOTTClientApkUpdate")) {
            String updateMessage = intent.getStringExtra("updatemsg");
            String filePath = intent.getStringExtra("filepath");
            int version = intent.getIntExtra("version", 0);
            int type = intent.getIntExtra("type", 0);
            Log.d("ViviTV/Home",
                  "ApkUpdateReciver    msg =" + updateMessage + " ,path =" + filePath + "\uFF0CVersion="
                  + version + ", type=" + type);
            new UpdateDialog(activity, 1, updateMessage, filePath, version, type).show();
            // Removing the sticky broadcast stops it from being delivered again at the next
            // registration, so the dialog appears once per update.
            activity.removeStickyBroadcast(intent);
         }
         activity.endFunc("ApkUR");
      }
   }

   /**
    * When the expiry broadcast arrives, it clears the sticky broadcast and then ends the process.
    */
   final class ActiveBizExpiredReceiver extends BroadcastReceiver {
      private HomeActivity activity;

      private ActiveBizExpiredReceiver() {
         activity = HomeActivity.this;
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
         String action = intent.getAction();
         System.out.println(action);
         if (action.equals("android.media.ViviTV.ACTION.NewZealandOTTClientActiveBizExpired")) {
            // Removed first, so a restarted app does not receive the stale sticky intent and exit
            // again straight away.
            activity.removeStickyBroadcast(intent);
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
         }
      }
   }

   /**
    * On each minute tick it refreshes the single clock when dual time is off. When dual time is
    * on, the tick does nothing here.
    */
   final class TimeReceiver extends BroadcastReceiver {
      private HomeActivity activity;

      private TimeReceiver() {
         activity = HomeActivity.this;
      }

      @Override
      public final void onReceive(Context context, Intent intent) {
         String action = intent.getAction();
         System.out.println(action);
         if (action.equals("android.intent.action.TIME_TICK")) {
            if (HomeActivity.getSystemTimeView(activity) == null) {
               return;
            }
            // A startTime below 10000 ms since the epoch, such as 0, is treated as unset. The
            // first tick then sets it to now.
            if (MainApp.startTime < 10000L) {
               MainApp.startTime = System.currentTimeMillis();
            }
            if (!HomeActivity.isDualTimezoneEnabled(activity)) {
               HomeActivity.getSystemTimeView(activity).setText(HomeActivity.formatCurrentTime());
               return;
            }
         } else {
            if (action.equals("android.intent.action.TIME_SET")) {
               // A clock change resets startTime. Without that, the run time shown on exit would
               // jump by the change, and would go negative if the clock moved back.
               MainApp.startTime = System.currentTimeMillis();
               return;
            }
            // Relays a date change as the client's data sync broadcast.
            if (action.equals("android.intent.action.DATE_CHANGED")) {
               activity.sendBroadcast(new Intent("android.media.ViviTV.v1.synchronizData"));
            }
         }
      }
   }
}
