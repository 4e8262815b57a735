package unnamed;

/** A home cell holder that can tell the operation (jump url) and background of what it shows. */
public interface ItemViewHolder {

    /**
     * Null means this cell has no such url. Implementers override only what they have.
     */
    default String getOperUrl() {
        return null;
    }

    default String getBackgroundUrl() {
        return null;
    }
}
