/*
 * Shows the long consumption-tips toast, using the listener's activity as its context.
 * HomeConsumeFinishedListener posts it to the exit handler after a successful consume.
 */
package unnamed;

import android.widget.Toast;

import com.zendarel.migutv.R;

final class ConsumeToastRunnable
        implements Runnable
{
    private HomeConsumeFinishedListener owner;

    ConsumeToastRunnable(HomeConsumeFinishedListener listener)
    {
        owner = listener;
    }

    @Override
    public final void run()
    {
        Toast.makeText(owner.activity, R.string.gp_consumption_tips, Toast.LENGTH_LONG).show();
    }
}
