package unnamed;

import android.app.Activity;

import com.talbetec.danmulibrary.model.DanmuBean;
import com.zendarel.migutv.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** J23: when a blessing time comes, the danmu controller asks the switch, then hands the server's blessings to its view. */
public class DanmuTest extends ServerTest {

    @Test
    public void blessingTimeLoadsServerBlessings() throws Exception {
        List<Object> prepared = new ArrayList<>();
        DanmuView view = (DanmuView) Proxy.newProxyInstance(DanmuView.class.getClassLoader(), new Class<?>[]{DanmuView.class}, (p, m, a) -> {
            if (m.getName().equals("prepare")) prepared.add(a[0]);
            return m.getReturnType() == boolean.class ? false : null;
        });
        DanmuController danmu = new DanmuController(view, Robolectric.buildActivity(Activity.class).setup().get());
        danmu.dataProvider = new DanmuDataProvider(null);
        danmu.new DanmuSwitchTask().execute(); // what the 999 message of a blessing time runs
        assertTrue(until(() -> !prepared.isEmpty()));
        List<DanmuBean.DataBean> items = ReflectionHelpers.getField(prepared.get(0), "dataList");
        assertEquals("Happy new year!", items.get(0).getBlessingsContent());
        assertEquals(2, items.size());
        assertEquals(30000, danmu.switchInterval);
    }
}
