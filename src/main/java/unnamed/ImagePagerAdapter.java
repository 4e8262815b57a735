/*
 * Shows one image per URL in a ViewPager. Picasso loads each image into an ImageView that is
 * created once per position and kept in the views array. Pages are never removed from the
 * container, so a position that comes back gets its cached view again.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {
    private List<String> urls = null;
    private ImageView [] views;
    
    public ImagePagerAdapter(final List<String> urls) {
    	this.urls = urls;
    	// The cache is sized once from the URL count; a position at or past that size fails the
    	// lookup and falls into the catch below.
    	this.views = new ImageView[this.urls != null ? this.urls.size() : 0];
    }

	@Override
	public int getCount() {
        if (urls == null) {
            return 0;
        }
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so an identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 视图缓存在views中复用，不从容器移除
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
    	ImageView imgView = null;
		try {
			// A cached view is already in the container, so it is returned without being added
			// again.
			if (views[position] != null) {
				return views[position];
			}
			imgView = new ImageView(container.getContext());
        imgView.setFocusable(false);
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imgView.setLayoutParams(params);

			Picasso.with(container.getContext().getApplicationContext()).load(urls.get(position)).into(imgView, null);
			views[position] = imgView;
        container.addView(imgView);
        return imgView;
		} catch (Exception e) {
			// On failure a blank ImageView is returned; it is neither cached nor added to the
			// container.
			return new ImageView(container.getContext());
		}
	}
}
