// Stand-in for leanback BrowseFragment's ListRowDataAdapter (no registry serves leanback for the support library): the rows handed to the rows list.
package unnamed;

public class RowDataAdapter {
    final ItemAdapter rows;

    public RowDataAdapter(ItemAdapter rows) {
        this.rows = rows;
    }
}
