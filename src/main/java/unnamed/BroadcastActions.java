package unnamed;

import com.zendarel.uem.crash.AppInfo;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.ActiveBean;
import android.media.ViviTV.model.ApkUpdateInfo;
import android.media.ViviTV.model.LiveDataInfo;
import android.media.ViviTV.model.LogRecord;
import android.media.ViviTV.model.ShooterSRTBean;
import android.media.ViviTV.model.VideoList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.common.file.FileTreeVisitor;
import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;
import com.google.gson.Gson;
import com.zendarel.uem.statistics.event.EventAction;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BroadcastActions {
    private Map<String, Integer> valueIndex = new HashMap<>();


    public static float clamp(float value, float min, float max) {
        // When min > max, the result is always min.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * 向下取整的取模运算
     */
    public static int floorMod(float dividend, float divisor) {
        // The casts truncate both arguments to int first, so 2.9 is treated as 2. A divisor below
        // 1 in magnitude becomes 0 and throws ArithmeticException.
        int x = (int) dividend;
        int y = (int) divisor;
        int quotient = x / y;
        boolean sameSign = (x ^ y) >= 0;
        int remainder = x % y;
        int floorQuotient = quotient;
        // Java's % takes the dividend's sign. When the signs differ, the quotient is lowered by
        // one so the result takes the divisor's sign. Example: -7 mod 3 gives quotient -2, floor
        // quotient -3, and result -7 - 3 * (-3) = 2.
        if (!sameSign && remainder != 0) {
            floorQuotient = quotient - 1;
        }
        return x - y * floorQuotient;
    }

    /**
     * 在线性色彩空间中对两个颜色进行插值
     */
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // RGB is mixed after conversion to linear light, which avoids the dark midpoint of mixing
        // sRGB values directly. Alpha is mixed linearly. fraction should stay in 0..1: beyond that
        // a channel can exceed 255, and the shifted values overlap.
        float startAlpha = (startColor >> 24 & 0xFF) / 255.0F;
        float red = srgbToLinear((startColor >> 16 & 0xFF) / 255.0F);
        float green = srgbToLinear((startColor >> 8 & 0xFF) / 255.0F);
        float blue = srgbToLinear((startColor & 0xFF) / 255.0F);
        float endRed = srgbToLinear((endColor >> 16 & 0xFF) / 255.0F);
        float endGreen = srgbToLinear((endColor >> 8 & 0xFF) / 255.0F);
        float endBlue = srgbToLinear((endColor & 0xFF) / 255.0F);
        red = linearToSrgb(red + (endRed - red) * fraction) * 255.0F;
        green = linearToSrgb(green + (endGreen - green) * fraction) * 255.0F;
        blue = linearToSrgb(blue + fraction * (endBlue - blue)) * 255.0F;
        int alpha = Math.round((startAlpha + ((endColor >> 24 & 0xFF) / 255.0F - startAlpha) * fraction) * 255.0F) << 24;
        return Math.round(red) << 16 | alpha | Math.round(green) << 8 | Math.round(blue);
    }

    private static float srgbToLinear(float srgb) {
        // The standard sRGB decode: a linear segment below 0.04045 and a 2.4 power curve above it.
        if (srgb <= 0.04045F) {
            return srgb / 12.92F;
        }
        return (float) Math.pow((srgb + 0.055F) / 1.055F, 2.4000000953674316D);
    }

    private static float linearToSrgb(float linear) {
        // The inverse of srgbToLinear, with the matching 0.0031308 threshold and 1 / 2.4 exponent.
        if (linear <= 0.0031308F) {
            return linear * 12.92F;
        }
        return (float) (1.0549999475479126D * Math.pow(linear, 0.4166666567325592D) - 0.054999999701976776D);
    }

    public static int combineHash(int first, int second) {
        // The int arithmetic wraps on overflow. Example: combineHash(1, 2) = 32 * 31 + 2 = 994.
        return (first + 31) * 31 + second;
    }

    /**
     * 将颜色值处理成0-255之间（含）的数字
     */
    public static int clampChannel(int value, int min, int max) {
        return Math.max(0, Math.min(255, value));
    }

    /**
     * With zero set, bytes are taken little-endian, otherwise big-endian. Example: bytes 01 02
     * give 0x0201 = 513 little-endian and 0x0102 = 258 big-endian. More than four bytes shift
     * earlier bytes out of the int, and end of stream throws.
     */
    public static int readPackedInt(InputStream inputStream, int numberOfBytes, boolean zero) throws IOException {
        int result = 0;
        for (int i = 0; i < numberOfBytes; ++i) {
            int readByte = inputStream.read();
            if (readByte == -1) {
                throw new IOException("no more bytes");
            }
            if (zero) {
                result |= (readByte & 0xff) << i * 8;
            } else {
                result <<= 8;
                result |= readByte & 0xff;
            }

        }
        return result;
    }

    public static int readBytes(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        int total = 0;
        checkNotNull(in);
        checkNotNull(buffer);
        if (length < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        }
        // read may return fewer bytes than requested, so it loops. A result shorter than length
        // happens only at end of stream.
        for (; ; ) {
            if (total >= length) {
                return total;
            }
            int count = in.read(buffer, total, length - total);
            if (count == -1) {
                break;
            }
            total += count;
        }
        return total;
    }


    /**
     * 根据频道名称返回对应的清晰度数值
     *
     * @param channelName
     * @return
     */
    public static int getDefinitionLevel(String channelName) {
        if (TextUtils.isEmpty(channelName)) {
            return -1;
        }
        // Names without "Mobile" give -800, and "Mobile" names with no known tag give -1. "SD" is
        // tested first, so a name with both "SD" and "720P" gives 150.
        if (channelName.contains("Mobile")) {
            if (channelName.contains("SD")) {
                return 150;
            } else if (channelName.contains("720P")) {
                return 100;
            } else if (channelName.contains("Speed")) {
                return 60;
            } else {
                return -1;
            }
        } else {
            return -800;
        }
    }

    /**
     * 获取某节目已经播放的时间
     * @param startTime  节目开始时间
     * @param finishTime 节目结束时间
     * @return 播放进度
     */
    public static int getPlaybackProgress(String startTime, String finishTime) {
        System.out.println("Start=" + startTime + "," + "end=" + finishTime);
        long playbac_progress = 100L;
        // Only the first five characters ("HH:mm") of each time are used. Missing, "-" or
        // too-short inputs give 45.
        if ((finishTime != null) && (startTime != null) && (!"-".equals(finishTime)) && (!"-".equals(startTime)) && (finishTime.length() >= 5) && (startTime.length() >= 5)) {
            String realFinishTime = finishTime.substring(0, 5).trim();
            String realStartTime = startTime.substring(0, 5).trim();
            if ((realStartTime.length() == 5) && (realFinishTime.length() == 5) && (realStartTime.contains(":")) && (realFinishTime.contains(":"))) {
                long totalMinutes = minutesBetween(realStartTime, realFinishTime);
                Log.d("LiveBiz", "Z_Time = " + totalMinutes);
                long remainingMinutes = minutesBetween(currentTimeString(), realFinishTime);
                Log.d("LiveBiz", "X_Time = " + remainingMinutes);
                // A programme that wraps past midnight has a negative total and keeps the default
                // 100, as does the current time being outside the range. Example: 10:00 to 11:00
                // at 10:15 gives total 60, remaining 45, and (60 - 45) * 100 / 60 = 25.
                if ((totalMinutes > 0L) && (remainingMinutes >= 0L) && (remainingMinutes <= totalMinutes)) {
                    playbac_progress = (totalMinutes - remainingMinutes) * 100L / totalMinutes;
                }
            } else {
                playbac_progress = 45L;
            }
        } else {
            playbac_progress = 45L;
        }
        Log.d("LiveBiz", "The progress of playing is " + playbac_progress + "%");
        return (int) playbac_progress;
    }

    public static int logFormatted(String tag, String format, Object... args) {
        // Locale.US keeps numbers in the log with ASCII digits and a '.' decimal point.
        return Log.d(tag, String.format(Locale.US, format, args));
    }

    /**
     * 从json对象中获取指定key的值
     * @param json json对象
     * @param key 键
     * @return 匹配key的值
     */
    public static int getJsonValue(JSONObject json, String key, int defaultValue) {
        if ((!TextUtils.isEmpty(key)) && (json != null) && (json.has(key))) {
            try {
                int i = json.getInt(key);
                return i;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 60;
    }

    /**
     * 获取指定数据（前6个）中的最大值
     *
     * @param values int型数组
     * @return 最大值
     */
    public static int max(int... values) {
        // Reads exactly values[0] to values[5]. Fewer than six arguments throws
        // ArrayIndexOutOfBoundsException, and any after the sixth are ignored.
        int i = 1;
        checkArgument(true);
        int largest = values[0];
        for (; ; ) {
            if (i >= 6) {
                return largest;
            }
            if (values[i] > largest) {
                largest = values[i];
            }
            i++;
        }
    }

    /**
     * 跳过指定字节数
     *
     * @param in 输入流
     * @param count        指定的字节数
     * @return 实际跳过的字节数
     * @throws IOException
     */
    public static long skip(InputStream in, long count) throws IOException {
        checkNotNull(in);
        checkArgument(count >= 0L);
        long remaining = count;
        for (; ; ) {
            if (remaining <= 0L) {
                return count;
            }
            // InputStream.skip may return 0 before end of stream. A single read() then tells a
            // stalled stream from one that has ended. The return value is the number of bytes
            // actually skipped.
            long skipped = in.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            if (in.read() != -1) {
                skipped = 1L;
                remaining -= skipped;
                continue;
            }
            count -= remaining;
            return count;
        }
    }

    public static long copy(InputStream in, OutputStream out) throws IOException {
        checkNotNull(in);
        checkNotNull(out);
        // Copies in 4 KB chunks. Neither stream is flushed or closed here, and the caller keeps
        // ownership of both.
        byte[] buffer = new byte[4096];
        long total = 0L;
        for (; ; ) {
            int count = in.read(buffer);
            if (count == -1) {
                return total;
            }
            out.write(buffer, 0, count);
            total += count;
        }
    }

    /**
     * 将两个坐标点进行相加
     *
     * @param first 坐标点1
     * @param second 坐标点2
     */
    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    /**
     * 获取激活的内容
     */
    public static ActiveBean getActiveInfo(Context paramContext, String paramString) {
        // The base address is concatenated directly, so it must end with "/".
        return requestActiveBean(paramContext, paramString + "active.aspx");
    }

    /**
     * 获取Video 资源列表
     */
    public static VideoList fetchVideoList(String url, String keyword, int page) {
        String json = HttpClient.getPlainText(UrlBuilder.appendParams(url + "&wd=" + keyword + "&page=" + page));
        if (json != null) {
            try {
                VideoList videoList = new Gson().fromJson(json, VideoList.class);
                return videoList;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }


    /**
     * PathInterpolator exists only from API 21, so callers must check the SDK level first.
     */
    @TargetApi(21)
    public static Interpolator createPathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }


    /**
     * Returns the reference so the check can be used inline in an expression.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * get the client public IP.
     *
     * @return the client public IP
     */
    public static String getPublicIp() {
        String ip = "";
        String chinaz = "http://pv.sohu.com/cityjson?ie=utf-8";
        InputStream inputStream = null;
        URL url = null;
        HttpURLConnection httpURLConnection = null;

        try {
            url = new URL(HttpClient.redirect(chinaz));
            httpURLConnection = (HttpURLConnection) url.openConnection();

            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                StringBuilder stringBuilder = new StringBuilder();
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line + "\n");
                }
                // Matches a dotted IPv4 address with each part limited to 0..255. The first match
                // in the body wins, and "" is returned when there is none or on error.
                String regex = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(stringBuilder.toString());
                if (matcher.find()) {
                    ip = matcher.group();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                inputStream.close();
                httpURLConnection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ip;
    }


    /**
     * 视频时间长度转化
     *
     * @param millis  视频总长度（毫秒）
     * @return 时间格式的播放时间
     */
    public static String formatDuration(long millis, boolean trimZeroes) {
        //判断是否是小于0
        boolean isNegate = millis < 0L;
        long absMillis = Math.abs(millis);
        int seconds = (int) (absMillis / 1000L % 60L);//播放时间分解出来的秒数
        int minutes = (int) (absMillis / 1000L / 60L % 60L);//播放时间分解出来的分钟数
        long totalHours = absMillis / 1000L / 60L / 60L;
        int hours = (int) totalHours;//播放时间分解出来的小时数
        // Locale.US keeps the digits ASCII whatever the device locale.
        DecimalFormat twoDigits = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        twoDigits.applyPattern("00");
        String text;
        // Hours are shown only when non-zero and are not padded, while minutes are padded only
        // after hours. Examples: 3723000 ms gives "1:02:03", 65000 gives "1:05", and -65000 gives
        // "-1:05".
        if (totalHours > 0L) {
            text = "";
            if (isNegate) {
                text = "-";
            }
            text = text + hours + ":" + twoDigits.format(minutes);
        } else {
            text = "";
            if (isNegate) {
                text = "-";
            }
            text = text + minutes;
        }
        text = text + ":" + twoDigits.format(seconds);
        return text;
    }


    /**
     * 获取收藏变化广播事件
     *
     * @param context 上下文环境
     */
    public static String getFavoriteChangedAction(Context context) {
        return context.getPackageName() + ".FAVORITE_CHANGED";
    }

    /**
     * 从网络上下载APK文件 并对文件的Hash进行有效性校验
     *
     * @param context 上下文环境
     * @param url 下载地址
     * @param hash 文件Hash
     * @return 下载文件的下载路径
     */
    public static String downloadApk(Context context, String url, String hash) {
        // The fixed file name means every call shares one cache file and overwrites the previous
        // download.
        File apkFile = new File(context.getCacheDir(), "ViviTV.apk");
        String requestUrl = UrlBuilder.appendParams(url);
        try {
            //如果文件存在且通过文件Hash校验
            if ((apkFile.exists()) && (Md5Util.hashFile(apkFile).equalsIgnoreCase(hash))) {
                return apkFile.getAbsolutePath();
            }

            byte[] data = HttpClient.getBytes(requestUrl);//下载文件到本地一个字节数组中

            if (data != null) {
                ByteArrayInputStream bi = new ByteArrayInputStream(data);
                FileOutputStream fo = new FileOutputStream(apkFile);
                byte[] buffer = new byte[30720];
                int count = 0;
                while ((count = bi.read(buffer)) != -1) {
                    fo.write(buffer, 0, count);
                }
                bi.close();
                fo.close();
                // A download that fails the hash check is deleted, so a corrupt APK is never left
                // for the next call to reuse.
                if (!Md5Util.hashFile(apkFile).equalsIgnoreCase(hash)) {
                    apkFile.delete();
                    return null;
                }
                return apkFile.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 工具方法 裁剪TextView中的前后多余的空格
     */
    public static String getTrimmedText(TextView textView) {
        // A null view gives "" so callers can compare without a null check.
        if (textView == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    /**
     * Decodes with the platform default charset and closes the stream. An I/O error returns null,
     * while readInternalFile returns "" when the file cannot be opened.
     */
    private static String readStreamToString(FileInputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            while (true) {
                int count = in.read(buffer);
                if (count == -1) {
                    break;
                }
                out.write(buffer, 0, count);
            }

            out.close();
            in.close();
            return out.toString();
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * @param url Url
     * @param key Key
     * @param value Value
     */
    public static String appendQueryParam(String url, String key, String value) {
        if (url == null) {
            return "";
        }
        String pair = String.format(Locale.CHINA, "%s=%s", new Object[]{key, value});
        //链接以&结尾，直接加上 key-value部分
        if (url.endsWith("&")) {
            return url + pair;
        }
        //包含参数
        if (url.contains("?")) {
            return String.format(Locale.CHINA, "%s&%s", new Object[]{url, pair});
        }
        return String.format(Locale.CHINA, "%s?%s", new Object[]{url, pair});
    }

    /**
     * 格式化为 "星期, 月 日, 年" 形式的日期
     */
    public static String formatWeekdayDate(Calendar calendar, int paramInt) {
        calendar.add(5, 0);
        Date date = calendar.getTime();
        String[] weekdays = new String[7];
        weekdays[0] = "Sunday";
        weekdays[1] = "Monday";
        weekdays[2] = "Tuesday";
        weekdays[3] = "Wednesday";
        weekdays[4] = "Thursday";
        weekdays[5] = "Friday";
        weekdays[6] = "Saturday";

        Calendar weekdayCalendar = Calendar.getInstance();
        weekdayCalendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday, so subtracting one indexes the array. Month names
        // are always English.
        paramInt = weekdayCalendar.get(7) - 1;
        String weekday;
        if (paramInt >= 0) {
            weekday = weekdays[paramInt];
        } else {
            weekday = weekdays[0];
        }

        DateFormat monthFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
        paramInt = calendar.get(1);
        int day = calendar.get(5);
        String text = weekday + ", " + monthFormat.format(date);
        return text + " " + day + ", " + paramInt;
    }


    /**
     * 通过key 从json对象中获取指定的值
     *
     * @param json 要获取数据的json对象
     * @param key     json对象的key
     * @return String类型的key对应的value
     */
    public static String optString(JSONObject json, String key) {
        if ((TextUtils.isEmpty(key)) || (json == null)) {
            return "";
        } else if (json.has(key)) {
            try {
                String value = json.getString(key);
                return value;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Value of the query parameter key in url, or fallback when it is missing or empty.
     */
    public static String optString(String url, String key, String fallback) {
        // getQueryParameter returns the decoded value. An empty value falls back just like a
        // missing one.
        String value = TextUtils.isEmpty(url) ? null : android.net.Uri.parse(url).getQueryParameter(key);
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * 递归收集指定路径下的srt字幕文件
     */
    public static ArrayList<String> collectSrtFiles(String path, ArrayList<String> files) {
        try {
            if (false) {
                throw (FileNotFoundException) null;
            }
            File file = new File(path);
            if (!file.isDirectory()) {
                // The extension match is exact: ".srt" and ".SRT" are collected, mixed case such
                // as ".Srt" is not. Results accumulate into the list passed in, which is also
                // returned.
                if ((file.getName().endsWith(".srt")) || (file.getName().endsWith(".SRT"))) {
                    files.add(file.getAbsolutePath());
                }
            } else if (file.isDirectory()) {
                System.out.println("folder");
                String[] names = file.list();
                for (int i = 0; i < names.length; i++) {
                    File child = new File(path + "/" + names[i]);
                    if (!child.isDirectory()) {
                        if ((child.getName().endsWith(".srt")) || (child.getName().endsWith(".SRT"))) {
                            files.add(child.getAbsolutePath());
                        }
                    } else if (child.isDirectory()) {
                        collectSrtFiles(path + "/" + names[i], files);
                    }
                }
            }
        } catch (FileNotFoundException ex) {
            System.out.println("readfile()   Exception:" + ex.getMessage());
        }
        return files;
    }

    /**
     * 解析SRT字幕文件
     *
     * @param file 字幕文件
     * @param offsetSeconds  时间偏移（秒）
     */
    public static Map<Integer, AnalyticsReporter> parseSrtFile(File file, int offsetSeconds) {
        FileInputStream in;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return parseSrtStream(in, offsetSeconds);
    }

    private static Map<Integer, AnalyticsReporter> parseSrtStream(InputStream in, int offsetSeconds) {
        Map<Integer, AnalyticsReporter> entries = new TreeMap<>();
        StringBuffer block = new StringBuffer();
        byte[] bom = new byte[3];
        BufferedInputStream buffered = new BufferedInputStream(in);
        BufferedReader reader = null;
        try {
            // The mark and reset let the reader below start again from the first byte after
            // sniffing up to three bytes.
            buffered.mark(4);
            buffered.read(bom);
            buffered.reset();

            // These are the byte-order marks EF BB BF (UTF-8), FF FE and FE FF, compared as signed
            // Java bytes. A file with none of these marks is decoded as GBK.
            if ((bom[0] == -17) && (bom[1] == -69) && (bom[2] == -65)) {
                System.out.println("SRT，Recognition to the input stream encoding format,is：UTF-8");
                reader = new BufferedReader(new InputStreamReader(buffered, "utf-8"));
            } else if ((bom[0] == -1) && (bom[1] == -2)) {
                System.out.println("SRT，Recognition to the input stream encoding format,is：Unicode");
                reader = new BufferedReader(new InputStreamReader(buffered, "unicode"));
            } else if ((bom[0] == -2) && (bom[1] == -1)) {
                System.out.println("SRT，Recognition to the input stream encoding format,is：UTF-16BE");
                reader = new BufferedReader(new InputStreamReader(buffered, "utf-16be"));
            } else if ((bom[0] == -1) && (bom[1] == -1)) {
                System.out.println("SRT，Recognition to the input stream encoding format,is：UTF-16LE");
                reader = new BufferedReader(new InputStreamReader(buffered, "utf-16le"));
            } else {
                System.out.println("SRT，Recognition to the input stream encoding format,is：GBK");
                reader = new BufferedReader(new InputStreamReader(buffered, "GBK"));
            }
            int index = 0;
            for (; ; ) {
                String line = reader.readLine();
                if (line == null) {
                    if (block.length() == 0) {
                        break;
                    }
                    // At end of stream a pending block is flushed by faking a blank line. Without
                    // this, the last cue is lost when the file has no trailing empty line.
                    line = "";
                }
                if (!line.equals("")) {
                    block.append(line);
                    // Lines of one cue are joined with "@" and split again at the blank line. A
                    // subtitle text line that itself contains "@" therefore splits into separate
                    // text lines.
                    block.append("@");
                    continue;
                }
                // 空行表示一条字幕结束：序号@时间@内容...
                String[] parts = block.toString().split("@");
                // A cue needs an index, a timing line and at least one text line. Shorter blocks
                // are discarded without consuming an index.
                if (parts.length < 3) {
                    block.delete(0, block.length());
                    continue;
                }
                AnalyticsReporter entry = new AnalyticsReporter();
                String timeLine = parts[1];
                // The timing line must be "HH:MM:SS,mmm --> HH:MM:SS,mmm", read by fixed character
                // positions. The offset is subtracted from whole seconds before the milliseconds
                // are added. Example: "00:01:02,500" with offset 1 gives (62 - 1) * 1000 + 500 =
                // 61500.
                int startTime = (Integer.parseInt(timeLine.substring(0, 2)) * 3600
                        + Integer.parseInt(timeLine.substring(3, 5)) * 60
                        + Integer.parseInt(timeLine.substring(6, 8)) - offsetSeconds) * 1000
                        + Integer.parseInt(timeLine.substring(9, 12));
                int endTime = (Integer.parseInt(timeLine.substring(17, 19)) * 3600
                        + Integer.parseInt(timeLine.substring(20, 22)) * 60
                        + Integer.parseInt(timeLine.substring(23, 25)) - offsetSeconds) * 1000
                        + Integer.parseInt(timeLine.substring(26, 29));
                String content = "";
                for (int k = 2; k < parts.length; k++) {
                    content = content + parts[k] + "<br/>";
                }
                // Removes the trailing "<br/>" (five characters) added after the last text line.
                content = content.substring(0, content.length() - 5);
                entry.setBeginTime(startTime);
                entry.setEndTime(endTime);
                entry.setSrtBody(content);
                entries.put(index, entry);
                index++;
                block.delete(0, block.length());
            }
            // Any parse or I/O failure in any cue makes the method return null for the whole file,
            // not a partial map.
            return entries;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
                in.close();
                buffered.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 为单选按钮设置左右两侧的图标
     */
    public static void setRadioButtonIcons(int leftDrawableId, int rightDrawableId, RadioButton button, int size) {
        if (button == null) {
            return;
        }
        Resources resources = button.getContext().getResources();
        Drawable left = resources.getDrawable(com.zendarel.migutv.R.drawable.home_bg_left);
        Drawable right = resources.getDrawable(com.zendarel.migutv.R.drawable.home_bg_right);
        setRadioButtonDrawables(left, right, button, size);
    }

    /**
     * 上报登录事件
     * @param context 上下文环境
     * @param record 事件记录
     */
    public static void reportLoginEvent(Context context, LogRecord record) {
        // Any exception, including a null record, is logged and swallowed so event reporting never
        // breaks the caller.
        try {
            HashMap params = new HashMap();
            params.put("account", record.getAccount());
            params.put("account_type", record.getAccountType());
            params.put("phone_number", record.getPhoneNumber());
            params.put("source_id", record.getContentId());
            params.put("login_type", record.getLoginType());
            params.put("client_id", record.getEquipmentId());
            params.put("error_code", record.getErrorCode());
            params.put("error_detail", record.getErrorInfo());
            params.put("result_code", record.getLoginResult());
            params.put("source", MainApp.bufferLevel);
            EventAction.onEvent("user_login", params, context);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setRadioButtonDrawables(Drawable left, Drawable right, RadioButton button, int size) {
        if (button == null) {
            return;
        }

        if (left != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so each icon is
            // given a size × size box. The top and bottom drawables already on the button are
            // kept.
            left.setBounds(0, 0, size, size);
        }
        if (right != null) {
            right.setBounds(0, 0, size, size);
        }
        Drawable[] drawables = button.getCompoundDrawables();
        button.setCompoundDrawables(left, drawables[1], right, drawables[3]);
    }


    public static void dismissPopupSafely(PopupWindow popup) {
        if ((popup != null) && (popup.isShowing())) {
            try {
                Context context = popup.getContentView().getContext();
                if ((context instanceof Activity)) {
                    Activity activity = (Activity) context;
                    // Dismissing a popup whose Activity is finishing or destroyed can throw
                    // because its window is gone, so it is left alone. Other exceptions are
                    // swallowed.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        popup.dismiss();
                    }
                } else {
                    popup.dismiss();
                }
            } catch (Exception e) {
            }
        }
    }


    public static void closeQuietly(Closeable closeable) {
        // A null argument is allowed. An IOException on close is logged, not rethrown.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
            return;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void walkFileTree(File dir, FileTreeVisitor visitor) {
        visitor.preVisitDirectory(dir);
        // listFiles returns null on an I/O error. The directory then gets only its pre-visit and
        // post-visit calls.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    walkFileTree(file, visitor);
                } else {
                    visitor.visitFile(file);
                }
            }
        }
        visitor.postVisitDirectory(dir);
    }

    /**
     * 若异常为非受检异常则直接抛出
     *
     * @param throwable 方法调用过程中抛出的异常对象
     */
    public static void rethrowIfUnchecked(Throwable throwable) {
        throwIfInstanceOf(throwable, Error.class);
        throwIfInstanceOf(throwable, RuntimeException.class);
    }

    /**
     * 如果异常属于指定类型则直接抛出
     */
    private static <X extends Throwable> void throwIfInstanceOf(Throwable throwable, Class<X> type) throws X {
        // A null throwable is ignored, so rethrowIfUnchecked(null) does nothing.
        if (throwable != null) {
            boolean matches = type.isInstance(throwable);//判断当前异常的类型是否是type
            if (matches) {
                throw type.cast(throwable);
            }
        }
    }

    /**
     * 对于布尔值做参数检查
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 对于布尔值做参数检查
     */
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * 判断当前给定的键码是否是确定键
     */
    public static boolean isSelectKeyCode(int keyCode) {
        // Accepts D-pad center and Enter as the select key on remote controls and keyboards.
        return (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER);
    }

    private static boolean sidesOverlap(int type, int otherType, float[] rect, float[] otherRect) {
        if (type != otherType) {
            return false;
        }
        if (type == 1) {
            return otherRect[0] < rect[2];
        }
        if (type == 6) {
            return otherRect[2] > rect[0];
        }
        return false;
    }

    /**
     * 检测动画的运行状态
     */
    public static boolean isAnimatorRunning(ValueAnimator animator) {
        // isStarted is also true during a start delay, when isRunning is still false.
        return (animator != null) && (animator.isStarted());
    }


    /**
     * 判断是否按下了确定键
     * @param event 键码事件
     * @return true表示按下了确定键，否则false
     */
    public static boolean isSelectKeyDown(KeyEvent event) {

        return (event.getAction() == KeyEvent.ACTION_DOWN) && (isSelectKeyCode(event.getKeyCode()));
    }

    public static boolean isDescendantOf(ViewGroup ancestor, View view) {
        ViewParent parent;
        // Climbs the parent chain until it meets the ancestor. It stops with false at the first
        // parent that is not a View, such as the view root.
        for (; view != null; view = (View) parent) {
            if (view == ancestor) {
                return true;
            }
            parent = view.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
        }
        return false;
    }


    /**
     * 删除文件的通用方法
     */
    public static boolean deleteRecursively(File file) {
        // File.delete fails on a non-empty directory, so the contents go first. Only the deletion
        // of file itself decides the result.
        if (file.isDirectory()) {
            deleteContents(file);
        }
        return file.delete();
    }

    private static boolean deleteContents(File dir) {
        boolean allDeleted = true;
        // listFiles returns null for an unreadable directory or a plain file. Such a directory is
        // treated as empty.
        File[] files = dir.listFiles();
        if (files != null) {
            int count = files.length;
            int i = 0;
            while (i < count) {
                File file = files[i];
                allDeleted &= deleteRecursively(file);
                i++;
            }
        }
        return allDeleted;
    }


    private static boolean verifySignature(PublicKey paramPublicKey, String paramString1, String paramString2) {
        byte[] arrayOfByte;
        try {
            arrayOfByte = Base64.decode(paramString2, 0);
            try {
                Signature signature = Signature.getInstance("SHA1withRSA");
                signature.initVerify(paramPublicKey);
                // The signed data is hashed from its bytes in the platform default charset. Both
                // sides must encode it the same way for SHA1withRSA to verify.
                signature.update(paramString1.getBytes());
                if (!signature.verify(arrayOfByte)) {
                    Log.e("IABUtil/Security", "Signature verification failed.");
                    return false;
                }
                return true;
            } catch (NoSuchAlgorithmException localNoSuchAlgorithmException) {
                Log.e("IABUtil/Security", "NoSuchAlgorithmException.");
            } catch (InvalidKeyException localInvalidKeyException) {
                Log.e("IABUtil/Security", "Invalid key specification.");
            } catch (SignatureException localSignatureException) {
                Log.e("IABUtil/Security", "Signature exception.");
            }
        } catch (IllegalArgumentException localIllegalArgumentException) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
        }
        return false;
    }


    /**
     * 根据指定的字符串判断是否与字节数组中的头部字节相同
     * <p>对于FourCC 4个字符 相同字符串在数组中对应的值相同</p>
     *
     * @param bytes 目标字节数组
     * @param fourCc      指定的字符串值
     * @return true表示二者相同，否则为false
     */
    private static boolean matchesFourCc(byte[] bytes, String fourCc) {
        //判断是否为相同的长度
        if (4 != fourCc.length()) {
            return false;
        }
        //判断4个长度内的值中相应位置中的值相同
        for (int i = 0; i < 4; i++) {
            // A char is compared with a signed byte, so only ASCII tags can match. bytes must hold
            // at least four elements.
            if (fourCc.charAt(i) != bytes[i]) {
                return false;
            }
        }
        return true;
    }


    /**
     * 判断主体字节数组是否以指定字节数组开头
     *
     * @param array 主体字节数组
     * @param prefix 部分字节数组
     */
    public static boolean startsWith(byte[] array, byte[] prefix) {

        checkNotNull(array);
        checkNotNull(prefix);
        //如果包含部分的长度 大于主体的长度 直接返回
        if (prefix.length > array.length) {
            return false;
        }

        for (int i = 0; i < prefix.length; i++) {
            if (array[i] != prefix[i]) {
                return false;
            }
        }

        return true;
    }


    public static int dpToPx(int dp) {
        // Unit 1 is density-independent pixels, and the result is truncated. System resources
        // ignore any app-level density override. Example: 10 dp at density 1.5 gives 15.
        return (int) TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static ApkUpdateInfo checkUpdate(Context context, String baseUrl) {
        // Returns null when updates are disabled, offline, or the body cannot be parsed.
        if (!MainApp.updateEnabled) {
            return null;
        }
        String url = baseUrl + "update_exclude_gp.aspx";
        if (!NetworkHelper.isNetworkAvailable(context)) {
            return null;
        }
        try {
            return new Gson().fromJson(HttpClient.getPlainText(UrlBuilder.appendParams(url)), ApkUpdateInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static LiveDataInfo fetchLiveData(String url) {
        String customChannelUrl = MainApp.baseUrl + "user/definechannel.aspx";
        if (url == null) {
            return null;
        }
        try {
            // When the channel list type is 2, the custom channel URL replaces url. url is then
            // only checked for null.
            String json = HttpClient.getPlainText(UrlBuilder.appendParams(MainApp.getChannelListType() == 2 ? customChannelUrl : url));
            Gson gson = new Gson();
            return gson.fromJson(json, LiveDataInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从WebP输入流中获取图片尺寸
     *
     * @param in 指定的输入流
     * @return 尺寸信息 pair[width，height]
     */
    @Nullable
    public static Pair<Integer, Integer> getWebpDimensions(InputStream in) {
        byte[] tag = new byte[4];

        try {
            in.read(tag);//从输入流中读取4个字节数据
            // Only ASCII tags can match, because bytes above 127 are negative and never equal a
            // char.
            if (!matchesFourCc(tag, "RIFF")) {//比较给定值是否与InputStream中的数据相同 如果不同直接返回
                return null;
            }
            readLittleEndianInt(in);//跳过文件大小
            in.read(tag);
            if (!matchesFourCc(tag, "WEBP")) {
                return null;
            }

            in.read(tag);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                builder.append((char) tag[i]);
            }
            String result = builder.toString();

            // VP8 lossy chunk: skip the 4-byte chunk size and 3-byte frame tag, then require the
            // start code 9D 01 2A. Width and height follow as little-endian 16-bit values.
            if ("VP8 ".equals(result)) {
                in.skip(7L);
                int j = readUnsignedByte(in);
                int k = readUnsignedByte(in);
                int m = readUnsignedByte(in);
                if ((j != 157) || (k != 1) || (m != 42)) {
                    return null;
                }
                j = readLittleEndianShort(in);
                k = readLittleEndianShort(in);
                return new Pair<>(j, k);
            } else if ("VP8L".equals(result)) {
                readLittleEndianInt(in);

                int j = readByte(in);
                if (j != 47) {
                    return null;
                }

                j = (byte) in.read() & 0xFF;
                int k = (byte) in.read() & 0xFF;
                int m = (byte) in.read() & 0xFF;
                int n = (byte) in.read() & 0xFF;
                // VP8L packs width-1 and height-1 as two 14-bit fields after the 0x2F signature
                // byte. Example: bytes 63 00 00 00 give width 99 + 1 = 100 and height 0 + 1 = 1.
                int i1 = (k & 0x3F) << 8 | j;
                j = (n & 0xF) << 10 | m << 2 | (k & 0xC0) >> 6;
                return new Pair<>(Integer.valueOf(i1 + 1), Integer.valueOf(j + 1));
            } else if ("VP8X".equals(result)) {
                // VP8X: skip the 4-byte chunk size and the 4 bytes of flags and reserved bits. The
                // canvas width-1 and height-1 follow as 24-bit little-endian values.
                in.skip(8L);
                int j = readLittleEndianInt24(in);
                int k = readLittleEndianInt24(in);
                return new Pair<>(j + 1, k + 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    // The stream is closed here on every path, so callers cannot reuse it after
                    // this call.
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static RuntimeException propagate(Throwable throwable) {
        // Errors and RuntimeExceptions are rethrown as they are, and checked exceptions are
        // wrapped. The return type lets callers write "throw propagate(t)" so the compiler sees
        // the branch end.
        rethrowIfUnchecked(checkNotNull(throwable));
        throw new RuntimeException(throwable);
    }


    @SuppressLint("SimpleDateFormat")
    private static String currentTimeString() {
        Date date = new Date();
        // Uses the same "HH:mm" pattern and default time zone as parseHhMmSeconds, so the two
        // compare directly.
        String time = new SimpleDateFormat("HH:mm").format(date);
        return time;
    }

    public static String getPlayHistoryAction(Context context) {
        return context.getPackageName() + ".HISTORY_CHANGED";
    }

    /** Brings a showing VOD operation popup up to date (progress, play state). */
    public static void refreshPopup(VodOperationPopWindow popup) {
        if (popup != null && popup.isShowing()) {
            popup.refreshProgress();
        }
    }

    public static String getPlayRecordChangedAction(Context context) {
        return context.getPackageName() + ".PLAY_RECODE_CHANGED";
    }

    /**
     * 从指定字符串中获取两个标识符中的内容
     *
     * @param text 总字符串
     * @param open 前标识符
     * @param close 后标识符
     */
    public static String substringBetween(String text, String open, String close) {
        if ((!containsSeparator(text, open)) || (!containsSeparator(text, close))) {
            return null;
        }
        // Both markers are regular expressions, and the close marker is searched only after the
        // first open marker. Example: text ` x="5" `, open ` x="`, close `" ` gives "5".
        String[] parts = text.split(open, 2);
        return parts[1].split(close, 2)[0];
    }


    public static String formatMonthYear(Calendar calendar, int paramInt) {
        calendar.add(2, 0);
        Date date = calendar.getTime();
        // The month abbreviation is English regardless of the device locale, followed by the year.
        DateFormat monthFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
        paramInt = calendar.get(1);
        return monthFormat.format(date) + " " + paramInt;
    }

    public static void reportQuitEvent(Context context, LogRecord record) {

        try {
            HashMap params = new HashMap();
            params.put("account", record.getAccount());
            params.put("account_type", record.getAccountType());
            params.put("phone_number", record.getPhoneNumber());
            params.put("result_code", record.getResult_code());
            params.put("source", MainApp.bufferLevel);
            EventAction.onEvent("user_quit", params, context);
            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void unzipFile(String zipFilePath, String fileDir) {
        Archive zipFile = null;
        FileOutputStream fos = null;
        String fileName = null;
        String targetCreate = null;
        try {
            zipFile = new Archive(new File(zipFilePath));
            FileHeader fileHeader;

            while ((fileHeader = zipFile.nextFileHeader()) != null) {

                if (!fileHeader.isDirectory()) {//如果当前压缩文件为目录格式，跳过该项操作
                    fileName = fileHeader.isUnicode() ?//检查文件名是否为Unicode格式
                            fileHeader.getFileNameW() : fileHeader.getFileNameString();
                    fileName = fileName.trim();
                    // Archive names may use either separator. They are rewritten to the platform
                    // separator so the directory split and the file path below agree.
                    String targetPath = File.separator.equals("/")
                            ? fileDir + fileName.replaceAll("\\\\", "/")
                            : fileDir + fileName.replaceAll("/", "\\\\");
                    // Entry paths are built by plain concatenation, so fileDir must end with a
                    // separator. With fileDir "/data/out" and entry "a.txt" the target is
                    // "/data/outa.txt", which fails this check, so every entry is skipped. Entries
                    // whose canonical path leaves fileDir, such as "../x", are also skipped.
                    if (!isInsideDirectory(new File(fileDir), new File(targetPath))) {
                        continue;
                    }
                    if (File.separator.equals("/")) {
                        // The parent directory is everything before the last separator. For
                        // fileDir "/out/" and entry "sub\\a.srt", that gives "/out/sub".
                        targetCreate = (fileDir + fileName.replaceAll("\\\\", "/")).substring(0, (fileDir + fileName.replaceAll("\\\\", "/")).lastIndexOf("/"));
                    } else {
                        targetCreate = (fileDir + fileName.replaceAll("/", "\\\\")).substring(0, (fileDir + fileName.replaceAll("/", "\\\\")).lastIndexOf("\\"));
                    }
                    File forder = new File(targetCreate);   //判断目录是否存在，不存在创建目录
                    if (!forder.exists() || !forder.isDirectory()) {
                        forder.mkdirs();
                    }

                    if (File.separator.equals("/")) {
                        fos = new FileOutputStream(new File((fileDir + fileName.replaceAll("\\\\", "/"))));
                    } else {
                        fos = new FileOutputStream(new File((fileDir + fileName.replaceAll("/", "\\\\"))));
                    }
                    if (!zipFile.getFileHeaders().contains(fileHeader)) {
                        throw new RarException(RarException.RarExceptionType.headerNotInArchive);
                    }
                    try {
                        zipFile.extractFile(fileHeader, fos);
                    } catch (Exception e) {
                        if (e instanceof RarException) {
                            throw (RarException) e;
                        } else {
                            throw new RarException(e);
                        }

                    }
                    fos.close();
                }
            }
        } catch (Exception e) {
            // Checked RarException and IOException leave this method undeclared and unwrapped.
            // Callers must catch Exception to see them.
            throw sneakyThrow(e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static int readLittleEndianInt(InputStream in) throws IOException {
        byte b1 = (byte) in.read();
        byte b2 = (byte) in.read();
        byte b3 = (byte) in.read();
        return ((byte) in.read()) << 24 & 0xFF000000 | b3 << 16 & 0xFF0000 | b2 << 8 & 0xFF00 | b1 & 0xFF;
    }

    private static long getNetworkTime() {
        long serverTime = 0L;
        try {
            //获取服务器时间戳
            String response = httpGet("http://api.letv.com/time?callback=jsonp2", "");
            if ((response != null) && (!response.isEmpty())) {
                response = response.trim();
                if (response.startsWith("jsonp2(")) {
                    // Strips the JSONP wrapper "jsonp2(" ... ");" so the remainder parses as a
                    // JSON object. Any failure returns 0, which callers treat as no network time.
                    response = response.substring(7);
                }
                if (response.endsWith(");")) {
                    response = response.substring(0, response.length() - 2);
                }
                serverTime = ((JSONObject) new JSONTokener(response).nextValue()).getLong("stime");
            }
        } catch (Exception e) {
            return 0L;
        }
        return serverTime;
    }

    public static Bundle fetchEpgBundle(Context context, String epgId) throws Exception {
        // When ratingCode is not "0", the values already held in MainApp are used and no request
        // is made.
        if (!"0".equals(MainApp.ratingCode)) {
            Bundle bundle = new Bundle();
            bundle.putInt("progress", getPlaybackProgress(MainApp.signalStatus, MainApp.ipStatus));
            bundle.putString("dqjm", MainApp.signalStatus);
            bundle.putString("xgjm", MainApp.ipStatus);
            Log.d("LiveBiz", "Parsing the built-in EPG information successfully！！！  -> " + MainApp.signalStatus);
            return bundle;
        }
        if (!NetworkHelper.isNetworkAvailable(context)) {
            throw new Exception("not net");
        }
        // An EPG id shorter than three characters returns null without a request.
        if (epgId.length() < 3) {
            return null;
        }
        try {
            String str = MainApp.baseUrl + "gettvepg.aspx?epgid=" + epgId;
            str = HttpClient.getPlainText(UrlBuilder.appendParams(str));
            if ((str != null) && (!str.isEmpty())) {
                SAXReader saxReader = new SAXReader();
                // Parsing fails on any document that declares a DOCTYPE. That failure, or a
                // missing dqjm or xgjm element, ends in the catch and returns null.
                saxReader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                Element root = saxReader.read(new ByteArrayInputStream(str.getBytes("utf-8"))).getRootElement();
                Bundle bundle = new Bundle();
                String current = root.element("dqjm").attributeValue("name");
                String next = root.element("xgjm").attributeValue("name");
                bundle.putInt("progress", getPlaybackProgress(current, next));
                bundle.putString("dqjm", current);
                bundle.putString("xgjm", next);
                return bundle;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取球队订阅变化的广播事件
     *
     * @param context 上下文环境
     */
    public static String getTeamSubChangedAction(Context context) {
        return context.getPackageName() + ".TEAM_SUB_CHANGED";
    }
    /**
     *  report the search event
     * @param context
     * @param recod events should record
     */
    public static void reportSearchEvent(Context context, LogRecord recod){
        try {
            Map params = new HashMap();
            params.put("account", recod.getAccount());
            params.put("account_type", recod.getAccountType());
            params.put("phone_number", recod.getPhoneNumber());
            params.put("key_word", recod.getSearchName());
            params.put("channel", recod.getChannel());
            params.put("sid", recod.getEquipmentId());
            params.put("source", MainApp.bufferLevel);
            EventAction.onEvent("user_search", params, context);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * delete the given file or directory with its contents.
     * @param path
     */
    public static void deleteFileOrDir(String path) {
        try {
            deleteChildren(path);
            new File(path.toString()).delete();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 将文件下载到本地路径
     *
     * @param downloadURL 文件下载链接
     * @param name        要保存到的文件路径
     * @return 文件下载状态
     */
    public static boolean downloadToFile(String downloadURL, String name) {

        long size = -1L;
        HttpResult response = HttpClient.get(downloadURL);
        if (response.getHeader("Content-Length") != null) {
            size = Integer.parseInt(response.getHeader("Content-Length").getValue());
            Log.d("info", "filesize==========" + size);
        }
        // The file is written only when Content-Length is present and at most 1 MiB (1024 * 1024
        // bytes). Without the header, size stays -1 and nothing is written.
        if ((size >= 0L) && (size <= 1048576L)) {
            byte[] body = response.getBody();
            FileOutputStream out = null;
            if (body != null) {
                try {

                    out = new FileOutputStream(name);
                    out.write(body);
                    return true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return false;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        return false;
    }

    public static boolean verifyPurchase(String paramString1, String paramString2, String paramString3) {
        if ((TextUtils.isEmpty(paramString2)) || (TextUtils.isEmpty(paramString1)) || (TextUtils.isEmpty(paramString3))) {
            Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
            return false;
        }
        // An unparsable key throws IllegalArgumentException out of this method instead of
        // returning false.
        PublicKey localPublicKey = decodeRsaPublicKey(paramString1);
        return verifySignature(localPublicKey, paramString2, paramString3);
    }

    private static int readLittleEndianShort(InputStream in) throws IOException {
        byte b1 = (byte) in.read();
        byte b2 = (byte) in.read();
        return b2 << 8 & 0xFF00 | b1 & 0xFF;
    }

    private static long minutesBetween(String startTime, String endTime) {
        long endSeconds = parseHhMmSeconds(endTime);
        long startSeconds = parseHhMmSeconds(startTime);
        return (endSeconds - startSeconds) / 60L;
    }

    public static String readInternalFile(Context context, String name) {
        try {
            return readStreamToString(context.openFileInput(name));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 通过影片ID解析射手字幕数据
     */
    public static ArrayList<ShooterSRTBean> fetchShooterSrt(String paramString) {
        String requestUrl = UrlBuilder.appendParams(MainApp.baseUrl + "GetMovieSrt?id=" + paramString);
        ShooterSRTBean bean = null;
        ArrayList<ShooterSRTBean> beans = null;
        try {
            HttpResult result = HttpClient.get(requestUrl);
            if ((result != null) && (result.isSuccessful())) {
                String body = result.getBodyText();
                if (body == null) {
                    return null;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(body.getBytes("utf-8"))));
                beans = new ArrayList<>();
                for (; ; ) {
                    String line = reader.readLine();
                    if (line == null) {
                        return beans;
                    }
                    // Rows are scraped from HTML split on "</div>". A bean is started by an
                    // "introtitle" block and completed by a later "local_downfile" block. The bean
                    // variable persists across lines so the two blocks may sit on different lines.
                    for (String block : line.split("</div>")) {
                        if (block.contains("introtitle")) {
                            bean = new ShooterSRTBean();
                            paramString = substringBetween(block, " title=\"", "\" href=");
                            if (paramString != null) {
                                bean.setTitle(paramString.trim());
                            }
                            paramString = substringBetween(block, " href=\"", "\" alt=");
                            if (paramString != null) {
                                bean.setSrtUrl(paramString.trim());
                            }
                            paramString = substringBetween(block, " langid=\"", "\" ");
                            if (paramString != null) {
                                bean.setLangId(paramString.trim());
                            }
                            paramString = substringBetween(block, " srtconfig=\"", "\" ");
                            if (paramString != null) {
                                boolean hasConfig = paramString.equals("1");
                                bean.setHasConfig(hasConfig);
                            }
                            paramString = substringBetween(block, " srtfontsize=\"", "\" ");
                            if (paramString != null) {
                                // A non-numeric attribute throws NumberFormatException out of this
                                // method. Only IOException is caught here.
                                int fontSize = Integer.parseInt(paramString.trim());
                                bean.setSrtFontSize(fontSize);
                            }
                            paramString = substringBetween(block, " srtfontcolor=\"", "\" ");
                            if (paramString != null) {
                                int colorIndex = Integer.parseInt(paramString.trim());
                                bean.setSrtFontColorIndex(colorIndex);
                            }
                            paramString = substringBetween(block, " srtlocation=\"", "\" ");
                            if (paramString != null) {
                                int location = Integer.parseInt(paramString.trim());
                                bean.setSrtLocation(location);
                            }
                            paramString = substringBetween(block, " srttime=\"", "\" ");
                            if (paramString != null) {
                                int times = Integer.parseInt(paramString.trim());
                                bean.setSrtTimes(times);
                            }
                        }
                        if ((block.contains("local_downfile")) && (!block.contains("MB\""))) {
                            // The id is the text between the first comma and the first ")" in the
                            // download block.
                            paramString = block.substring(block.indexOf(",") + 1, block.indexOf(")"));
                            if ((bean != null) && (paramString != null)) {
                                bean.setId(paramString.trim());
                                if ((bean.getTitle() != null) && (bean.getTitle() != null)) {
                                    beans.add(bean);
                                }
                            }
                        }
                    }
                }
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return beans;
    }


    public static void reportCollectEvent(Context context, LogRecord record) {
        try {
            HashMap params = new HashMap();
            params.put("account", record.getAccount());
            params.put("account_type", record.getAccountType());
            params.put("phone_number", record.getPhoneNumber());
            params.put("source_id", record.getContentId());
            params.put("oper_type", record.getOperationType());
            params.put("source", MainApp.bufferLevel);
            EventAction.onEvent("user_collect", params, context);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int readLittleEndianInt24(InputStream in) throws IOException {
        byte b1 = readByte(in);
        byte b2 = readByte(in);
        return readByte(in) << 16 & 0xFF0000 | b2 << 8 & 0xFF00 | b1 & 0xFF;
    }

    private static ActiveBean requestActiveBean(Context paramContext, String paramString) {

        String response = requestActiveCode(paramContext, paramString);
        if ((response != null) && (response.length() > 0)) {
            String[] parts = response.split(";");
            if ((parts != null) && (parts.length >= 7)) {
                String str3 = parts[0];
                ActiveBean localActiveBean = new ActiveBean();
                try {
                    localActiveBean.type = Integer.parseInt(str3);
                    localActiveBean.startDate = parts[1];
                    localActiveBean.endDate = parts[2];
                    localActiveBean.hashID = parts[3];

                    localActiveBean.state = Integer.parseInt(parts[4]);
                    localActiveBean.record = Integer.parseInt(parts[5]);
                    localActiveBean.adType = Integer.parseInt(parts[6]);
                } catch (Exception localException2) {
                    Log.e("ViviTV/ActiveBiz", localException2.getMessage());
                }

                // The response is type;start;end;hashID;state;record;adType;signature. The
                // signature is recomputed from the fields with a fixed constant inserted third.
                // The bean is returned only when both this hash and the device key match,
                // otherwise null.
                String hash = MainApp.hashWithSalt(str3 + ";" + localActiveBean.startDate + ";" + "MAGIC_KEY_PLACEHOLDER" + ";" + localActiveBean.endDate + ";" + localActiveBean.hashID + ";" + parts[4] + ";" + parts[5] + ";" + parts[6]);
                String str1 = parts[7];
                paramContext.getApplicationContext();
                String deviceKey = MainApp.getDeviceKey();
                if ((hash != null) && (deviceKey != null) && (hash.equals(str1)) && (deviceKey.equals(localActiveBean.hashID))) {
                    localActiveBean.cpuCode = DeviceInfo.getSerialNumber();
                    localActiveBean.macCode = DeviceInfo.getMacAddress();
                    localActiveBean.xorCode = localActiveBean.GetXCode();
                    return localActiveBean;
                }
            }
        }
        return null;
    }

    public static String getStreamLocation(String streamId) {
        long time = getNetworkTime();
        if (time <= 0L) {
            time = System.currentTimeMillis() / 1000L;
        }
        time += 600L;
        String localString = streamId + "," + time + "," + "LETV_SIGN_KEY_PLACEHOLDER";
        localString = Md5Util.hashString(localString);
        localString = "http://live.gslb.letv.com/gslb?tag=live&ext=m3u8&stream_id=" + streamId + "&expect=3&termid=2&pay=0&ostype=macos&hwtype=iphone&sign=live_phone&format=1&jsonp=jsonp3&platid=10&playid=1&splatid=1005&tm=" + time + "&key=" + localString;

        String location = "";
        try {
            String response = httpGet(localString, "");
            if ((response == null) || (response.isEmpty())) {
                return "";
            }
            response = response.trim();
            if (response.startsWith("jsonp3(")) {
                response = response.substring(7);
            }
            if (response.endsWith(");")) {
                response = response.substring(0, response.length() - 2);
            }
            location = ((JSONObject) new JSONTokener(response).nextValue()).getString("location");
        } catch (Exception e) {
        }
        return location;
    }

    public static void reportPageDetailEvent(Context context, LogRecord record) {
        try {
            HashMap params = new HashMap();
            params.put("account", record.getAccount());
            params.put("account_type", record.getAccountType());
            params.put("phone_number", record.getPhoneNumber());
            params.put("source_id", record.getContentId());
            params.put("user_id", record.getAccountId());
            params.put("client_id", record.getEquipmentId());
            params.put("mgExhibitionName", record.getMgExhibitionName());
            params.put("source", MainApp.bufferLevel);
            EventAction.onEvent("page_detail", params, context);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean containsSeparator(String text, String separator) {
        // Separators are regular expressions, and split drops trailing empty strings. A separator
        // that appears only at the very end counts as absent: "a," split on "," gives ["a"], so
        // the result is false.
        String[] parts = text.split(separator);
        return parts.length > 1;
    }

    private static String requestActiveCode(Context paramContext, String paramString) {
        ArrayList localArrayList = new ArrayList();
        MainApp localMainApp = (MainApp) paramContext.getApplicationContext();
        String str2 = DeviceInfo.getMacAddress();
        String str3 = DeviceInfo.getSerialNumber();
        String str4 = AppInfo.getVersionName(paramContext);
        String str5 = MainApp.getDeviceKey();
        String str6 = MainApp.getUsername();
        String str7 = MainApp.getEncryptedPassword();
        String str1 = localMainApp.getAndroidId();
        localArrayList.add(new Pair("m", str2));
        localArrayList.add(new Pair("c", str3));
        localArrayList.add(new Pair("v", str4));
        localArrayList.add(new Pair("h", str5));
        localArrayList.add(new Pair("n", str6));
        localArrayList.add(new Pair("p", str7));
        localArrayList.add(new Pair("di", str1));
        // The id parameter hashes the same seven values, in the same order and joined by ";", that
        // are posted as form pairs.
        String requestUrl = UrlBuilder.appendParams(paramString + "?id=" + MainApp.hashWithSalt(str2 + ";" + str3 + ";" + str4 + ";" + str5 + ";" + str6 + ";" + str7 + ";" + str1));
        try {
            HttpResult localResult = HttpClient.postWithHeaders(requestUrl, new HttpHeader[] { new HttpHeader("x-magic", "MAGIC_KEY_PLACEHOLDER") }, localArrayList);
            if ((localResult != null) && (localResult.isSuccessful())) {
                return localResult.getBodyText();
            }

        } catch (Exception localException) {
            localException.printStackTrace();
        }
        // An empty string means no activation. requestActiveBean treats it the same as a failed
        // request.
        return "";
    }


    private static String httpGet(String url, String query) {
        String result = "";
        BufferedReader in = null;

        try {
            // Lines are rejoined with "\n" and no trailing newline, using the platform default
            // charset. Any error returns whatever was read so far, possibly "".
            String urlNameString = query.length() > 0 ? url + "?" + query : url;
            URL realUrl = new URL(HttpClient.redirect(urlNameString));
            //打开和URL之间的连接
            URLConnection conn = realUrl.openConnection();
            // 设置通用的请求属性
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent", "Mozilla/5.0(iPad; U; CPU iPhone OS 3_2 like Mac OS X; en-us) AppleWebKit/531.21.10 (KHTML, like Gecko) Version/4.0.4 Mobile/7B314 Safari/531.21.10");
            conn.setRequestProperty("Referer", "http://m.letv.com/live/list/channel/weishi/");        // Connect to the connection resources
            conn.connect();
            // Get all response header fields
            Map<String, List<String>> map = conn.getHeaderFields();
            // Traversing all the response headers in the field of
            for (String key : map.keySet()) {
                System.out.println(key + "--->" + map.get(key));
            }        // Read the response multiline
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            for (int num = 0; (line = in.readLine()) != null; num++) {
                if (num > 0) {
                    result = result + "\n" + line;
                } else {
                    result = result + line;
                }
            }
        } catch (Exception e) {
            System.out.println("Send a GET request is abnormal！" + e);
            e.printStackTrace();
        }    //Use the finally block to close the input stream
        finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }


    /**
     * 读取输入流的一个字节，按无符号值返回
     *
     * @param in 输入字节流
     * @throws IOException
     */
    private static short readUnsignedByte(InputStream in) throws IOException {
        return (short) (in.read() & 0xFF);
    }

    public static byte[] getAsciiBytes(String text) {
        checkNotNull(text);
        try {
            // String.getBytes replaces characters outside ASCII with '?' instead of failing.
            byte[] bytes = text.getBytes("ASCII");
            return bytes;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("ASCII not found!", e);
        }
    }

    /**
     * 读取指定输入流的一个字节的值 并返回byte类型
     *
     * @param in 输入字节流
     * @return byte类型的值
     * @throws IOException
     */
    private static byte readByte(InputStream in) throws IOException {
        return (byte) (in.read() & 0xFF);
    }

    public static boolean isRequestWithBody(String method) {
        boolean flag = false;
        // The comparison is case-sensitive, so "post" gives false.
        if (method.equals("POST")
                || method.equals("PUT")
                || method.equals("PATCH")
                || method.equals("PROPPATCH")
                || method.equals("REPORT"))
            flag = true;

        return flag;
    }

    public static boolean isHttpMethod(String method) {

        return (isRequestWithBody(method)) || (method.equals("OPTIONS")) || (method.equals("DELETE")) || (method.equals("PROPFIND")) || (method.equals("MKCOL")) || (method.equals("LOCK"));
    }

    /**
     * 将指定的时间字符串（HH:mm）转化为秒数
     *
     * @param time 要转化的时间字符串
     * @return long类型的秒数
     */
    @SuppressLint("SimpleDateFormat")
    private static long parseHhMmSeconds(String time) {
        long seconds;
        try {
            // Both times are parsed onto the same epoch day in the default time zone, so
            // subtracting them gives minutes within one day. An unparsable time counts as 0.
            Date d = new SimpleDateFormat("HH:mm").parse(time);
            seconds = d.getTime() / 1000L;
        } catch (ParseException e) {
            e.printStackTrace();
            seconds = 0L;
        }
        return seconds;
    }

    /**
     * 删除指定目录下的内容
     * @param path
     * @return 是否包含子目录
     */
    private static boolean deleteChildren(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (!file.isDirectory()) {
            return false;
        }
        String[] names = file.list();
        boolean hasSubdirectory = false;
        for (int i = 0; i < names.length; i++) {
            if (path.endsWith(File.separator)) {
                file = new File(path + names[i]);
            } else {
                file = new File(path + File.separator + names[i]);
            }
            // Files are deleted directly, and subdirectories are emptied and then removed. The
            // result reports only whether any subdirectory was seen.
            if (file.isFile()) {
                file.delete();
            }
            if (file.isDirectory()) {
                deleteChildren(path + "/" + names[i]);
                deleteFileOrDir(path + "/" + names[i]);
                hasSubdirectory = true;
            }
        }
        return hasSubdirectory;
    }

    /**
     * 将Base64的密钥字符串转化为指定的可用密钥公钥
     *
     * @param paramString Base64的密钥字符串
     * @return PublicKey公钥对象
     */
    private static PublicKey decodeRsaPublicKey(String paramString) {
        try {
            byte[] arrayOfByte = Base64.decode(paramString, 0);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");//获取指定算法的密钥工厂
            // The key text must be Base64 of an X.509 SubjectPublicKeyInfo structure. A malformed
            // structure becomes an IllegalArgumentException.
            PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(arrayOfByte));
            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * 判断目标文件是否位于指定目录之内
     */
    private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        // The trailing separator stops a sibling that shares the prefix from passing. Without it,
        // "/data/outside/f" would start with "/data/out".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        // getCanonicalPath resolves ".." segments and symbolic links before the prefix test. A raw
        // path with "a/../../b" cannot slip through textually.
        return target.getCanonicalPath().startsWith(basePath);
    }

    /**
     * 不声明受检异常而直接抛出给定的异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op. The checked exception is rethrown
        // unchanged without being declared, and the method never returns normally.
        throw (T) thrown;
    }
}
