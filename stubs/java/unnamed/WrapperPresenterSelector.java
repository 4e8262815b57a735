// Stand-in for leanback BrowseFragment's wrapping PresenterSelector (no registry serves leanback for the support library): the rows' presenters plus the invisible one.
package unnamed;

public class WrapperPresenterSelector extends ViewPresenterSelector {
    private final ViewPresenterSelector inner;
    private final ViewPresenter hidden;
    private final ViewPresenter[] all;

    public WrapperPresenterSelector(HeadersBrowseFragment fragment, ViewPresenterSelector inner, ViewPresenter hidden, ViewPresenter[] all) {
        this.inner = inner;
        this.hidden = hidden;
        this.all = all;
    }

    @Override
    public ViewPresenter getPresenter(Object item) {
        ViewPresenter presenter = inner.getPresenter(item);
        return presenter != null ? presenter : hidden;
    }

    @Override
    public ViewPresenter[] getPresenters() {
        return all;
    }
}
