/*
 * Builds a popup of three stacked buttons (scale, episodes, subtitles), all sharing this class as
 * click listener. Clicks are dispatched by comparing the clicked view with the kept button
 * references. The episode and subtitle buttons close the panel and pass control to the DataSource;
 * the scale button asks it for a label. Subtitle state lives in static fields set by
 * updateSubtitle and is applied whenever the panel opens.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * The player's menu panel: picture scale, episode list and subtitles, each read from or handed to
 * the DataSource.
 */
public final class Picker extends PopupWindow implements View.OnClickListener {

    /** The subtitle state shown on the panel (shared by every panel). */
    static boolean subtitleOn;
    /**
     * Starts as an empty string rather than null; updateSubtitle stores whatever it is given.
     */
    static String subtitleName = "";

    public interface DataSource {
        void clearSelection();

        int getCount();

        String getItem(int position);

        int getPosition();

        ArrayList<String> getSubtitleUrls();

        void setItems(ArrayList<String> items);

        void setVisible(boolean visible);

        void showSubtitleChooser();
    }

    private final Activity activity;
    private final DataSource source;
    private final Button scaleButton;
    private final Button subtitleButton;
    private final Button setsButton;

    public Picker(Activity activity, Handler handler, int mode, DataSource source) {
        super(activity);
        this.activity = activity;
        this.source = source;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        scaleButton = addButton(layout, com.zendarel.migutv.R.string.original_proportion);
        setsButton = addButton(layout, com.zendarel.migutv.R.string.episode);
        subtitleButton = addButton(layout, com.zendarel.migutv.R.string.set_subtitle);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives key input and its buttons can take focus.
        setFocusable(true);
    }

    private Button addButton(LinearLayout layout, int text) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(this);
        layout.addView(button);
        return button;
    }

    public static void updateSubtitle(boolean on, String name) {
        subtitleOn = on;
        subtitleName = name;
    }

    public void show() {
        // Skips showing while the panel is already visible or once the activity is finishing. The
        // subtitle button's selected state is refreshed only here, so a change made while the
        // panel is open appears the next time it opens.
        if (!isShowing() && !activity.isFinishing()) {
            subtitleButton.setSelected(subtitleOn);
            showAtLocation(activity.getWindow().getDecorView(), Gravity.END | Gravity.CENTER_VERTICAL, 0, 0);
        }
    }

    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == scaleButton) {
            // The label always comes from item 1 of the source; a null result keeps the current
            // text.
            String text = source.getItem(1);
            if (text != null) {
                scaleButton.setText(text);
            }
        } else if (v == setsButton) {
            hide();
            source.setVisible(true);
        } else if (v == subtitleButton) {
            hide();
            source.showSubtitleChooser();
        }
    }
}
