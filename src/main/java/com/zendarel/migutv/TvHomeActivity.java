/*
 * Takes all its behavior from Pre_launcherV2; onCreate only calls the superclass version.
 */
package com.zendarel.migutv;

import android.media.ViviTV.Pre_launcherV2;
import android.os.Bundle;

public class TvHomeActivity extends Pre_launcherV2
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
