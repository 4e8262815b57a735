/*
 * Wraps an AppBean as a HomeItemInfo so it can be held wherever home list entries are. The bean
 * can be replaced later through the setter.
 */
package android.media.ViviTV.model;

public class AppItemInfo extends HomeItemInfo{

    private AppBean appBean;


    public AppItemInfo(AppBean appBean) {
        this.appBean = appBean;
    }

    public AppBean getAppBean() {
        return appBean;
    }

    public void setAppBean(AppBean appBean) {
        this.appBean = appBean;
    }
}
