// Stand-in for sunfusheng MarqueeView (served by no registry): a ViewFlipper that shows each text of its list in turn.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<?> notices) {
        stopFlipping();
        removeAllViews();
        for (Object notice : notices) {
            TextView text = new TextView(getContext());
            text.setSingleLine(true);
            text.setText(String.valueOf(notice));
            addView(text);
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
