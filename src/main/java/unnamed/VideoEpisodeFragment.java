/*
 * Episode picker that lists the sets of the video's first playlist in a grid under the video
 * title. Clicking a cell plays that episode through playEpisode, which launches VideoPlayActivity.
 * Left-edge key presses go to EpisodeGridKeyHandler, which can hand focus to the fragment's focus
 * navigator.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.VideoPlayActivity;
import android.media.ViviTV.model.VideoDetailInfo;
import android.media.ViviTV.model.VodRecode;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zendarel.migutv.R;

/**
 * 选集。
 */
public final class VideoEpisodeFragment extends VideoDetailBaseFragment implements AdapterView.OnItemClickListener {
    // region 组件
    private GridView episodeGrid;
    private TextView titleView;

    public VideoEpisodeFragment() {
    }

    /**
     * 播放指定的剧集。
     */
    public static final void playEpisode(Activity context, VideoDetailInfo detail, int setIndex) {
        // The play record starts at source 0 and position 0 of the chosen set. Type 3 is the same
        // record type the V2 introduction screen looks records up with.
        VodRecode record = new VodRecode();
        record.id = detail.id;
        record.title = detail.title;
        record.banben = detail.banben;
        record.imgUrl = detail.img;
        record.type = 3;
        record.sourceIndex = 0;
        record.setIndex = setIndex;
        record.positon = 0;

        if (detail != null) {
            // Both app-wide flags are switched on before every launch from here.
            MainApp.adsEnabled = true;
            MainApp.debugEnabled = true;
            Intent intent = new Intent(context, VideoPlayActivity.class);
            Bundle args = new Bundle();
            // The player receives the record and the detail inside one Bundle under the VODEXTRA
            // extra.
            args.putSerializable("playinfo", record);
            args.putSerializable("media", detail);
            intent.putExtra("VODEXTRA", args);
            context.startActivity(intent);
        }
    }

    @Override
    public void setupViews() {
        episodeGrid.requestFocus();
        // 焦点回到选中的条目。
        episodeGrid.setSelection(episodeGrid.getFirstVisiblePosition());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_video_episode, null);
        titleView = (TextView) view.findViewById(R.id.tv_title_layout_fragment_video_episode);
        episodeGrid = (GridView) view.findViewById(R.id.gv_main_layout_fragment_video_episode);

        episodeGrid.setSelector(R.drawable.drawable_transparent);
        episodeGrid.setOnKeyListener(new EpisodeGridKeyHandler(this, episodeGrid));
        // Set click listener.
        episodeGrid.setOnItemClickListener(this);
        // Without a playlist the grid gets no adapter and stays empty. Only the sets of the first
        // source are shown.
        if (detailInfo.playlist != null && detailInfo.playlist.size() > 0) {
            EpisodeAdapter adapter = new EpisodeAdapter(getActivity(), detailInfo.playlist.get(0).sets);
            episodeGrid.setAdapter(adapter);
        }
        titleView.setText(detailInfo.title);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 播放视频。
        VideoEpisodeFragment.playEpisode(getActivity(), detailInfo, position);
    }
}
