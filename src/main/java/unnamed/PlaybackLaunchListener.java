/*
 * Handles details-screen actions. The action with id 1 starts the playback activity with the
 * fragment's movie as the "Movie" extra; any other action only shows a short toast of the action's
 * text.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.zendarel.migutv.PlaybackActivity;
import com.zendarel.migutv.VideoDetailsFragment;

public final class PlaybackLaunchListener implements OnActionClickedListener {
    private VideoDetailsFragment fragment;

    public PlaybackLaunchListener(VideoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClicked(DetailsAction action) {
        // Id 1 is the only action that launches playback; the return skips the toast.
        if (action.getId() == 1L) {
            Intent intent = new Intent(fragment.getActivity(), PlaybackActivity.class);
            intent.putExtra("Movie", VideoDetailsFragment.getMovie(fragment));
            fragment.startActivity(intent);
            return;
        }
        Toast.makeText(fragment.getActivity(), action.toString(), Toast.LENGTH_SHORT).show();
    }
}
