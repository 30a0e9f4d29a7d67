/*
 * Shows the about layout and, on back, returns to the home screen rather than to whatever screen
 * lies below.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * About screen: the app's name and what it does.
 */
public class About_flagmorph extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clear-top with single-top reuses a running home screen and drops the screens above it,
        // rather than stacking a second copy.
        startActivity(new Intent(getApplicationContext(), MainHoamePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
