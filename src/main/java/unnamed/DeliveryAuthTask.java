/*
 * Sends a delivery authentication request off the UI thread. The constructor captures an order
 * bean and a delivery id. doInBackground posts them as form fields, together with the current
 * user's id, to a fixed endpoint. onPostExecute then receives the HTTP result back on the UI
 * thread.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.zendarel.migutv.model.GoogleOrderBean;

import java.util.ArrayList;
import java.util.List;

final class DeliveryAuthTask extends AsyncTask {
    private GoogleOrderBean bean;
    private String deliveryId;

    @Override
    protected final void onPreExecute() {
    }

    DeliveryAuthTask(GoogleOrderBean googleOrderBean,String deliveryId) {
        super();
        this.bean=googleOrderBean;
        this.deliveryId=deliveryId;
    }
    @Override
    protected final Object doInBackground(Object[] objects) {

        // The fields go out in this order. The bean must be non-null when the task runs, because
        // resourceId and requestType are read from it here.
        List<Pair> params = new ArrayList<>();
        params.add(new Pair("resourceId", bean.resourceId));
        params.add(new Pair("requestType", bean.requestType));
        params.add(new Pair("deliveryId", deliveryId));
        params.add(new Pair("passId", MainApp.getInstance().userInfo.getUserId()));
String url = "http://api.example" + "/" + "mg/mgAppAuthen/nbaAuthenDelivery";
        Object result = HttpClient.postFormParams(url, (List) params);
        return result;
    }

    @Override
    protected final void onPostExecute(Object httpResult) {
        // The cast assumes postFormParams returned an HttpResult or null. A null result or an
        // unsuccessful response skips reading the body.
        HttpResult result= (HttpResult) httpResult;
        if (result!=null&&result.isSuccessful()) {
            String data =result.getBodyUtf8();
            if (TextUtils.isEmpty(data)) {
                return;
            }
        }
    }
}
