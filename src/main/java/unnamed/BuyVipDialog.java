/*
 * Builds and shows the buy-VIP prompt. showBuyVipDialog inflates the layout, fills in the
 * description and button texts, gives both button rows the shared focus animation and click
 * listeners that forward to a DialogActionListener, then shows the dialog and sets its window
 * width. The NetWorkListener overload wraps the simpler listener in a DialogActionListener that
 * dismisses the dialog before calling it. Dismissal is otherwise up to the DialogActionListener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarel.migutv.R;

/**
 * 购买VIP提示弹窗
 */
public final class BuyVipDialog {
    /**
     * One instance serves both button rows and every dialog, because the listener only acts on the
     * view passed to it.
     */
    private static View.OnFocusChangeListener focusListener = new BuyVipFocusAnimationListener();

    public static AlertDialog showBuyVipDialog(Context context,String desc,String okButtonText,String cancelButtonText,boolean autoFinish,DialogActionListener actionListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_buy_vip_tips, null);
        AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog).setView(view).create();
        LinearLayout llBuyVip = (LinearLayout) view.findViewById(R.id.ll_buy);
        LinearLayout llCancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        TextView btnBuy = (TextView) view.findViewById(R.id.btn_buy);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_buy);
        TextView tv = (TextView) view.findViewById(R.id.tv_desc);
        TextView btnCannel = (TextView) view.findViewById(R.id.btn_cancel);

        tv.setText(desc);
        btnBuy.setText(okButtonText);
        if(autoFinish){
            iv.setVisibility(View.VISIBLE);
        }else{
            iv.setVisibility(View.GONE);
        }

        //强制隐藏图标
        iv.setVisibility(View.GONE);

        // Focus and click listeners go on the row layouts, not the text views, so the whole row is
        // what gets focus and reacts.
        llBuyVip.setOnFocusChangeListener(focusListener);
        llCancel.setOnFocusChangeListener(focusListener);
        llBuyVip.setOnClickListener(new OkClickListener(actionListener,dlg));

        btnCannel.setText(cancelButtonText);
        llCancel.setOnClickListener(new BuyVipCancelClickListener(actionListener,dlg));
        dlg.show();

        // The window is resized after show(); width comes from a dimension resource and height
        // wraps the content.
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.width = context.getResources().getDimensionPixelOffset(R.dimen.dimen_206dp_sw_320_dp);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dlg.getWindow().setAttributes(lp);

        return dlg;
    }

    /**
     * Same dialog for callers that only want the button actions: either button also closes it.
     */
    public static AlertDialog showBuyVipDialog(Context context, String desc, String okButtonText, String cancelButtonText, boolean autoFinish, final NetWorkListener listener) {
        // Each callback dismisses the dialog first and then notifies the listener, which must not
        // be null or the click throws.
        return showBuyVipDialog(context, desc, okButtonText, cancelButtonText, autoFinish, new DialogActionListener() {
            @Override
            public void onOkButtonClicked(AlertDialog dialog) {
                dialog.dismiss();
                listener.onClickAction();
            }

            @Override
            public void onCancelButtonClicked(AlertDialog dialog) {
                dialog.dismiss();
                listener.onClickCancelAction();
            }
        });
    }

    public interface NetWorkListener {
        void onClickAction();

        void onClickCancelAction();
    }

    /**
     * Receivers get the dialog and decide themselves whether to dismiss it.
     */
    public interface DialogActionListener {

        public void onOkButtonClicked(AlertDialog dialog);

        public void onCancelButtonClicked(AlertDialog dialog);
    }
}
