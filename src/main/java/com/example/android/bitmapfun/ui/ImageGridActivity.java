/*
 * Fills the screen with an ImageGridFragment and adds it under a fixed tag.
 */
package com.example.android.bitmapfun.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import unnamed.ImageGridFragment;

public class ImageGridActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the earlier fragment, so the tag lookup
        // finds it and no second copy is added.
        if (getSupportFragmentManager().findFragmentByTag("ImageGridFragment") == null) {
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, new ImageGridFragment(), "ImageGridFragment");
            ft.commit();
        }
    }
}
