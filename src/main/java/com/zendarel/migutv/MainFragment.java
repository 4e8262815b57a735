/*
 * Builds the home browse screen: six rows of movie cards, a row of text options, and a window
 * background that follows the focused movie. Focusing a movie stores its background URL and
 * restarts a 300 ms Timer whose task posts BackgroundUpdateTask to this fragment's handler.
 * Outside tasks reach the fragment through the static accessors and DelayedLoadTask's public
 * field, and loadBackground reads state that only onActivityCreated sets.
 */
package com.zendarel.migutv;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ImageCardView;
import android.support.v17.leanback.widget.SearchOrbView;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.bumptech.glide.Glide;

import unnamed.CardPresenter;
import unnamed.ContentRow;
import unnamed.ContentRowPresenter;
import unnamed.HeadersBrowseFragment;
import unnamed.HiddenRowPresenter;
import unnamed.MainBackgroundTarget;
import unnamed.ItemAdapter;
import unnamed.Movie;
import unnamed.MovieList;
import unnamed.OnItemClickedListener;
import unnamed.OnItemSelectedListener;
import unnamed.RowDataAdapter;
import unnamed.RowViewPresenter;
import unnamed.SearchClickListener;
import unnamed.BackgroundUpdateTask;
import unnamed.ViewPresenter;
import unnamed.ViewPresenterSelector;
import unnamed.WindowBackgroundManager;
import unnamed.WrapperPresenterSelector;

public class MainFragment extends HeadersBrowseFragment {
    /**
     * Bound to the looper of the thread that constructs the fragment; DelayedLoadTask posts
     * through it so its follow-up work leaves the Timer's background thread.
     */
    private final Handler handler = new Handler();
    private WindowBackgroundManager backgroundManager;
    private Drawable backgroundDrawable;
    private DisplayMetrics displayMetrics;
    /**
     * Replaced on each movie focus after the previous one is cancelled, so at most one delayed
     * load is pending; null until the first movie is focused.
     */
    private Timer timer;
    private String selectedName;

    public static WindowBackgroundManager getBackgroundManager(MainFragment fragment) {
        return fragment.backgroundManager;
    }

    /**
     * Loads the redirected URL, sized to the full display, with the default drawable on error. It
     * reads displayMetrics, backgroundDrawable and timer, so it needs onActivityCreated to have
     * run and a movie focus to have created a Timer.
     */
    public static void loadBackground(MainFragment fragment, String url) {
        int width = fragment.displayMetrics.widthPixels;
        int height = fragment.displayMetrics.heightPixels;
        Glide.with(fragment.getActivity())
                .load(unnamed.HttpClient.redirect(url))
                .centerCrop()
                .error(fragment.backgroundDrawable)
                .into(new MainBackgroundTarget(fragment, width, height));
        fragment.timer.cancel();
    }

    public static String getSelectedName(MainFragment fragment) {
        return fragment.selectedName;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i(MainFragment.class.getSimpleName(), "onCreate");
        super.onActivityCreated(savedInstanceState);

        // attach the background manager to the window's decor view
        backgroundManager = WindowBackgroundManager.getInstance(getActivity());
        WindowBackgroundManager manager = backgroundManager;
        View decorView = getActivity().getWindow().getDecorView();
        // A manager that is already attached makes this throw, so one manager instance can be
        // attached to a window only once.
        if (manager.attached) {
            throw new IllegalStateException("Already attached to " + manager.backgroundView);
        }
        manager.backgroundView = decorView;
        manager.attached = true;
        Drawable serviceDrawable = manager.service.drawable;
        manager.backgroundColor = 0;
        // A fresh copy from the constant state is mutated so that later changes to the manager's
        // drawable do not touch the service's drawable or other copies.
        manager.backgroundDrawable = serviceDrawable == null
                ? null
                : serviceDrawable.getConstantState().newDrawable().mutate();
        manager.updateImmediate();

        backgroundDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.default_background);
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        setTitle(getString(R.string.browse_title));
        setHeadersState(1);
        headersBackStackEnabled = true;

