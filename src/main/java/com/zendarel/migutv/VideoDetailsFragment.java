/*
 * Builds the details screen for the Movie in the activity's intent: an overview row with the card
 * image and three actions, then one row of related movies, over a parallax background loaded with
 * the movie's background image. With no Movie extra, onCreate creates only the background helper
 * and sets up nothing else. The static getters let classes that receive this fragment, such as the
 * image targets and PlaybackLaunchListener, reach its helper, adapter and movie. Clicking a
 * related movie starts another DetailsActivity with the same "Movie" key.
 */
package com.zendarel.migutv;

import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ImageCardView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import unnamed.BackgroundVideoHelper;
import unnamed.CardPresenter;
import unnamed.ContentRow;
import unnamed.ContentRowPresenter;
import unnamed.DetailsAction;
import unnamed.DetailsBackgroundHelper;
import unnamed.DetailsFragmentBase;
import unnamed.DetailsOverviewImageTarget;
import unnamed.DetailsOverviewPresenter;
import unnamed.FragmentContexts;
import unnamed.ItemAdapter;
import unnamed.Movie;
import unnamed.MovieDescriptionPresenter;
import unnamed.MovieList;
import unnamed.OnItemClickedListener;
import unnamed.OverviewRow;
import unnamed.ParallaxBackgroundDrawable;
import unnamed.ParallaxTargetBase;
import unnamed.PlaybackLaunchListener;
import unnamed.RowViewPresenter;
import unnamed.ScaledBitmapDrawable;
import unnamed.SharedElementHelper;
import unnamed.TransitionUtil;
import unnamed.TypePresenterSelector;
import unnamed.VideoBackgroundTarget;
import unnamed.ViewPresenter;

public class VideoDetailsFragment extends DetailsFragmentBase {
    private ItemAdapter rowsAdapter;
    private TypePresenterSelector presenterSelector;
    private DetailsBackgroundHelper backgroundHelper;
    private Movie movie;

    /**
     * Scales 274 dp by the screen density and rounds; at density 2.0 the result is 548 pixels, at
     * 1.5 it is 411.
     */
    private static int dpToPx(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(274 * scale);
    }

    public static DetailsBackgroundHelper getBackgroundHelper(VideoDetailsFragment fragment) {
        return fragment.backgroundHelper;
    }

    public static ItemAdapter getRowsAdapter(VideoDetailsFragment fragment) {
        return fragment.rowsAdapter;
    }

    public static Movie getMovie(VideoDetailsFragment fragment) {
        return fragment.movie;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(VideoDetailsFragment.class.getSimpleName(), "onCreate DetailsFragment");
        super.onCreate(savedInstanceState);
        // Created before the movie check, so getBackgroundHelper returns a helper even when no
        // movie was passed.
        backgroundHelper = new DetailsBackgroundHelper(this);
        // A missing extra gives null and skips all setup below; an extra of another type throws
        // ClassCastException here.
        movie = (Movie) getActivity()
                .getIntent()
                .getSerializableExtra("Movie");

        if (movie != null) {
            presenterSelector = new TypePresenterSelector();
            rowsAdapter = new ItemAdapter(presenterSelector);

            Log.d(VideoDetailsFragment.class.getSimpleName(), "doInBackground: " + movie.toString());


            final OverviewRow detailsRow = new OverviewRow(movie);
            // A placeholder image is shown until DetailsOverviewImageTarget delivers the card image.
            detailsRow.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.default_background));
            // Both sides come from dpToPx, so the image target is square, for example 548 by 548
            // pixels at density 2.0.
            int width = dpToPx(getActivity().getApplicationContext(), 274);
            int height = dpToPx(getActivity().getApplicationContext(), 274);
            // The card URL goes through HttpClient.redirect; on failure Glide shows the default
            // background, and the target gets this fragment and the row to update.
            Glide.with(getActivity())
                    .load(unnamed.HttpClient.redirect(movie.cardImageUrl))
                    .centerCrop()
                    .error(R.drawable.default_background)
                    .into(new DetailsOverviewImageTarget(this, width, height, detailsRow));

