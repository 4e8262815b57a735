/*
 * Exposes ImageUrls.primaryUrls as an item source; an index outside the array throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

final class PrimaryStringSource
        extends ImageWorker.ItemSource {

    PrimaryStringSource() {
    }

    @Override
    public final int size() {
        return ImageUrls.primaryUrls.length;
    }

    @Override
    public final Object getItem(int location) {
        return ImageUrls.primaryUrls[location];
    }
}
