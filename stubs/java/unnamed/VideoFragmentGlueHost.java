// Stand-in for leanback's VideoFragmentGlueHost (no registry serves leanback for the support library): joins a playback glue to its VideoFragment.
package unnamed;

public class VideoFragmentGlueHost {
    public VideoFragmentGlueHost(VideoFragment fragment) {
    }

    /** The controls row shows the glue's new title; this stand-in shows no controls. */
    public void notifyPlaybackRowChanged() {
    }
}
