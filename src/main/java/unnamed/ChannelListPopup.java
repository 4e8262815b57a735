/*
 * Full-height popup that shows a category list next to a channel list, plus a panel with the
 * current and next programme of the selected channel. Separate listener classes keep a reference
 * back to it and work on its package-visible fields. Category events call showChannels, while
 * channel events either post the chosen channel to the shared handler or toggle favourites. Each
 * interaction re-posts dismissTask on that handler, so the popup closes dismissDelay ms after the
 * last activity. Channel selection schedules autoSelectTask on the same handler to load programme
 * text, and dismiss cancels both tasks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.model.LiveChannelInfo;
import android.media.ViviTV.model.LiveTypeInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChannelListPopup extends PopupWindow {

	/**
	 * Channel position applied by showChannels when the requested category matches
	 * currentCategoryId; it defaults to 0.
	 */
	int selectedChannelIndex;
	/**
	 * Compared with the id passed to showChannels to decide whether the list selections are
	 * applied again.
	 */
	String currentCategoryId;
	/**
	 * Index into categories of the highlighted category. selectCategoryById and the previous/next
	 * methods move it, and the previous/next methods wrap at both ends.
	 */
	int selectedCategoryIndex = 0;
	/**
	 * 所有频道列表，当前显示频道类型下
	 */
	public ArrayList<LiveChannelInfo> channels = null;

	Context context;
	/**
	 * 所有频道类型列表
	 */
	private ArrayList<LiveTypeInfo> categories;

	/**
	 * Maps each category tid to its position in categories. indexCategories fills it in the
	 * constructor, and ChannelKeyListener reads it to jump from a channel back to its category.
	 */
	HashMap<String, Integer> categoryIndexMap = new HashMap<>();

	/**
	 * 频道分类列表
	 */
	ListView categoryList;

	/**
	 * 频道列表
	 */
	ListView channelList;

	/**
	 * 当前频道分类标题
	 */
	TextView categoryTitleView;

	/**
	 * 节目单布局
	 */
	LinearLayout epgContainer;

	/**
	 * 当前播放的节目
	 */
	TextView currentEpgView;
	/**
	 * 下一个播放的节目
	 */
	TextView nextEpgView;

	/**
	 * 执行切换到EPG模式的声明
	 */
	Runnable autoSelectTask = new AutoSelectTask(this);

	View contentView;

	public Handler handler;

	/**
	 * 频道数据源
	 */
	LiveDataStore channelRepository;

	/**
	 * Shared empty list used when the store returns null for a category, so channels and the
	 * adapter get a list instead of null.
	 */
	private ArrayList<LiveChannelInfo> emptyChannels = new ArrayList<>(0);

	public Runnable dismissTask = new DismissTask(this);

	/**
	 * 自动消失间隔
	 */
	int dismissDelay;

	/**
	 * Public constructor; the popup closes 8000 ms after the last interaction.
	 */
	public ChannelListPopup(Context context, Handler handler) {
		this(context, handler, 8000);
	}

	/**
	 * Builds the window, inflates the layout and looks up the views. It then loads the categories
	 * from the data store, indexes them and wires every list listener. dismissDelay is set to 8000
	 * ms.
	 */
	private ChannelListPopup(Context context, Handler handler, int dismissDelay) {
		super(context);
		this.context = context;
		this.handler = handler;
		this.dismissDelay = 8000;
		this.channelRepository = LiveDataStore.getInstance(this.context);
		this.setBackgroundDrawable(new BitmapDrawable());
		// Focusable so that the D-pad keys reach the lists inside the window and their key
		// listeners.
		this.setFocusable(true);
		this.setClippingEnabled(false);
		this.setAnimationStyle(R.style.live_channelList_animation);
		// -1 is MATCH_PARENT, so the popup takes the full height. The width is the category item
		// width plus the channel item width, so both columns fit side by side.
		this.setHeight(-1);
		Resources resources = this.context.getResources();
		this.setWidth(resources.getDimensionPixelSize(R.dimen.channel_category_item_width) + resources.getDimensionPixelSize(R.dimen.liveChannelListItem_width));

		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.contentView = inflater.inflate(R.layout.layout_live_channel_list_refactor, null);

		categoryList = (ListView) contentView.findViewById(R.id.lv_channel_category_list_layout_live_channel_list_refactor);
		channelList = (ListView) contentView.findViewById(R.id.live_channellist_layout_channel_list);
		epgContainer = (LinearLayout) contentView.findViewById(R.id.channellist_epgs);
		this.currentEpgView = (TextView) contentView.findViewById(R.id.channlelist_curr_epg);
		this.nextEpgView = (TextView) contentView.findViewById(R.id.channlelist_next_epg);
		this.categoryTitleView = (TextView) contentView.findViewById(R.id.tv_current_channel_category_layout_live_channel_list_refactor);
		TextView emptyView = (TextView) contentView.findViewById(R.id.live_channellist_layout_empty_txt);
		// The empty view replaces the channel list whenever its adapter has no rows, for example
		// when the store has no channels for a category.
		this.channelList.setEmptyView(emptyView);
		this.categories = this.channelRepository.getCategories(this.context);
		// Builds categoryIndexMap before any listener can read it.
		indexCategories(categories);

		if (categories != null) {
			// The title starts with the category at selectedCategoryIndex, which is 0 here.
			categoryTitleView.setText(this.categories.get(this.selectedCategoryIndex).tname);
		}

		CategoryAdapter categoryAdapter = new CategoryAdapter(this.context, categories);
		categoryList.setAdapter(categoryAdapter);
		CategoryClickListener categoryClickListener = new CategoryClickListener(this);
		categoryList.setOnItemClickListener(categoryClickListener);
		CategorySelectListener categorySelectListener = new CategorySelectListener(this);
		categoryList.setOnItemSelectedListener(categorySelectListener);
		ChannelClickListener channelClickListener = new ChannelClickListener(this);
		channelList.setOnItemClickListener(channelClickListener);
		ChannelSelectListener channelSelectListener = new ChannelSelectListener(this);
		channelList.setOnItemSelectedListener(channelSelectListener);
		ChannelKeyListener channelKeyListener = new ChannelKeyListener(this);
		// The key listener is attached only to the channel list, so the left and red key handling
		// applies there alone.
		channelList.setOnKeyListener(channelKeyListener);
		PopupTouchListener touchListener = new PopupTouchListener(this);
		// One touch listener serves both lists: pressing stops the dismiss countdown and lifting
		// restarts it.
		this.categoryList.setOnTouchListener(touchListener);
		this.channelList.setOnTouchListener(touchListener);
		this.setContentView(contentView);
	}

	/**
	 * 设置适配器的选中项
	 */
	private static void setAdapterSelection(ListView listView, int position) {
		SelectableListAdapter adapter;
		if (listView.getAdapter() instanceof SelectableListAdapter) {
			adapter = (SelectableListAdapter) listView.getAdapter();
		} else {
			adapter = null;
		}
		if (adapter == null) {
			return;
		}
		adapter.setSelectedPosition(position);
	}

	/**
	 * Scans for the first category whose tid equals id and, on a match, updates the index, the
	 * title and the list selection. When nothing matches, nothing changes.
	 */
	private void selectCategoryById(String id) {
		for (int i = 0; i < this.categories.size(); ++i) {
			LiveTypeInfo category = this.categories.get(i);
			if (category.tid.equals(id)) {
				this.selectedCategoryIndex = i;
				this.categoryTitleView.setText(category.tname);
				this.categoryList.setSelection(i);
				break;
			}
		}
	}

	/**
	 * Null categories and categories without a tid are skipped. A duplicate tid ends up mapped to
	 * the later index because put overwrites the earlier one.
	 */
	private void indexCategories(ArrayList<LiveTypeInfo> categories) {
		for (int i = 0; i < categories.size(); ++i) {
			LiveTypeInfo category = categories.get(i);
			if (category == null || category.tid == null) {
				continue;
			}
			this.categoryIndexMap.put(category.tid, i);
		}
	}

	/**
	 * Steps back one category and wraps from the first to the last, so with 5 categories index 0
	 * becomes 4. It then loads that category's channels with focus on the channel list and
	 * restarts the dismiss timer.
	 */
	public final void selectPreviousCategory() {
		this.selectedCategoryIndex = this.selectedCategoryIndex - 1;
		if (this.selectedCategoryIndex < 0) {
			this.selectedCategoryIndex = this.categories.size() - 1;
		}
		LiveTypeInfo category = this.categories.get(this.selectedCategoryIndex);
		this.showChannels(category.tid, true);
		this.handler.removeCallbacks(this.dismissTask);
		this.handler.postDelayed(this.dismissTask, this.dismissDelay);
	}

	/**
	 * Selects the category id, then loads its channels from the store into a new adapter. Channel
	 * selection and focus are set only when id equals currentCategoryId.
	 */
	public final void showChannels(String id, boolean focusChannelList) {
		// This is true only when id equals the stored currentCategoryId, so a null
		// currentCategoryId gives false; id itself must not be null.
		boolean isCategoryIdChanged = id.equals(this.currentCategoryId);
		// Runs in every case, so the title and the category list follow id even when the selection
		// steps below are skipped.
		this.selectCategoryById(id);
		if (isCategoryIdChanged) {
			setAdapterSelection(this.categoryList, this.selectedCategoryIndex);
		}

		// channels is replaced on every call, and EpgDataSupplier later reads it by index.
		ArrayList<LiveChannelInfo> channels = this.channelRepository.getChannels(id);
		ArrayList<LiveChannelInfo> channelsToShow;
		if (channels != null) {
			channelsToShow = channels;
		} else {
			channelsToShow = this.emptyChannels;
		}
		this.channels = channelsToShow;

		// Each call sets a new adapter on the channel list, and the selection below is applied
		// afterwards to that new adapter.
		LiveChannelListAdapter channelAdapter = new LiveChannelListAdapter(this.context, channelsToShow);
		this.channelList.setAdapter(channelAdapter);
		if (isCategoryIdChanged) {
			// selectedChannelIndex is applied both to the ListView and to the adapter's own
			// highlight.
			channelList.setSelection(this.selectedChannelIndex);
			if (focusChannelList) {
				channelList.requestFocus();
			}
			ChannelListPopup.setAdapterSelection(this.channelList, this.selectedChannelIndex);
		}
	}

	/**
	 * Steps forward one category and wraps from the last to the first, so with 5 categories index
	 * 4 becomes 0.
	 */
	public final void selectNextCategory() {
		this.selectedCategoryIndex = this.selectedCategoryIndex + 1;
		if (this.selectedCategoryIndex > this.categories.size() - 1) {
			this.selectedCategoryIndex = 0;
		}
		LiveTypeInfo category = this.categories.get(this.selectedCategoryIndex);
		this.showChannels(category.tid, true);
		this.handler.removeCallbacks(this.dismissTask);
		this.handler.postDelayed(this.dismissTask, (long) this.dismissDelay);
	}

	/**
	 * Cancels both pending tasks before closing so neither runs on a closed popup, then hides and
	 * fades out the programme panel.
	 */
	@Override
	public final void dismiss() {
		this.handler.removeCallbacks(this.dismissTask);
		this.handler.removeCallbacks(this.autoSelectTask);
		this.epgContainer.setVisibility(View.INVISIBLE);
		Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.fade_out);
		this.epgContainer.startAnimation(anim);
		super.dismiss();
	}

	/**
	 * Each showing restarts the countdown, so every opening gets the full dismissDelay.
	 */
	@Override
	public final void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
		this.handler.removeCallbacks(this.dismissTask);
		this.handler.postDelayed(this.dismissTask, (long) this.dismissDelay);
	}

	@Override
	public final void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		this.update();
		// The category is selected again once the list is attached and laid out: before, the list
		// may take the selection as a touch-mode one, and its first layout selects the first
		// category (favourites).
		this.categoryList.post(new CategorySelectionTask(this));
		this.handler.removeCallbacks(this.dismissTask);
		this.handler.postDelayed(this.dismissTask, this.dismissDelay);
	}

	/**
	 * Adapter over the categories. It inflates a row only when no convertView is given, shows just
	 * tname, and uses the position as the item id. Row highlighting comes from
	 * SelectableListAdapter.
	 */
	public static final class CategoryAdapter extends SelectableListAdapter {

		/**
		 * The constructor always replaces this empty default with its argument.
		 */
		private List<LiveTypeInfo> categories = new ArrayList<>(0);
		private Context context;

		public CategoryAdapter(Context context, List<LiveTypeInfo> categories) {
			this.context = context;
			this.categories = categories;
		}

		@SuppressLint({"InflateParams",})
		@Override
		public final View createItemView(int position, View convertView) {
			if (convertView == null) {
				convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_channel_category_item, null);
			}

			// position must be below getCount, which is the size of the list.
			LiveTypeInfo category = this.categories.get(position);
			TextView nameTextView = (TextView) convertView.findViewById(R.id.tv_name_layout_channel_category_item);
			nameTextView.setText(category.tname);
			return convertView;
		}

		@Override
		public final int getCount() {
			return this.categories.size();
		}

		@Override
		public final Object getItem(int position) {
			return this.categories.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return (long) position;
		}
	}
}
