// Stand-in for leanback's PresenterSelector (no registry serves leanback for the support library), under the name the decompiler gave it: picks the presenter of an item.
package unnamed;

public abstract class ViewPresenterSelector {
    public abstract ViewPresenter getPresenter(Object item);

    public abstract ViewPresenter[] getPresenters();
}
