/*
 * A process-wide uncaught-exception handler that saves each crash's stack trace as a JSON record
 * in CrashDataStore, then passes the crash to whatever default handler was installed before it.
 * register must run first: it stores the context and, only when both upload flags equal 1,
 * installs itself. Saved crashes are limited to one per 30 seconds by a timestamp kept through
 * NetUtil, and stored records are cleared once the pending count reaches 200.
 */
package com.zendarel.uem.crash;

import android.content.Context;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    private static UncaughtHandler instance;
    private Context context;
    private UncaughtHandler() { }
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Map extras = new HashMap();

    public static synchronized UncaughtHandler getInstance() {
        if (instance == null) {
            synchronized (UncaughtHandler.class) {
                if (instance == null) {
                    instance = new UncaughtHandler();
                }
            }
        }
        return instance;
    }

    private static JSONObject buildCrashJson(Throwable ex) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // The trace text holds the exception and, when present, its cause; CHTM holds the
            // time, CHMSG the text and TYPE "0". Returns null if building fails.
            ex.printStackTrace(pw);
            Throwable ourCause = ex.getCause();
            if (ourCause != null) {
                ourCause.printStackTrace(pw);
            }
            pw.close();
            String stacktraceString = sw.toString();
			JSONObject crashObj = new JSONObject();
			crashObj.put("CHTM", System.currentTimeMillis());
			crashObj.put("CHMSG", stacktraceString);
			crashObj.put("TYPE", "0");
            return crashObj;
        } catch (Exception e) {
        }
        return null;
    }

    public final void register(Context context){
        this.context = context;
        int runFlag = NetUtil.getCrashUploadFlag(this.context);
        int crashFlag = NetUtil.getUploadControlFlag(this.context);
        CrashDataStore.checkValue("注册异常检测 " + runFlag + "  " + crashFlag);
        if(runFlag == 1 && crashFlag == 1) {
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // Comparing with this keeps a second register call from installing the handler again;
            // the same check in uncaughtException keeps it from calling itself.
            if (this != defaultHandler)
                Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (null != ex) {
            try {
                int runFlag = NetUtil.getCrashUploadFlag(this.context);
                int crashFlag = NetUtil.getUploadControlFlag(this.context);
                CrashDataStore.checkValue("处理异常信息 " + runFlag + "  " + crashFlag);
                // Recording needs both flags nonzero, which is looser than the equal-to-1 test
                // register applies.
                if(runFlag != 0 && crashFlag != 0) {
                    JSONObject crashObj = buildCrashJson(ex);
                    if (crashObj != null) {
                        String crashInfo = crashObj.toString();
                        if (!TextUtils.isEmpty(crashInfo)) {
                            long crashTime = NetUtil.getLastCrashTime(this.context);
                            long curTime = System.currentTimeMillis();
                            // 30秒内只记录一次崩溃
                            if(curTime - crashTime >= 30 * 1000) {
                                // Example: a crash 10 seconds after the last saved one is dropped,
                                // while one 30 or more seconds later is saved and its time becomes
                                // the new mark.
                                NetUtil.saveLastCrashTime(this.context, curTime);
                                int record = CrashDataStore.getInstance(this.context).countPendingRecords();
                                // At 200 or more pending records, records of type 909 are cleared
                                // before the new record is saved with that same type.
                                if (record >= 200) {
                                    CrashDataStore.getInstance(this.context).deletePendingRecords(909);
                                }
                                CrashDataStore.getInstance(this.context).saveRecord(909, crashInfo);
                            }
                        }
                    }
                }
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        }

        // Runs whether or not saving succeeded, so the earlier handler still sees each crash; if
        // none was captured, handling ends here.
        try{
          if (null != defaultHandler && this != defaultHandler)
            defaultHandler.uncaughtException(thread, ex);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
