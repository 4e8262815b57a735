/*
 * Shows one shopping item's details, read from the VideoPlayAuthBiz cache under "info": its
 * description text, a QR-code image loaded with Picasso, and a paged image gallery. Left and right
 * arrow images page the gallery on click. onPageSelected shows or hides each arrow depending on
 * whether a page exists on that side. The key handler moves D-pad focus between the arrows and the
 * description, and it falls back to the description when the right arrow is hidden.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.model.ShoppingItemDetailInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.migutv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.ImagePagerAdapter;
import unnamed.VideoPlayAuthBiz;

public class ShoppingItemDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, View.OnKeyListener {
    private ImageView qrCode;
    private TextView description;
    private ViewPager viewPager;
    private ImageView leftArrow;
    private ImageView rightArrow;

    /**
     * Comes from the shared cache set elsewhere. When it is missing, onCreate stops early and
     * leaves the text, QR image and gallery empty.
     */
    private ShoppingItemDetailInfo itemInfo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_shopping_item_details);
        viewPager = (ViewPager) findViewById(R.id.vp_main_layout_activity_shopping_item_details);
        description = (TextView) findViewById(R.id.tv_description_layout_activity_shopping_item_details);
        qrCode = (ImageView) findViewById(R.id.iv_qr_code_layout_activity_shopping_item_details);
        // A scrolling movement method together with focusability lets a remote's D-pad scroll long
        // descriptions.
        description.setMovementMethod(new ScrollingMovementMethod());
        description.setFocusable(true);

        leftArrow = (ImageView) findViewById(R.id.iv_to_left_layout_activity_shopping_item_details);
        rightArrow = (ImageView) findViewById(R.id.iv_to_right_layout_activity_shopping_item_details);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
        leftArrow.setOnKeyListener(this);
        rightArrow.setOnKeyListener(this);

        itemInfo =( ShoppingItemDetailInfo) VideoPlayAuthBiz.getInstance().getCached("info");
        if (itemInfo == null) {
            return;
        }
        description.setText(itemInfo.getDescription());
        // The QR image is requested only for a non-empty URL, so no load is attempted for null or
        // "".
        if (!TextUtils.isEmpty(itemInfo.getQrCodeUrl())) {
        	Picasso.with(this).load(itemInfo.getQrCodeUrl()).into(qrCode, null);
        }
        List<String> imageList = itemInfo.getImageList();
        // Without an image list the pager keeps no adapter, and both onClick and onPageSelected
        // then do nothing.
        if (imageList != null) {
            viewPager.setAdapter(new ImagePagerAdapter(itemInfo.getImageList()));
        }
// if image count is empty or 1, do not show scroll arrow
        if (imageList == null || imageList.size() == 0 || imageList.size() == 1) {
            rightArrow.setVisibility(View.INVISIBLE);
            leftArrow.setVisibility(View.INVISIBLE);
        }

        // The gallery opens on page 0, so there is never a previous page and the left arrow always
        // starts hidden.
        leftArrow.setVisibility(View.INVISIBLE);
        // Initial focus goes to the right arrow when there is more than one image, otherwise to
        // the description.
        if (rightArrow.getVisibility() == View.VISIBLE) {
            rightArrow.requestFocus();
        } else {
            description.requestFocus();
        }
    }

    @Override
    public void onPageScrolled(final int i, final float v, final int i2) { }

    @Override
    public void onPageSelected(final int i) {
        if (viewPager.getAdapter() == null) {
            return;
        }
        // For 3 images (count 3): page 2 hides the right arrow and shows the left one, page 0 does
        // the reverse, and page 1 shows both.
        if (i == viewPager.getAdapter().getCount() - 1) {
            rightArrow.setVisibility(View.INVISIBLE);
        } else {
            rightArrow.setVisibility(View.VISIBLE);
        }

        if (i == 0) {
            leftArrow.setVisibility(View.INVISIBLE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(final int i) { }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        if (id == R.id.iv_to_left_layout_activity_shopping_item_details) {
            if (viewPager.getAdapter() != null) {
                // Steps one page back only while the target stays within 0 and count-1, so a click
                // on the first page is ignored.
                if ((viewPager.getCurrentItem() - 1) >= 0 && (viewPager.getCurrentItem() - 1) < viewPager.getAdapter()
                                                                                                        .getCount()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        } else if (id == R.id.iv_to_right_layout_activity_shopping_item_details) {
            if (viewPager.getAdapter() != null) {
                // Steps one page forward under the same bounds, so a click on the last page
                // changes nothing.
                if ((viewPager.getCurrentItem() + 1) >= 0 && (viewPager.getCurrentItem() + 1) < viewPager.getAdapter()
                                                                                                        .getCount()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        }
    }

    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        if (v == leftArrow) {
            // Only the key-down of DPAD_RIGHT is consumed on the left arrow. Focus goes to the
            // right arrow if shown, otherwise to the description.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (rightArrow.getVisibility() == View.VISIBLE) {
                    rightArrow.requestFocus();
                    return (true);
                } else {
                    description.requestFocus();
                    return (true);
                }
            }
        } else if (v == rightArrow) {
            // DPAD_LEFT on the right arrow is consumed only when the left arrow is visible.
            // Otherwise the event falls through to default focus search.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (leftArrow.getVisibility() == View.VISIBLE) {
                    leftArrow.requestFocus();
                    return (true);
                }
            }
        }

        // Unhandled keys return false so the framework applies its normal behaviour.
        return (false);
    }
}
