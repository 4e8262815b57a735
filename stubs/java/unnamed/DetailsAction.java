// Stand-in for leanback's Action (no registry serves leanback for the support library), under the name the decompiler gave it: an id and two label lines.
package unnamed;

public class DetailsAction {
    private final long id;
    private final CharSequence label1;
    private final CharSequence label2;

    public DetailsAction(long id, CharSequence label1, CharSequence label2) {
        this.id = id;
        this.label1 = label1;
        this.label2 = label2;
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        // A null label prints as "null" here; leanback's Action leaves empty labels out.
        return label1 + " " + label2;
    }
}
