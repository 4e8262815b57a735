/*
 * Applies files staged in the unionupdate folder of the files directory. Dat files move to the
 * files directory and libkhmigu.so moves to its armeabi folder. Zip files are unpacked under res
 * by validateRes, which replaces any earlier version of the same resource.
 */
package com.zendarel.unionsdk.api.run;

import android.content.Context;

import java.io.File;

public class Update {
    private static String TAG = Update.class.getName();

    public static void applyUpdates(Context context) {
        File mFile = new File(context.getApplicationContext().getFilesDir() + File.separator + "/unionupdate");
        if (!mFile.exists()) return;
        File[] mFiles = mFile.listFiles();
        if (mFiles == null || mFiles.length == 0) return;
        for (File file : mFiles) {
            String name = file.getName();
            Logger.log(TAG,"扫描文件："+name);
            //dat文件拷贝
            if (name.endsWith(".dat")) {
                // Copied and then deleted from the staging folder, so each staged dat is applied
                // once.
                FileUtils.copy(file, new File(context.getApplicationContext().getFilesDir() + File.separator + name));
                file.delete();
                Logger.log(TAG,"dat文件["+name+"]更新完成");
            }
            //so文件拷贝
            if (name.endsWith(".so")) {
                // Other .so files are neither copied nor deleted and stay in the staging folder.
                if("libkhmigu.so".equals(name)){
                    File soFile = new File(context.getApplicationContext().getFilesDir()+File.separator+"armeabi");
                    if(!soFile.exists()) soFile.mkdirs();
                    FileUtils.copy(file, new File(soFile,name));
                    file.delete();
                    Logger.log(TAG, "so文件["+name+"]更新完成");
                }
            }
            //res文件
            if (name.endsWith(".zip")) {
                validateRes(context, file);
                Logger.log(TAG, "res文件["+name+"]更新完成");
            }
        }
    }

    private static void deleteRecursively(File who) {
        // Acts only on existing directories: files are deleted, subfolders are recursed into, and
        // then the emptied folder itself is removed.
        if(who!=null && who.exists()&& who.isDirectory()){
            File[] files = who.listFiles();
            for (File file : files) {
                if(file.isFile())file.delete();
                else if(file.isDirectory())deleteRecursively(file);
            }
            who.delete();
        }
    }

    public static boolean validateRes(Context context, File zipFile) {
        String fileName = zipFile.getName();
        // The zip name must contain an underscore, or vers[1] throws. For theme_3.zip, vers is
        // [theme, 3.zip], so the old files/res/theme is wiped and the zip is unpacked into
        // files/res/theme/3.zip.
        String[] vers = fileName.split("_");
        //res唯一目录
        String uniLocalPath = context.getApplicationContext().getFilesDir() + "/res/" + vers[0].split("\\.")[0];
        File rootFile = new File(uniLocalPath);
        if(rootFile.exists()){
            //删除子目录和文件
            deleteRecursively(rootFile);
        }

        File uniVerFile = new File(uniLocalPath+File.separator+vers[1]);
        uniVerFile.mkdirs();
        FileUtils.unzip(uniVerFile.getPath(), zipFile);
        zipFile.delete();
        return true;
    }

}
