/*
 * Robolectric tests of the home screen. The app starts there with Global_flagmorph as its
 * application, a picked photo is kept by the application and shown on the morph screen, and a
 * cancelled pick starts nothing.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startsOnTheHomeScreen() {
        MainHoamePage home = Flow.home();
        assertTrue(RuntimeEnvironment.getApplication() instanceof Global_flagmorph);
        assertTrue(home.findViewById(R.id.gallery).isShown());
    }

    @Test
    public void pickedPhotoIsKeptAndOpensTheMorphScreen() throws Exception {
        Morphing_flagmorph morph = Flow.morph();
        Global_flagmorph app = (Global_flagmorph) morph.getApplication();
        // Reads the centre pixel of the 400 by 400 grey photo after the app has decoded it.
        assertEquals(Flow.PHOTO, app.getImage().getPixel(200, 200));
        // The same object: the morph screen uses the kept bitmap as the image view's background,
        // not a copy.
        assertSame(app.getImage(), ((BitmapDrawable) morph.findViewById(R.id.image).getBackground()).getBitmap());
    }

    @Test
    public void cancelledPickStaysHome() {
        MainHoamePage home = Flow.home();
        home.findViewById(R.id.gallery).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // The gallery intent was already drained, so null means the cancel started nothing new.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
