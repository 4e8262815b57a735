/*
 * Click listener that removes its error fragment in a fragment transaction, dismissing the error
 * screen.
 */
package unnamed;

import android.view.View;

final class ErrorDismissListener implements View.OnClickListener {
    private ErrorFragment fragment;

    ErrorDismissListener(ErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
