/*
 * Fills a details view with the movie's title, its description as the subtitle and its studio as
 * the body; a null item leaves the views untouched.
 */
package unnamed;

public final class MovieDescriptionPresenter extends AbstractDetailsDescriptionPresenter {
    @Override
    public final void onBindDescription(AbstractDetailsDescriptionPresenter.ViewHolder vh, Object item) {
        Movie movie = (Movie) item;
        if (movie != null) {
            vh.getTitle().setText(movie.title);
            vh.getSubtitle().setText(movie.description);
            vh.getBody().setText(movie.studio);
        }
    }
}
