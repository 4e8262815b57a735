/*
 * A popup with five lists for subtitle settings: file choice, font size, color, position and time
 * offset. The caller sets srtType and srtFiles and calls initAdapters before showAtLocation. On
 * show, the current values come from the listener's config or, failing that, from MainApp, and the
 * matching rows are marked. File choices and time changes go to the handler as message 233. Size,
 * color and position go to the listener and are also saved in MainApp. Every click pushes the 20 s
 * auto-dismiss further away.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.ShooterSRTBean;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zendarel.migutv.R;

import java.util.ArrayList;

public final class SrtSettingsPopup extends PopupWindow implements AdapterView.OnItemClickListener {
    public ArrayList<String> srtFiles;
    /**
     * Only 2 makes initAdapters list srtFiles; any other value gives StringOptionAdapter null
     * names. The value also travels to the handler in arg2.
     */
    public int srtType;
    public ListView srtListView;
    public ListView sizeListView;
    public ListView colorListView;
    public ListView locationListView;
    public ListView timeListView;
    /**
     * Milliseconds before the popup closes itself: 20 s after showing, or after the most recent
     * click.
     */
    private int dismissDelay = 20000;
    private String selectedSrt;
    /**
     * The constructor overwrites these with the pixel sizes of the vod_srt_txtSize dimensions; the
     * literals only fix the count at eight.
     */
    private String[] fontSizes = new String[]{"24", "27", "30", "34", "38", "42", "46", "50"};
    /**
     * The labels are rebuilt with localized names. Their order must match fontColorPresets,
     * because a click at color row n applies preset n.
     */
    private String[] fontColors = new String[]{"<font color=\"#ffffff\">White</font>", "<font color=\"#ffff00\">Yellow</font>", "<font color=\"#0066ff\">Blue</font>", "<font color=\"#009900\">Green</font>", "<font color=\"#000000\">Black</font>", "<font color=\"#999999\">Gray</font>", "<font color=\"#ff00ff\">Purple</font>"};
    /**
     * Parsed with Integer.valueOf, both on click and when matching the current position.
     */
    private String[] locations = new String[]{"-2", "-1", "0", "1", "2", "3", "4", "5"};
    /**
     * Positive offsets come first, then their negatives. 0 is not among them, so a config with no
     * time shift marks no row.
     */
    private String[] timeOffsets = new String[]{"1", "2", "5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "-1", "-2", "-5", "-10", "-15", "-20", "-25", "-30", "-35", "-40", "-45", "-50"};
    private Context context;
    private Handler handler;
    private SrtSettingsListener listener;
    private Runnable dismissRunnable = new SrtSettingsDismissRunnable(this);
    /**
     * One field reused for four adapters; after initAdapters it holds the time-list adapter.
     */
    private HtmlStringAdapter optionAdapter;

    public interface SrtSettingsListener {
        ShooterSRTBean getCurrentConfig();

        void onColorSelected(int[] colors);

        void onLocationSelected(int location);

        void onSizeSelected(int size);

        void onTimeSelected(int time);
    }

    public SrtSettingsPopup(Context context, Handler handler, SrtSettingsListener srtSettingsListener) {
        this.context = context;
        this.handler = handler;
        this.listener = srtSettingsListener;
        setBackgroundDrawable(this.context.getResources().getDrawable(android.R.color.transparent));
        setFocusable(true);
        setWindowLayoutMode(-2, -2);
        View contentView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.srt_set_pop, null);
        // Each color label becomes an HTML font tag that wraps the localized color name.
        this.fontColors[0] = "<font color=\"#ffffff\">" + this.context.getString(R.string.white) + "</font>";
        this.fontColors[1] = "<font color=\"#ffff00\">" + this.context.getString(R.string.yellow) + "</font>";
        this.fontColors[2] = "<font color=\"#0066ff\">" + this.context.getString(R.string.blue) + "</font>";
        this.fontColors[3] = "<font color=\"#009900\">" + this.context.getString(R.string.green) + "</font>";
        this.fontColors[4] = "<font color=\"#000000\">" + this.context.getString(R.string.black) + "</font>";
        this.fontColors[5] = "<font color=\"#999999\">" + this.context.getString(R.string.grey) + "</font>";
        this.fontColors[6] = "<font color=\"#ff00ff\">" + this.context.getString(R.string.violet) + "</font>";
        // Sizes are stored as strings of pixel values, so the list shows pixels and a click
        // reports the same number through Integer.valueOf.
        this.fontSizes[0] = String.valueOf(this.context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_0));
        this.fontSizes[1] = String.valueOf(this.context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_1));
        this.fontSizes[2] = String.valueOf(this.context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_2));
        this.fontSizes[3] = String.valueOf(this.context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_3));
        this.fontSizes[4] = String.valueOf(this.context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_4));
        this.fontSizes[5] = String.valueOf(this.context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_5));
        this.fontSizes[6] = String.valueOf(this.context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_6));
        this.fontSizes[7] = String.valueOf(this.context.getResources().getDimensionPixelSize(R.dimen.vod_srt_txtSize_7));
        this.srtListView = (ListView) contentView.findViewById(R.id.srt_set_pop_list);
        this.sizeListView = (ListView) contentView.findViewById(R.id.srt_set_pop_size);
        this.colorListView = (ListView) contentView.findViewById(R.id.srt_set_pop_color);
        this.locationListView = (ListView) contentView.findViewById(R.id.srt_set_pop_location);
        this.timeListView = (ListView) contentView.findViewById(R.id.srt_set_pop_settingTime);
        setContentView(contentView);
    }

    /**
     * Must run before showAtLocation and before any click, since both cast the list adapters to
     * their concrete types.
     */
    public final void initAdapters() {
        String[] srtNames;
        int i = 0;
        if (this.srtType == 1) {
            srtNames = null;
        } else if (this.srtType == 2) {
            // srtFiles must be non-null when srtType is 2; its names are copied in order into the
            // array the adapter shows.
            srtNames = new String[this.srtFiles.size()];
            while (i < this.srtFiles.size()) {
                srtNames[i] = this.srtFiles.get(i);
                i++;
            }
        } else {
            srtNames = null;
        }
        StringOptionAdapter stringOptionAdapter = new StringOptionAdapter(srtNames, this.context, this.srtType);
        this.srtListView.setAdapter(stringOptionAdapter);
        this.optionAdapter = new HtmlStringAdapter(this.fontSizes, this.context);
        this.sizeListView.setAdapter(this.optionAdapter);
        this.optionAdapter = new HtmlStringAdapter(this.fontColors, this.context);
        this.colorListView.setAdapter(this.optionAdapter);
        this.optionAdapter = new HtmlStringAdapter(this.locations, this.context);
        this.locationListView.setAdapter(this.optionAdapter);
        this.optionAdapter = new HtmlStringAdapter(this.timeOffsets, this.context);
        this.timeListView.setAdapter(this.optionAdapter);
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView.equals(this.srtListView)) {
            // The file list and the time list send message 233 with arg2 set to srtType. Here arg1
            // is the file row and obj is the file name.
            Message message = this.handler.obtainMessage(233);
            message.arg1 = position;
            message.arg2 = this.srtType;
            message.obj = ((StringOptionAdapter) this.srtListView.getAdapter()).getItem(position);
            // The name is kept so a later time-offset click can send the same file again.
            this.selectedSrt = (String) ((StringOptionAdapter) this.srtListView.getAdapter()).getItem(position);
            this.handler.sendMessage(message);
            ((StringOptionAdapter) this.srtListView.getAdapter()).setSelectedIndex(position);
        } else if (adapterView.equals(this.sizeListView)) {
            // The parsed pixel size goes to the listener and to MainApp, so it becomes the default
            // for the next showAtLocation.
            this.listener.onSizeSelected(Integer.valueOf(this.fontSizes[position]).intValue());
            ((HtmlStringAdapter) this.sizeListView.getAdapter()).setSelectedIndex(position);
            MainApp.setSrtTextSize(Integer.valueOf(this.fontSizes[position]).intValue());
        } else if (adapterView.equals(this.colorListView)) {
            // The preset pair at the clicked row is passed on and saved; the seven color rows
            // match the seven presets.
            this.listener.onColorSelected(UrlBuilder.fontColorPresets[position]);
            ((HtmlStringAdapter) this.colorListView.getAdapter()).setSelectedIndex(position);
            MainApp.setSrtTextStyle(UrlBuilder.fontColorPresets[position]);
        } else if (adapterView.equals(this.locationListView)) {
            this.listener.onLocationSelected(Integer.valueOf(this.locations[position]).intValue());
            ((HtmlStringAdapter) this.locationListView.getAdapter()).setSelectedIndex(position);
            MainApp.setSrtTextLocation(Integer.valueOf(this.locations[position]).intValue());
        } else if (adapterView.equals(this.timeListView)) {
            // The offset goes to the listener. The message then resends the file chosen last, with
            // arg1 set to the row in the time list.
            this.listener.onTimeSelected(Integer.valueOf(this.timeOffsets[position]).intValue());
            Message message = this.handler.obtainMessage(233);
            message.arg1 = position;
            message.arg2 = this.srtType;
            message.obj = this.selectedSrt;
            this.handler.sendMessage(message);
            ((HtmlStringAdapter) this.timeListView.getAdapter()).setSelectedIndex(position);
        }
        // Each click of any list restarts the 20 s countdown.
        this.handler.removeCallbacks(this.dismissRunnable);
        this.handler.postDelayed(this.dismissRunnable, (long) this.dismissDelay);
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        // A config with getHasConfig true overrides all four MainApp defaults. The time offset
        // stays 0 without a config.
        ShooterSRTBean currentConfig = this.listener.getCurrentConfig();
        int srtTextSize = MainApp.getSrtTextSize();
        int[] srtTextStyle = MainApp.getSrtTextStyle();
        int srtTextLocation = MainApp.getSrtTextLocation();
        int srtTimes = 0;
        if (currentConfig != null && currentConfig.getHasConfig()) {
            srtTextSize = currentConfig.getSrtFontSize();
            // A color index of 7 or more keeps the MainApp style, since there are only seven
            // presets.
            if (currentConfig.getSrtFontColorIndex() < 7) {
                srtTextStyle = UrlBuilder.fontColorPresets[currentConfig.getSrtFontColorIndex()];
            }
            srtTextLocation = currentConfig.getSrtLocation();
            srtTimes = currentConfig.getSrtTimes();
        }
        // Marks the first row whose parsed pixel value equals the size. If nothing matches, no row
        // is marked.
        for (int sizeIndex = 0; sizeIndex < this.fontSizes.length; sizeIndex++) {
            if (srtTextSize == Integer.valueOf(this.fontSizes[sizeIndex]).intValue()) {
                ((HtmlStringAdapter) this.sizeListView.getAdapter()).setSelectedIndex(sizeIndex);
                break;
            }
        }
        // Compares only the first int of each pair, so two presets that shared a first value would
        // mark the earlier row.
        for (int colorIndex = 0; colorIndex < UrlBuilder.fontColorPresets.length; colorIndex++) {
            if (srtTextStyle[0] == UrlBuilder.fontColorPresets[colorIndex][0]) {
                ((HtmlStringAdapter) this.colorListView.getAdapter()).setSelectedIndex(colorIndex);
                break;
            }
        }
        // For example, a location of 0 marks row 2 of {-2, -1, 0, 1, 2, 3, 4, 5}.
        for (int locationIndex = 0; locationIndex < this.locations.length; locationIndex++) {
            if (srtTextLocation == Integer.valueOf(this.locations[locationIndex]).intValue()) {
                ((HtmlStringAdapter) this.locationListView.getAdapter()).setSelectedIndex(locationIndex);
                break;
            }
        }
        for (int timeIndex = 0; timeIndex < this.timeOffsets.length; timeIndex++) {
            if (srtTimes == Integer.valueOf(this.timeOffsets[timeIndex]).intValue()) {
                ((HtmlStringAdapter) this.timeListView.getAdapter()).setSelectedIndex(timeIndex);
                break;
            }
        }
        // Selects the first file and sends it to the handler on every show. Any exception while
        // doing so is logged, and the popup still opens.
        try {
            Message message = this.handler.obtainMessage(233);
            message.arg1 = 0;
            message.arg2 = this.srtType;
            message.obj = ((StringOptionAdapter) this.srtListView.getAdapter()).getItem(0);
            this.selectedSrt = (String) ((StringOptionAdapter) this.srtListView.getAdapter()).getItem(0);
            this.handler.sendMessage(message);
            ((StringOptionAdapter) this.srtListView.getAdapter()).setSelectedIndex(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dismissal is queued before the window appears.
        this.handler.postDelayed(this.dismissRunnable, (long) this.dismissDelay);
        super.showAtLocation(parent, gravity, x, y);
    }
}
