/*
 * Shows pages as a looping card carousel in which neighbouring pages shrink toward the centred
 * one, and the centred page can be framed by a border. CardPagerAdapter inflates each card,
 * records a generated view id for each position and leaves binding to subclasses; the pager later
 * finds the current card through those ids. The two-argument setAdapter must be used so that
 * loopCount and the adapter reference are stored before the base setAdapter runs and the pager
 * jumps to a large multiple of loopCount. setNeedDrawBorder swaps between the two ScaleTransformer
 * instances and animates the current card, and a scroller installed by reflection slows page
 * changes to a fixed duration.
 */
package android.media.ViviTV.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.zendarel.migutv.R;

import java.lang.reflect.Field;

public class ViewPagerEffective extends ViewPager {
	
	// Scroller that ignores the requested duration and always uses its own
	public final class FixedDurationScroller extends Scroller {
		/**
		 * Milliseconds used for every scroll; replaceScroller overwrites this 1500 default with
		 * 600 right after installing the scroller.
		 */
		int duration = 1500;
		private ViewPagerEffective pager = ViewPagerEffective.this;

		public FixedDurationScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		public final void startScroll(int startX, int startY, int dx, int dy) {
			super.startScroll(startX, startY, dx, dy, duration);
		}

		/**
		 * The caller's duration2 is discarded too, so ViewPager's own velocity-based durations are
		 * replaced by the fixed value.
		 */
		public final void startScroll(int startX, int startY, int dx, int dy, int duration2) {
			super.startScroll(startX, startY, dx, dy, duration);
		}
	}

	/**
	 * One instance per mode: with borderMode true the centred page is full size and bordered, and
	 * with it false every page is borderless and the settled centre page is held at 0.9.
	 */
	public final class ScaleTransformer implements PageTransformer {
		private boolean borderMode = false;
		private ViewPagerEffective pager = ViewPagerEffective.this;

		public ScaleTransformer(boolean isBorder) {
			borderMode = isBorder;
		}		

		public final void transformPage(View view, float position) {
			// scale works out to 1 - 0.1 * |position|: position -1 or 1 gives 0.9, position 0.5
			// gives 0.95 and position 0 gives 1.
			float positionOffsetPixels = position < 0f ? 0.100000024f : -0.100000024f;
			float scale = 1f + positionOffsetPixels * position;
			// For any finite position size is 1, so alpha stays fully opaque.
			float size = 0f * position + 1f;
			// Pivoting on the edge that faces the centre makes side cards shrink toward the middle
			// card rather than away from it.
			if (position < 0f) {
				view.setPivotX(view.getWidth());
			} else {
				view.setPivotX(0);
			}
			view.setPivotY(view.getHeight() / 2);

			// Only an exactly settled page pivots on its centre; during a swipe it keeps the edge
			// pivot.
			if (position == 0.0f) {
				view.setPivotX(view.getWidth() / 2);
				view.setPivotY(view.getHeight() / 2);
			}
			
			// This runs for every page on every transform, so a page loses its border as soon as
			// it leaves position 0 or the pager returns to normal mode.
			if (borderMode && position == 0.0f) {
				pager.showBorder(view);
			} else {
				pager.hideBorder(view);
			}			
			
			// Example: normal mode at position 0 gives 0.9, border mode at position 0 gives 1.0,
			// and either mode at position 0.5 gives 0.95.
			if (position != 0.0f || borderMode) {
				view.setScaleX(scale);
				view.setScaleY(scale);

				view.setAlpha(Math.abs(size));

			} else {
				view.setScaleX(0.9f);
				view.setScaleY(0.9f);
			}
		}
	}

	/**
	 * Subclasses supply getCount and bindItem; each inflated view is itself the key object for its
	 * page.
	 */
	public static abstract class CardPagerAdapter extends PagerAdapter {
		// position -> generated id of the view inflated for it
		SparseArray<Integer> viewIds = new SparseArray<Integer>();

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public abstract void bindItem(int pos, View view);

		@Override
		public final Object instantiateItem(ViewGroup container, int position) {
			// The view is inflated without a parent, and the item layout must contain a view with
			// id border, which showBorder and hideBorder look up without a null check.
			View view = LayoutInflater.from(container.getContext()).inflate(
					R.layout.cardviewpager_item, null);
			// A fresh id for each inflation lets setNeedDrawBorder find the current card with
			// findViewById; re-creating a position overwrites its old entry.
			view.setId(View.generateViewId());
			viewIds.put(position, view.getId());
			// bindItem runs before the view is attached to the container.
			bindItem(position, view);
			container.addView(view);
			return view;
		}

	}

	/**
	 * Number of real items; 0 turns off the middle-start jump and setNeedDrawBorder.
	 */
	private int loopCount;
	private boolean drawBorder;
	/**
	 * Transparent background that hideBorder restores.
	 */
	private int normalBackground;
	/**
	 * Border width in pixels, -1 until showBorder first loads it from resources.
	 */
	private int borderWidth;
	private ScaleTransformer normalTransformer;
	private ScaleTransformer borderTransformer;
	private CardPagerAdapter cardAdapter;

