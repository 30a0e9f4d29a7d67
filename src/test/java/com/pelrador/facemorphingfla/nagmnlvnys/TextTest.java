/*
 * Robolectric tests of the text path. They check that yes opens DisplayImage_flagmorph on the
 * morph bitmap, that AddText's bitmap comes back onto the overlay, and that blank text is refused.
 * They also check that the overlay drags and pinches, and that save captures the image with or
 * without the text. The type helper delivers AddText's result to the text screen by hand.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    Askquestion_Morphing question;

    @Before
    public void askFromTheStart() throws Exception {
        question = Flow.question();
    }

    DisplayImage_flagmorph textScreen() {
        question.findViewById(R.id.yes).performClick();
        // Yes has to set bgval to 1 before the text screen opens.
        assertEquals(1, Askquestion_Morphing.bgval);
        return Flow.next(question, DisplayImage_flagmorph.class);
    }

    /** Types the text in AddText, as the text screen opens it, and returns the AddText screen. */
    static AddText type(DisplayImage_flagmorph screen, String text) {
        screen.findViewById(R.id.text).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // AddText is built from the intent the text screen started, so it receives whatever that
        // screen sent.
        AddText addText = Robolectric.buildActivity(AddText.class, intent).setup().get();
        ((EditText) addText.findViewById(R.id.edittext)).setText(text);
        addText.findViewById(R.id.done).performClick();
        // Only a finished AddText delivers a result. A refused text leaves the text screen
        // untouched.
        if (addText.isFinishing()) {
            // Passes back AddText's own result code with no data, which matches what AddText
            // sends. Idling the main looper then runs any work that was posted.
            shadowOf(screen).receiveResult(intent, shadowOf(addText).getResultCode(), null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return addText;
    }

    /** A touch with a finger at each x, all at height 10. */
    static MotionEvent touch(int action, float... x) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[x.length];
        for (int i = 0; i < x.length; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x[i];
            coords[i].y = 10;
        }
        // Pointer ids 0 and 1 are listed, but only the first x.length pointers are used. The event
        // has no offset, so its raw and local positions coincide.
        return MotionEvent.obtain(0, 0, action, x.length, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void yesOpensTheTextScreenOnTheMorph() {
        DisplayImage_flagmorph screen = textScreen();
        assertSame(Morphing_flagmorph.morphbit, Flow.shown(screen.findViewById(R.id.finalimgdisplay)));
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void typedTextComesBackOntoTheOverlay() {
        DisplayImage_flagmorph screen = textScreen();
        AddText addText = type(screen, "Hello");
        assertEquals(5, shadowOf(addText).getResultCode());
        assertSame(AddText.finalBitmapText, Flow.shown(screen.findViewById(R.id.textadd)));
    }

    @Test
    public void emptyTextIsRefused() {
        AddText addText = type(textScreen(), " ");
        assertFalse(addText.isFinishing());
        assertNotNull(((EditText) addText.findViewById(R.id.edittext)).getError());
    }

    @Test
    public void oneFingerDragsTheTextAndTwoFingersScaleIt() {
        DisplayImage_flagmorph screen = textScreen();
        type(screen, "Hello");
        View overlay = screen.findViewById(R.id.textadd);
        float x = overlay.getX();
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40));
        // DOWN at raw x 10 stores getX minus 10, and MOVE at 40 sets getX plus 30.
        assertEquals(x + 30, overlay.getX(), 0.01);

        // The second finger goes down at index 1. The spacing from 40 to 60 is 20, and the stored
        // scale is 1.
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 40, 60));
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 80));
        // The fingers are now 40 apart, so the scale is 1 times 40 over 20, which is 2. A
        // two-finger move leaves the position unchanged.
        assertEquals(2, overlay.getScaleX(), 0.01);
        assertEquals(x + 30, overlay.getX(), 0.01);
    }

    @Test
    public void saveCapturesImageWithTextAndRemoveClearsIt() {
        DisplayImage_flagmorph screen = textScreen();
        type(screen, "Hello");
        screen.findViewById(R.id.save).performClick();
        Bitmap withText = DisplayImage_flagmorph.bitmapsave;
        // The final screen shows the very bitmap that save stored, the capture with the text.
        assertSame(withText, Flow.shown(Flow.next(screen, FinalDisplay_facemorh.class).findViewById(R.id.finalimg)));

        // Remove clears the overlay, so the next capture has to differ from the one with text.
        screen.findViewById(R.id.textremove).performClick();
        assertNull(Flow.shown(screen.findViewById(R.id.textadd)));
        screen.findViewById(R.id.save).performClick();
        assertFalse(withText.sameAs(DisplayImage_flagmorph.bitmapsave));
    }

    @Test
    public void backGoesHome() {
        DisplayImage_flagmorph screen = textScreen();
        screen.onBackPressed();
        Flow.next(screen, MainHoamePage.class);
    }
}
