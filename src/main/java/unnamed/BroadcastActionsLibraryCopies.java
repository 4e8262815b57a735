/*
 * Static helpers from several areas. Lottie-format JSON readers turn shape, transform, position
 * and keyframe data into animatable values. Other helpers choose an image decode sample size, read
 * the Exif orientation, encode cache keys, place page-indicator dots, and handle danmaku text,
 * overlap and tile caches. The JSON readers call each other: parseShapeContent dispatches on the
 * "ty" key, and the property readers go through parseKeyframeList and linkKeyframes, passing the r
 * or paramR argument down unchanged. parseEllipse, parseRoundedRect, parseFillShape and
 * parseIndexedShape do not open an object themselves; they read the remaining keys of the one
 * parseShapeContent opened.
 */
package unnamed;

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
import android.support.customview.R;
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

/**
 * Library internals that stood inside BroadcastActions: Lottie JSON parsers and models, Fresco
 * image-pipeline utilities, PageIndicatorView coordinates and DanmakuFlameMaster cache helpers.
 * They compile only inside their libraries' packages and no app code calls them.
 */
public class BroadcastActionsLibraryCopies extends BroadcastActions {

    /**
     * Gives the distance from the indicator's edge to a dot's centre across the row: one radius,
     * or three radii with the DROP animation type.
     */
    private static int getCrossAxisOffset(Indicator indicator) {
        int i = indicator.getRadius();
        if (indicator.getAnimationType() == AnimationType.DROP) {
            return i * 3;
        }
        return i;
    }

