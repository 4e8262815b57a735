package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.leochuan.ViewPagerLayoutManager;

/**
 * Parcelable creator that rebuilds the layout manager's saved state from a parcel.
 */
public final class ViewPagerSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new ViewPagerLayoutManager.SavedState(source);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as SavedState[] so the array a Parcel fills can be cast to that type.
        return new ViewPagerLayoutManager.SavedState[size];
    }
}
