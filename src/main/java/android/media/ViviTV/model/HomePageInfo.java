/*
 * Wraps the list of top-navigation pages. The list starts empty, but setItemList can replace it
 * with any list, including null.
 */
package android.media.ViviTV.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:分页顶部导航 item列表数据源
 */

public class HomePageInfo implements Serializable {
    private List<HomePageItemInfo> itemList = new ArrayList<>();


    public List<HomePageItemInfo> getItemList() {
        return itemList;
    }

    public void setItemList(List<HomePageItemInfo> itemList) {
        this.itemList = itemList;
    }
}
