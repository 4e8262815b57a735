/*
 * Parcelable creator that rebuilds LottieAnimationView.SavedState objects from a Parcel and
 * allocates typed arrays of them for unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.airbnb.lottie.LottieAnimationView;

public final class SavedStateCreator implements Parcelable.Creator<LottieAnimationView.SavedState> {

    @Override
    public final LottieAnimationView.SavedState createFromParcel(Parcel in) {
        return new LottieAnimationView.SavedState(in);
    }

    @Override
    public final LottieAnimationView.SavedState[] newArray(int size) {
        // Returns an array of the requested size whose slots are all null.
        return new LottieAnimationView.SavedState[size];
    }

}
