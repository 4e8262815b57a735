/*
 * Top overlay showing the video name, source icon, aspect mode, sharpness and live download speed.
 * showAtLocation arms a dismiss task and a 1-second speed sampler on a handler supplied by the
 * caller, and records the received-bytes and time baseline that SpeedUpdateTask reads and moves
 * forward. dismiss removes those two runnables, leaving anything else on the shared handler alone.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.SharpnessEnum;
import android.net.TrafficStats;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendarel.migutv.R;

/**
 * 点播播放器 上部窗口
 */
public final class VodTopPopWindow extends PopupWindow {
    private Context context;

    private TextView nameText;
    private TextView scaleText;
    TextView speedText;
    private TextView sharpnessText;
    private ImageView sourceIcon;

    Handler handler;
    /**
     * The delay in ms before hideTask dismisses the window after it is shown; set to 10000.
     */
    private int autoHideDelay;

    Runnable speedUpdater = new SpeedUpdateTask(this);
    private Runnable hideTask = new VodTopPopWindowDismissTask(this);

    /**
     * The baseline for the speed sample: written by showAtLocation and moved forward by each
     * SpeedUpdateTask run.
     */
    long lastRxBytes;
    long lastTimeMillis;

    public VodTopPopWindow(Context context, Handler handler) {
        this(context, handler, 10000);
    }

    private VodTopPopWindow(Context context, Handler handler, int autoHideDelay) {
        super(context);
        this.context = context;
        this.handler = handler;
        this.autoHideDelay = 10000;

        // A transparent background lets the video show through around the content.
        this.setBackgroundDrawable(this.context.getResources().getDrawable(android.R.color.transparent));
        this.setFocusable(true);
        this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.vod_play_top, null);

        nameText = contentView.findViewById(R.id.vod_play_video_name);
        speedText = contentView.findViewById(R.id.vod_play_speed);
        sourceIcon = contentView.findViewById(R.id.vod_play_source);
        scaleText = contentView.findViewById(R.id.vod_play_scale);
        sharpnessText = contentView.findViewById(R.id.vod_play_sharp);

        this.setContentView(contentView);
    }

    /**
     * 设置来源图标
     *
     * @param iconId 资源ID
     */
    public final void setSourceIcon(int iconId) {
        // The icon change is skipped if the layout has no source icon view.
        if (sourceIcon != null) {
            sourceIcon.setImageResource(iconId);
        }
    }

    /**
     * 设置清晰度
     *
     * @param sharpness 清晰度枚举
     */
    public final void setSharpness(SharpnessEnum sharpness) {
        // A null sharpness leaves the previous text in place.
        if (sharpness == null) {
            return;
        }
        sharpnessText.setText(sharpness.getName());
    }

    /**
     * 设置视频名称
     *
     * @param videoName 视频名称
     */
    public final void setVideoName(String videoName) {
        nameText.setText(videoName);
    }

    /**
     * 设置比例。
     *
     * @param aspectRatio 比例模式。
     */
    public final void setScaleMode(int aspectRatio) {
        if (scaleText == null) {
            return;
        }
        // Mode 0 shows original proportion, 1 shows "4:3", 2 shows "16:9" and 4 shows original
        // size; 3 and any other value leave the text unchanged.
        switch (aspectRatio) {
            case 0:
                scaleText.setText(R.string.original_proportion);
                break;
            case 1:
                scaleText.setText("4:3");
                break;
            case 2:
                scaleText.setText("16:9");
                break;
            case 4:
                scaleText.setText(R.string.original_size);
                break;
            default:
                break;
        }
    }

    @Override
    public final void dismiss() {
        // Removing speedUpdater ends its self-reposting loop; the hideTask removal matters when
        // dismiss is called before the timer fires.
        handler.removeCallbacks(hideTask);
        handler.removeCallbacks(speedUpdater);
        super.dismiss();
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        // Each show restarts the dismiss timer; removing first keeps a single pending dismissal.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, autoHideDelay);

        // The baseline is taken before the first sample, so the first speed reading covers the
        // first second after showing.
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastTimeMillis = System.currentTimeMillis();
        handler.postDelayed(speedUpdater, 1000);

        super.showAtLocation(parent, gravity, x, y);
    }
}
