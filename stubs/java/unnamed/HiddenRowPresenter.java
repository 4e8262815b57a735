// Stand-in for leanback BrowseFragment's invisible row presenter (no registry serves leanback for the support library): rows it is given show nothing.
package unnamed;

public class HiddenRowPresenter extends RowViewPresenter {
    @Override
    public void onBindViewHolder(ViewPresenter.ViewHolder viewHolder, Object item) {
    }
}
