/*
 * Checks with a remote authorization service whether the user already has access to a product, and
 * starts the activity's PayOrderTask when the check gives no usable answer. The progress dialog is
 * shown first, and the form POST runs off the main thread. The reply is handled on the main
 * thread. A successful reply that carries an expiry time stores that expiry in MainApp, refreshes
 * the activity's expiry display and closes the dialog, so no payment starts on that path.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.GooglePlayPayActivityV2;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.talbetec.googleplaypaylibrary.model.ProductBean;
import com.zendarel.migutv.model.MuguCProductAuthBean;

import java.util.ArrayList;
import java.util.List;

public final class AuthCheckTask extends AsyncTask<Void, Void, HttpResult> {
    private GooglePlayPayActivityV2 activity;
    private ProductBean product;

    public AuthCheckTask(GooglePlayPayActivityV2 activity, ProductBean product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    protected void onPreExecute() {
        activity.dialog.show();
    }

    @Override
    protected HttpResult doInBackground(Void... voids) {
        List<Pair<String, String>> params = new ArrayList<>();
        // When chargeChoose is 5, the activity's mResourceId is sent with requestType "1". Any
        // other value sends the product's pomsPackageId with requestType "2".
        if (product.chargeChoose == 5) {
            params.add(new Pair<>("resourceId", activity.mResourceId));
            params.add(new Pair<>("requestType", "1"));
        } else {
            params.add(new Pair<>("resourceId", product.pomsPackageId));
            params.add(new Pair<>("requestType", "2"));
        }
        // passId comes from the signed-in user held by MainApp, so userInfo must already be set
        // when this task runs.
        params.add(new Pair<>("passId", MainApp.getInstance().userInfo.getUserId()));

        String remotePath = "http://globalmam.miguvideo.com/mg/mgAppAuthen/nbaAuthenAuth";
        return HttpClient.postFormParams(remotePath, params);
    }

    @Override
    protected void onPostExecute(HttpResult response) {
        // A null result, an unsuccessful status or an empty body all go straight to payment. The
        // dialog is not dismissed on this path.
        if (response == null || !response.isSuccessful() || TextUtils.isEmpty(response.getBodyUtf8())) {
            // The pay task gets the product id, the price and chargeChoose as strings. The price
            // is signalPrice when chargeChoose is 5 and basePrice otherwise, which matches the
            // choice made for the request.
            activity.new PayOrderTask(product)
                    .execute(new String[]{product.productId,
                            product.chargeChoose == 5 ? product.signalPrice : product.basePrice,
                            String.valueOf(product.chargeChoose)});
            return;
        }

        Gson gson = new Gson();
        MuguCProductAuthBean authBean = gson.fromJson(response.getBodyUtf8(), MuguCProductAuthBean.class);
        // A body that Gson parses to null also falls back to payment, with the same arguments.
        if (null == authBean) {
            activity.new PayOrderTask(product)
                    .execute(new String[]{product.productId,
                            product.chargeChoose == 5 ? product.signalPrice : product.basePrice,
                            String.valueOf(product.chargeChoose)});
        } else {
            // Access counts only when resultCode is exactly "SUCCESS" and an expiry time is
            // present. The code assumes that data and authInfo are present in the parsed reply.
            if (TextUtils.equals(authBean.data.resultCode, "SUCCESS")
                    && !TextUtils.isEmpty(authBean.data.authInfo.expiredTime)) {
                String expiredTime = authBean.data.authInfo.expiredTime;

                // When mViewType is 1 the expiry is stored through setNbaVipExpire; any other
                // value stores it through setVipExpire.
                if (activity.mViewType == 1) {
                    MainApp.setNbaVipExpire(expiredTime);
                } else {
                    MainApp.setVipExpire(expiredTime);
                }
                activity.setMiguCVipExp();
                activity.dialog.dismiss();
            } else {
                // Any other reply, such as a resultCode other than "SUCCESS" or an empty expiry,
                // sends the user on to payment.
                activity.new PayOrderTask(product).execute(new String[]{
                        product.productId,
                        product.chargeChoose == 5 ? product.signalPrice : product.basePrice,
                        String.valueOf(product.chargeChoose)});
            }
        }
    }
}