            // Action ids 1, 2 and 3 identify trailer, rent and buy for PlaybackLaunchListener.
            ItemAdapter actionAdapter = new ItemAdapter();
            actionAdapter.add(
                    new DetailsAction(
                            1,
                            getResources().getString(R.string.watch_trailer_1),
                            getResources().getString(R.string.watch_trailer_2)));
            actionAdapter.add(
                    new DetailsAction(
                            2,
                            getResources().getString(R.string.rent_1),
                            getResources().getString(R.string.rent_2)));
            actionAdapter.add(
                    new DetailsAction(
                            3,
                            getResources().getString(R.string.buy_1),
                            getResources().getString(R.string.buy_2)));
            detailsRow.setActionsAdapter(actionAdapter);

            rowsAdapter.add(detailsRow);

            DetailsOverviewPresenter detailsPresenter = new DetailsOverviewPresenter(new MovieDescriptionPresenter());
            detailsPresenter.backgroundColor = ContextCompat.getColor(getActivity(), R.color.selected_background);
            detailsPresenter.backgroundColorSet = true;

            // postpone the enter transition until the "hero" shared element is ready
            SharedElementHelper sharedElementHelper = new SharedElementHelper();
            Activity activity = getActivity();
            // The name is the constant "hero", so isEmpty is always false and this throws only
            // when getActivity returns null.
            if (activity == null && !TextUtils.isEmpty("hero") || activity != null && TextUtils.isEmpty("hero")) {
                throw new IllegalArgumentException();
            }
            // For a helper whose recorded activity or name differs, it records both, notes whether
            // the window has a shared-element enter transition, postpones the activity's enter
            // transition, and posts a timeout runnable for 5000 ms later.
            if (activity != sharedElementHelper.transitionActivity
                    || !TextUtils.equals("hero", sharedElementHelper.sharedElementName)) {
                sharedElementHelper.transitionActivity = activity;
                sharedElementHelper.sharedElementName = "hero";
                sharedElementHelper.autoStartTransition =
                        TransitionUtil.getSharedElementEnterTransition(activity.getWindow()) != null;
                ActivityCompat.postponeEnterTransition(sharedElementHelper.transitionActivity);
                new Handler().postDelayed(new SharedElementHelper.TimeoutRunnable(sharedElementHelper), 5000L);
            }
            detailsPresenter.sharedElementListener = sharedElementHelper;
            detailsPresenter.participatingEntranceTransition = true;

            detailsPresenter.onActionClickedListener = new PlaybackLaunchListener(this);

            // Row presenters are picked by row class: OverviewRow here and ContentRow in
            // setupRelatedMovies, both registered before setAdapter hands rowsAdapter over.
            presenterSelector.addClassPresenter(OverviewRow.class, detailsPresenter);

            // Appends the related row after the overview row, so the overview stays at position 0.
            setupRelatedMovies();
            setAdapter(rowsAdapter);

