/*
 * Invisible fragment that turns its own lifecycle callbacks into Lifecycle events for its host
 * activity. Each callback calls super first and then dispatches, and injectIfNeeded adds at most
 * one such fragment per activity, found again by a fixed tag.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Bundle;

public final class LifecycleReportFragment extends Fragment {
    private LifecycleMarker marker;

    public static void injectIfNeeded(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        // executePendingTransactions attaches the fragment at once, so a second call finds it by
        // tag instead of adding a duplicate.
        if (fragmentManager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new LifecycleReportFragment(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * LegacyProvider wins when the activity is both kinds; a LifecycleOwner whose Lifecycle is not
     * a LifecycleRegistry, or a detached fragment whose activity is null, receives nothing.
     */
    private void dispatchEvent(Lifecycle.Event event) {
        Activity activity = getActivity();
        if ((activity instanceof LegacyProvider)) {
            ((LegacyProvider) activity).getDataSource().handleLifecycleEvent(event);
            return;
        }
        if ((activity instanceof LifecycleOwner)) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if ((lifecycle instanceof LifecycleRegistry)) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    /**
     * ON_CREATE is sent from onActivityCreated, which runs after the activity's onCreate has
     * returned.
     */
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatchEvent(Lifecycle.Event.ON_CREATE);
    }

    public final void onDestroy() {
        super.onDestroy();
        dispatchEvent(Lifecycle.Event.ON_DESTROY);
        this.marker = null;
    }

    public final void onPause() {
        super.onPause();
        dispatchEvent(Lifecycle.Event.ON_PAUSE);
    }

    public final void onResume() {
        super.onResume();
        dispatchEvent(Lifecycle.Event.ON_RESUME);
    }

    public final void onStart() {
        super.onStart();
        dispatchEvent(Lifecycle.Event.ON_START);
    }

    public final void onStop() {
        super.onStop();
        dispatchEvent(Lifecycle.Event.ON_STOP);
    }

    static abstract interface LifecycleMarker {
    }
}
