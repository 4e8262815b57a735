/*
 * Sets the details layout as content and does nothing else; intent extras are left for the views
 * it hosts.
 */
package com.zendarel.migutv;

import android.app.Activity;
import android.os.Bundle;

public class DetailsActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
    }
}
