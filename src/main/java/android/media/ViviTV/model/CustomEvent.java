/*
 * Carries one event code and an optional payload between parts of the app. The codes are the int
 * constants from 100001 to 100011 declared here, and the payload is untyped.
 */
package android.media.ViviTV.model;

public class CustomEvent {

    public static final int EV_USER_LOGIN = 100001;/**登陆事件**/
    public static final int EV_CBA_NAV_REQUESTFOCUS = 100002;/**CBA返回Home的事件**/
    public static final int EV_SWITCH_PAGE = 100003;/**切换菜单**/
    public static final int EV_SCROLL = 100004;/*页面滑动*/
    public static final int EV_ARROW_DOWN = 100005;/**向下移动**/
    public static final int EV_FAV= 100006;/**视频收藏**/
    public static final int EV_HOME_RESUME = 100007;/**从直播频道返回到搜索页拉取更新数据**/
    public static final int EV_FAV_CACEL_VIDEO = 100008;/**视频页面切换到收藏页面，取消selected状态**/
    public static final int EV_FAV_CACEL_LOOK = 100009;/**收藏页面切换到视频页面，取消selected状态**/
    public static final int EV_PANDA_RIGHT_ANIM = 100010;/**切换到panda页面，右侧动画**/
    public static final int EV_PANDA_BOTTOM_ANIM = 100011;/**切换到panda页面，底部动画**/



    private int type;
    private Object dataObject;

    /**
     * Leaves type at 0, which matches none of the constants until setType is called.
     */
    public CustomEvent() {
    }
    public CustomEvent(int type,Object dataObject)
    {
        this.type=type;
        this.dataObject = dataObject;
    }

    public int getType() {
        return type;
    }
    /**
     * The cast is unchecked, so a wrong type is not caught here. The ClassCastException is thrown
     * where the caller assigns or uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T getDataModel() {
        if (this.dataObject == null)
            return null;
        return (T) this.dataObject;
    }

    public Object getDataObject() {
        if (dataObject == null)
            return null;
        return dataObject;
    }
    /**
     * Answers the same question as checking getDataObject for null, without fetching the payload.
     */
    public final boolean hasDataObject() {
        return dataObject != null;
    }

    public void setDataObject(Object dataObject) {
        this.dataObject = dataObject;
    }

    public void setType(int type) {
        this.type = type;
    }
}