            // set up the parallax background and load the movie's background image into it
            Movie movieItem = movie;
            DetailsBackgroundHelper helper = backgroundHelper;
            // The cover's vertical offset is animated from 0 to minus this dimension, for example
            // 0 to -100 pixels when it is 100.
            int parallaxMovement = FragmentContexts.getContext(helper.fragment).getResources()
                    .getDimensionPixelSize(R.dimen.lb_details_cover_drawable_parallax_movement);
            ScaledBitmapDrawable coverDrawable = new ScaledBitmapDrawable();
            ColorDrawable bottomDrawable = new ColorDrawable();
            ParallaxTargetBase.PropertyTarget parallaxTarget = new ParallaxTargetBase.PropertyTarget(coverDrawable,
                    PropertyValuesHolder.ofInt(ScaledBitmapDrawable.VERTICAL_OFFSET, 0, -parallaxMovement));
            // Built only when the helper has no parallax drawable yet; a coverBitmap the helper
            // already holds is placed in the new cover first.
            if (helper.parallaxDrawable == null) {
                if (helper.coverBitmap != null) {
                    coverDrawable.setBitmap(helper.coverBitmap);
                }
                helper.parallaxDrawable = new ParallaxBackgroundDrawable(FragmentContexts.getContext(helper.fragment),
                        helper.fragment.getParallax(), coverDrawable, bottomDrawable, parallaxTarget);
                DetailsFragmentBase detailsFragment = helper.fragment;
                ParallaxBackgroundDrawable parallaxDrawable = helper.parallaxDrawable;
                // If the fragment's background view does not exist yet, the drawable is only
                // stored in backgroundDrawable.
                if (detailsFragment.backgroundView != null) {
                    detailsFragment.backgroundView.setBackground(parallaxDrawable);
                }
                detailsFragment.backgroundDrawable = parallaxDrawable;
                // The video helper is given the fragment's parallax and the cover drawable held by
                // the new parallax drawable.
                helper.videoHelper = new BackgroundVideoHelper(null, helper.fragment.getParallax(),
                        helper.parallaxDrawable.getCoverDrawable());
            }
            // Requested as a bitmap and delivered to VideoBackgroundTarget with this fragment; on
            // failure the default background is used.
            DrawableTypeRequest<String> request = Glide.with(getActivity()).load(unnamed.HttpClient.redirect(movieItem.backgroundImageUrl));
            request.asBitmap()
                    .centerCrop()
                    .error(R.drawable.default_background)
                    .into(new VideoBackgroundTarget(this));

            // A newly created listener is never the stored one, so it is always installed; without
            // a rows fragment it is only kept in the field.
            DetailsItemClickListener listener = new DetailsItemClickListener();
            if (onItemViewClickedListener != listener) {
                onItemViewClickedListener = listener;
                if (rowsFragment != null) {
                    rowsFragment.setOnItemViewClickedListener(listener);
                }
            }

        }
    }

    /**
     * Needs rowsAdapter and presenterSelector, which onCreate creates before calling it. The list
     * is shuffled in place, then ten cards take indices 0 to 4 (j = 7 gives 2), so five movies
     * appear twice each and the list must hold at least five.
     */
    private void setupRelatedMovies() {
        String subcategories[] = {
                getString(R.string.related_movies)
        };

        List<Movie> list = MovieList.listMovies();

        Collections.shuffle(list);
        ItemAdapter listRowAdapter = new ItemAdapter(new CardPresenter());

        for (int j = 0; j < 10; j++) {
            listRowAdapter.add(list.get(j % 5));
        }

        // Header id 0 with the related-movies title, the only entry of subcategories.
        HeaderItem header = new HeaderItem(0, subcategories[0]);

        rowsAdapter.add(new ContentRow(header, listRowAdapter));
        presenterSelector.addClassPresenter(ContentRow.class, new ContentRowPresenter());
    }

    /**
     * Handles only Movie items, opening a new DetailsActivity for the clicked movie with its card
     * image as the "hero" shared element.
     */
    final class DetailsItemClickListener implements OnItemClickedListener {
        private VideoDetailsFragment fragment = VideoDetailsFragment.this;

        DetailsItemClickListener() {
        }

        @Override
        public final void onItemClicked(
                ViewPresenter.ViewHolder itemViewHolder,
                Object item,
                RowViewPresenter.ViewHolder rowViewHolder,
                Object row) {
            if (item instanceof Movie) {
                Log.d(VideoDetailsFragment.class.getSimpleName(), "Item: " + item.toString());
                Intent intent = new Intent(fragment.getActivity(), DetailsActivity.class);
                // The clicked movie is sent under "Movie", the key onCreate reads.
                intent.putExtra("Movie", (Movie) item);

                // The cast requires the clicked view to be an ImageCardView; any other view type
                // throws ClassCastException.
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.getActivity(),
                        ((ImageCardView) itemViewHolder.view).getMainImageView(),
                        "hero")
                        .toBundle();
                fragment.getActivity().startActivity(intent, bundle);
            }
        }
    }

}
