// Stand-in for leanback's OnItemViewClickedListener (no registry serves leanback for the support library), under the name the decompiler gave it.
package unnamed;

public interface OnItemClickedListener {
    void onItemClicked(ViewPresenter.ViewHolder itemViewHolder, Object item, RowViewPresenter.ViewHolder rowViewHolder, Object row);
}
