/*
 * Posts an order status update off the UI thread and returns the HTTP result as given. execute
 * must be called with three strings, in this order: the status, the id and the GPOrderId. They are
 * sent as form fields to a fixed endpoint.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

final class UpdateOrderTask extends AsyncTask {


    @Override
    protected final Object doInBackground(Object[] objects) {
        String[] strings = (String[]) objects;
        List<Pair> params = new ArrayList<>();
        params.add(new Pair("status", strings[0]));
        params.add(new Pair("id", strings[1]));
        params.add(new Pair("GPOrderId", strings[2]));
        String url = "http://api.example" + "/" + "mg/MgProductInfo/update/order";

        return HttpClient.postFormParams(url, (List) params);
    }
}
