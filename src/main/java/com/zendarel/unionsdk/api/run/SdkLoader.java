/*
 * Prepares and loads the SDK dat files kept in the app's files directory. In the main process
 * only, loadSdks applies staged updates, and when the stored version mark differs from SdkVersion
 * it wipes the bundled files and passes them to copyAsset again. It then loads the update dat and,
 * if this process has recorded itself as main, calls checkUpdate by reflection. loadShell and
 * loadFeedback share the sdkLoaded flag with loadAmber, which must succeed first unless SDK_TYPE
 * equals S206. isMainProcess records mainPid as a side effect, and the pid check in loadSdks
 * relies on it.
 */
package com.zendarel.unionsdk.api.run;

import android.app.ActivityManager;
import android.content.Context;

import com.zendarel.sdk.union.MiguLoad;
import com.zendarel.unionsdk.api.InitMonkeySdk;
import com.zendarel.unionsdk.consts.ShellType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Calendar;

/**
 * SDK加载器，负责完成所有的加载策略逻辑
 */
public class SdkLoader {
    private static String LOG_TAG = "com.zendarel.unionsdk.api.run.b";
    /**
     * Set once amber has loaded successfully; shared by the three load methods so that amber is
     * loaded successfully at most once per process.
     */
    private static boolean sdkLoaded = false;

    /**
     * Stays zero until isMainProcess returns true, then holds this process's pid.
     */
    private static int mainPid = 0;

    /**
     * 主进程中应用更新并拷贝SDK文件，然后加载更新SDK
     */
    public static void loadSdks(final Context context) {
        long da = Calendar.getInstance().getTimeInMillis();
        if (isMainProcess(context)) {
            Logger.log(LOG_TAG,"主进程判定时间："+(Calendar.getInstance().getTimeInMillis()-da));
            // Staged updates are applied before the install check and before anything is loaded,
            // so newly moved dat files are the ones loaded below.
            Update.applyUpdates(context);
            Logger.log(LOG_TAG,"重启使更新生效时间："+(Calendar.getInstance().getTimeInMillis()-da));
            if (isNewInstall(context)) {
                Logger.log( LOG_TAG,"new install------", true);

                Logger.log(LOG_TAG, "copy shell sdk");
                String path = context.getApplicationContext().getFilesDir() + File.separator + "armeabi" + File.separator + "libkhmigu.so";
                File shellFile = new File(context.getApplicationContext().getFilesDir() + File.separator + "MiguShell.Sdk.Lib.dat");
                File shellSO = new File(path);
                File kindle = new File(context.getApplicationContext().getFilesDir() + File.separator + "monkey_S.dat");
                // If any of the shell dat, the armeabi libkhmigu.so or monkey_S.dat is missing or
                // empty, all three are deleted and the two dat files are passed to
                // FileUtils.copyAsset again.
                if (!shellFile.exists() || shellFile.length() == 0 || !shellSO.exists() || shellSO.length() == 0 || !kindle.exists() || kindle.length() == 0) {
                    shellFile.delete();
                    shellSO.delete();
                    kindle.delete();
                    FileUtils.copyAsset(context, shellFile);
                    FileUtils.copyAsset(context, kindle);
                }

                Logger.log(LOG_TAG,"copy amber sdk");
                FileUtils.copyAsset(context, new File(context.getApplicationContext().getFilesDir() + File.separator + "MiguAmber.Sdk.Lib.dat"));
                FileUtils.copyAsset(context, new File(context.getApplicationContext().getFilesDir() + File.separator + "monkey_A.dat"));

                FileUtils.copyAsset(context, new File(context.getApplicationContext().getFilesDir() + File.separator + "MiguFeedback.Sdk.Lib.dat"));
                FileUtils.copyAsset(context, new File(context.getApplicationContext().getFilesDir() + File.separator + "monkey_F.dat"));

                Logger.log(LOG_TAG, "copy update sdk");
                FileUtils.copyAsset(context, new File(context.getApplicationContext().getFilesDir() + File.separator + "MiguUpdate.Sdk.Lib.dat"));

                Logger.log(LOG_TAG,"copy ID file");
                // union.version is handed to copyAsset last; on the next start isNewInstall
                // compares its first line with SdkVersion.VERSION_NAME.
                FileUtils.copyAsset(context, new File(context.getApplicationContext().getFilesDir() + File.separator + "union.version"));

                Logger.log(LOG_TAG,"拷贝DAT时间："+(Calendar.getInstance().getTimeInMillis()-da));
            }
        }

        Logger.log(LOG_TAG, "拷贝和生效时间总计：" + (Calendar.getInstance().getTimeInMillis() - da));

        final long da1 = Calendar.getInstance().getTimeInMillis();

        Logger.log(InitMonkeySdk.UNION_TAG, "-------------xxsmall monkey-----------", true);
        // The update dat is loaded in every process, but checkUpdate runs only where mainPid
        // equals the current pid, that is, in a process where isMainProcess has returned true.
        if (loadSdkFile(context, "MiguUpdate.Sdk.Lib.dat")) {//启动更新sdk
            Logger.log(InitMonkeySdk.UNION_TAG, "-------------xsmall monkey-----------", true);
            Logger.log(LOG_TAG, "加载更新SDK时间：" + (Calendar.getInstance().getTimeInMillis() - da1));
            if(mainPid==android.os.Process.myPid()){
                try {
                    // Looked up through the context's class loader by name and invoked statically;
                    // any reflective or invocation failure is only passed to the two-argument
                    // logger.
                    Class smallClass = context.getClass().getClassLoader().loadClass("com.zendarel.unionsdk.update.main.UpdateMain");
                    Method mm = smallClass.getMethod("checkUpdate",Context.class);
                    mm.invoke(null,context);
                }catch (Exception e){
                    Logger.log(LOG_TAG, "未能进行更新检测"+e.getMessage());
                }
            }
        }
    }

