package com.zendarel.migutv;

import android.app.Activity;
import android.os.Bundle;

import unnamed.MovieDetailsFragment;

/**
 * Leanback template screen that plays the movie passed in the "Movie" extra in its video fragment.
 */
public class PlaybackActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack two.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new MovieDetailsFragment())
                    .commit();
        }
    }
}
