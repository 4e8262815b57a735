/*
 * Holds one navigation page: its name, numeric id, background image URL and the CellItem entries
 * shown on it. itemList starts as an empty ArrayList, so a page whose list was never set reads as
 * empty rather than null. getItemList hands back that same list object, so changes made by callers
 * show up here.
 */
package android.media.ViviTV.model;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.CellItem;

/**
 * Description:分页顶部导航 item对应的数据 --> 网络请求后返回的数据
 */

public class HomePageItemInfo implements Serializable {
    private String pageName;
    private String backgroundUrl;
    private int pageId;
    private ArrayList<CellItem> itemList = new ArrayList<>();

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public ArrayList<CellItem> getItemList() {
        return itemList;
    }

    public int getPageId() {
        return pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }



    public void setItemList(ArrayList<CellItem> itemList) {
        this.itemList = itemList;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
