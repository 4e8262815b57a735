// Stand-in for owen FocusBorder (served by no registry): a coloured border drawn over the activity that follows the focused view.
package com.owen.focus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class FocusBorder extends View {

    public static class Options {
        final float scaleX, scaleY;

        Options(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }

    public static class OptionsFactory {
        public static Options get(float scaleX, float scaleY) {
            return new Options(scaleX, scaleY);
        }
    }

    public static class Builder {
        int borderColorRes, shadowColorRes;
        int borderUnit = TypedValue.COMPLEX_UNIT_PX, shadowUnit = TypedValue.COMPLEX_UNIT_PX;
        float borderWidth, shadowWidth;

        public Builder asColor() {
            return this;
        }

        public Builder borderColorRes(int res) {
            borderColorRes = res;
            return this;
        }

        public Builder borderWidth(int unit, float width) {
            borderUnit = unit;
            borderWidth = width;
            return this;
        }

        public Builder shadowColorRes(int res) {
            shadowColorRes = res;
            return this;
        }

        public Builder shadowWidth(int unit, float width) {
            shadowUnit = unit;
            shadowWidth = width;
            return this;
        }

        /** The border does not pulse; this stand-in never does. */
        public Builder noBreathing() {
            return this;
        }

        public FocusBorder build(Activity activity) {
            FocusBorder border = new FocusBorder(activity, this);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(border,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return border;
        }
    }

    private final Paint border = new Paint();
    private final Paint shadow = new Paint();
    private final Rect target = new Rect();
    private final float shadowWidth;
    private boolean shown = true;

    FocusBorder(Context context, Builder b) {
        super(context);
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(TypedValue.applyDimension(b.borderUnit, b.borderWidth, dm));
        border.setColor(b.borderColorRes == 0 ? 0 : context.getResources().getColor(b.borderColorRes));
        shadowWidth = TypedValue.applyDimension(b.shadowUnit, b.shadowWidth, dm);
        shadow.setStyle(Paint.Style.STROKE);
        shadow.setStrokeWidth(shadowWidth);
        shadow.setColor(b.shadowColorRes == 0 ? 0 : context.getResources().getColor(b.shadowColorRes));
        setFocusable(false);
        setClickable(false);
    }

    /** Moves the border onto the focused view, enlarged by the option's scale. */
    public void onFocus(View focused, Options options) {
        if (focused == null) {
            return;
        }
        int[] mine = new int[2];
        int[] his = new int[2];
        getLocationInWindow(mine);
        focused.getLocationInWindow(his);
        float sx = options == null ? 1f : options.scaleX;
        float sy = options == null ? 1f : options.scaleY;
        int dw = (int) (focused.getWidth() * (sx - 1) / 2);
        int dh = (int) (focused.getHeight() * (sy - 1) / 2);
        int left = his[0] - mine[0];
        int top = his[1] - mine[1];
        target.set(left - dw, top - dh, left + focused.getWidth() + dw, top + focused.getHeight() + dh);
        bringToFront();
        invalidate();
    }

    public void setVisible(boolean visible) {
        shown = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!shown || target.isEmpty()) {
            return;
        }
        float s = shadowWidth / 2;
        canvas.drawRect(target.left - s, target.top - s, target.right + s, target.bottom + s, shadow);
        canvas.drawRect(target, border);
    }
}
