// Stand-in for leanback's VideoFragment (no registry serves leanback for the support library): an empty video area; nothing plays here.
package unnamed;

import android.app.Fragment;

public class VideoFragment extends Fragment {
}
