// Stand-in for leanback's FragmentUtil (no registry serves leanback for the support library): the context of a fragment.
package unnamed;

import android.app.Fragment;
import android.content.Context;

public final class FragmentContexts {
    private FragmentContexts() {
    }

    public static Context getContext(Fragment fragment) {
        return fragment.getActivity();
    }
}