    private static boolean loadSdkFile(Context context, String sdk) {
        // Returns true only when the file exists and the load call throws no Exception.
        String md = context.getApplicationContext().getFilesDir() + "/" + sdk;
        File mf = new File(md);
        if (mf.exists()) {
            try {
                MiguLoad.load(context, md);
                return true;
            } catch (Exception e) {
                Logger.log(LOG_TAG, "加载SDK[" + sdk + "]失败", true);
            }
        } else {
            Logger.log(LOG_TAG, "SDK[" + sdk + "]不存在，无法进行加载", true);
        }
        return false;
    }

    private static void deleteFile(Context context, String fileName) {
        File bkFile = new File(context.getApplicationContext().getFilesDir() + File.separator + fileName);
        if (bkFile.exists()) bkFile.delete();
    }

    public static boolean loadShell(Context context) {
        if (!sdkLoaded) {
            // With SDK_TYPE equal to S206 the shell loads without amber, and sdkLoaded stays
            // false.
            if (ShellType.SDK_TYPE.equals("S206")) {
                Logger.log(LOG_TAG, "认证支付kindle版，不前置加载amber", true);
            } else if (!loadAmber(context)) {
                Logger.log(LOG_TAG, "无法启动前置SDK，认证支付SDK启动失败", true);
                return false;
            } else {
                Logger.log(LOG_TAG, "已前置SDK，可正常进行加载");
                sdkLoaded = true;
            }
        }
        return loadSdkFile(context, "MiguShell.Sdk.Lib.dat");
    }

    public static boolean loadAmber(Context context) {
        if (!sdkLoaded) {

            // Begin and end events bracket the load, labelled with END_EVENT_ID followed by the
            // amber file name.
            MonkeyEvents.reportBegin(context,MonkeyEvents.END_EVENT_ID +"-MiguAmber.Sdk.Lib.dat");

            boolean isSuc = loadSdkFile(context, "MiguAmber.Sdk.Lib.dat");

            MonkeyEvents.reportEnd(context,MonkeyEvents.END_EVENT_ID +"-MiguAmber.Sdk.Lib.dat");
            // sdkLoaded is set only on success, so a failed load is retried on the next call.
            if (isSuc) sdkLoaded = true;
            return isSuc;
        } else {
            Logger.log(LOG_TAG, "AmberSDK不需要重复加载");
            return true;
        }
    }

    public static boolean loadFeedback(Context context) {
        if (!sdkLoaded) {
            if (!loadAmber(context)) {
                Logger.log(LOG_TAG, "no amber SDK，feedback SDK start fail", true);
                return false;
            } else {
                Logger.log(LOG_TAG, "已前置SDK，可正常进行加载");
                sdkLoaded = true;
            }
        }
        return loadSdkFile(context, "MiguFeedback.Sdk.Lib.dat");
    }

    //判断当前进程是否为主进程
    public static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context
                .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // The current process name comes from the running-process list matched by pid. If no entry
        // matches, the name stays empty and the result is false.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }

        // A process counts as main only when its name equals the package name.
        if (processName.equals(context.getPackageName())) {
            mainPid = pid;
            return true;
        }else
          return false;
    }

    //判断是否为新安装
    private static boolean isNewInstall(Context mContext) {
        Logger.log(LOG_TAG,"isAppInstall begin execute!!");

        // Returns false only when union.version exists, is non-empty and its first line equals
        // SdkVersion.VERSION_NAME. Every other case clears the stored SDK files and returns true,
        // including a read error that leaves cacheVersion empty.
        boolean isNew = true;
        File versionFile = new File(mContext.getApplicationContext().getFilesDir() + File.separator + "union.version");
        if (versionFile.exists() && versionFile.length() > 0) {
            Logger.log(LOG_TAG,"begin read version_file");
            String cacheVersion = "";
            InputStream in;
            try {
                in = new FileInputStream(versionFile);
                BufferedReader bf = new BufferedReader(new InputStreamReader(in));
                cacheVersion = bf.readLine();
                if (cacheVersion != null) {
                    Logger.log(LOG_TAG,"read version from file:"+cacheVersion);
                }
                in.close();
            } catch (FileNotFoundException e) {
                Logger.log(LOG_TAG,"versionfile not exist");
            } catch (IOException e) {
                Logger.log(LOG_TAG,"io exception");
            }
            if (SdkVersion.VERSION_NAME.equals(cacheVersion)) {
                isNew = false;
            } else {
                clearSdkFiles(mContext);
            }
        } else {
            clearSdkFiles(mContext);
        }

        return isNew;
    }

    /**
     * Removes the shell, amber and update dat files, libkhmigu.so at the top of the files
     * directory, and union.version.
     */
    private static void clearSdkFiles(Context mContext) {
        deleteFile(mContext, "MiguShell.Sdk.Lib.dat");
        deleteFile(mContext, "MiguAmber.Sdk.Lib.dat");
        deleteFile(mContext, "MiguUpdate.Sdk.Lib.dat");

        deleteFile(mContext, "libkhmigu.so");
        deleteFile(mContext, "union.version");
    }
}
