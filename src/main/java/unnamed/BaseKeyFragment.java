/*
 * Base for fragments whose views pass focus on to a FocusNavigator when the D-pad left key goes
 * down, through the LeftKeyListener built for each instance.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseKeyFragment extends Fragment {
    protected FocusNavigator focusNavigator;
    protected View.OnKeyListener keyListener = new LeftKeyListener(this);

    public void onReset() {
    }

    public final void setFocusNavigator(FocusNavigator focusNavigator) {
        this.focusNavigator = focusNavigator;
    }

    public abstract void setupViews();
}
