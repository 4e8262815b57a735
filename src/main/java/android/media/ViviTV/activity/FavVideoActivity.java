/*
 * Shows a grid of stored records of the kind given by the "favType" intent extra, with a
 * multi-select mode for deleting them. onCreate binds the views and click handlers, registers this
 * activity as an observer of the shared RecordManager, then calls loadVideos. loadVideos reads the
 * records, merges in a second record type for kinds 1 and 3, and either builds the RecordAdapter
 * or refreshes it. The choose buttons switch the adapter between normal and select mode. Deleting
 * removes each checked record through the manager and then reloads, and static getters hand the
 * list, adapter and choose views to code holding an instance.
 */
package android.media.ViviTV.activity;

import android.graphics.drawable.ColorDrawable;
import android.media.ViviTV.model.VodRecode;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.zendarel.migutv.R;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;
import unnamed.RecordAdapter;
import unnamed.RecordManager;

public class FavVideoActivity extends BaseActivity implements View.OnClickListener, Observer{
    private TextView titleView, emptyView;
    private RecordAdapter adapter;
    private RecordManager dataManager;
    private ArrayList<VodRecode> videoList;
    private GridView gridView;
    private View chooseLayout;
    private Button chooseAllButton, chooseDelButton, chooseExitButton, chooseMultButton;
    /**
     * 0 means the kind has not been read yet; loadVideos reads the extra only once, so reloads
     * after a delete keep the same kind. A missing extra gives -1, which matches no title case and
     * is passed to getRecords as is.
     */
    private int favType = 0;

    @Override
    public void update(final Observable observable, final Object o) {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_grid_layout);

        dataManager = RecordManager.getInstance(this);
        // java.util.Observable keeps a reference to each observer, so the matching deleteObserver
        // in onDestroy is needed to let the manager drop this activity.
        dataManager.addObserver(this);

        titleView = (TextView) findViewById(R.id.favorite_type);
        emptyView = (TextView) findViewById(R.id.fav_empty);
        chooseLayout = findViewById(R.id.fav_choose);
        chooseAllButton = (Button) findViewById(R.id.fav_choose_all);
        chooseDelButton = (Button) findViewById(R.id.fav_choose_del);
        chooseExitButton = (Button) findViewById(R.id.fav_choose_exit);
        chooseMultButton = (Button) findViewById(R.id.fav_choose_mult);

        gridView = (GridView) findViewById(R.id.favorite_grid);
        // Color 0 is fully transparent, so the grid draws no default selection highlight.
        gridView.setSelector(new ColorDrawable(0));
        gridView.requestFocus();

        gridView.setOnItemClickListener(new ItemClickListener(this));
        gridView.setOnItemLongClickListener(new ItemLongClickListener(this));
        chooseAllButton.setOnClickListener(this);
        chooseDelButton.setOnClickListener(this);
        chooseExitButton.setOnClickListener(this);
        chooseMultButton.setOnClickListener(this);

        loadVideos();
    }

    @Override
    protected String getPageName() {
        // Every kind except 1, including 2 and 3, reports "PlayHistory".
        String page = "PlayHistory";
        if (1 == favType) {
            page = "Favorite";
        }
        return page;
    }

    private void loadVideos() {
        if (favType == 0) {
            // Example: an intent with favType=3 sets the history titles and loads type 3 records
            // plus type 4 records.
            favType = (getIntent().getIntExtra("favType", -1));
        }
        switch (favType) {
            case 1:
                titleView.setText(R.string.my_collection);
                emptyView.setText(R.string.my_collection_no);
                break;
            case 3:
                titleView.setText(R.string.play_collect_played);
                emptyView.setText(R.string.play_history_no);
                break;
            case 2:
                titleView.setText(R.string.play_collect_tv_renewnum);
                emptyView.setText(R.string.play_chase_no);
                break;
        }
        videoList = dataManager.getRecords(favType);
        // favorites and history each merge in records of one more type
        ArrayList<VodRecode> newList = null;
        if (favType == 1) {
            newList = dataManager.getRecords(5);
        } else if (favType == 3) {
            newList = dataManager.getRecords(4);
        }
        if (newList != null) {
            videoList.addAll(newList);
        }
        // The first load builds the adapter; later loads clear the checked positions before
        // swapping in the new list, since old indexes would point at shifted records after a
        // delete.
        if (adapter == null) {
            adapter = new RecordAdapter(this, videoList);
        } else {
            adapter.resetCheckedPositions(null);
            adapter.updateRecords(videoList);
        }

        // With no records the grid and the multi-select button are hidden and the empty text
        // shown; nothing here makes them visible again, and the adapter is attached only when
        // there is data.
        if (videoList == null || videoList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            chooseMultButton.setVisibility(View.GONE);
        } else {
            gridView.setAdapter(adapter);
        }

        // Puts the selection on the first item whenever the adapter holds any records.
        if (adapter.getCount() > 0) {
            gridView.setSelection(0);
        }
    }

    @Override
    public void onDestroy() {
        dataManager.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back closes the page with the zoom animations and still passes the key on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fav_choose_all: {
                RecordAdapter adapter = this.adapter;
                // Replaces the checked list with every index; for 3 records it becomes [0, 1, 2],
                // and the notify call redraws the cells as checked.
                adapter.checkedPositions = new ArrayList<>();
                for (int i = 0; i < adapter.records.size(); i++) {
                    adapter.checkedPositions.add(Integer.valueOf(i));
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case R.id.fav_choose_mult:
                // Select mode swaps the single multi-select button for the choose bar; exit below
                // reverses both.
                adapter.setSelectMode(true);
                chooseMultButton.setVisibility(View.GONE);
                chooseLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.fav_choose_exit:
                adapter.setSelectMode(false);
                chooseMultButton.setVisibility(View.VISIBLE);
                chooseLayout.setVisibility(View.GONE);
                break;
            case R.id.fav_choose_del:
                deleteChecked();
                break;
        }
    }

    private void deleteChecked() {
        ArrayList<Integer> checkedPositions = adapter.checkedPositions;
        // videoList is not changed inside the loop, so each index still matches the adapter's
        // checked positions; the Integer cast makes remove() drop the value i rather than the
        // element at index i.
        for (int i =0; i<videoList.size(); i++) {
            if (checkedPositions.contains(i)) {
                VodRecode vodRecode = videoList.get(i);
                dataManager.removeRecord(vodRecode.id, vodRecode.type, Boolean.TRUE);
                checkedPositions.remove((Integer) i);
            }
        }
        // Reloading rereads the records from the manager, so deleted ones disappear from the grid.
        loadVideos();
    }

    /**
     * Static accessors that let other classes reach this activity's private state.
     */
    public static ArrayList<VodRecode> getVideoList(FavVideoActivity activity) {
        return activity.videoList;
    }

    public static RecordAdapter getAdapter(FavVideoActivity activity) {
        return activity.adapter;
    }

    public static Button getChooseMultButton(FavVideoActivity activity) {
        return activity.chooseMultButton;
    }

    public static View getChooseLayout(FavVideoActivity activity) {
        return activity.chooseLayout;
    }


}
