/*
 * Shows the videos of one menu, optionally narrowed by a submenu and by filter conditions from a
 * TV filter layout. setFilterMap builds condition bundles that bindViews hands to the filter
 * layout. The layout reports chosen conditions through onFilterLoaded or onFilterReset, which
 * store them and reload page 1. Each reload cancels the running task, rebuilds requestParams from
 * menu, submenu and conditions, and starts a SingleCategoryLoadVideoListTask, which reads
 * loadPending to decide whether to focus the list.
 */
package unnamed;

import android.media.ViviTV.model.FilterSelectModel;
import android.media.ViviTV.model.VideoList;
import android.media.view.FilterLayout;
import android.media.view.TVFilterLayout;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 展示某个类目下的视频列表。
 */
public final class SingleCategoryVideoListFragment extends BaseListFragment implements FilterLayout.FilterLayoutListener {
    // region 组件
    private TVFilterLayout filterLayout;

    // region 属性
    // 菜单ID
    public String menuId;
    // 子菜单ID（可空）
    public String submenuId;
    private AsyncTask<Void, Void, VideoList> loadTask;
    /**
     * Chosen filter conditions by type key. Null until the layout reports some or
     * fillRequestParams copies the layout's own map.
     */
    private Map<String, FilterLayout.Condition> conditionMap; // 过滤条件
    private List<FilterLayout.ConditionBundle> conditionBundles = new ArrayList<FilterLayout.ConditionBundle>();

    /**
     * Set by onFilterLoaded. Cleared by onFilterReset, or by the load task when its result
     * arrives.
     */
    boolean loadPending = false;

    public SingleCategoryVideoListFragment() {
    }

    /**
     * 重新加载第一页数据。
     */
    private void loadData(int pageIndex) {
        logStart("loadDataMySelf");
        // Cancelling the previous task means its onPostExecute does not run, so an older, slower
        // response cannot overwrite the new list.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        // Params are rebuilt from scratch so that conditions reset to "0" do not linger from a
        // previous request. The page sent is always 1 here.
        requestParams.clear();
        requestParams.put("page", "1");
        fillRequestParams(this.requestParams);
        // 下载新的数据
        loadTask = new SingleCategoryLoadVideoListTask(this, 1);
        loadTask.execute();
        logEnd("loadDataMySelf");
    }

    private void applyConditions(Map<String, FilterLayout.Condition> conditionMap) {
        this.conditionMap = conditionMap;
        loadData(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_single_category_video_list;
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    public void bindViews(View contentView) {
        logStart("doOnCreateView");
        filterLayout = (TVFilterLayout) contentView.findViewById(R.id.rl_filter_layout_fragment_single_category_video_list);
        filterLayout.setFilterLayoutListener(this);
        filterLayout.setConditionBundleList(conditionBundles);
        // 载入页面加载数据
        loadData(1);
        logEnd("doOnCreateView");
    }

    @Override
    protected void fillRequestParams(HashMap<String, String> params) {
        logStart("fillReqParm");
        if (!TextUtils.isEmpty(menuId)) {
            params.put("menuid", menuId);
        }

        if (!TextUtils.isEmpty(submenuId)) {
            params.put("submenuid", submenuId);
        }

        // Falls back to the layout's current conditions when none have been applied yet, so the
        // first load from bindViews already includes whatever conditions the layout holds.
        if (conditionMap == null && filterLayout != null) {
            conditionMap = filterLayout.conditionMap;
        }
        // 按筛选条件追加或移除参数
        if (conditionMap != null) {
            Set<String> keys = conditionMap.keySet();
            // key strings:
            // area：地区
            // item：分类
            // year：年代
            // sortOrder：排序
            for (String key : keys) {
                FilterLayout.Condition item = (FilterLayout.Condition) conditionMap.get(key);
                String conditionCode = item.getConditionCode();
                // Code "0" removes the parameter and any other code sets it. The "item" type maps
                // to submenuid, so it overrides or removes the submenuId put above. Example: with
                // submenuId "12", an item code of "5" sends submenuid=5, and a code of "0" sends
                // no submenuid.
                if ("0".equals(conditionCode)) {
                    if ("item".equals(key)) {
                        key = "submenuid";
                    }
                    params.remove(key);
                } else {
                    if ("item".equals(key)) {
                        key = "submenuid";
                    }
                    params.put(key, conditionCode);
                }
            }

        }
        logEnd("fillReqParm");
    }

    public void setFilterMap(Map<String, ArrayList<FilterSelectModel>> filterMap) {
        logStart("setFilterMap");
        // Only these four types are read, in this order. Types absent from filterMap get no
        // bundle.
        String[] arrayOfType = {"area", "item", "year", "sortOrder"};
        for (int i = 0; i < arrayOfType.length; i++) {
            String type = arrayOfType[i];
            ArrayList<FilterSelectModel> filterList = filterMap.get(type);
            if (filterList != null) {
                if ("item".equals(type)) {
                    Iterator<FilterSelectModel> iterator = filterList.iterator();
                    while (iterator.hasNext()) {
                        FilterSelectModel filter = (FilterSelectModel) iterator.next();
                        // In the item list, entries with no id or with the id equal to submenuId
                        // are marked default.
                        if ((filter.filterId == null) || (filter.filterId.equals(submenuId))) {
                            filter.setDefault(true);
                        }
                    }
                }
                FilterLayout.ConditionBundle bundle = new FilterLayout.ConditionBundle();
                bundle.type = type;
                if (filterList != null) {
                    if (bundle.conditions == null) {
                        bundle.conditions = new ArrayList<FilterLayout.Condition>();
                    }
                    // Only entries that are FilterLayout.Condition instances are copied; others
                    // are dropped. Bundles are appended to the same list bindViews gives the
                    // filter layout, so a second call adds them again.
                    for (Object obj : filterList) {
                        if ((obj instanceof FilterLayout.Condition)) {
                            bundle.conditions.add((FilterLayout.Condition) obj);
                        }
                    }
                }
                conditionBundles.add(bundle);
            }
        }
        logEnd("setFilterMap");
    }

    /**
     * 处理Back事件。
     *
     * @return 总是返回true。
     */
    @Override
    protected boolean handleBack() {
        // Back moves focus up to the filter when there is one. The key is consumed either way.
        if (filterLayout != null) {
            filterLayout.requestFilterFocus();
            return true;
        }
        return true;
    }

    @Override
    public boolean hasFilterLayout() {
        return filterLayout != null || super.hasFilterLayout();
    }

    @Override
    public void requestListFocus() {
        if (listView.getChildCount() > 0) {
            listView.requestFocus();
            // 用于更新选中的条目。
            listView.setSelection(listView.getFirstVisiblePosition());
        } else {
            // 列表没有条目时交给筛选框。
            if (filterLayout != null) {
                filterLayout.requestFilterFocus();
            }
        }
    }

    @Override
    public void onFilterLoaded(Map<String, FilterLayout.Condition> filterConditions) {
        // 标记，数据加载完成后让列表获取焦点
        loadPending = true;
        applyConditions(filterConditions);
    }

    @Override
    public void onFilterReset(Map<String, FilterLayout.Condition> filterConditions) {
        // A reset reloads without the pending flag, so focus is not moved into the list when the
        // reloaded page arrives.
        loadPending = false;
        applyConditions(filterConditions);
    }
}
