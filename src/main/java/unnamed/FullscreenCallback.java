/*
 * Passes fullscreen changes on to the hosting activity when it implements SubtitleSettingListener.
 * Other activities, or a null activity for a detached fragment, fail the instanceof test and are
 * ignored.
 */
package unnamed;

final class FullscreenCallback implements FullscreenListener {
    private VodPlayFragment fragment;

     FullscreenCallback(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final void onFullscreenChanged(boolean isFullscreen) {
        if (fragment.getActivity() instanceof VodPlayFragment.SubtitleSettingListener) {
            VodPlayFragment.SubtitleSettingListener subtitleSettingListener = (VodPlayFragment.SubtitleSettingListener) fragment.getActivity();
              subtitleSettingListener.setFullScreen(isFullscreen);
        }
    }

}
