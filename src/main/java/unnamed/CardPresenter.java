/*
 * Builds focusable image cards and binds Movie items to them. Title and description are always
 * set, and the card image is loaded through Glide only when a URL exists, with a fallback drawable
 * on error. The card background colors are static and are swapped by updateCardBackground, which
 * the card view calls whenever its selection changes. The colors and the fallback image are loaded
 * each time a view holder is created, so binding relies on a holder having been created first.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v17.leanback.widget.ImageCardView;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zendarel.migutv.R;

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand.
 * It contains an ImageCardView.
 */
public final class CardPresenter extends ViewPresenter {
    /**
     * Shared by all instances and filled in onCreateViewHolder; until then both are 0.
     */
    private static int defaultColor, selectedColor;
    private Drawable defaultCardImage;

    /**
     * Colors both the card and its info area, so the whole card reflects the selection state.
     */
    static void updateCardBackground(ImageCardView cardView, boolean selected) {
        final int color = selected ? CardPresenter.selectedColor : CardPresenter.defaultColor;
        cardView.setBackgroundColor(color);
        cardView.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public final ViewPresenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Log.d("CardPresenter", "onCreateViewHolder");
        defaultColor = ContextCompat.getColor(parent.getContext(), R.color.default_background);
        selectedColor = ContextCompat.getColor(parent.getContext(), R.color.selected_background);
        defaultCardImage =
                ContextCompat.getDrawable(parent.getContext(), R.drawable.movie);
        ImageCardView cardView = new SelectableImageCardView(this, parent.getContext());
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        updateCardBackground(cardView, false);
        return new ViewPresenter.ViewHolder(cardView);
    }

    @Override
    public final void onUnbindViewHolder(ViewPresenter.ViewHolder viewHolder) {
        Log.d("CardPresenter", "onUnbindViewHolder");
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Clearing the images keeps a recycled card from showing the previous item's picture or
        // badge.
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }

    @Override
    public final void onBindViewHolder(ViewPresenter.ViewHolder viewHolder, Object item) {
        Movie movie = (Movie) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;

        Log.d("CardPresenter", "onBindViewHolder");
        cardView.setTitleText(movie.title);
        cardView.setContentText(movie.description);
        // Without a card image URL only the image is left unbound.
        if (movie.cardImageUrl != null) {
            // The fixed 313 by 176 image size is set before loading, so centerCrop fills that box.
            cardView.setMainImageDimensions(313, 176);
            Glide.with(viewHolder.view.getContext())
                    .load(HttpClient.redirect(movie.cardImageUrl))
                    .centerCrop()
                    .error(defaultCardImage)
                    .into(cardView.getMainImageView());
        }
    }
}
