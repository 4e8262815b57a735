/*
 * Home-page item fragment that inflates its common layout and does nothing on load-more. It
 * listens on the event bus for requests to scroll its list to a given position.
 */
package com.zendarel.migutv.fragments;

import android.media.ViviTV.model.CustomEvent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.migutv.R;

import org.greenrobot.eventbus.Subscribe;

import unnamed.BaseItemAdapter;

public class HomeItemFragmentV2 extends BaseHomeItemFragmentV2 {

    @Override
    public View doOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root element's layout parameters are not resolved
        // against a container here.
        return  inflater.inflate(R.layout.layout_home_item_fragment_common_v2, null);
    }

    @Override
    protected void doLoadMoreData(BaseItemAdapter adapter) { }

    /**
     * Declared with an Object parameter, so it receives every event posted on the bus; anything
     * other than a CustomEvent is dropped at once.
     */
    @Subscribe
    public void handleEvent(Object msg) {
        if(!(msg instanceof CustomEvent)) return;
        CustomEvent customEvent = (CustomEvent) msg;
        switch (customEvent.getType()) {
            case 100004:               //滚动到事件携带的位置,负数按0处理
                // The data object must be an Integer or the cast throws ClassCastException; for
                // example, 5 scrolls to position 5.
                int pos = (((Integer) customEvent.getDataObject()) < 0 ? 0 : (Integer) customEvent.getDataObject());
                Log.i(TAG, "handleEvent: " + pos);
                twoWayView.scrollToPosition(pos);
                break;

        }
    }
}
