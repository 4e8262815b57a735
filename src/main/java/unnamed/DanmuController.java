/*
 * Runs a danmu overlay on a schedule. Each upcoming clock time gets a delayed message 999 to
 * DanmuControllerHandler, and a time already inside its window gets one immediately. Message 999
 * starts DanmuSwitchTask. If the switch is open, that task stores the interval and runs
 * DanmuDataTask, whose list goes to setDanmuView, where the shared DanmuContext is configured and
 * the view is prepared with a BlessingDanmuParser. restartDanmu hides the view, and message 998
 * shows and restarts it after switchInterval. dataProvider must be set before messages fire, or
 * nothing is fetched.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendarel.migutv.R;
import com.talbetec.danmulibrary.model.DanmuBean;
import com.talbetec.danmulibrary.model.DanmuSwitchBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DanmuController implements CloseDialog.OnCloseConfirmListener, DanmuDrawHandler.Callback {
    DanmuView danmuView;
    public DanmuDataProvider dataProvider;

    private Context context;
    TipsDialog tipsDialog;
    MaterialDialog loadingDialog;
    CloseDialog closeDialog;

    /**
     * Cleared by restartDanmu while the view is hidden, and set again when message 998 reshows the
     * view or onConfirm runs.
     */
    public boolean ready = true;

    private Handler handler = new DanmuControllerHandler(this);
    private CloseDialog.OnCloseConfirmListener closeListener = this;
    private DanmuContext danmuContext;
    /**
     * Becomes the cache stuffer's proxy in setDanmuView, where it blanks any spanned text it is
     * asked to strip.
     */
    private DanmuCacheStuffer.Proxy danmuCallback;

    /**
     * Parsed in the device's default zone, then compared with shanghaiTime, which is shifted into
     * that same zone.
     */
    private String cnyStartTime = "2019-02-05 00:00:00";
    /**
     * Each entry is compared with newYorkTime after parsing in the default zone.
     */
    private String[] danmuTimes = new String[]{
            "2019-02-05 12:00:00",
            "2019-02-05 20:00:00",
            "2019-02-06 12:00:00",
            "2019-02-06 20:00:00",
            "2019-02-07 12:00:00",
            "2019-02-07 20:00:00",
    };

    /**
     * 600000 ms. A time counts as currently live if now is later than it by less than this amount.
     */
    private int cnyWindowMillis = 10 * 60 * 1000;//开播前还是播放弹幕的时间间隔,10min
    /**
     * Milliseconds between rounds, taken from the switch response; it stays 0 until a switch check
     * succeeds.
     */
    long switchInterval = 0;
    /**
     * Both clocks are captured once, in the constructor, and are not refreshed, so the schedule is
     * computed from construction time.
     */
    private long shanghaiTime = 0;
    private long newYorkTime = 0;


    public DanmuController(DanmuView danmuView, Context context) {
        danmuCallback = new SpannedTextStripper(this);
        this.danmuView = danmuView;
        this.context = context;
        //初始化加载框
        loadingDialog = new MaterialDialog.Builder(this.context).progress(true, 0).build();
        //初始化提示框
        tipsDialog = new TipsDialog(this.context, R.style.Dialog);
        //初始化关闭提示
        closeDialog = new CloseDialog(this.context, R.style.Dialog);
        // The listener is this controller, so OK in the close dialog ends up in onConfirm.
        closeDialog.closeListener = closeListener;
        //初始化弹幕属性
        danmuContext = DanmuContext.create();
        // With a null view, callback setup is skipped; start, resume, pause and release also check
        // for null.
        if (danmuView != null) {
            //设置回调
            danmuView.setCallback(this);
            danmuView.enableDrawingCache(true);
        }

        TimeZone shanghaiZone = TimeZone.getTimeZone("Asia/Shanghai");
        Calendar shanghaiCalendar = Calendar.getInstance(shanghaiZone);
        // The current instant is formatted as Shanghai wall-clock text, then parsed by a
        // default-zone formatter. The resulting value reads as the Shanghai clock in the device
        // zone. For example, with a UTC device and a Shanghai clock reading 08:00, it is the epoch
        // of 08:00 UTC that day. On a parse failure it stays 0.
        SimpleDateFormat shanghai = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        shanghai.setTimeZone(shanghaiZone);
        String sshanghai = shanghai.format(shanghaiCalendar.getTime());
        System.out.println("Asia/Shanghai:" + sshanghai);
        //格式化上海时间
        SimpleDateFormat fsshanghai = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            shanghaiTime = fsshanghai.parse(sshanghai).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //当前纽约的时间
        TimeZone timeZone = TimeZone.getTimeZone("America/New_York");
        Calendar newYorkCalendar = Calendar.getInstance(timeZone);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(timeZone);
        String sNewYork = format.format(newYorkCalendar.getTime());
        System.out.println("America/New_York:" + sNewYork);

        //格式化纽约时间
        SimpleDateFormat formatNewYork = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            newYorkTime = formatNewYork.parse(sNewYork).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }


    /**
     * Fetches the danmu list off the UI thread, then prepares the view. The loading dialog closes
     * either way.
     */
    final class DanmuDataTask extends AsyncTask<Void, Void, DanmuBean> {

        @Override
        protected final void onPreExecute() {
            loadingDialog.show();
        }

        @Override
        protected final DanmuBean doInBackground(Void... arg0) {
            return getBarrageData();
        }

        @Override
        protected final void onPostExecute(DanmuBean result) {
            // A null result, which also covers an exception from the provider, prepares nothing
            // and shows no tips dialog.
            if (result != null) {
                setDanmuView(result.getData());
                tipsDialog.show();
            }
            loadingDialog.dismiss();
        }

        private DanmuBean getBarrageData() {
            DanmuBean danmuBean = null;
            try {
                // Any exception, including one from a null dataProvider, is printed and turned
                // into a null result.
                danmuBean = dataProvider.getBarrageData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return danmuBean;
        }

    }

    /**
     * Fetches the on/off switch. Only isOpen "1" with a non-empty time goes on to fetch data. On a
     * null result only the loading dialog closes.
     */
    final class DanmuSwitchTask extends AsyncTask<Void, Void, DanmuSwitchBean> {

        @Override
        protected final void onPreExecute() {
            loadingDialog.show();
        }

        @Override
        protected final DanmuSwitchBean doInBackground(Void... arg0) {
            return getBarrageSwitchInfo();
        }

        @Override
        protected final void onPostExecute(DanmuSwitchBean result) {
            if (result != null) {
                // Only an isOpen of exactly "1" with a non-empty time proceeds. The time is in
                // seconds, so "30" gives a switchInterval of 30000 ms, and a non-integer value
                // throws on the UI thread.
                if (TextUtils.equals(result.getIsOpen(), "1") && !TextUtils.isEmpty(result.getTime())) {
                    switchInterval = Integer.parseInt(result.getTime()) * 1000;
                    if (dataProvider != null) {
                        new DanmuDataTask().execute();
                    }
                }
            }
            loadingDialog.dismiss();
        }

        private DanmuSwitchBean getBarrageSwitchInfo() {
            DanmuSwitchBean danmuSwitchBean = null;
            try {
                // Exceptions from the provider are printed and become a null result, which skips
                // the data fetch.
                danmuSwitchBean = dataProvider.getBarrageSwitchInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return danmuSwitchBean;
        }


    }

    /**
     * Configures the shared danmuContext for a list and prepares the view. The speed factor stays
     * at 1.2 up to 1000 items, then drops by 0.6 for each further 1000 items, with a floor of 0.6.
     * With 1500 items it is 1.2 - 0.5 * 0.6 = 0.9, and with 2000 or more it is 0.6.
     */
    private void setDanmuView(List list) {
        HashMap<Integer, Integer> maxViewCount = new HashMap<>();
        // Key 1 is the same type number BlessingDanmuParser passes to createDanmaku, capped here
        // at 3 lines on screen.
        maxViewCount.put(1, 3);
        //弹幕滚动
        HashMap<Integer, Boolean> scollDanmakuMap = new HashMap<>();
        scollDanmakuMap.put(1, true);
        scollDanmakuMap.put(5, true);
        int dataSize = list.size();
        float scrollSpeed = 1.2f; //弹幕速度
        if (dataSize > 1000) {
            scrollSpeed = 1.2f - ((dataSize - 1000) / 1000.0f) * 0.6f;
            if (scrollSpeed < 0.6f) {
                scrollSpeed = 0.6f;
            }
        }
        Log.i("DanmuActivity", "setDanmuView: scrollSpeed" + scrollSpeed);
        //弹幕样式
        float[] styleValues = {3.0f};
        danmuContext.displayer.setDanmakuStyle(0, styleValues);
        danmuContext.notifyConfigChanged(DanmuContext.ConfigTag.DANMAKU_STYLE, Integer.valueOf(0), styleValues);

        //关闭重复合并
        if (danmuContext.duplicateMergingEnabled) {
            danmuContext.duplicateMergingEnabled = false;
            danmuContext.globalFlags.updateFilterFlag();
            danmuContext.notifyConfigChanged(DanmuContext.ConfigTag.DUPLICATE_MERGING_ENABLED, Boolean.FALSE);
        }

        //调整速度
        if (danmuContext.scrollSpeedFactor != scrollSpeed) {
            danmuContext.scrollSpeedFactor = scrollSpeed;
            DanmuFactory factory = danmuContext.danmuFactory;
            // The factory's maximum durations are rescaled only when both of them already exist.
            if (factory.maxScrollDuration != null && factory.maxFixedDuration != null) {
                factory.maxScrollDuration.setFactor(scrollSpeed);
                factory.updateMaxDuration();
            }
            danmuContext.globalFlags.updateVisibleFlag();
            danmuContext.globalFlags.updateMeasureFlag();
            danmuContext.notifyConfigChanged(DanmuContext.ConfigTag.SCROLL_SPEED_FACTOR, Float.valueOf(scrollSpeed));
        }

        //调整字体大小
        if (danmuContext.textScale != 1.0f) {
            danmuContext.textScale = 1.0f;
            danmuContext.displayer.clearTextHeightCache();
            danmuContext.displayer.setScaleTextSize(1.0f);
            danmuContext.globalFlags.updateVisibleFlag();
            danmuContext.globalFlags.updateMeasureFlag();
            danmuContext.notifyConfigChanged(DanmuContext.ConfigTag.SCALE_TEXTSIZE, Float.valueOf(1.0f));
        }

        //图文弹幕的缓存绘制
        DanmuSpannedCacheStuffer cacheStuffer = new DanmuSpannedCacheStuffer();
        danmuContext.cacheStuffer = cacheStuffer;
        // The stuffer was just assigned, so this check always passes here.
        if (danmuContext.cacheStuffer != null) {
            danmuContext.cacheStuffer.setProxy(danmuCallback);
            danmuContext.displayer.setCacheStuffer(danmuContext.cacheStuffer);
        }
        //限制同屏弹幕
        danmuContext.maximumLinesLimited = true;
        danmuContext.setFilterData("1018_Filter", maxViewCount, false);
        danmuContext.globalFlags.updateFilterFlag();
        danmuContext.notifyConfigChanged(DanmuContext.ConfigTag.MAXIMUN_LINES, maxViewCount);
        //同屏弹幕重叠设置
        danmuContext.overlappingLimited = true;
        danmuContext.setFilterData("1019_Filter", scollDanmakuMap, false);
        danmuContext.globalFlags.updateFilterFlag();
        danmuContext.notifyConfigChanged(DanmuContext.ConfigTag.OVERLAPPING_ENABLE, scollDanmakuMap);

        //设置上下边距
        if (danmuContext.margin != 0) {
            danmuContext.margin = 0;
            danmuContext.displayer.setMargin(0);
            danmuContext.globalFlags.updateFilterFlag();
            danmuContext.globalFlags.updateMeasureFlag();
            danmuContext.notifyConfigChanged(DanmuContext.ConfigTag.DANMAKU_MARGIN, Integer.valueOf(0));
        }
        // Runs from onPostExecute on the UI thread; a new parser is built over the fetched list
        // each round.
        danmuView.prepare(new BlessingDanmuParser(list, context), danmuContext);
    }

    /**
     * Schedules the single start time on the Shanghai clock. A start still in the future posts 999
     * after the remaining milliseconds. A start passed by less than 10 minutes posts 999 at once:
     * 5 minutes past gives 300000, which is below 600000. Being exactly at the start time matches
     * neither case.
     */
    private void scheduleCnyTasks() {
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long startCNYTime = df1.parse(cnyStartTime).getTime();
            boolean isStartCNYDanmu = shanghaiTime - startCNYTime > 0
                    && shanghaiTime - startCNYTime < cnyWindowMillis;
            long latelyTaskCNYTime = startCNYTime - shanghaiTime;
            //倒计时时间大于0则在发消息
            if (latelyTaskCNYTime > 0) {
                Log.i("DanmuActivity", "latelyTaskCNYTime: " + latelyTaskCNYTime / 1000);
                Message msg = handler.obtainMessage(999);
                handler.sendMessageDelayed(msg, latelyTaskCNYTime);
            }
            Log.i("DanmuActivity", "isStartCNYDanmu: " + isStartCNYDanmu);
            if (isStartCNYDanmu) {
                Message msg = handler.obtainMessage(999);
                handler.sendMessageDelayed(msg, 0);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStateChanged(DanmuState state) {

    }

    @Override
    public void onConfirm() {
        // Confirming closes the dialog and asks for a show and restart 100 ms later through
        // message 998.
        closeDialog.dismiss();
        ready = true;
        Message msg = handler.obtainMessage(998);
        handler.sendMessageDelayed(msg, 100);
    }

    public final void startDanmu() {
        if (danmuView != null) {
            if (danmuView.isPrepared()) {
                danmuView.start();
            }
        }
    }

    public final void resumeDanmu() {
        if (danmuView != null) {
            if (danmuView.isPrepared() && danmuView.isPaused()) {
                danmuView.resume();
            }
        }
    }

    public final void pause() {
        // pause is only forwarded to a view that exists and is prepared.
        if (danmuView != null && danmuView.isPrepared()) {
            danmuView.pause();
        }
    }

    /**
     * After release the view reference is null, so start, resume and pause do nothing.
     */
    public final void releaseDanmu() {
        if (danmuView != null) {
            danmuView.release();
            danmuView = null;
        }
    }

    @Override
    public void restartDanmu() {
        // Clears the current items and hides the view; message 998 brings it back after
        // switchInterval, which is 0 ms before any switch check.
        ready = false;
        danmuView.clearDanmakus();
        danmuView.hide();
        //设置间隔时长
        Message msg = handler.obtainMessage(998);
        handler.sendMessageDelayed(msg, switchInterval);
    }

    public final void showCloseDialog() {
        if (closeDialog != null) {
            closeDialog.show();
        }
    }


    /**
     * First schedules the Shanghai start, then checks each New York time. Every future time posts
     * its own delayed 999, and any time passed by less than 10 minutes sets the flag for one
     * immediate post. If now is 3 minutes past the second time, one message is posted now and four
     * are delayed for the later times. A parse failure stops the remaining times.
     */
    public final void scheduleDanmuTasks() {
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            scheduleCnyTasks();
            boolean isStartDanmu = false;
            for (String danmuTime : danmuTimes) {
                long latelyTime = df1.parse(danmuTime).getTime();
                if (newYorkTime - latelyTime > 0
                        && newYorkTime - latelyTime < cnyWindowMillis) {
                    isStartDanmu = true;
                }
                long latelyTaskTime = latelyTime - newYorkTime;
                //倒计时时间大于0则在发消息
                if (latelyTaskTime > 0) {
                    Log.i("DanmuActivity", "latelyTaskTime: " + latelyTaskTime / 1000);
                    Message msg = handler.obtainMessage(999);
                    handler.sendMessageDelayed(msg, latelyTaskTime);
                }
            }
            Log.i("DanmuActivity", "isStartDanmu: " + isStartDanmu);
            if (isStartDanmu) {
                Message msg = handler.obtainMessage(999);
                handler.sendMessageDelayed(msg, 0);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * Both methods run on an AsyncTask background thread, and either one may return null.
     */
    public interface DanmuDataProvider {
        /*
         * 获取弹幕开关状态和间隔时间
         */
        DanmuSwitchBean getBarrageSwitchInfo();

        /*
         * 获取弹幕数据
         */
        DanmuBean getBarrageData();
    }

    /**
     * Barrage lists (the V2 home's provider): the switch is the blessing switch, and the data is
     * the net list, else the local one.
     */
    public abstract static class DanmuItemBuilder implements DanmuDataProvider {
        public abstract List<BarrageItem> buildDemoData();

        public abstract List<BarrageItem> buildNetData();

        public abstract List<BarrageItem> buildLocalData();

        @Override
        public DanmuSwitchBean getBarrageSwitchInfo() {
            // Delegates to the class unnamed.DanmuDataProvider, a different type from the nested
            // interface of the same simple name, constructed with null.
            return new unnamed.DanmuDataProvider(null).getBarrageSwitchInfo();
        }

        @Override
        public DanmuBean getBarrageData() {
            // The net list is preferred and a null falls back to the local list. An empty net list
            // is used as is, and buildDemoData is not called here.
            List<BarrageItem> items = buildNetData();
            if (items == null) {
                items = buildLocalData();
            }
            if (items == null) {
                return null;
            }
            // Items are written as JSON with blessingsContent and sendingTime under "data", then
            // Gson maps this into the DanmuBean the parser reads.
            JsonArray data = new JsonArray();
            for (BarrageItem item : items) {
                JsonObject o = new JsonObject();
                o.addProperty("blessingsContent", item.content);
                o.addProperty("sendingTime", item.sendingTime);
                data.add(o);
            }
            JsonObject bean = new JsonObject();
            bean.add("data", data);
            return new Gson().fromJson(bean, DanmuBean.class);
        }
    }
}
