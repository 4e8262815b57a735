/*
 * Holds process-wide state in static fields and keeps user settings in a private SharedPreferences
 * file named by PREFS. onCreate runs first: it stores the singleton, loads the cached settings
 * into static fields, derives and saves a device key, applies the chosen locale and starts the
 * image pipeline and the crash and statistics agents. Setters for cached settings (language,
 * sharpness, scale, live modes, sound) update the static field and the preference together. The
 * other settings go straight to the preferences through helpers that return the default, and drop
 * writes, until onCreate has opened the file. The login helpers read the singleton's userInfo, so
 * they report logged out until a UserInfo with a user name is set, for example by saveUserInfo.
 */
package android.media.ViviTV;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.ViviTV.model.ActiveBean;
import android.media.ViviTV.model.AdvertiseInfo;
import android.media.ViviTV.model.UserInfo;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zendarel.uem.comm.AgentEngine;
import com.zendarel.uem.crash.CrashAgent;
import com.zendarel.uem.statistics.event.EventAction;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;

import unnamed.DeviceInfo;
import unnamed.Md5Util;
import unnamed.RangeSelector;

/**
 * The application: global state, the settings kept in SharedPreferences, the logged-in user and
 * the start-up work (image pipeline, crash handler, statistics).
 */
public class MainApp extends Application {
    private static final String TAG = "MainApp";
    private static final String PREFS = "settings";
    private static final String UEM_APP_KEY = "migutv_hk";
    /**
     * Appended to every input of hashWithSalt. Changing it changes every hash produced, but a
     * deviceKey already saved in prefs is kept as it is.
     */
    private static final String SALT = "MAGIC_KEY_PLACEHOLDER";

    /**
     * Set in onCreate and null before then; isLoggedIn, playSoundEffect and logEvent check it
     * before using it.
     */
    private static MainApp instance;
    /**
     * Opened in onCreate. The get and put helpers treat null as not yet opened: reads return the
     * default and writes are dropped.
     */
    private static SharedPreferences prefs;
    /**
     * Start times keyed by tag + "." + func. logFunc writes them and logEnd removes them, both
     * while synchronized on the map itself.
     */
    private static final HashMap<String, Long> funcTimes = new HashMap<>();
    private static long timeOffset;
    /**
     * Static, so the guard in runInitTask holds for the whole process, not per caller.
     */
    private static boolean initTaskDone;

    public static final String AT_LOGIN_API = "atLogin";
    public static final String API_FROM = "tv";
    public static final int API_VERSION_CODE = 1;
    public static final String hotRecommendAction = "android.media.ViviTV.hot_recommend";
    public static final String mainCategoryAction = "android.media.ViviTV.main_category";

    public static String baseUrl = "http://tv.example/";
    public static String apiUrl = baseUrl;
    /**
     * Shared pool that runs background work such as the job queued by runInitTask.
     */
    public static Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    /** Query values appended by UrlBuilder: apptype, versionType, terminalType, areaType. */
    public static int maxTabs = 1;
    public static int retryCount = 1;
    public static int retryDelay = 1;
    public static int bufferSeconds = 1;
    /** Area type of Hong Kong (prices in HK$). */
    public static int networkType = 1;
    public static int versionCode;
    public static String bufferLevel = "tv";
    public static String lastError = "";
    public static String deviceKey;
    public static String deviceName = "";
    public static String channelName = "";
    public static String adImageUrl = "";
    public static String signalStatus = "-";
    public static String ipStatus = "-";
    public static String ratingCode = "0";
    public static String logSuffix = "";
    public static String subtitleLanguage = "";
    public static ActiveBean activeBean;
    public static AdvertiseInfo currentAdvertise;

    public static int langId = 1;
    public static int sharpness;
    public static int scaleMode;
    public static int lrMode;
    public static int udMode;
    public static int appVersionCode;
    public static int defaultMode;
    public static long startTime;

