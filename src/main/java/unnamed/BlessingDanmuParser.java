/*
 * Builds a collection of danmu items from a list of blessing beans. Each item gets a randomly
 * chosen icon in front of its text, a start time in milliseconds taken from the bean's seconds
 * value, and styling from the inherited danmuContext. buildDanmuList also reads the inherited
 * timer and getDisplayer(), so the base parser must have these set before it runs. The data list
 * and Android context come only from the two-argument constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.zendarel.migutv.R;
import com.talbetec.danmulibrary.model.DanmuBean;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class BlessingDanmuParser extends BaseDanmuParser {
    /**
     * Running index stamped on each item; it is never reset, so a second build on the same
     * instance continues the numbering.
     */
    private int danmuIndex = 0;

    private Random random = new Random();

    private int[] iconResIds = new int[]{
            R.mipmap.ic_danmu_icon1,
            R.mipmap.ic_danmu_icon2,
            R.mipmap.ic_danmu_icon3,
            R.mipmap.ic_danmu_icon4,
            R.mipmap.ic_danmu_icon5,
            R.mipmap.ic_danmu_icon6,
    };

    private List<DanmuBean.DataBean> dataList;
    private Context context;

    public BlessingDanmuParser() {
    }

    public BlessingDanmuParser(List<DanmuBean.DataBean> data, Context context) {
        this.dataList = data;
        this.context = context;
    }

    @Override
    public final DanmuItems buildDanmuList() {
        DanmuContext currentContext = danmuContext;
        DanmuItemCollection danmus = new DanmuItemCollection(0, false, null);
        // A null or empty list returns the empty collection created above.
        if (dataList != null && dataList.size() > 0) {
            Iterator iter = dataList.iterator();
            // The loop only ends through the break after the last element; the size check above
            // guarantees the first hasNext is true.
            while (true) {
                if (iter.hasNext()) {
                    Object tmpObj = iter.next();
                    DanmuBean.DataBean bean = (DanmuBean.DataBean) tmpObj;
                    DanmuItem danmu = danmuContext.danmuFactory.createDanmaku(1, danmuContext);
                    String text = bean.getBlessingsContent();
                    //随机获取图片
                    int iconResId = iconResIds[random.nextInt(iconResIds.length)];
                    Drawable drawable = context.getResources().getDrawable(iconResId);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // Three leading spaces, with the span covering only index 1, so the icon
                    // replaces the middle space and keeps one space on each side of it. For text
                    // "hi" the result is " [icon] hi ".
                    SpannableStringBuilder builder = new SpannableStringBuilder("   ").append(text).append(" ");
                    ImageSpan span = new ImageSpan(drawable);
                    //替换表情图片
                    builder.setSpan(span, 1, 2, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                    danmu.text = builder;
                    // sendingTime holds seconds, so "30" becomes 30000 ms; a non-numeric value
                    // throws NumberFormatException and ends the whole build.
                    danmu.setTime(Long.parseLong(bean.getSendingTime()) * 1000);
                    danmu.flags = danmuContext.globalFlags;
                    // Text size follows screen density: at density 2.0 it is (2.0 - 0.6) * 30 =
                    // 42.
                    danmu.textSize = (getDisplayer().getDensity() - 0.6f) * 30.0f;
                    danmu.setTimer(timer);
                    danmu.textShadowColor = 16777215;
                    danmu.index = danmuIndex++;
                    danmu.priority = 0;
                    synchronized (danmus.items) {
                        danmus.addItem(danmu);
                    }
                    if (!iter.hasNext()) {
                        break;
                    }
                }
            }
        }
        return danmus;
    }
}
