/*
 * Base for an on-screen keyboard fragment that inflates a shared keyboard layout, lets the
 * subclass fill it in initContentView, and collects typed text in inputBuilder. Subclasses add
 * text with appendInput, which ignores null or empty strings and does not notify, and then report
 * with notifyInputChanged.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;

/**
 * 键盘的fragment的基类
 */
public abstract class BaseKeyboardFragment extends Fragment {
    private InputChangeListener listener;

    protected View rootView;
    StringBuilder inputBuilder = new StringBuilder();

    /**
     * Sends the whole accumulated text, not only the last piece; does nothing once onDetach has
     * cleared the listener.
     */
    protected final void notifyInputChanged() {
        if (listener == null) {
            return;
        }
        listener.onKeyboardFragmentInputTextChanged(this, inputBuilder.toString());
    }

    protected final void appendInput(String append) {
        if (TextUtils.isEmpty(append)) {
            return;
        }

        inputBuilder.append(append);
    }

    public final void setListener(InputChangeListener listener) {
        this.listener = listener;
    }

    public abstract void initContentView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is set before initContentView so the subclass can find its views in it.
        rootView = inflater.inflate(R.layout.fragment_multi_keyboard, container, false);
        initContentView();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface InputChangeListener {
        void onKeyboardFragmentInputTextChanged(BaseKeyboardFragment fragment, String inputText);
    }
}
