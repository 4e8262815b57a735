// Stand-in for leanback's ListRowPresenter (no registry serves leanback for the support library), under the name the decompiler gave it.
package unnamed;

public class ContentRowPresenter extends RowViewPresenter {
}
