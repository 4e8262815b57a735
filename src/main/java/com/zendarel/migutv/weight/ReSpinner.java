/*
 * Spinner subclass that reports onItemSelected even when setSelection is given the position that
 * is already selected, which the base Spinner does not treat as a change. Both setSelection
 * overloads test for a repeat before delegating to the base class, then call the registered
 * listener themselves. performClick sets a flag marking the drop-down as shown, and
 * setDropDownMenuShown can reset it.
 */
package com.zendarel.migutv.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * 重写Spinner
 * 重复选择同一项时也回调onItemSelected
 */
public class ReSpinner extends Spinner {

    /**
     * 下拉菜单是否已显示
     */
    private boolean dropDownMenuShown = false;


    public ReSpinner(Context context) {
        super(context);
    }

    public ReSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ReSpinner(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        // 点击Spinner后将下拉菜单的标志位设置为true
        dropDownMenuShown = true;
        return super.performClick();
    }

    /**
     * 重设下拉菜单的显示状态
     */
    public void setDropDownMenuShown(boolean shown) {
        dropDownMenuShown = shown;
    }

    /**
     * 重写setSelection方法来调整spinner位置重复选择时无法回调的问题
     */
    @Override
    public void setSelection(int position) {

        // 重复设置选中项是否会回调标志位，如果重复设置选中项，必定不会走onItemSelected方法
        boolean sameSelected = position == getSelectedItemPosition();

        // The repeat test has to run before this call, because once the base class has applied the
        // position, getSelectedItemPosition already equals it and every call would look like a
        // repeat.
        super.setSelection(position);

        // 既然没有上下调整过，可能就不会走onItemSelected方法，我们自行调用，否则会出现后台数据选中和UI不匹配情况
        OnItemSelectedListener listener = getOnItemSelectedListener();
        // The manual callback fires only for a repeat with a listener set, passing this spinner as
        // parent plus the current selected view and id; a changed position is left to the base
        // class.
        if (sameSelected && listener != null) {
            // Spinner.java中，该方法需要传的前3个参数：View view, int position, long id
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {

        // 重复设置选中项是否会回调标志位，如果重复设置选中项，必定不会走onItemSelected方法
        boolean sameSelected = position == getSelectedItemPosition();

        super.setSelection(position, animate);

        // 既然没有上下调整过，可能就不会走onItemSelected方法，我们自行调用，否则会出现后台数据选中和UI不匹配情况
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (sameSelected && listener != null) {
            // Spinner.java中，该方法需要传的前3个参数：View view, int position, long id
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