        // set headers background color
        brandColor = ContextCompat.getColor(getActivity(), R.color.fastlane_background);
        brandColorSet = true;
        // If the headers fragment already exists it takes the color now; otherwise the color is
        // only stored in brandColor.
        if (headersFragment != null) {
            headersFragment.setBackgroundColor(brandColor);
        }

        // set search icon color
        searchAffordanceColors = new SearchOrbView.Colors(ContextCompat.getColor(getActivity(), R.color.search_opaque));
        searchAffordanceColorSet = true;
        if (titleViewAdapter != null) {
            titleViewAdapter.setSearchAffordanceColors(searchAffordanceColors);
        }

        setupRows();

        // set OnSearchClickedListener
        setOnSearchClickedListener(new SearchClickListener(this));

        // set OnItemViewClickedListener
        onItemViewClickedListener = new ItemClickListener();
        if (mainRowsAdapter != null) {
            mainRowsAdapter.setOnItemViewClickedListener(onItemViewClickedListener);
        }

        // set OnItemViewSelectedListener
        onItemViewSelectedListener = new ItemSelectedListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // timer is null when no movie was ever focused; cancelling drops any scheduled
        // DelayedLoadTask so it cannot post after the fragment is destroyed.
        if (timer != null) {
            Log.d(MainFragment.class.getSimpleName(), "onDestroy: " + timer.toString());
            timer.cancel();
        }
    }

    private void setupRows() {
        CardPresenter cardPresenter = new CardPresenter();

        int i;
        ItemAdapter rowsAdapter = new ItemAdapter(new ContentRowPresenter());
        List<Movie> list = MovieList.setupMovies();

        // Six category rows, with header ids 0 to 5 and titles from MovieList.categories, so that
        // array needs at least six entries.
        for (i = 0; i < 6; i++) {
            // Row 0 keeps the list's order; each later row reshuffles the same list in place, so
            // rows can show different movies.
            if (i != 0) {
                Collections.shuffle(list);
            }
            ItemAdapter m = new ItemAdapter(cardPresenter);
            // Fifteen cards cycle through indices 0 to 4 (j = 7 gives 2), so the first five movies
            // appear three times each and the list needs at least five.
            for (int j = 0; j < 15; j++) {
                m.add(list.get(j % 5));
            }


            HeaderItem header =
                    new HeaderItem(i, MovieList.categories[i]);
            rowsAdapter.add(new ContentRow(header, m));
        }

        // The loop leaves i at 6, so the preferences header gets id 6, one past the last category.
        HeaderItem header =
                new HeaderItem(i, "PREFERENCES");

        ItemAdapter m = new ItemAdapter(new TextPresenter());
        // These strings double as click keys: ItemClickListener opens BrowseErrorActivity for the
        // error_fragment text and shows a toast for the rest.
        m.add(getResources().getString(R.string.grid_view));
        m.add(getString(R.string.error_fragment));
        m.add(getResources().getString(R.string.personal_settings));
        rowsAdapter.add(new ContentRow(header, m));

        adapter = rowsAdapter;
        ViewPresenterSelector presenterSelector = adapter.presenterSelector;

        if (presenterSelector == null) {
            throw new IllegalArgumentException("Adapter.getPresenterSelector() is null");
        }

        if (presenterSelector != adapterPresenter) {
            adapterPresenter = presenterSelector;
            ViewPresenter[] presenters = presenterSelector.getPresenters();
            HiddenRowPresenter gridHeaderPresenter = new HiddenRowPresenter();

            // the adapter's presenters plus one extra presenter at the end
            ViewPresenter[] allPresenters = new ViewPresenter[presenters.length + 1];
            System.arraycopy(presenters, 0, allPresenters, 0, presenters.length);
            allPresenters[allPresenters.length - 1] = gridHeaderPresenter;

            adapter.setPresenterSelector(
                    new WrapperPresenterSelector(
                            this,
                            presenterSelector,
                            gridHeaderPresenter,
                            allPresenters));
        }

        // Before the view exists only the fields are set; the rows and headers fragments are fed
        // once getView returns non-null.
        if (getView() != null) {
            super.replaceMainFragment(selectedPosition);
            if (mainRowsAdapter != null) {
                mainRowsAdapter.setAdapter(new RowDataAdapter(rowsAdapter));
            }
            headersFragment.setAdapter(rowsAdapter);
        }
    }

    /**
     * Debounces background changes: each focused Movie cancels the pending Timer and schedules a
     * new one, so only a movie kept in focus 300 ms reaches DelayedLoadTask.
     */
    private final class ItemSelectedListener implements OnItemSelectedListener {
        private MainFragment fragment = MainFragment.this;

        @Override
        public final void onItemSelected(
                ViewPresenter.ViewHolder itemViewHolder,
                Object item,
                RowViewPresenter.ViewHolder rowViewHolder,
                Object row) {
            if (item instanceof Movie) {
                fragment.selectedName = ((Movie) item).backgroundImageUrl;
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new DelayedLoadTask(), 300);
            }
        }
    }

    /**
     * Runs on the Timer's thread, so it does no UI work and only posts BackgroundUpdateTask to the
     * handler; its public fragment field lets that task reach this fragment.
     */
    public final class DelayedLoadTask extends TimerTask {
        public final MainFragment fragment = MainFragment.this;

        @Override
        public final void run() {
            handler.post(new BackgroundUpdateTask(this));
        }
    }

    /**
     * Shows the preferences row as 200 by 200 pixel focusable squares with white centered text;
     * items must be Strings or the cast in onBindViewHolder throws.
     */
    final class TextPresenter extends ViewPresenter {
        private MainFragment fragment = MainFragment.this;

        @Override
        public final ViewPresenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new ViewGroup.LayoutParams(200, 200));
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
            textView.setBackgroundColor(
                    ContextCompat.getColor(fragment.getActivity(), R.color.default_background));
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);

            return new ViewPresenter.ViewHolder(textView);
        }

        @Override
        public final void onBindViewHolder(ViewPresenter.ViewHolder viewHolder, Object item) {
            ((TextView) viewHolder.view).setText((String) item);
        }

        @Override
        public final void onUnbindViewHolder(ViewPresenter.ViewHolder viewHolder) {

        }
    }

    /**
     * Dispatches clicks by item type: a Movie opens DetailsActivity with a shared-element
     * transition, and a String opens BrowseErrorActivity or shows a toast.
     */
    final class ItemClickListener implements OnItemClickedListener {
        private MainFragment fragment = MainFragment.this;

        ItemClickListener() {
        }

        @Override
        public final void onItemClicked(
                ViewPresenter.ViewHolder itemViewHolder,
                Object item,
                RowViewPresenter.ViewHolder rowViewHolder,
                Object row) {
            if (item instanceof Movie) {
                Movie movie = (Movie) item;
                Log.d(MainFragment.class.getSimpleName(), "Item: " + item.toString());
                Intent intent = new Intent(fragment.getActivity(), DetailsActivity.class);
                // Stored under "Movie", the key VideoDetailsFragment reads with
                // getSerializableExtra.
                intent.putExtra("Movie", movie);

                // The card's main image becomes the shared element named "hero", the same name
                // VideoDetailsFragment waits for; the cast requires the clicked view to be an
                // ImageCardView.
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.getActivity(),
                        ((ImageCardView) itemViewHolder.view).getMainImageView(),
                        "hero")
                        .toBundle();
                fragment.getActivity().startActivity(intent, bundle);
            } else if (item instanceof String) {

                final String title = (String) item;
                // contains rather than equals, so any title that includes the error_fragment text
                // opens BrowseErrorActivity.
                if (title.contains(fragment.getString(R.string.error_fragment))) {
                    Intent intent = new Intent(fragment.getActivity(), BrowseErrorActivity.class);
                    fragment.startActivity(intent);
                } else {
                    Toast.makeText(fragment.getActivity(), title, Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }

}
