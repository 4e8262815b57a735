// Stand-in for leanback's OnActionClickedListener (no registry serves leanback for the support library).
package unnamed;

public interface OnActionClickedListener {
    void onActionClicked(DetailsAction action);
}
