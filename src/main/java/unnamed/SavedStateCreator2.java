package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.leochuan.ViewPagerLayoutManager;

/**
 * Parcelable creator that rebuilds the layout manager's b state from a parcel.
 */
public final class SavedStateCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new ViewPagerLayoutManager.b(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ViewPagerLayoutManager.b[size];
    }
}
