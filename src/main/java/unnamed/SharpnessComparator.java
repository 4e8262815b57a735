/*
 * Orders SharpnessEnum values by ascending getIndex, by subtracting one index from the other; any
 * other element type fails the cast with ClassCastException.
 */
package unnamed;

import android.media.ViviTV.model.SharpnessEnum;

import java.util.Comparator;

final class SharpnessComparator implements Comparator {
    private VodPlayFragment fragment;

     SharpnessComparator(VodPlayFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public final int compare(Object o1, Object o2) {
        return (((SharpnessEnum)o1).getIndex() - ((SharpnessEnum)o2).getIndex());
    }
}
