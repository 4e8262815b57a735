/*
 * Builds a vertical TwoWayView demo list from a fixed sequence of labelled DemoItems, each given
 * two numbers, and wires it up for loading more items. The activity is the adapter's load
 * callback, so loadMore starts a DataLoadTask that is given both this activity and the adapter. An
 * ItemScrollListener built on the same adapter is attached to the view last.
 */
package cn.tordarel.twowayviewlib.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.TwoWayLayoutManager;
import org.lucasr.twowayview.widget.SpacingItemDecoration;
import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.BaseItemAdapter;
import unnamed.DataLoadTask;
import unnamed.CellItem;
import unnamed.DemoAdapter;
import unnamed.DemoItem;
import unnamed.ItemScrollListener;

public class DemoTwoWayViewActivity extends Activity implements BaseItemAdapter.LoadCallback {


    private TwoWayView mTwoWayView;

    @Override
    public final void loadMore(BaseItemAdapter adapter) {
        // A new task is built on every call, so each request gets its own task object.
        DataLoadTask task = new DataLoadTask(this, adapter);
        task.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_two_way_view);

        this.mTwoWayView = (TwoWayView) findViewById(R.id.twv_main_layout_activity_demo_two_way_view);
        this.mTwoWayView.setOrientation(TwoWayLayoutManager.Orientation.VERTICAL);
        // setHasFixedSize tells the RecyclerView base class that adapter changes won't change the
        // view's own size, so it can skip a full relayout.
        this.mTwoWayView.setHasFixedSize(true);
        // Both spacing arguments are 12, so their order doesn't matter here.
        this.mTwoWayView.addItemDecoration(new SpacingItemDecoration(12, 12));


        // Items show in the order they are added here. The full list holds 96 items before any
        // more are loaded.
        List<CellItem> items = new ArrayList<>();

        items.add(new DemoItem("测试0", 120, 8));


        // The index runs from 1 to 6, giving six items, and the next loop gives four more, for
        // indices 7 to 10.
        for (int i = 1; i < 7; i++)
            items.add(new DemoItem("测试" + i, 20, 16));
        for (int i = 7; i < 11; i++)
            items.add(new DemoItem("测试" + i, 30, 16));


        items.add(new DemoItem("测试11", 120, 8));
        items.add(new DemoItem("测试12", 40, 40));
        items.add(new DemoItem("测试13", 80, 20));


        for (int i = 14; i < 16; i++)
            items.add(new DemoItem("测试" + i, 20, 20));
        items.add(new DemoItem("测试16", 40, 20));

        // This loop adds twenty items, with indices 17 to 36.
        for (int i = 17; i < 37; i++)
            items.add(new DemoItem("测试" + i, 30, 30));
        items.add(new DemoItem("测试37", 40, 40));


        for (int i = 38; i < 40; i++)
            items.add(new DemoItem("测试" + i, 20, 20));

        // This label carries no index, so it sits between items 39 and 40.
        items.add(new DemoItem("测试两左右", 40, 20));

        items.add(new DemoItem("测试40", 80, 20));


        // From here each group starts its own suffix at 0.
        for (int i = 0; i < 3; i++)
            items.add(new DemoItem("三个测试" + i, 40, 16));

        items.add(new DemoItem("测试4_1", 30, 10));
        items.add(new DemoItem("测试4_2", 10, 10));
        items.add(new DemoItem("测试4_3", 40, 10));
        items.add(new DemoItem("测试4_4", 40, 10));


        for (int i = 0; i < 3; i++)
            items.add(new DemoItem("三个等宽" + i, 40, 20));


        for (int i = 0; i < 6; i++)
            items.add(new DemoItem("六个等宽" + i, 20, 8));


        for (int i = 0; i < 6; i++)
            items.add(new DemoItem("六等宽DL" + i, 40, 20));

        for (int i = 0; i < 5; i++)
            items.add(new DemoItem("5等宽SL" + i, 24, 8));


        // This is the largest group, with 27 items.
        for (int i = 0; i < 27; i++)
            items.add(new DemoItem("竖向平分测试" + i, 40, 24));


        DemoAdapter adapter = new DemoAdapter(this, this.mTwoWayView, items);
        this.mTwoWayView.setAdapter(adapter);

        // The callback is set only after the adapter is attached, so no loadMore call can reach
        // this activity before this line.
        adapter.loadCallback = this;
        mTwoWayView.setOnScrollListener(new ItemScrollListener(this, adapter));
    }


}