    /**
     * A null indicator gives 0. A horizontal indicator is measured along x, any other along y.
     */
    public static int getMainAxisCoordinate(Indicator indicator, int paramInt) {
        if (indicator == null) {
            return 0;
        }
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            return getXCoordinate(indicator, paramInt);
        }
        return getYCoordinate(indicator, paramInt);
    }

    /**
     * Picks the decode sample size from the ratio between the requested and the actual size, then
     * raises it until the larger side fits maxBitmapSize. An invalid image returns 1 at once. With
     * no resize options or a zero size, the ratio is 1, so only the size limit can raise the
     * sample.
     */
    public static int determineSampleSize(ImageRequest paramRequest, EncodedImage paramImage) {
        boolean bool = EncodedImage.isValid(paramImage);
        int i = 1;
        if (!bool) {
            return 1;
        }
        Preconditions.checks.checkArgument(EncodedImage.isValid(paramImage));
        ResizeOptions localResizeOptions = paramRequest.resizeOptions;
        int k = 2;
        float f;
        if ((localResizeOptions != null) && (localResizeOptions.height > 0) && (localResizeOptions.width > 0)
                && (paramImage.width != 0) && (paramImage.height != 0)) {
            int rotation;
            // With rotation turned off the image counts as unrotated; otherwise its angle is
            // checked to be 0, 90, 180 or 270.
            if (!paramRequest.rotationOptions.rotationEnabled()) {
                rotation = 0;
            } else {
                rotation = paramImage.rotationAngle;
                Preconditions.checks.checkArgument(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270);
            }
            // A quarter turn swaps the sides, so a 400x300 image turned 90 degrees is compared as
            // 300x400.
            boolean swapped = rotation == 90 || rotation == 270;
            int width = swapped ? paramImage.height : paramImage.width;
            int height = swapped ? paramImage.width : paramImage.height;
            float f1 = (float) localResizeOptions.width / width;
            float f2 = (float) localResizeOptions.height / height;
            // The larger ratio wins, so neither requested side ends up smaller than asked. A
            // 300x200 target on a 1000x1000 image gives ratios 0.3 and 0.2, so 0.3 is used.
            f = Math.max(f1, f2);
            LogHelper.verbose("DownsampleUtil", "Downsample - Specified size: %dx%d, image size: %dx%d ratio: %.1f x %.1f, ratio: %.3f for %s",
                    Integer.valueOf(localResizeOptions.width), Integer.valueOf(localResizeOptions.height),
                    Integer.valueOf(width), Integer.valueOf(height), Float.valueOf(f1), Float.valueOf(f2),
                    Float.valueOf(f), paramRequest.sourceUri.toString());
        } else {
            f = 1.0F;
        }
        if (paramImage.imageFormat == ImageFormats.JPEG) {
            // Ratios above 2/3 keep sample 1. For JPEG the sample is a power of two, doubled while
            // 1/next plus a third of it still exceeds the ratio. At 0.3, next 4 gives 0.333, which
            // is too big, so i becomes 4. Then next 8 gives 0.167, so the loop stops with 4.
            if (!(f > 0.6666667F)) {
                i = 2;
                while (true) {
                    int next = i * 2;
                    double d = 1.0D / next;
                    if (d + d * 0.3333333432674408D <= f) {
                        break;
                    }
                    i = next;
                }
            }
        } else if (!(f > 0.6666667F)) {
            // Other formats may use any integer: k grows until 1/k plus a third of 1/(k*k-k) fits,
            // and the sample is k-1. At 0.3, k=2 gives 0.667 and k=3 gives 0.389, both too big;
            // k=4 gives 0.278, so the sample is 3.
            while (true) {
                double d = k;
                if (1.0D / d + 1.0D / (Math.pow(d, 2.0D) - d) * 0.3333333432674408D <= f) {
                    i = k - 1;
                    break;
                }
                k++;
            }
        }
        // The longest side divided by the sample (integer division) must not exceed maxBitmapSize,
        // which is 2048 without options. A 5000-pixel JPEG goes 1, 2, 4, ending at 1250; other
        // formats go 1, 2, 3, ending at 1666.
        int m = Math.max(paramImage.height, paramImage.width);
        ResizeOptions resizeOptions = paramRequest.resizeOptions;
        float maxSize = resizeOptions != null ? resizeOptions.maxBitmapSize : 2048.0F;
        while (m / i > maxSize) {
            if (paramImage.imageFormat == ImageFormats.JPEG) {
                i *= 2;
                continue;
            }
            i++;
        }
        return i;
    }

    /**
     * 从JPEG输入流中读取Exif方向信息
     */
    public static int readExifOrientation(InputStream paramInputStream) {
        // Any IOException while reading ends with 0, the same value returned when no usable
        // segment is found.
        try {
            Preconditions.checks.checkNotNull(paramInputStream);
            boolean foundApp1;
            while (true) {
                foundApp1 = true;
                //如果输入流中读取1字节后不是255 ，则此图片没有Exif信息
                if (readPackedInt(paramInputStream, 1, false) == 255) {
                    int marker;
                    // Keeps reading single bytes while they equal 255, so a run of them before the
                    // marker value is passed over.
                    for (marker = 255; marker == 255; marker = readPackedInt(paramInputStream, 1, false)) {
                    }
                    // 225 ends the scan with foundApp1 set. 216 and 1 go straight on to the next
                    // byte without reading a length. Any other value except 217 and 218 has its
                    // segment skipped; the segment's two-byte length counts itself, hence the
                    // minus 2. 217, 218, or a first byte other than 255 ends the scan without a
                    // match.
                    if (marker == 225) {
                        break;
                    }
                    if (marker == 216 || marker == 1) {
                        continue;
                    }
                    if (marker != 217 && marker != 218) {
                        paramInputStream.skip(readPackedInt(paramInputStream, 2, false) - 2);
                        continue;
                    }
                }
                foundApp1 = false;
                break;
            }
            int length;
            if (foundApp1) {
                // The segment length counts its own two bytes. More than 6 remaining bytes are
                // needed to hold the 4-byte header and the 2-byte padding, and what follows them,
                // remaining minus 6, is the length handed to TiffReader.
                int remaining = readPackedInt(paramInputStream, 2, false) - 2;
                if (remaining > 6) {
                    // "Exif" 头
                    int header = readPackedInt(paramInputStream, 4, false);
                    remaining -= 4;
                    int padding = readPackedInt(paramInputStream, 2, false);
                    length = remaining - 2;
                    // A header other than the expected constant, or non-zero padding, sets the
                    // length to 0, so the method returns 0 without reading further.
                    if (header != 1165519206 || padding != 0) {
                        length = 0;
                    }
                } else {
                    length = 0;
                }
            } else {
                length = 0;
            }
            if (length == 0) {
                return 0;
            }
            return TiffReader.readOrientation(paramInputStream, length);
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Reads an animated point path, applying the dp scale throughout. In an array, each element is
     * wrapped in a PathKeyframe and the keyframes are then linked; an element is read as a
     * keyframe object or as a bare value, depending on its first token. Any other token is read as
     * one static point.
     */
    public static R parseKeyframes(JsonReader reader, android.support.asynclayoutinflater.R r) throws IOException {
        List keyframes = new ArrayList<>();//定义数组 用于保存关键帧

        if (reader.peek() == JsonToken.BEGIN_ARRAY) {//判断给定的reader是否是 JSON数组
            reader.beginArray();
            while (reader.hasNext()) {
                boolean isObject = reader.peek() == JsonToken.BEGIN_OBJECT;//判断给定的reader是否是 JSON起始对象
                //从给定的reader获取关键帧
                Keyframe keyframe = KeyframeParser.parse(
                        reader,
                        r,
                        DisplayUtils.dpScale(),//屏幕缩放比例
                        PathPointParser.INSTANCE,//单例对象
                        isObject);
                // Each parsed keyframe is wrapped with r so it can carry a path built from its
                // points.
                keyframes.add(new PathKeyframe(r, keyframe));//将关键帧保存至集合中
            }
            reader.endArray();
            linkKeyframes(keyframes);//将当前帧数据与下一帧数据链接起来
        } else {
            keyframes.add(new Keyframe(JsonUtils.jsonToPoint(reader, DisplayUtils.dpScale())));//将reader 转换PointF 并添加至集合中
        }

        return new R(keyframes);
    }

    /**
     * flag decides whether values get the dp scale (true) or stay as read, with a factor of 1.
     */
    public static AnimatableFloatValue parseFloatProperty(JsonReader reader, android.support.asynclayoutinflater.R r, boolean flag) throws IOException {
        float ScaleFactor = 1.0F;
        if (flag) {
            ScaleFactor = DisplayUtils.dpScale();//获取屏幕缩放比
        }
        return new AnimatableFloatValue(parseScaledKeyframes(reader, ScaleFactor, r, FloatParser.INSTANCE));
    }

    /**
     * Unscaled integer keyframes, read with a CountedParser built from value.
     */
    public static AnimatableIntProperty parseIntProperty(JsonReader reader, android.support.asynclayoutinflater.R paramR, int value) throws IOException {
        return new AnimatableIntProperty(parseAnimatableProperty(reader, paramR, new ValueParsers.CountedParser(value)));
    }

    /**
     * 绘制条目，并在超出显示器缓存尺寸时将缓存切分为多块位图
     */
    public static DrawingCache renderTiles(DanmakuItem paramItem, Displayer paramDisplayer, DrawingCache paramCache, int paramInt) {
        // Reuses the given cache when there is one, otherwise makes a new one. build sizes it to
        // the item's paint size rounded up, so 120.2x30.5 becomes 121x31.
        DrawingCache localCache = paramCache;
        if (paramCache == null) {
            localCache = new DrawingCache();
        }
        localCache.build((int) Math.ceil(paramItem.paintWidth), (int) Math.ceil(paramItem.paintHeight), paramDisplayer.getDensityDpi(), false, paramInt);
        DrawingCacheHolder holder = localCache.get();
        if (holder != null) {
            paramDisplayer.drawDanmaku(paramItem, holder.canvas, 0.0F, 0.0F, true);
            // Only on hardware-accelerated displays is a cache split into tiles, and only when it
            // exceeds the display's maximum cache size. Tiles from an earlier call go to
            // recycleBitmapArray first.
            if (paramDisplayer.isHardwareAccelerated()) {
                int width = paramDisplayer.getWidth();
                int height = paramDisplayer.getHeight();
                int maxWidth = paramDisplayer.getMaximumCacheWidth();
                int maxHeight = paramDisplayer.getMaximumCacheHeight();
                holder.recycleBitmapArray();
                // Tiling needs a non-empty bitmap that exceeds the maximum cache width or height;
                // otherwise the holder keeps only its single bitmap.
                if ((holder.width > 0) && (holder.height > 0) && (holder.bitmap != null)
                        && ((holder.width > maxWidth) || (holder.height > maxHeight))) {
                    int tileWidthLimit = Math.min(maxWidth, width);
                    int tileHeightLimit = Math.min(maxHeight, height);
                    // Tile limits are the smaller of the maximum cache size and the display size,
                    // and tile counts are rounded up. A 3000x500 cache on a 1920x1080 display with
                    // a 2048x2048 maximum gives 2 columns and 1 row of 1500x500 tiles.
                    int columns = holder.width / tileWidthLimit + (holder.width % tileWidthLimit == 0 ? 0 : 1);
                    int rowCount = holder.height / tileHeightLimit;
                    int rowExtra = holder.height % tileHeightLimit == 0 ? 0 : 1;
                    int[] arrayOfInt = new int[2];
                    int rows = rowCount + rowExtra;
                    int tileWidth = holder.width / columns;
                    int tileHeight = holder.height / rows;
                    arrayOfInt[0] = rows;
                    arrayOfInt[1] = columns;
                    // Array.newInstance with {rows, columns} gives Bitmap[rows][columns], indexed
                    // as [row][column] below.
                    Bitmap[][] arrayOfBitmap = (Bitmap[][]) Array.newInstance(Bitmap.class, arrayOfInt);
                    if (holder.canvas == null) {
                        holder.canvas = new Canvas();
                        if (holder.density > 0) {
                            holder.canvas.setDensity(holder.density);
                        }
                    }
                    Rect localRect1 = new Rect();
                    Rect localRect2 = new Rect();
                    for (int m = 0; m < rows; m++) {
                        for (int n = 0; n < columns; n++) {
                            // Each tile is a new ARGB_8888 bitmap that takes the holder's density
                            // when one is set.
                            Bitmap localBitmap = NativeBitmapFactory.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888);
                            arrayOfBitmap[m][n] = localBitmap;
                            if (holder.density > 0) {
                                localBitmap.setDensity(holder.density);
                            }
                            holder.canvas.setBitmap(localBitmap);
                            int left = n * tileWidth;
                            int top = m * tileHeight;
                            localRect1.set(left, top, left + tileWidth, top + tileHeight);
                            localRect2.set(0, 0, localBitmap.getWidth(), localBitmap.getHeight());
                            // Copies the part of the full bitmap that starts at (left, top) into
                            // the whole tile.
                            holder.canvas.drawBitmap(holder.bitmap, localRect1, localRect2, null);
                        }
                    }
                    // Points the shared canvas back at the full bitmap, so later drawing through
                    // the holder goes there and not into the last tile.
                    holder.canvas.setBitmap(holder.bitmap);
                    holder.bitmapArray = arrayOfBitmap;
                }
            }
        }
        return localCache;
    }

    /**
     * 对于同时支持动画与非动画的类型使用的解析动画类型的方法
     *
     * @param reader
     * @param scaleFactor 当前的设备显示缩放比
     * @param r
     * @param parser      对于不同数据类型的封装好的解析方式
     * @return List<Keyframe<T>> 数据集合
     * @throws IOException
     */
    private static <T> List<Keyframe<T>> parseScaledKeyframes(JsonReader reader, float scaleFactor, android.support.asynclayoutinflater.R r, ValueParser<T> parser)
            throws IOException {
        // Only reorders the arguments for parseKeyframeList.
        return parseKeyframeList(reader, r, scaleFactor, parser);
    }

    static <T> List<Keyframe<T>> parseKeyframeList(JsonReader reader, android.support.asynclayoutinflater.R r, float scaleFactor, ValueParser<T> parser)
            throws IOException {
        List keyframes = new ArrayList<>();
        // An expression string gives an empty list and is left unread in the reader; parsePosition
        // skips string x and y values itself before they get here.
        if (reader.peek() == JsonToken.STRING) {
            r.a("Lottie doesn't support expressions.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String str = reader.nextName();
            //只处理key为k的关键帧数据
            if (!str.equals("k")) {
                reader.skipValue();
                continue;
            }
            // "k" can take three forms. An array that starts with a number, such as [10, 20], is
            // one static value. An array of objects holds one keyframe per object. Anything else,
            // such as a lone number, is one static keyframe.
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {//下一个字符为“[” 说明为列表数据
                reader.beginArray();

                if (reader.peek() == JsonToken.NUMBER) {//列表形式为基本数据
                    keyframes.add(KeyframeParser.parse(reader, r, scaleFactor, parser, false));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(KeyframeParser.parse(reader, r, scaleFactor, parser, true));
                    }
                }
                reader.endArray();
                continue;
            }
            keyframes.add(KeyframeParser.parse(reader, r, scaleFactor, parser, false));
        }
        reader.endObject();
        linkKeyframes(keyframes);
        return keyframes;
    }


    /**
     * 将指定类型的数据转化为指定数据类型集合类型
     *
     * @return List<Keyframe<T>> 数据集合
     * @throws IOException
     */
    public static <T> List<Keyframe<T>> parseAnimatableProperty(JsonReader reader, android.support.asynclayoutinflater.R paramR, ValueParser<T> parser) throws IOException {
        // Unscaled variant: values pass through with a factor of 1.
        return parseKeyframeList(reader, paramR, 1.0F, parser);
    }

    /**
     * 将缓存键（或多个缓存键）逐个编码后返回
     *
     * @param paramKey 缓存键对象
     * @return 编码后的字符串集合
     */
    public static List<String> encodeToBase64List(CacheKey paramKey) {
        try {
            List<String> localArrayList;
            // A multi-key gives one encoded string per inner key, in order; any other key gives a
            // one-element list. Every Java platform must support UTF-8, so the RuntimeException
            // wrapper only turns the checked exception into an unchecked one.
            if (paramKey instanceof MultiCacheKey) {
                List<CacheKey> keys = ((MultiCacheKey) paramKey).keys;
                localArrayList = new ArrayList<>(keys.size());
                for (int i = 0; i < keys.size(); i++) {
                    localArrayList.add(encodeBase64(keys.get(i)));
                }
            } else {
                localArrayList = new ArrayList<>(1);
                localArrayList.add(encodeBase64(paramKey));
            }
            return localArrayList;
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            throw new RuntimeException(localUnsupportedEncodingException);
        }
    }

    /**
     * paramList grows only when paramR.c accepts the element's name together with paramInt;
     * otherwise nothing changes.
     */
    public static void addResolvedKeyPath(android.support.coreui.R paramR, int paramInt, List<android.support.coreui.R> paramList, android.support.coreui.R paramR2, KeyPathElement paramElement) {
        if (!paramR.c(paramElement.getName(), paramInt)) {
            return;
        }
        paramList.add(paramR2.a(paramElement.getName()).a(paramElement));
    }

    public static void setTextWithLines(DanmakuItem paramItem, CharSequence paramCharSequence) {
        paramItem.text = paramCharSequence;
        // Null or empty text leaves lines as they were. Otherwise the text is split on the two
        // characters "/n" with limit -1, which keeps trailing empty pieces: "a/nb/n" gives "a",
        // "b" and "".
        if (!TextUtils.isEmpty(paramCharSequence))
            if (paramCharSequence.toString().contains("/n")) {
                String[] arrayOfString = String.valueOf(paramItem.text).split("/n", -1);
                if (arrayOfString.length <= 1) {
                    return;
                }
                paramItem.lines = arrayOfString;
            }
    }

    /**
     * 将当前帧的下一帧数据的起始帧赋值给当前帧的结束帧
     *
     * @param keyframes
     */
    public static void linkKeyframes(List<? extends Keyframe<?>> keyframes) {
        int size = keyframes.size();
        // Each keyframe's endFrame becomes the next one's startFrame, and the last keeps its own.
        // Start frames 0, 10 and 25 give end frames 10, 25 and unchanged.
        for (int i = 0; i < size - 1; i++) {
            ((Keyframe) keyframes.get(i)).endFrame = ((Keyframe) keyframes.get(i + 1)).startFrame;
        }

        // Requires a non-empty list, since the last element is read without a size check.
        Keyframe keyframe = keyframes.get(size - 1);
        // A last entry without a start value is removed once its start frame has become the
        // previous keyframe's end, so it only marks where that keyframe stops.
        if (keyframe.startValue == null) {
            keyframes.remove(keyframe);
        }
    }

    /**
     * 判断当前图片是否是大图片
     */
    public static boolean isLargeEnough(int paramInt1, int paramInt2, ResizeOptions paramResizeOptions) {
        // Each side is scaled by 4/3, truncated to an int, and compared with the target. Against
        // the default 2048, a 1600-pixel side becomes 2133 and passes, while 1500 becomes 2000 and
        // fails. With options both sides must pass: 225 against a width of 300 becomes 300 and
        // passes.
        if (paramResizeOptions == null) {
            return ((int) (1.3333334F * paramInt1) >= 2048.0F) && ((int) (1.3333334F * paramInt2) >= 2048);
        } else {
            return ((int) (1.3333334F * paramInt1) >= paramResizeOptions.width) && ((int) (1.3333334F * paramInt2) >= paramResizeOptions.height);
        }
    }

    public static boolean fitsTarget(EncodedImage paramImage, ResizeOptions paramResizeOptions) {
        // A null image never counts as large enough. For 90 and 270 degrees, width and height swap
        // before the comparison.
        if (paramImage == null) {
            return false;
        }
        int i = paramImage.rotationAngle;
        if ((i != 90) && (i != 270)) {
            i = paramImage.width;
            int j = paramImage.height;
            return isLargeEnough(i, j, paramResizeOptions);
        }
        i = paramImage.height;
        int j = paramImage.width;
        return isLargeEnough(i, j, paramResizeOptions);
    }

    /**
     * 判断两个条目的文本是否相同（同一对象返回false）
     *
     * @param paramItem First item
     * @param paramItem2 Second item
     */
    public static boolean isSameText(DanmakuItem paramItem, DanmakuItem paramItem2) {
        if (paramItem == paramItem2) {
            return false;
        }
        // Identical references, including two null texts, count as equal. Otherwise a non-null
        // first text is compared with equals.
        if (paramItem.text == paramItem2.text) {
            return true;
        }

        return (paramItem.text != null) && (paramItem.text.equals(paramItem2.text));
    }

    /**
     * 判断给定的两个条目在指定时间的显示区域是否重叠
     */
    private static boolean isOverlapping(Displayer paramDisplayer, DanmakuItem paramItem1, DanmakuItem paramItem2, long paramLong) {
        // Each item's bounds at the given time come from getRectAtTime. If either is null there is
        // no overlap; otherwise sidesOverlap decides, using both types.
        float[] arrayOfFloat1 = paramItem1.getRectAtTime(paramDisplayer, paramLong);
        //计算第一个条目要显示的边界范围
        float[] arrayOfFloat2 = paramItem2.getRectAtTime(paramDisplayer, paramLong);
        //计算第二个条目要显示的边界范围
        if ((arrayOfFloat1 != null) && (arrayOfFloat2 != null)) {
            return sidesOverlap(paramItem1.getType(), paramItem2.getType(), arrayOfFloat1, arrayOfFloat2);
        }
        return false;
    }

    /**
     * 判断给定的两个条目在时间和位置上是否冲突
     *
     * @param paramDisplayer 提供的显示器
     * @param paramItem1     第一个条目
     * @param paramItem2     第二个条目
     */
    public static boolean canMergeSegments(Displayer paramDisplayer, DanmakuItem paramItem1, DanmakuItem paramItem2, long paramLong1, long paramLong2) {
        //类型不同的条目直接返回false
        int i = paramItem1.getType();
        // Checks run in order. Differing types, or a first item already outside, give false. A
        // second item that is not later than the first gives true. Then, only within paramLong1
        // and with neither item filtered, types 5 and 4 give true, and other types test for
        // overlap at paramLong2 and at the first item's end time.
        if (i != paramItem2.getType()) {
            return false;
        }
        if (paramItem1.isOutside()) {
            return false;
        }
        long l1 = paramItem2.getTime();
        long l2 = paramItem1.getTime();
        l1 -= l2;
        if (l1 <= 0L) {
            return true;
        }
        // Items 2000 apart with a paramLong1 of 3000 are checked further; items farther apart than
        // paramLong1 give false.
        if ((Math.abs(l1) < paramLong1) && (!paramItem1.isFiltered()) && (!paramItem2.isFiltered())) {
            // Types 4 and 5 collide on time alone, without an overlap test.
            if ((i == 5) || (i == 4)) {
                return true;
            }
            if (isOverlapping(paramDisplayer, paramItem1, paramItem2, paramLong2)) {
                return true;
            }
            // The end time is the first item's time plus its duration value, so an overlap that
            // appears only when it finishes still counts.
            if (isOverlapping(paramDisplayer, paramItem1, paramItem2, paramItem1.getTime() + paramItem1.duration.value)) {
                return true;
            }
        }
        return false;
    }

    public static int getXCoordinate(Indicator indicator, int paramInt) {
        if (indicator == null) {
            return 0;
        }
        int coordinate;
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            // When horizontal, x runs along the dots; when vertical, x is the cross-axis offset.
            // The left padding is added in both cases.
            coordinate = getLinearOffset(indicator, paramInt);
        } else {
            coordinate = getCrossAxisOffset(indicator);
        }
        return coordinate + indicator.getPaddingLeft();
    }

    public static AnimatableValue<PointF, PointF> parsePosition(JsonReader reader, android.support.asynclayoutinflater.R paramR)
            throws IOException {
        reader.beginObject();

        R localPath = null;
        AnimatableFloatValue xValue = null;
        AnimatableFloatValue yValue = null;

        boolean b = false;
        // One pass over the object. "k" gives a path, and "x" and "y" give separate dp-scaled
        // float values. Other keys, and string (expression) values of x or y, are skipped.
        while (reader.peek() != JsonToken.END_OBJECT) {
            String str = reader.nextName();
            int i = -1;

            // The hashCode switch only narrows the key down. The equals check confirms it before a
            // branch index is set, and -1 means the value is skipped.
            switch (str.hashCode()) {
                default:
                    break;
                case 107:
                    if (str.equals("k")) {
                        i = 0;
                    }
                    break;
                case 120:
                    if (str.equals("x")) {
                        i = 1;
                    }
                    break;
                case 121:
                    if (str.equals("y")) {
                        i = 2;
                    }
                    break;
            }


            switch (i) {
                case 0:
                    localPath = parseKeyframes(reader, paramR);
                    continue;
                case 1:
                    if (reader.peek() == JsonToken.STRING) {
                        b = true;
                        break;
                    }
                    xValue = parseFloatProperty(reader, paramR, true);
                    continue;
                case 2:
                    if (reader.peek() == JsonToken.STRING) {
                        b = true;
                        break;
                    }
                    yValue = parseFloatProperty(reader, paramR, true);
                    continue;
                default:
                    break;
            }
            reader.skipValue();
        }
        reader.endObject();
        if (b) {
            paramR.a("Lottie doesn't support expressions.");
        }
        // A "k" path takes priority. Without one, the separate x and y values form the result, and
        // either may be null.
        if (localPath != null) {
            return localPath;
        }

        return new android.support.drawerlayout.R(xValue, yValue);
    }

    public static String encodeFirstToBase64(CacheKey paramKey) {
        try {
            // Only the first inner key of a multi-key is encoded.
            if ((paramKey instanceof MultiCacheKey))
                return encodeBase64(((MultiCacheKey) paramKey).keys.get(0));
            return encodeBase64(paramKey);
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            throw new RuntimeException(localUnsupportedEncodingException);
        }
    }

    static EllipseShape parseEllipse(JsonReader paramJsonReader, android.support.asynclayoutinflater.R paramR, int paramInt) throws IOException {

        AnimatableValue<PointF, PointF> localPosition = null;
        AnimatablePointValue localSize = null;

        String nextName = null;
        boolean b = false;
        // The flag starts from the "d" value that parseShapeContent read before "ty" (paramInt),
        // and a "d" read here replaces it. Either way it is true only for 3.
        if (paramInt == 3) {
            b = true;
        }
        // Reads the remaining keys of the shape object that parseShapeContent opened, and leaves
        // closing it to that method.
        while (paramJsonReader.hasNext()) {
            String str = paramJsonReader.nextName();
            int i = -1;

            switch (str.hashCode()) {
                case 100:
                    if (!str.equals("d")) {
                        break;
                    }
                    i = 3;
                    break;
                case 112:
                    if (!str.equals("p")) {
                        break;
                    }
                    i = 1;
                    break;
                case 115:
                    if (!str.equals("s")) {
                        break;
                    }
                    i = 2;
                    break;
                case 3519:
                    if (!str.equals("nm")) {
                        break;
                    }
                    i = 0;
                    break;
            }
            switch (i) {
                case 0:
                    nextName = paramJsonReader.nextString();
                    break;
                case 1:
                    localPosition = parsePosition(paramJsonReader, paramR);
                    break;
                case 2:
                    localSize = parseSizeValue(paramJsonReader, paramR);
                    break;
                case 3:
                    b = paramJsonReader.nextInt() == 3;
                    break;
                default:
                    paramJsonReader.skipValue();
            }
        }

        return new EllipseShape(nextName, localPosition, localSize, b);
    }


    public static int getYCoordinate(Indicator indicator, int paramInt) {
        if (indicator == null) {
            return 0;
        }
        int coordinate;
        // Mirror of getXCoordinate: vertical indicators run along y, horizontal ones use the
        // cross-axis offset, and the top padding is added.
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            coordinate = getCrossAxisOffset(indicator);
        } else {
            coordinate = getLinearOffset(indicator, paramInt);
        }
        return coordinate + indicator.getPaddingTop();
    }

    /**
     * 解析文本属性（填充色、描边色、描边宽度、字间距）
     *
     * @param paramJsonReader
     * @param paramR
     * @return parsed object
     * @throws IOException
     */
    public static android.support.fragment.R parseTransform(JsonReader paramJsonReader, android.support.asynclayoutinflater.R paramR) throws IOException {
        // Only the "a" key is read. Inside it, "fc" and "sc" are colors, and "sw" and "t" are
        // dp-scaled floats. If there are several "a" objects the last one wins; with none, the
        // result holds four nulls instead of being null.
        paramJsonReader.beginObject();
        android.support.fragment.R localR = null;
        while (paramJsonReader.hasNext()) {
            String str = paramJsonReader.nextName();
            int i = -1;
            switch (str.hashCode()) {
                default:
                    break;
                case 97:
                    if (str.equals("a")) {
                        i = 0;
                    }
                    break;
            }
            if (i != 0) {
                paramJsonReader.skipValue();
                continue;
            }
            paramJsonReader.beginObject();
            AnimatableColorValue fillColor = null;
            AnimatableColorValue strokeColor = null;
            AnimatableFloatValue strokeWidth = null;
            AnimatableFloatValue tracking = null;
            while (paramJsonReader.hasNext()) {
                String str2 = paramJsonReader.nextName();
                i = -1;
                switch (str2.hashCode()) {
                    default:
                        break;
                    case 3664:
                        if (str2.equals("sc")) {
                            i = 1;
                        }

                        break;
                    case 3684:
                        if (str2.equals("sw")) {
                            i = 2;
                        }

                        break;
                    case 3261:
                        if (str2.equals("fc")) {
                            i = 0;
                        }

                        break;
                    case 116:

                        if (str2.equals("t")) {
                            i = 3;
                        }

                        break;
                }
                switch (i) {
                    default:
                        paramJsonReader.skipValue();
                        break;
                    case 0:
                        fillColor = parseColor(paramJsonReader, paramR);
                        break;
                    case 1:
                        strokeColor = parseColor(paramJsonReader, paramR);
                        break;
                    case 2:
                        strokeWidth = parseFloatProperty(paramJsonReader, paramR, true);
                        break;
                    case 3:
                        tracking = parseFloatProperty(paramJsonReader, paramR, true);
                        break;
                }

            }
            paramJsonReader.endObject();
            localR = new android.support.fragment.R(fillColor, strokeColor, strokeWidth, tracking);
        }
        paramJsonReader.endObject();
        if (localR == null) {
            return new android.support.fragment.R(null, null, null, null);
        }
        return localR;
    }


    /**
     * 将缓存键的内容按UTF-8编码后进行转换
     *
     * @param paramKey 要进行转换处理的缓存键
     * @throws UnsupportedEncodingException
     */
    private static String encodeBase64(CacheKey paramKey) throws UnsupportedEncodingException {
        // The key's URI string as UTF-8 bytes, encoded by Preconditions.checks.encodeBase64.
        return Preconditions.checks.encodeBase64(paramKey.getUriString().getBytes("UTF-8"));
    }

    /**
     * 获取指定位置沿排列方向的偏移
     *
     * @param indicator
     * @param position
     * @return the linear offset
     */
    private static int getLinearOffset(Indicator indicator, int position) {
        // Walks the dots, adding radius plus half the stroke to reach a centre, then radius,
        // padding and half the stroke to reach the next dot's edge. With radius 6, stroke 2 and
        // padding 4, dot 0 sits at 7 and dot 1 at 25, 18 apart. A position that matches no dot
        // gives the total length, plus two radii for DROP.
        int i = 0;
        int j = 0;
        int m = indicator.getCount();
        j = indicator.getRadius();
        int n = indicator.getStroke();
        int i1 = indicator.getPadding();
        for (int k = 0; k < m; k++) {
            i += j + n / 2;
            if (position == k) {
                return i;
            }
            i += j + i1 + n / 2;
        }
        if (indicator.getAnimationType() == AnimationType.DROP) {
            i += j * 2;
        }
        return i;
    }

    public static AnimatableTransform parseLayer(JsonReader paramJsonReader, android.support.asynclayoutinflater.R paramR) throws IOException {
        boolean bool1;
        // Accepts the transform either as its own object or as keys of an object the caller has
        // already opened; it consumes begin and end itself only in the first case.
        if (paramJsonReader.peek() == JsonToken.BEGIN_OBJECT) {
            bool1 = true;
        } else {
            bool1 = false;
        }
        if (bool1) {
            paramJsonReader.beginObject();
        }
        R localAnchor = null;
        AnimatableScaleValue localScale = null;
        AnimatableIntegerValue localOpacity = null;
        AnimatableValue<PointF, PointF> localPosition = null;
        AnimatableFloatValue localRotation = null;
        AnimatableFloatValue localStartOpacity = null;
        AnimatableFloatValue localEndOpacity = null;
        while (paramJsonReader.hasNext()) {
            String  str = paramJsonReader.nextName();
            switch (str) {
                default:
                    paramJsonReader.skipValue();
                    break;
                case "p":
                    localPosition = parsePosition(paramJsonReader, paramR);
                    break;
                case "s":
                    localScale = new AnimatableScaleValue(parseAnimatableProperty(paramJsonReader, paramR, ScaleParser.INSTANCE));
                    break;
                case "o":
                    // Opacity keyframes are unscaled integers.
                    localOpacity = parseOpacity(paramJsonReader, paramR);
                    break;
                case "so":
                    localStartOpacity = parseFloatProperty(paramJsonReader, paramR, false);
                    break;
                case "eo":
                    localEndOpacity = parseFloatProperty(paramJsonReader, paramR, false);
                    break;
                case "a":
                    // The anchor is read only from the "k" key of the "a" object; its other keys
                    // are skipped.
                    paramJsonReader.beginObject();

                    while (paramJsonReader.hasNext()) {
                        if (paramJsonReader.nextName().equals("k")) {
                            localAnchor = parseKeyframes(paramJsonReader, paramR);
                        } else {
                            paramJsonReader.skipValue();
                        }
                    }
                    paramJsonReader.endObject();
                    break;
                case "rz":
                    paramR.a("Lottie doesn't support 3D layers.");
                    // 继续按旋转值解析
                case "r":
                    localRotation = parseFloatProperty(paramJsonReader, paramR, false);
                    break;
            }
        }

        if (bool1) {
            paramJsonReader.endObject();
        }
        // Missing parts get defaults: an empty anchor with a logged warning, a scale of 1 by 1,
        // and a default opacity. Position, rotation and the start and end opacities may stay null.
        if (localAnchor == null) {
            Log.w("LOTTIE", "Layer has no transform property. You may be using an unsupported layer type such as a camera.");
            localAnchor = new R();
        }
        AnimatableScaleValue localScale2 = localScale;
        if (localScale == null) {
            localScale2 = new AnimatableScaleValue(new ScaleXY(1.0F, 1.0F));
        }
        if (localOpacity == null) {
            localOpacity = new AnimatableIntegerValue();
        }
        return new AnimatableTransform(localAnchor, localPosition, localScale2, localRotation, localOpacity, localStartOpacity, localEndOpacity);
    }

    public static AnimatableIntegerValue parseOpacity(JsonReader paramJsonReader, android.support.asynclayoutinflater.R paramR) throws IOException {
        return new AnimatableIntegerValue(parseAnimatableProperty(paramJsonReader, paramR, IntegerParser.INSTANCE));
    }

    public static AnimatablePointValue parseSizeValue(JsonReader paramJsonReader, android.support.asynclayoutinflater.R paramR) throws IOException {
        // Sizes are point keyframes with the dp scale applied.
        return new AnimatablePointValue(parseScaledKeyframes(paramJsonReader, DisplayUtils.dpScale(), paramR, PointParser.INSTANCE));
    }

    /**
     * Shape paths also get the dp scale; colors below do not.
     */
    public static AnimatableShapeValue parseScalar(JsonReader paramJsonReader, android.support.asynclayoutinflater.R paramR) throws IOException {
        return new AnimatableShapeValue(parseScaledKeyframes(paramJsonReader, DisplayUtils.dpScale(), paramR, ShapeDataParser.INSTANCE));
    }

    public static AnimatableColorValue parseColor(JsonReader paramJsonReader, android.support.asynclayoutinflater.R paramR) throws IOException {
        return new AnimatableColorValue(parseAnimatableProperty(paramJsonReader, paramR, ColorParser.INSTANCE));
    }

    public static ContentModel parseShapeContent(JsonReader reader, android.support.asynclayoutinflater.R paramR) throws IOException {
        // The first pass reads keys only until "ty", keeping any "d" seen before it (default 2).
        // The type string then picks a code: "gs" keeps the initial 2, and unknown types get -1.
        // The matching reader takes the rest of the same object, and any keys it leaves are
        // skipped before the object is closed here.
        reader.beginObject();
        String shapeType = null;
        int m = 2;
        int i = 2;

        ContentModel shapeContent = null;

        while (reader.hasNext()) {
            String key = reader.nextName();
            int j = -1;
            switch (key.hashCode()) {
                case 100:
                    if (!key.equals("d"))
                        break;
                    j = 1;
                    break;
                case 3717:
                    if (!key.equals("ty"))
                        break;
                    j = 0;
                    break;
            }

            switch (j) {
                case 0:
                    shapeType = reader.nextString();
                    break;
                case 1:
                    i = reader.nextInt();
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
            // Reached only after "ty". It leaves the loop so the keys that follow "ty" remain for
            // the type's own reader.
            break;
        }

        // Without a "ty" key no shape is made.
        if (shapeType == null)
            return null;

        switch (shapeType) {
            case "el":
                m = 7;
                break;
            case "fl":
                m = 3;
                break;
            case "gf":
                m = 4;
                break;
            case "gr":
                m = 0;
                break;
            case "gs":
                break;
            case "mm":
                m = 11;
                break;
            case "rc":
                m = 8;
                break;
            case "rp":
                m = 12;
                break;
            case "sh":
                m = 6;
                break;
            case "sr":
                m = 10;
                break;
            case "st":
                m = 1;
                break;
            case "tm":
                m = 9;
                break;
            case "tr":
                m = 5;
                break;
            default:
                m = -1;
                break;
        }

        switch (m) {
            case 0: {
                // A group reads its name and its "it" array, parsing each entry recursively and
                // dropping entries that come back null.
                List<ContentModel> shape = new ArrayList<>();
                String name = null;
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    int j = -1;
                    switch (key.hashCode()) {
                        case 3519:
                            if (key.equals("nm"))
                                j = 0;
                            break;
                        case 3371:
                            if (key.equals("it"))
                                j = 1;
                            break;
                    }
                    switch (j) {
                        case 0:
                            name = reader.nextString();
                            break;
                        case 1:
                            reader.beginArray();
                            while (reader.hasNext()) {
                                ContentModel content = parseShapeContent(reader, paramR);
                                if (content != null)
                                    shape.add(content);
                            }
                            reader.endArray();
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                shapeContent = new android.support.slidingpanelayout.R(name, shape);
                break;
            }
            case 1:
                shapeContent = StrokeShapeParser.parse(reader, paramR);
                break;
            case 2:
                shapeContent = GradientStrokeParser.parse(reader, paramR);
                break;
            case 3:
                shapeContent = FillShapeParser.parse(reader, paramR);
                break;
            case 4:
                shapeContent = GradientFillParser.parse(reader, paramR);
                break;
            case 5:
                shapeContent = parseLayer(reader, paramR);
                break;
            case 6:
                shapeContent = parseIndexedShape(reader, paramR);
                break;
            case 7:
                shapeContent = parseEllipse(reader, paramR, i);
                break;
            case 8:
                shapeContent = parseRoundedRect(reader, paramR);
                break;
            case 9:
                shapeContent = TrimPathParser.parse(reader, paramR);
                break;
            case 10:
                shapeContent = StarShapeParser.parse(reader, paramR);
                break;
            case 11:
                shapeContent = MergePathsParser.parse(reader);
                paramR.a("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                break;
            case 12:
                shapeContent = parseFillShape(reader, paramR);
                break;
            default:
                // An unknown type is logged and yields null, but its remaining keys are still
                // skipped below.
                Log.w("LOTTIE", "Unknown shape type " + shapeType);
                break;
        }

        // Skips whatever the chosen reader left, including every key of an unknown type, so the
        // reader ends just past this object.
        while (reader.hasNext())
            reader.skipValue();
        reader.endObject();
        return shapeContent;
    }

    /**
     * 从文件中解析矩形的位置、尺寸和圆角半径
     */
    static android.support.graphics.drawable.R parseRoundedRect(JsonReader paramJsonReader, android.support.asynclayoutinflater.R paramR) throws IOException {

        String name = null;
        AnimatableValue<PointF, PointF> localPosition = null;
        AnimatablePointValue localSize = null;
        AnimatableFloatValue localRadius = null;
        // Reads the name, position, dp-scaled size and dp-scaled corner radius from the keys after
        // "ty"; keys that are absent stay null.
        while (paramJsonReader.hasNext()) {
            String str = paramJsonReader.nextName();
            int i = -1;
            switch (str.hashCode()) {
                case 112:
                    if (str.equals("p")) {
                        i = 1;
                    }
                    break;
                case 115:
                    if (str.equals("s")) {
                        i = 2;
                    }
                    break;
                case 114:
                    if (str.equals("r")) {
                        i = 3;
                    }
                    break;

                case 3519:
                    if (str.equals("nm")) {
                        i = 0;
                    }
                    break;

            }
            switch (i) {
                case 0:
                    name = paramJsonReader.nextString();
                    break;
                case 1:
                    localPosition = parsePosition(paramJsonReader, paramR);
                    break;
                case 2:
                    localSize = parseSizeValue(paramJsonReader, paramR);
                    break;
                case 3:
                    localRadius = parseFloatProperty(paramJsonReader, paramR, true);
                    break;
                default:
                    paramJsonReader.skipValue();
            }

        }

        return new android.support.graphics.drawable.R(name, localPosition, localSize, localRadius);
    }
    static android.support.loader.R parseFillShape(JsonReader paramJsonReader, android.support.asynclayoutinflater.R paramR) throws IOException{
        String localObject = null;
        AnimatableFloatValue localCopies = null;
        AnimatableFloatValue localOffset = null;
        AnimatableTransform localTransform = null;
        // Reads the name, the copy count and offset as unscaled floats, and a transform through
        // parseLayer, from the keys after "ty"; keys that are absent stay null.
        while (paramJsonReader.hasNext()) {
            String str = paramJsonReader.nextName();
            int i = -1;
            switch (str.hashCode())
            {
                default:
                    break;
                case 99:
                    if (str.equals("c")) {
                        i = 1;
                    }
                    break;
                case 111:
                    if (str.equals("o")) {
                        i = 2;
                    }
                    break;
                case 3710:
                    if (str.equals("tr")) {
                        i = 3;
                    }
                    break;
                case 3519:
                    if (str.equals("nm")) {
                        i = 0;
                    }
                    break;
            }
            switch (i) {
                default:
                    paramJsonReader.skipValue();
                    break;
                case 0:
                    localObject = paramJsonReader.nextString();
                    break;
                case 1:
                    localCopies = parseFloatProperty(paramJsonReader, paramR, false);
                    break;
                case 2:
                    localOffset = parseFloatProperty(paramJsonReader, paramR, false);
                    break;
                case 3:
                    localTransform = parseLayer(paramJsonReader, paramR);
                    break;
            }
        }
        return new android.support.loader.R(localObject, localCopies, localOffset, localTransform);
    }

    static android.support.swiperefreshlayout.R parseIndexedShape(JsonReader paramJsonReader, android.support.asynclayoutinflater.R paramR) throws IOException{
        String str1= null;
        AnimatableShapeValue localObject = null;
        int i=0;
        // Reads the name, an integer index (0 when absent) and dp-scaled shape keyframes from the
        // keys after "ty".
        while (paramJsonReader.hasNext()) {
            String str2 = paramJsonReader.nextName();
            int j = -1;
            switch (str2.hashCode())
            {
                default:
                    break;
                case 3432:
                    if (str2.equals("ks")) {
                        j = 2;
                    }
                    break;
                case 104415:
                    if (str2.equals("ind")) {
                        j = 1;
                    }
                    break;
                case 3519:
                    if (str2.equals("nm")) {
                        j = 0;
                    }
                    break;
            }
            switch (j)
            {

                default:
                    paramJsonReader.skipValue();
                    break;
                case 2:
                    localObject = parseScalar(paramJsonReader, paramR);
                    break;
                case 0:
                    str1 = paramJsonReader.nextString();
                    break;
                case 1:
                    i = paramJsonReader.nextInt();
                    break;
            }
        }
        return new android.support.swiperefreshlayout.R(str1, i, localObject);
    }
}
