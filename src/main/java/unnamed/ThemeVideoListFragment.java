/*
 * A video list for one theme type. Each non-empty themeTypeId and menuId is added as the
 * themetypeid and menuid request parameters, and empty ones are left out of the request.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

/**
 * 按主题类型加载的视频列表。
 */
public final class ThemeVideoListFragment extends BaseListFragment {
    // region 属性
    // 主题类型的id
    public String themeTypeId;
    // 菜单id
    public String menuId;

    public ThemeVideoListFragment() {
    }

    // region 事件处理

    @Override
    public void bindViews(View contentView) {
    }

    @Override
    protected void fillRequestParams(HashMap<String, String> params) {
        if (!TextUtils.isEmpty(themeTypeId)) {
            params.put("themetypeid", themeTypeId);
        }
        if (!TextUtils.isEmpty(menuId)) {
            params.put("menuid", menuId);
        }
    }
}
