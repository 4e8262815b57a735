package unnamed;

import android.media.ViviTV.activity.HomeActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talbetec.danmulibrary.model.DanmuBean;
import com.talbetec.danmulibrary.model.DanmuSwitchBean;

import java.util.ArrayList;

/**
 * Supplies the danmu content and the on/off switch, fetched over HTTP and parsed with Gson.
 */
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
        // Stays null on a null or empty response or on any exception, so callers must handle null.
        DanmuBean localDanmuBean = null;
        try
        {
            ArrayList localArrayList = new ArrayList(0);
            HttpResult localHttpResult = HttpClient.getWithParams("http://api.example/Blessings/getBlessings", localArrayList);
            if ((localHttpResult != null) && (!TextUtils.isEmpty(localHttpResult.getBodyUtf8()))) {
                localDanmuBean = new Gson().fromJson(localHttpResult.getBodyUtf8(), DanmuBean.class);
            }
        }
        catch (Exception localException) {
            localException.printStackTrace();
        }
        return localDanmuBean;
    }

    @Override
    public final DanmuSwitchBean getBarrageSwitchInfo()
    {
        DanmuSwitchBean localDanmuSwitchBean = null;
        // Unlike getBarrageData, exceptions here are swallowed without logging; the result is
        // null.
        try
        {
            ArrayList localArrayList = new ArrayList(0);
            HttpResult localHttpResult = HttpClient.getWithParams("http://api.example/Blessings/barrageIsOpen", localArrayList);
            if ((localHttpResult != null) && (!TextUtils.isEmpty(localHttpResult.getBodyUtf8())))
            {

                localDanmuSwitchBean = new Gson().fromJson(localHttpResult.getBodyUtf8(), DanmuSwitchBean.class);
            }
        }
        catch (Exception localException) {
        }
        return localDanmuSwitchBean;
    }
}