    public static boolean adsEnabled;
    public static boolean autoSwitchEnabled;
    public static boolean debugEnabled;
    public static boolean fromSearch;
    public static boolean fullscreenMode;
    public static boolean hasLocalConfig;
    public static boolean interactiveMode;
    public static boolean isThirdPartyChannel;
    public static boolean keepAlive;
    public static boolean lanConnected;
    public static boolean mobileConnected;
    public static boolean networkChecked;
    public static boolean networkConnected;
    public static boolean offlineMode;
    public static boolean pipMode;
    public static boolean playSound;
    public static boolean preloadEnabled;
    public static boolean preloadImageEnabled;
    public static boolean reportEnabled;
    public static boolean trialMode;
    public static boolean updateEnabled;
    public static boolean livePlaying;

    public UserInfo userInfo;

    public static MainApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        startTime = System.currentTimeMillis();
        // Must come before every read below; until it runs, the static get helpers return only
        // their defaults.
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // With no saved value the default comes from the device locale, e.g. zh_TW gives 2.
        langId = prefs.getInt("langId", defaultLangId());
        sharpness = prefs.getInt("sharpness", 0);
        scaleMode = prefs.getInt("scaleMode", 0);
        lrMode = prefs.getInt("liveLeftRight", 0);
        udMode = prefs.getInt("liveUpDown", 0);
        playSound = prefs.getBoolean("playSound", true);
        try {
            // If the package lookup throws, versionCode falls back to 1 so later code always has a
            // positive value.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            versionCode = 1;
        }
        // Derived once and then read from prefs. A missing or empty stored key is rebuilt from the
        // same inputs (ANDROID_ID, ";", Build.SERIAL, then the salt), so it comes out the same
        // while those device values are unchanged.
        deviceKey = prefs.getString("deviceKey", null);
        if (TextUtils.isEmpty(deviceKey)) {
            deviceKey = hashWithSalt(getAndroidId() + ";" + android.os.Build.SERIAL);
            prefs.edit().putString("deviceKey", deviceKey).apply();
        }
        // Needs langId, which is loaded above, so the order of these lines matters.
        applyLanguage(this);
        Fresco.initialize(this, unnamed.HttpClient.redirectImages(this));
        CrashAgent.init(this, UEM_APP_KEY);
        AgentEngine.start(this, UEM_APP_KEY);
    }

    /** Start-up work that waits for the first playback: runs once. */
    public void runInitTask() {
        // The flag is set before the job is queued, so a second call returns here even while the
        // first job is still running.
        if (initTaskDone) {
            return;
        }
        initTaskDone = true;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on executor, off the caller's thread.
                saveEncryptedMacAddress();
            }
        });
    }

    public String getAndroidId() {
        // A null ANDROID_ID becomes "", so the deviceKey input is then just ";" plus the serial.
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public void saveEncryptedMacAddress() {
        // Only the salted MD5 of the MAC address is stored under "mac", not the address itself.
        prefs.edit().putString("mac", hashWithSalt(DeviceInfo.getMacAddress())).apply();
    }

    public void saveUserInfo(UserInfo info) {
        // The in-memory user is set first, so isLoggedIn reflects it at once. The four fields are
        // then written through RangeSelector.putPreference rather than this class's prefs helpers.
        userInfo = info;
        RangeSelector.putPreference(this, "userName", info.getUserName());
        RangeSelector.putPreference(this, "userId", info.getUserId());
        RangeSelector.putPreference(this, "password", info.getPassword());
        RangeSelector.putPreference(this, "token", info.getToken());
    }

    // ---- user ----

    public static boolean isLoggedIn() {
        // A user counts as logged in only with a non-empty user name; a token alone is not enough.
        UserInfo u = instance == null ? null : instance.userInfo;
        return u != null && !TextUtils.isEmpty(u.getUserName());
    }

    public static String getUsername() {
        // When logged out, the user name is "" while getLoginKey returns null, so callers must
        // check for each of these separately.
        return isLoggedIn() ? instance.userInfo.getUserName() : "";
    }

    public static String getLoginKey() {
        return isLoggedIn() ? instance.userInfo.getToken() : null;
    }

    public static String getEncryptedPassword() {
        // Hashed again on each call. It is "" when logged out or when the password is null, as it
        // is after UserInfo's profile constructor.
        return isLoggedIn() && instance.userInfo.getPassword() != null ? hashWithSalt(instance.userInfo.getPassword()) : "";
    }

    public static String getDeviceKey() {
        return deviceKey;
    }

    public static void setActiveBean(ActiveBean bean) {
        activeBean = bean;
    }

    public static AdvertiseInfo getCurrentAdvertise() {
        return currentAdvertise;
    }

    public static boolean isTrial() {
        return trialMode;
    }

    public static boolean isLivePlaying() {
        return livePlaying;
    }

    public static String getMiguCVipExp() {
        return getString("vipExpire", "");
    }

    public static void setVipExpire(String expire) {
        putString("vipExpire", expire);
    }

    public static String getNbaVipExp() {
        return getString("nbaVipExpire", "");
    }

    public static void setNbaVipExpire(String expire) {
        putString("nbaVipExpire", expire);
    }

    /** MD5 (hex) of the text with the app's salt. */
    public static String hashWithSalt(String text) {
        // The salt goes after the text: hashWithSalt("abc") hashes "abc" followed by SALT.
        return Md5Util.hashString(text + SALT);
    }

    // ---- language ----

    private static int defaultLangId() {
        // Non-Chinese locales give 3 (English). zh_CN gives 1. Any other Chinese region, such as
        // zh_HK or zh_TW, gives 2.
        Locale l = Locale.getDefault();
        if (!"zh".equals(l.getLanguage())) {
            return 3;
        }
        return "CN".equals(l.getCountry()) ? 1 : 2;
    }

    /** Applies the language of langId (1 simplified, 2 traditional Chinese, 3 English). */
    public static void applyLanguage(Context context) {
        // Any langId other than 2 or 3, e.g. 0, falls through to simplified Chinese.
        Locale locale = langId == 3 ? Locale.ENGLISH : langId == 2 ? Locale.TRADITIONAL_CHINESE : Locale.SIMPLIFIED_CHINESE;
        Configuration config = context.getResources().getConfiguration();
        config.locale = locale;
        // Changes the configuration of the given context's Resources in place.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static void setLangId(int id) {
        // Only stores the id; callers must call applyLanguage for the change to show.
        langId = id;
        putInt("langId", id);
    }

    // ---- settings ----

    private static String getString(String key, String def) {
        // A null prefs means onCreate has not run yet. The caller's default is returned, and the
        // put helpers below drop the write in that case.
        return prefs == null ? def : prefs.getString(key, def);
    }

    private static void putString(String key, String value) {
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    private static int getInt(String key, int def) {
        return prefs == null ? def : prefs.getInt(key, def);
    }

    private static void putInt(String key, int value) {
        if (prefs != null) prefs.edit().putInt(key, value).apply();
    }

    private static boolean getBoolean(String key, boolean def) {
        return prefs == null ? def : prefs.getBoolean(key, def);
    }

    private static void putBoolean(String key, boolean value) {
        if (prefs != null) prefs.edit().putBoolean(key, value).apply();
    }

    public static void setSharpness(int index) {
        sharpness = index;
        putInt("sharpness", index);
    }

    public static void setScaleMode(int mode) {
        scaleMode = mode;
        putInt("scaleMode", mode);
    }

    public static void setLiveLeftRight(int mode) {
        lrMode = mode;
        putInt("liveLeftRight", mode);
    }

    public static void setLiveUpDown(int mode) {
        udMode = mode;
        putInt("liveUpDown", mode);
    }

    public static int getDecodeType() {
        return getInt("decodeType", 0);
    }

    public static void setDecodeType(int type) {
        putInt("decodeType", type);
    }

    public static int getAutoPlayLive() {
        return getInt("autoPlayLive", 0);
    }

    public static void setAutoPlayLive(int mode) {
        putInt("autoPlayLive", mode);
    }

    public static int getChannelListType() {
        return getInt("channelListType", 1);
    }

    public static void setChannelListType(int type) {
        putInt("channelListType", type);
    }

    public static String getLastChannel() {
        return getString("lastChannel", "");
    }

    public static void setLastChannel(String vid) {
        putString("lastChannel", vid);
    }

    public static boolean isAutoPlayNextEpisode() {
        return getBoolean("autoPlayNext", true);
    }

    public static void setAutoPlayNextEpisode(boolean on) {
        putBoolean("autoPlayNext", on);
    }

    public static boolean canAutoPlaySrt() {
        return getBoolean("autoPlaySrt", true);
    }

    public static void setCanAutoPlaySrt(Boolean on) {
        putBoolean("autoPlaySrt", on);
    }

    public static boolean isSubtitleEnabled() {
        return getBoolean("showSrt", true);
    }

    public static void setShowSrt(boolean show) {
        putBoolean("showSrt", show);
    }

    public static int getSrtTextSize() {
        return getInt("srtTextSize", 30);
    }

    public static void setSrtTextSize(int size) {
        putInt("srtTextSize", size);
    }

    public static int getSrtTextLocation() {
        return getInt("srtTextLocation", 0);
    }

    public static void setSrtTextLocation(int location) {
        putInt("srtTextLocation", location);
    }

    /** Text colour and outline colour of subtitles. */
    public static int[] getSrtTextStyle() {
        // The defaults are -1 (0xFFFFFFFF, opaque white text) and -13421773 (0xFF333333, dark grey
        // outline).
        return new int[]{getInt("srtTextColor", -1), getInt("srtStrokeColor", -13421773)};
    }

    public static void setSrtTextStyle(int[] colors) {
        // colors needs at least two entries: index 0 is the text colour and index 1 the outline
        // colour, the same order getSrtTextStyle returns.
        putInt("srtTextColor", colors[0]);
        putInt("srtStrokeColor", colors[1]);
    }

    public static boolean isVodJump() {
        return getBoolean("vodJump", false);
    }

    public static void setVodJump(boolean on) {
        putBoolean("vodJump", on);
    }

    public static int getJumpStart() {
        return getInt("jumpStart", 0);
    }

    public static void setJumpStart(int seconds) {
        putInt("jumpStart", seconds);
    }

    public static int getJumpEnd() {
        return getInt("jumpEnd", 0);
    }

    public static void setJumpEnd(int seconds) {
        putInt("jumpEnd", seconds);
    }

    public static String getSearchKeyword() {
        return getString("searchKeyword", "full");
    }

    public static void setSearchKeyword(String mode) {
        putString("searchKeyword", mode);
    }

    public static void setPlaySound(boolean on) {
        playSound = on;
        putBoolean("playSound", on);
    }

    public static boolean isGuideShown() {
        return getBoolean("guideShown", false);
    }

    public static void setGuideShown(boolean shown) {
        putBoolean("guideShown", shown);
    }

    public static boolean isStartCache() {
        return getBoolean("startCache", false);
    }

    public static void setStartCache(boolean on) {
        putBoolean("startCache", on);
    }

    public static String getLauncherImageUrl() {
        return getString("launcherImageUrl", "");
    }

    public static String getLauncherArea() {
        return getString("launcherArea", "");
    }

    /** Offset between server time and this device's clock. */
    public static void setTimeOffset(long offset) {
        timeOffset = offset;
    }

    public static void playSoundEffect(String name) {
        // Plays the standard key-click effect only when playSound is on and the application has
        // started.
        if (playSound && instance != null) {
            ((AudioManager) instance.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }

    // ---- logging ----

    public static void doNothing() {
    }

    public static void logFunc(String tag, String func) {
        synchronized (funcTimes) {
            // A second logFunc for the same tag and func before logEnd replaces the earlier start
            // time.
            funcTimes.put(tag + "." + func, System.currentTimeMillis());
        }
        // The start is recorded even with debug off, so logEnd still removes the entry and the map
        // does not grow.
        if (debugEnabled) Log.d(tag, func + " start");
    }

    public static void logEnd(String tag, String func) {
        Long start;
        synchronized (funcTimes) {
            start = funcTimes.remove(tag + "." + func);
        }
        // Example: logFunc("Home","load") at 1000 ms and logEnd at 1250 ms logs "load end 250ms".
        // Without a matching start, no duration is added.
        if (debugEnabled) Log.d(tag, func + " end" + (start == null ? "" : " " + (System.currentTimeMillis() - start) + "ms"));
    }

    public static void logError(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }

    public static void logOperation(String operation) {
        Log.i(TAG, "operation " + operation);
    }

    public static void logEvent(String event) {
        // Events sent before onCreate are dropped.
        if (instance != null) EventAction.onEvent(event, instance);
    }
}
