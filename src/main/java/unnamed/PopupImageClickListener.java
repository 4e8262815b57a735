package unnamed;

import android.view.View;

/** A click on the operation ad image closes it. */
final class PopupImageClickListener implements View.OnClickListener {
    private final VodPlayFragment fragment;

    PopupImageClickListener(VodPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Relies on popupWindow being set whenever the image can be clicked.
        fragment.popupWindow.dismiss();
    }
}
