package android.media.ViviTV.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** TextView whose icon is a compound drawable (set by the screens that use it). */
public class DrawableTextView extends TextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The style-attribute constructor and the others only forward to TextView; nothing else is set
     * here.
     */
    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
