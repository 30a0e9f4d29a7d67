package com.pelrador.facemorphingfla.nagmnlvnys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.io.FileNotFoundException;

/**
 * Home screen. Picks a photo from the gallery, hands it to Global_flagmorph and opens
 * Morphing_flagmorph.
 */
public class MainHoamePage extends Activity {

    static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_hoame_page);

        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the user here.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                ((Global_flagmorph) getApplication()).setImage(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
                startActivity(new Intent(getApplicationContext(), Morphing_flagmorph.class));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Home finishes, so that yes on the exit screen closes the app.
        startActivity(new Intent(getApplicationContext(), Exit_flagmorph.class));
        finish();
    }
}
