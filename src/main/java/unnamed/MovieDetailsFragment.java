/*
 * Playback fragment that reads the Movie from its activity's intent. It wraps a media player
 * adapter in a transport control glue hosted by this fragment and sets the title and studio. It
 * then arranges for playback to start once the player is prepared, and sets the video source last.
 * Pausing the fragment pauses the player.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class MovieDetailsFragment extends VideoFragment {
    private PlaybackTransportControlGlue<MediaPlayerAdapter> adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves movie null, and reading its title below then throws.
        Movie movie = (Movie) getActivity().getIntent().getSerializableExtra("Movie");
        VideoFragmentGlueHost listener = new VideoFragmentGlueHost(this);

        MediaPlayerAdapter glue = new MediaPlayerAdapter(getActivity());
        adapter = new PlaybackTransportControlGlue<>(getActivity(), glue);
        // The host is attached before the title and studio are set, so the change checks below can
        // notify it.
        adapter.setHost(listener);

        PlaybackTransportControlGlue<MediaPlayerAdapter> adapter1 = adapter;
        String title = movie.title;
        // Title and studio are written, and the host notified, only when the value actually changes.
        if (!TextUtils.equals(title, adapter1.title)) {
            adapter1.title = title;
            if (adapter1.host != null) {
                adapter1.host.notifyPlaybackRowChanged();
            }
        }
        String studio = movie.studio;
        if (!TextUtils.equals(studio, adapter1.subtitle)) {
            adapter1.subtitle = studio;
            if (adapter1.host != null) {
                adapter1.host.notifyPlaybackRowChanged();
            }
        }
        PlaybackGlue helper = adapter;
        // If the glue is already prepared it plays now; otherwise it plays once prepared.
        if (helper.isPrepared()) {
            helper.play();
        } else {
            helper.addPlayerCallback(new PlaybackGlue.PlayWhenPrepared(helper));
        }
        // The source is set only after the play-when-prepared callback has been registered.
        glue.setDataSource(Uri.parse(movie.videoUrl));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // adapter stays null if onCreate never assigned it.
        if (adapter != null) {
            adapter.playerAdapter.pause();
        }
    }
}
