package com.zendarel.migutv;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.model.HomeItemInfo;

import org.robolectric.Robolectric;

import unnamed.HomePageManager;
import unnamed.UrlHandler;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the screen-flow job tests: follow a home tile's link, open the next screen. */
public abstract class FlowTest extends JobTest {

    /** Lets background work and the main looper run for about ms (for what must not happen). */
    static void settle(long ms) throws Exception {
        // The condition only turns true on the wall clock, so until never returns early. ms must
        // stay below the time until allows before it fails.
        long end = System.currentTimeMillis() + ms;
        until(() -> System.currentTimeMillis() >= end);
    }

    /** Follows a tile's ott:// link as the home adapters do; returns the intent of the screen it opens. */
    static Intent route(Activity from, String url, String title) {
        HomeItemInfo tile = new HomeItemInfo();
        tile.setTitle(title);
        // The handler is chosen by the url, and the tile hands it the title.
        UrlHandler handler = HomePageManager.getInstance(from).getHandler(url);
        handler.setData(tile);
        handler.handleUrl(url);
        // Null when the handler started no screen.
        return shadowOf(from).getNextStartedActivity();
    }

    static Activity blank() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Waits for the screen that from starts (after its background work) and returns its intent. */
    static Intent next(Activity from) throws Exception {
        // An array lets the lambda hand the intent out. getNextStartedActivity consumes the
        // intent, so it is kept from the first non-null read.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
