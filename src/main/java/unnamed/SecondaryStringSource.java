/*
 * Exposes ImageUrls.secondaryUrls as an item source; an index outside the array throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

final class SecondaryStringSource extends ImageWorker.ItemSource {

    SecondaryStringSource() {
    }

    @Override
    public final int size() {
        return ImageUrls.secondaryUrls.length;
    }

    @Override
    public final Object getItem(int location) {
        return ImageUrls.secondaryUrls[location];
    }
}
