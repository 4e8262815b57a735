/*
 * Supplies the danmu controller with barrage data and with its on/off switch state. Each method
 * sends a GET with no parameters and parses the UTF-8 body with Gson. Both return null when there
 * is no response, the body is empty, or any exception is thrown, so callers must handle null.
 */
package unnamed;

import android.media.ViviTV.activity.HomeActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talbetec.danmulibrary.model.DanmuBean;
import com.talbetec.danmulibrary.model.DanmuSwitchBean;

import java.util.ArrayList;

public final class DanmuDataProvider
        implements DanmuController.DanmuDataProvider
{
    private HomeActivity activity;

    public DanmuDataProvider(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final DanmuBean getBarrageData()
    {
        DanmuBean danmu = null;
        try
        {
            // No query parameters are sent with this request.
            ArrayList params = new ArrayList(0);
            HttpResult response = HttpClient.getWithParams("http://api.example/Blessings/getBlessings", params);
            // The body is read twice: once to test whether it is empty and once to parse it.
            if ((response != null) && (!TextUtils.isEmpty(response.getBodyUtf8()))) {
                danmu = new Gson().fromJson(response.getBodyUtf8(), DanmuBean.class);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return danmu;
    }

    @Override
    public final DanmuSwitchBean getBarrageSwitchInfo()
    {
        DanmuSwitchBean switchInfo = null;
        try
        {
            ArrayList params = new ArrayList(0);
            HttpResult response = HttpClient.getWithParams("http://api.example/Blessings/barrageIsOpen", params);
            if ((response != null) && (!TextUtils.isEmpty(response.getBodyUtf8())))
            {

                switchInfo = new Gson().fromJson(response.getBodyUtf8(), DanmuSwitchBean.class);
            }
        }
        catch (Exception e) {
        }
        // Failures here are swallowed without a stack trace, so a parse error simply returns null.
        return switchInfo;
    }
}
