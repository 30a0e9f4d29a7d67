/*
 * Robolectric tests of the morph screen opened from a grey photo. They read pixels of the shown
 * composite to check that the photo fills the left half and a flag the right half. They also check
 * that tapping a flag or moving the split and alpha seek bars changes the composite, that the
 * picker button toggles the flag list, and that save captures the view and opens the question
 * screen.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MorphTest {

    Morphing_flagmorph morph;

    @Before
    public void openFromTheStart() throws Exception {
        morph = Flow.morph();
    }

    /** The colour of the composite at x (left half 0..199, flag strip 201..399) and mid height. */
    int composite(int x) {
        return Flow.shown(morph.findViewById(R.id.image)).getPixel(x, 200);
    }

    int flag(int resource) {
        // Takes pixel (0,0) of a flag resource as that flag's colour.
        return BitmapFactory.decodeResource(morph.getResources(), resource).getPixel(0, 0);
    }

    static void assertColour(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            // Shifts 0, 8 and 16 compare blue, green and red one byte at a time, each within 2.
            // Alpha, the top byte, is not compared.
            assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 2);
        }
    }

    @Test
    public void firstCompositeIsFlagOneOverTheRightHalfUntilAnotherIsTapped() {
        assertColour(Flow.PHOTO, composite(100));
        assertColour(flag(R.drawable.flag1), composite(300));
        // Flags are found inside the scroll view by their tag, a number in string form.
        morph.findViewById(R.id.scrollviews).findViewWithTag("3").performClick();
        assertColour(flag(R.drawable.flag3), composite(300));
    }

    @Test
    public void seekBarsMoveTheSplitAndSetTheAlpha() {
        ((SeekBar) morph.findViewById(R.id.seek)).setProgress(100);
        // Progress 100 pushes the split to the right edge, so x 300 shows the photo. Progress 0
        // pushes it left, so x 100 shows the flag.
        assertColour(Flow.PHOTO, composite(300));
        ((SeekBar) morph.findViewById(R.id.seek)).setProgress(0);
        assertColour(flag(R.drawable.flag1), composite(100));
        ((SeekBar) morph.findViewById(R.id.seekalpha)).setProgress(0);
        // Alpha progress 0 still leaves the composite at alpha 100, within 2, so the lowest
        // setting does not make the flag fully transparent.
        assertEquals(100, Color.alpha(composite(100)), 2);
    }

    @Test
    public void pickerButtonHidesAndShowsTheFlags() {
        View flags = morph.findViewById(R.id.scrollviews);
        // The picker button has no id here, so it is found as the first child of the save button's
        // parent.
        View pickerButton = ((ViewGroup) morph.findViewById(R.id.save).getParent()).getChildAt(0);
        pickerButton.performClick();
        assertEquals(View.GONE, flags.getVisibility());
        pickerButton.performClick();
        assertEquals(View.VISIBLE, flags.getVisibility());
    }

    @Test
    public void saveCapturesTheMorphAndAsksAboutText() {
        morph.findViewById(R.id.save).performClick();
        Bitmap saved = Morphing_flagmorph.morphbit;
        // The capture is the view as drawn: flag 1 on its right side.
        assertColour(flag(R.drawable.flag1), saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2));
        Flow.next(morph, Askquestion_Morphing.class);
    }

    @Test
    public void backGoesHome() {
        // Back on the morph screen has to start the home screen.
        morph.onBackPressed();
        Flow.next(morph, MainHoamePage.class);
    }
}
