/*
 * Branches after the morph is saved: yes opens the text screen and no goes straight to the final
 * screen. Each button sets the static bgval before it starts the next screen.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Asks whether to add a text. bgval tells FinalDisplay_facemorh which image to show: 1 for the
 * capture with text, 0 for the plain morph.
 */
public class Askquestion_Morphing extends Activity {

    /**
     * Static, so it keeps the last choice for the life of the process. It stays 0 until yes is
     * tapped.
     */
    public static int bgval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.askquestion_morphing);

        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgval = 1;
                // CLEAR_TOP with SINGLE_TOP reuses an instance that is already in the stack and
                // drops the screens above it, rather than stacking a new copy.
                startActivity(new Intent(getApplicationContext(), DisplayImage_flagmorph.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgval = 0;
                startActivity(new Intent(getApplicationContext(), FinalDisplay_facemorh.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }
}
