/*
 * Renders the text typed on this screen into a bitmap sized to fit that text, and hands it back
 * through a static field and result code 5. The result carries no intent, so the caller has to
 * read finalBitmapText once the result arrives. The done button refuses blank input with an error
 * and keeps the screen open.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Draws the typed text into finalBitmapText and returns result code 5, which makes
 * DisplayImage_flagmorph put it on its overlay.
 */
public class AddText extends Activity {

    /**
     * Static, so the bitmap outlives this screen. Each accepted done replaces it.
     */
    public static Bitmap finalBitmapText;
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_text);
        editText = findViewById(R.id.edittext);

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                // trim makes a text of only spaces count as empty, the same as typing nothing.
                if (text.trim().isEmpty()) {
                    editText.setError("Type a text");
                    return;
                }
                // White with a dark shadow stays readable on light and dark photos alike.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(60);
                paint.setColor(Color.WHITE);
                paint.setShadowLayer(4, 0, 0, Color.BLACK);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // The width is the measured advance of the text. The height is descent minus
                // ascent, and ascent is negative: if ascent were -56 and descent 15, the height
                // would be 71 pixels.
                finalBitmapText = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                        (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
                // Putting the baseline at -ascent makes the tallest glyphs start at the top row
                // and descenders end at the bottom row.
                new Canvas(finalBitmapText).drawText(text, 0, -metrics.ascent, paint);
                setResult(5);
                finish();
            }
        });
    }
}
