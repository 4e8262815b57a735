// Stand-in for leanback's ErrorFragment (no registry serves leanback for the support library), with the fields its decompiled callers set directly: an image, a message and a button over a background.
package unnamed;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fills a vertical layout from the public fields.
 */
public class ErrorFragmentBase extends Fragment {
    public Drawable imageDrawable;
    public CharSequence message;
    public String buttonText;
    public View.OnClickListener buttonClickListener;
    public Drawable backgroundDrawable;
    public boolean backgroundTranslucent = true;
    private String title;
    private View root;
    private ImageView imageView;
    private TextView messageView;
    private Button button;

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getActivity());
        titleView.setText(title);
        imageView = new ImageView(getActivity());
        messageView = new TextView(getActivity());
        button = new Button(getActivity());
        layout.addView(titleView);
        layout.addView(imageView);
        layout.addView(messageView);
        layout.addView(button);
        root = layout;
        updateBackground();
        updateImageDrawable();
        updateMessage();
        updateButton();
        return layout;
    }

    public void updateBackground() {
        if (root != null) {
            if (backgroundDrawable != null) {
                root.setBackground(backgroundDrawable);
            } else {
                // Fixed colours stand where leanback reads translucent and opaque error background
                // colours from resources.
                root.setBackgroundColor(backgroundTranslucent ? Color.argb(0xCC, 0, 0, 0) : Color.BLACK);
            }
        }
    }

    public void updateMessage() {
        if (messageView != null) {
            // Leanback hides the message when it is empty and the image when it is null; here both
            // views stay visible.
            messageView.setText(message);
        }
    }

    public void updateImageDrawable() {
        if (imageView != null) {
            imageView.setImageDrawable(imageDrawable);
        }
    }

    public void updateButton() {
        if (button != null) {
            button.setText(buttonText);
            button.setOnClickListener(buttonClickListener);
            // Leanback also hides the button when its text is empty.
            button.setVisibility(buttonText == null ? View.GONE : View.VISIBLE);
        }
    }
}