	public ViewPagerEffective(Context context) {
		super(context);
		loopCount = 0;
		drawBorder = false;
		normalBackground = Color.argb(0, 0, 0, 0);
		borderWidth = -1;
		init();
	}

	public ViewPagerEffective(Context context, AttributeSet attr) {
		super(context, attr);
		loopCount = 0;
		drawBorder = false;
		normalBackground = Color.argb(0, 0, 0, 0);
		borderWidth = -1;
		init();
	}

	private void init() {
		normalTransformer = new ScaleTransformer(false);
		borderTransformer = new ScaleTransformer(true);
		// Three pages on each side stay attached, and with child clipping turned off the shrunken
		// neighbours are still drawn beside the current card.
		setOffscreenPageLimit(3);
		setPageTransformer(true, normalTransformer);
		setClipChildren(false);
		// 2 is View.OVER_SCROLL_NEVER, so no edge glow appears at either end.
		setOverScrollMode(2);
		replaceScroller();
	}

	private void showBorder(View view) {
		if (view == null) {
			return;
		}
		// Resolved lazily on the first call, when a border is first shown.
		if (borderWidth <= 0) {
			borderWidth = getResources().getDimensionPixelOffset(
					R.dimen.dimen_6dp_sw_320_dp);
		}

		View mBorderView = view.findViewById(R.id.border);
		mBorderView.setVisibility(View.VISIBLE);
		view.setBackgroundResource(R.drawable.item_border_vp_effective_item);
	}

	private final void hideBorder(View view) {
		if (view == null) {
			return;
		}
		view.findViewById(R.id.border).setVisibility(View.GONE);
		view.setBackgroundColor(normalBackground);
	}

	/**
	 * Scales both axes together from the centre over 650 ms, starting at the given from value
	 * rather than at the view's current scale.
	 */
	private static void animateScale(View scaleView, float from, float to) {
		AnimatorSet animationSet = new AnimatorSet();
		ObjectAnimator animationDown1 = ObjectAnimator.ofFloat(scaleView,
				"scaleX", new float[] { from, to });
		ObjectAnimator animationDown2 = ObjectAnimator.ofFloat(scaleView,
				"scaleY", new float[] { from, to });
		scaleView.setPivotX(scaleView.getWidth() / 2);
		scaleView.setPivotY(scaleView.getHeight() / 2);
		animationSet.setDuration(650L);
		animationSet.setInterpolator(new DecelerateInterpolator());
		animationSet.play(animationDown1).with(animationDown2);
		animationSet.start();
	}

	public void setAdapter(CardPagerAdapter adapter, int loopCount) {
		// Both fields must be set before setAdapter(adapter), because the override reads loopCount
		// to choose the start page.
		this.loopCount = loopCount;
		cardAdapter = adapter;
		setAdapter(adapter);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		// Other adapters are still installed by super.setAdapter; only an error is logged and no
		// start page is chosen.
		if (!(adapter instanceof CardPagerAdapter)) {
			Log.e(getClass().getSimpleName(),
					"can not assign adapter not instance of BaseViewPagerAdapter for ViewPagerEffective");
		} else {
			// With loopCount 0 the jump is skipped, which also keeps the division below from
			// dividing by zero. Example: loopCount 5 gives 1073741823 / 5 = 214748364, times 5 =
			// 1073741820, a multiple of 5.
			if (adapter != null && loopCount != 0) {
				try {
					// start near the middle, aligned to the first item, so paging works in both directions
					setCurrentItem(1073741823 / loopCount * loopCount, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
		}
	}

	public void setNeedDrawBorder(boolean needDrawBorder) {
		int viewId = -1;
		// Does nothing when the mode is unchanged, when no loop count was given, or when the
		// adapter was set through the one-argument setAdapter.
		if (drawBorder == needDrawBorder || loopCount == 0
				|| cardAdapter == null) {
			return;
		}
		drawBorder = needDrawBorder;
		setPageTransformer(true, needDrawBorder ? borderTransformer
				: normalTransformer);

		try {

			int position = getCurrentItem();
			// indexOfKey is checked first because get on a missing key returns null, which would
			// fail when unboxed to int.
			if (cardAdapter.viewIds.indexOfKey(position) >= 0) {
				viewId = cardAdapter.viewIds.get(position);
			}
			if (viewId < 0) {
				return;
			}
			View view = findViewById(viewId);
			if (view == null) {
				return;
			}

			// The transformer styles pages on later scrolls; this handles the card already
			// showing, shrinking it to 0.9 or growing it to 1.0 to match the transformer's centred
			// scale in the new mode.
			if (!drawBorder) {
				hideBorder(view);
				animateScale(view, 1.0F, 0.9F);
			} else {
				showBorder(view);
				animateScale(view, 0.9F, 1.0F);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Swaps ViewPager's private scroller for one with a fixed duration
	private final void replaceScroller() {
		try {
			// If the mScroller field is missing or inaccessible, the exception is printed and
			// ViewPager keeps its default scroller.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			Object object = new FixedDurationScroller(getContext(),
					new AccelerateInterpolator());
			field.set(this, object);
			FixedDurationScroller fixedDurationScroller = (FixedDurationScroller) object;
			// Set after the scroller is installed, so scrolls use 600 ms rather than the 1500
			// default.
			fixedDurationScroller.duration = 600;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
