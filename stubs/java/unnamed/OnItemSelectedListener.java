// Stand-in for leanback's OnItemViewSelectedListener (no registry serves leanback for the support library), under the name the decompiler gave it.
package unnamed;

public interface OnItemSelectedListener {
    void onItemSelected(ViewPresenter.ViewHolder itemViewHolder, Object item, RowViewPresenter.ViewHolder rowViewHolder, Object row);
}
