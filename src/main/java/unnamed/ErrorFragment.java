/*
 * Error fragment that sets the app name as its title once the base class's onCreate has run.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.zendarel.migutv.R;

public final class ErrorFragment extends ErrorFragmentBase {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.d("ErrorFragment", "onCreate");
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.app_name));
    }
}
