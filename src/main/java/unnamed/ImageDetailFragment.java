package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.android.bitmapfun.ui.ImageDetailActivity;
import com.zendarel.migutv.R;

/**
 * Shows a single image, loaded through the {@link ImageWorker} of {@link ImageDetailActivity}.
 *
 */
public final class ImageDetailFragment extends Fragment {

    /**
     * Bundle key written by newInstance and read in onCreate; both must use the same key.
     */
    private static final String IMAGE_RES_ID = "resId";

    private int imageResId;
    public ImageView imageView;
    private ImageWorker imageWorker;

    /**
     * Factory method to generate a new instance of the fragment given an image number.
     *
     * @param imageResId the image resource identifier
     * @return A new instance of ImageDetailFragment with the resId argument
     */
    public static ImageDetailFragment newInstance(int imageResId) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putInt(IMAGE_RES_ID, imageResId);
        f.setArguments(args);

        return f;
    }

    /**
     * Empty constructor, required as per {@link Fragment} docs.
     */
    public ImageDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the id falls back to -1, and that value is still passed to loadImage.
        imageResId = getArguments() != null ? getArguments().getInt(IMAGE_RES_ID) : -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // imageView is assigned in onCreateView, which runs before this callback, so it is set by
        // the time it is used here.
        super.onActivityCreated(savedInstanceState);
        // If the host is not an ImageDetailActivity, no image is loaded and imageWorker stays
        // null.
        if (ImageDetailActivity.class.isInstance(getActivity())) {
            // Get the ImageWorker from the parent activity
            imageWorker = ((ImageDetailActivity) getActivity()).a;

            // Call out to ImageWorker to load the image for this ImageView
            imageWorker.loadImage(imageResId, imageView);
        }
        // Pass clicks on the ImageView to the parent activity to handle
        if (View.OnClickListener.class.isInstance(getActivity()) && FeatureFlags.isSupported()) {
            // Clicks are forwarded only when the host implements OnClickListener and
            // FeatureFlags.isSupported() returns true.
            imageView.setOnClickListener((View.OnClickListener) getActivity());
        }
    }
}
