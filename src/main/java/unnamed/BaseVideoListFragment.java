/*
 * Shows a four-column video list. When a title is set, it adds the title as one request parameter,
 * keyed by paramKey, or by "label" when paramKey is null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zendarel.migutv.R;

import java.util.HashMap;

public final class BaseVideoListFragment extends BaseListFragment {
    // region 属性
    public String title;
    // 参数名，为空时使用label
    public String paramKey;

    public BaseVideoListFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_base_video_list;
    }

    @Override
    public int getSpanCount() {
        return 4;
    }

    // region 事件处理

    @Override
    public void bindViews(View contentView) {
    }

    @Override
    protected void fillRequestParams(HashMap<String, String> params) {
        if (!TextUtils.isEmpty(title)) {
            // Only a null paramKey falls back to "label". An empty or null title adds no parameter
            // at all.
            params.put(paramKey == null ? "label" : paramKey, title);
        }
    }
}
