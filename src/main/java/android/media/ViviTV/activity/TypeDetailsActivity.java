/*
 * Shows the videos of one category as a row of radio buttons above stacked list pages, with one
 * page visible at a time. onCreate reads the category from the intent, sets up the fixed "all"
 * radio and starts TypeDetailsLoadTask. populateUi takes a LoadCategoryResult and builds one page
 * for "all" plus one page and one radio for each "themetype" filter entry. Each radio's tag equals
 * its page's position in fragments. showPageForRadioBtn uses that tag to pick a page, and
 * doAfterFocusReachedMostLeft uses it to find a page's radio again. The static accessors give the
 * separate listener and task classes access to this state.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.biz.VideoCateBiz;
import android.media.ViviTV.model.FilterSelectModel;
import android.media.ViviTV.model.VideoTypeInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListFragment;
import unnamed.SingleCategoryVideoListFragment;
import unnamed.ThemeVideoListFragment;
import unnamed.TypeDetailsKeyListener;
import unnamed.TypeDetailsLoadTask;
import unnamed.TypeDetailsRadioCheckedListener;
import unnamed.TypeDetailsRadioFocusListener;

/**
 *展示一个分类下的所有视频列表
 * */
public class TypeDetailsActivity extends BaseActivity implements
		View.OnClickListener, BaseListFragment.OnFocusReachedListener {
	private LinearLayout categoryLayout;
	private FrameLayout fragmentContainer;
	/**
	 * Pages in radio-tag order: position 0 is the "all" page and position n is the page of the nth
	 * extra radio. It stays null until populateUi runs, so showPageForRadioBtn does nothing before
	 * then.
	 */
	private List<Fragment> fragments;
	private VideoTypeInfo typeInfo;// 当前所在分类的信息
	private Button reloadButton;// 重新加载按钮
	// 全部分类的单选按钮、选中的单选按钮
	private RadioButton allCategoryRadio, selectedRadio;
	/**
	 * Each of the focus, checked and key listeners is a single instance, shared by the "all" radio
	 * and every radio built in populateUi.
	 */
	private View.OnFocusChangeListener focusListener = new TypeDetailsRadioFocusListener(
			this);
	private CompoundButton.OnCheckedChangeListener checkedListener = new TypeDetailsRadioCheckedListener(
			this);

	private TextView titleView;// 显示分类名称的文本控件
	private View.OnKeyListener keyListener = new TypeDetailsKeyListener(this);

	@Override
	protected String getPageName() {
		return "VideoCategory";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startFunc("onCreate");
		setContentView(R.layout.type_details);
		// 取得传过来的分类信息
		startFunc("dealExtras");
		typeInfo = (VideoTypeInfo) getIntent().getSerializableExtra(
				"VIDEOTYPE");
		// Without the category there is nothing to load, so the page closes before any view is
		// bound. endFunc runs first so the dealExtras pair is still closed.
		if (null == typeInfo) {
			endFunc("dealExtras");
			finish();
			return;
		}
		endFunc("dealExtras");

		// 初始化界面
		startFunc("initView");
		allCategoryRadio = (RadioButton) findViewById(R.id.rb_category_all_layout_type_details);
		// The listeners are attached before the requestFocus and setChecked calls below, so they
		// also see this initial selection.
		allCategoryRadio.setOnCheckedChangeListener(checkedListener);
		allCategoryRadio.setOnFocusChangeListener(focusListener);
		// Tag 0 ties this radio to the "all" page at fragments position 0.
		allCategoryRadio.setTag(0);
		selectedRadio = allCategoryRadio;// 默认是选中所有分类按钮
		allCategoryRadio.requestFocus();
		allCategoryRadio.setChecked(true);
		allCategoryRadio.setOnKeyListener(keyListener);

		categoryLayout = (LinearLayout) findViewById(R.id.ll_topic_list_layout_type_details);

		titleView = (TextView) findViewById(R.id.tv_type_name_layout_type_details);
		titleView.setText(typeInfo.name);

		reloadButton = (Button) findViewById(R.id.btn_reload_layout_btn_reload);
		// The reload button starts hidden; its click reruns loadData through onClick.
		reloadButton.setVisibility(View.GONE);
		reloadButton.setOnClickListener(this);

		fragmentContainer = (FrameLayout) findViewById(R.id.fl_container_layout_type_details);
		initBackButtonIfNeeded();
		endFunc("initView");
		loadData();
		endFunc("onCreate");
	}

	/**开始加载数据*/
	private final void loadData() {
		startFunc("asyncLoadData");
		new TypeDetailsLoadTask(this).executeOnExecutor(MainApp.executor);
		endFunc("asyncLoadData");
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.btn_reload_layout_btn_reload:
			loadData();
			break;
		}
	}

	public static void populateUi(TypeDetailsActivity ctx,
			final VideoCateBiz.LoadCategoryResult categoryInfoResult) {
		ctx.startFunc("initUI");
		List<Fragment> newList = new ArrayList<Fragment>();
		// A fresh list replaces the old one, so a reload rebuilds every page.
		ctx.fragments = newList;
		// The name from the intent is replaced only by a non-empty title from the result.
		if (!TextUtils.isEmpty(categoryInfoResult.getTitle())) {
			ctx.titleView.setText(categoryInfoResult.getTitle());
		}
		SingleCategoryVideoListFragment allCategoryFrg = new SingleCategoryVideoListFragment();
		allCategoryFrg.activity = ctx;
		allCategoryFrg.tag = "0";
		allCategoryFrg.index = 0;
		allCategoryFrg.menuId = ctx.typeInfo.tid;
		allCategoryFrg.submenuId = ctx.typeInfo.getSubTid();
		allCategoryFrg.setFilterMap(categoryInfoResult.getFilterMap());
		newList.add(allCategoryFrg);

		// A filter map with no "themetype" entry gives null here, which is treated as empty;
		// only the "all" page exists when this list is empty.
		List<FilterSelectModel> extraCategories = categoryInfoResult
				.getFilterMap().get("themetype");
		if (null == extraCategories) {
			extraCategories = new ArrayList<FilterSelectModel>();
		}
		// Radios from an earlier load are removed so a reload does not duplicate them. The "all"
		// radio lives outside this layout and stays.
		ctx.categoryLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(ctx);
		// 始化除了"全部"以外的分类列表的按钮
		int index = 1;
		int selectedRadioChildIdx = -1;
		RadioButton selectedRadioChild = null;
		for (FilterSelectModel categoryInfo : extraCategories) {
			RadioButton radioButton = (RadioButton) inflater.inflate(
					R.layout.layout_type_details_category_item, null,
					false);
			radioButton.setText(categoryInfo.filterName);
			radioButton.setOnCheckedChangeListener(ctx.checkedListener);
			radioButton.setOnFocusChangeListener(ctx.focusListener);
			radioButton.setOnKeyListener(ctx.keyListener);
			// The same index becomes both the radio tag and the page index. Extra pages start at 1
			// because 0 is the "all" page.
			radioButton.setTag(index);
			ctx.categoryLayout.addView(radioButton);
			ThemeVideoListFragment newFrg = new ThemeVideoListFragment();
			newFrg.tag = String.valueOf(index);
			newFrg.index = index;
			newFrg.activity = ctx;
			newFrg.menuId = ctx.typeInfo.tid;
			newFrg.themeTypeId = categoryInfo.filterId;
			newList.add(newFrg);
			// The initial page is the entry whose condition code matches the theme type id from
			// the intent, ignoring case. If several entries match, the last one wins because each
			// later match overwrites the earlier one.
			if (categoryInfo.getConditionCode().equalsIgnoreCase(
					ctx.typeInfo.getThemeTypeId())) {
				// 根据传来的themeTypeId确定初始的分类
				selectedRadioChildIdx = index;
				selectedRadioChild = radioButton;
			}
			index++;
		}
		FragmentManager fm = ctx.getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Every page is added to the same container in one transaction; showPageForRadioBtn then
		// hides all but the chosen one.
		for (Fragment f : newList) {
			transaction.add(ctx.fragmentContainer.getId(), f);
		}
		transaction.commit();
		if (newList.size() > 0) {
			// With no match the index stays at -1, so "all" is shown. With entries A and B where B
			// matches, the index is 2, and B's radio is checked and focused and its page shown.
			if (selectedRadioChildIdx < 0
					|| selectedRadioChildIdx > newList.size()) {
				// 按照“全部”选中
				ctx.showPageForRadioBtn(ctx.allCategoryRadio);
			} else {
				// 按照指定的选中

				selectedRadioChild.setChecked(true);
				selectedRadioChild.requestFocus();
				ctx.showPageForRadioBtn(selectedRadioChild);
			}
		}
		ctx.endFunc("initUI");
	}

	public static void showPageForRadioBtnOf(TypeDetailsActivity ctx, View view) {
		ctx.showPageForRadioBtn(view);
	}

	private final void showPageForRadioBtn(View view) {
		startFunc("showPageForRadioBtn");
		// The tag is parsed from its string form, so it must hold an integer. For example, tag 2
		// shows fragments position 2 and hides the others in the same transaction.
		Object tag = view.getTag();
		if (view instanceof RadioButton && null != tag) {
			final int index = Integer.parseInt(tag.toString());
			// An index outside the list, or a call before populateUi, changes nothing.
			if (null != fragments && index >= 0 && index < fragments.size()) {
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction transaction = fm.beginTransaction();
				for (Fragment fragment : fragments) {
					transaction.hide(fragment);
				}
				transaction.show(fragments.get(index));
				transaction.commit();
			}
		}
		endFunc("showPageForRadioBtn");
	}

	@Override
	public void doAfterFocusReachedMostLeft(Fragment fragment) {
		startFunc("doAFRML");
		if (fragment instanceof BaseListFragment) {
			// Page n's radio is child n-1 of categoryLayout, since that layout holds only the
			// extra radios. With entries A and B, leaving page 2 to the left focuses child 1, B's
			// radio. Page 0 goes to the separate "all" radio.
			int index = ((BaseListFragment) fragment).index;
			if (index == 0) {
				allCategoryRadio.requestFocus();
			} else {
				index -= 1;
				// A page with no radio at that position returns without moving focus.
				if (index >= categoryLayout.getChildCount()) {
					return;
				}
				View targetView = categoryLayout.getChildAt(index);
				if (null != targetView) {
					targetView.requestFocus();
				}
			}
		}
		endFunc("doAFRML");
	}

	@Override
	public void doAfterFocusReachedMostTop(Fragment fragment) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the page with the zoom animation. The method returns false for every key, so
		// no key is reported as consumed.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		default:
			break;
		}
		return false;
	}

	public static Button getReloadButton(TypeDetailsActivity ctx) {
		return ctx.reloadButton;
	}

	public static RadioButton setSelectedRadio(TypeDetailsActivity ctx, RadioButton radio) {
		ctx.selectedRadio = radio;
		return radio;
	}

	public static VideoTypeInfo getTypeInfo(TypeDetailsActivity ctx) {
		return ctx.typeInfo;
	}

	public static RadioButton getSelectedRadio(TypeDetailsActivity ctx) {
		return ctx.selectedRadio;
	}

	public static List<Fragment> getFragments(TypeDetailsActivity ctx) {
		return ctx.fragments;
	}

}
