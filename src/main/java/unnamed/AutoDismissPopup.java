/*
 * Transient popup: a 144 dp translucent dark rounded square holding an icon above one line of
 * white text, which hides itself 2 seconds after each show. All instances share one static
 * Handler, and each show first removes this popup's pending dismiss runnable and then posts it
 * again, so showing again restarts the countdown. The show methods do nothing until the
 * constructor has finished and set ready.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AutoDismissPopup extends PopupWindow {
    /**
     * Created by the first popup constructed and bound to that thread's Looper, so the first popup
     * must be built on a thread that has a Looper, normally the main thread.
     */
    private static Handler handler;
    private boolean ready = false;
    private boolean autoDismiss = true;
    /**
     * One runnable per popup, so removeCallbacks cancels only this popup's pending dismiss and
     * leaves other popups' timers alone.
     */
    private Runnable dismissRunnable = new AutoDismissPopupDismissRunnable(this);
    private Context context;
    private ImageView icon;
    private TextView text;

    public AutoDismissPopup(Context context) {
        super(context);
        this.context = context;
        if (handler == null) {
            handler = new Handler();
        }
        float density = this.context.getResources().getDisplayMetrics().density;
        RelativeLayout rootLayout = new RelativeLayout(this.context);
        rootLayout.setLayoutParams(new WindowManager.LayoutParams(-1, -1));
        RelativeLayout contentLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 13 is CENTER_IN_PARENT and -1 means true; the -2 sizes are WRAP_CONTENT.
        contentParams.addRule(13, -1);
        this.icon = new ImageView(this.context);
        // A generated id lets the text be placed below the icon with rule 3, BELOW.
        this.icon.setId(View.generateViewId());
        // 48 dp, so at density 2.0 the icon is 96 px square.
        int iconSize = (int) (48.0F * density);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(14, -1);
        this.text = new TextView(this.context);
        this.text.setTextSize(2, 16.0F);
        this.text.setTextColor(-1);
        this.text.setSingleLine(true);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
        textParams.addRule(3, this.icon.getId());
        textParams.addRule(14, -1);
        // Also used as the corner radius of the background
        float margin = 6.0F * density;
        textParams.topMargin = (int) margin;
        contentLayout.addView(this.text, textParams);
        contentLayout.addView(this.icon, iconParams);
        rootLayout.addView(contentLayout, contentParams);
        // 144 dp square, which is 288 px at density 2.0; the window gets the same size as the
        // background bitmap so the rounded rectangle fills it exactly.
        int size = (int) (density * 144.0F);
        Bitmap bitmap = Bitmap.createBitmap(size, size,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#CC000000"));
        RectF rectF = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, margin, margin, paint);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        setWidth(size);
        setHeight(size);
        setBackgroundDrawable(drawable);
        setContentView(rootLayout);
        this.ready = true;
    }

    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (!this.ready) {
            return;
        }
        // Restarts the 2 s timer: shown at 0 s and again at 1.5 s, the popup hides at 3.5 s.
        handler.removeCallbacks(this.dismissRunnable);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (this.autoDismiss) {
            handler.postDelayed(this.dismissRunnable, 2000L);
        }
    }

    public final void showAtLocation(View parent, int gravity, int x, int y) {
        if (!this.ready) {
            return;
        }
        handler.removeCallbacks(this.dismissRunnable);
        super.showAtLocation(parent, gravity, x, y);
        if (this.autoDismiss) {
            handler.postDelayed(this.dismissRunnable, 2000L);
        }
    }
}
