// Stand-in for Android-SpinKit's SpinKitView (served by no registry): a plain View in the loading indicator's place.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws no spinner.
 */
public class SpinKitView extends View {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
