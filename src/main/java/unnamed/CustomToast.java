/*
 * Builds a toast whose view is made in code: a horizontal bar with an icon and white text. The
 * icon stays hidden until setIcon is called. Both makeText overloads and both setText overrides
 * write into that text view.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** Toast with an icon left of its text (setIcon returns the toast, for chaining). */
public class CustomToast extends Toast {

    public ImageView iconView;
    private final TextView textView;

    public CustomToast(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted to pixels. At density 2.0, for example, that gives 24px on the sides and
        // 12px at top and bottom.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        layout.setBackgroundColor(0xCC000000);
        iconView = new ImageView(context);
        iconView.setVisibility(android.view.View.GONE);
        textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        textView.setPadding(pad / 2, 0, 0, 0);
        layout.addView(iconView);
        layout.addView(textView);
        setView(layout);
        setGravity(Gravity.CENTER, 0, 0);
    }

    public static CustomToast makeText(Context context, CharSequence text, int duration) {
        CustomToast toast = new CustomToast(context);
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }

    public static CustomToast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getText(resId), duration);
    }

    public CustomToast setIcon(int drawableRes) {
        iconView.setImageResource(drawableRes);
        iconView.setVisibility(android.view.View.VISIBLE);
        return this;
    }

    @Override
    public void setText(int resId) {
        textView.setText(resId);
    }

    @Override
    public void setText(CharSequence s) {
        textView.setText(s);
    }

    /** Takes LENGTH_SHORT / LENGTH_LONG or a time in milliseconds. */
    @Override
    public void setDuration(int duration) {
        // Values above LENGTH_LONG (1) are read as milliseconds: above 2000 becomes LENGTH_LONG,
        // and 2 to 2000 becomes LENGTH_SHORT. For example, 1500 gives short and 3500 gives long; 0
        // and 1 pass unchanged.
        super.setDuration(duration > LENGTH_LONG ? (duration > 2000 ? LENGTH_LONG : LENGTH_SHORT) : duration);
    }
}
