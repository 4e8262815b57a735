/*
 * Short-lived notice dialog showing dialog_tips with its text_2 line underlined. Every show posts
 * a DismissRunnable that closes it 3000 ms later. The Handler is created on the calling thread, so
 * show must run on a looper thread, as it does from the controller's onPostExecute.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.zendarel.migutv.R;

public final class TipsDialog extends Dialog {
    public TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        TextView text = (TextView) findViewById(R.id.text_2);
        text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        text.getPaint().setAntiAlias(true);
    }

    @Override
    public final void show() {
        super.show();
        new Handler().postDelayed(new DismissRunnable(this), 3000L);
    }
}
