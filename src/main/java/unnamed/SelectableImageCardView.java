/*
 * Image card that recolors its background from the presenter's shared colors on every selection
 * change, before passing the state on to the base view.
 */
package unnamed;

import android.content.Context;
import android.support.v17.leanback.widget.ImageCardView;

final class SelectableImageCardView extends ImageCardView {
    private CardPresenter presenter;

    SelectableImageCardView(CardPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public final void setSelected(boolean selected) {
        CardPresenter.updateCardBackground(this, selected);
        super.setSelected(selected);
    }
}
