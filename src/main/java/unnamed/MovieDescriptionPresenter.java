package unnamed;

public final class MovieDescriptionPresenter extends aep {
    @Override
    public final void a(aep.a vh, Object item) {
        Movie movie = (Movie) item;
        // A null item leaves the previous title, description and studio text in place.
        if (movie != null) {
            vh.a.setText(movie.title);
            vh.b.setText(movie.description);
            vh.c.setText(movie.studio);
        }
    }
}
