/*
 * Robolectric tests of the exit screen, each reaching it through the home screen's back key. They
 * check that About opens on the first visit only, that the shared AdClass_flagmorph banner fills
 * the ad row on every online visit, that the row is hidden offline, and what yes, no and back do
 * there.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /** Back on the home screen finishes it and opens the exit screen. */
    static ActivityController<Exit_flagmorph> exitFromHome() {
        MainHoamePage home = Flow.home();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        return Flow.started(home, Exit_flagmorph.class);
    }

    @Test
    public void firstVisitOpensAboutOnce() {
        Flow.next(exitFromHome().get(), About_flagmorph.class);
        // A second visit in the same test starts no activity, so the first-visit state has to
        // persist between exit screens.
        assertNull(shadowOf(exitFromHome().get()).getNextStartedActivity());
    }

    @Test
    public void onlineShowsTheSharedAdViewAgainAfterTheFirstScreenIsGone() {
        ActivityController<Exit_flagmorph> first = exitFromHome();
        ViewGroup row = first.get().findViewById(R.id.recyclerView_layout);
        assertSame(AdClass_flagmorph.exit, row.getChildAt(0));
        // A view can have only one parent. The second screen can show the same AdView only if it
        // has been detached from the first screen's row.
        first.pause().stop().destroy();
        ViewGroup again = exitFromHome().get().findViewById(R.id.recyclerView_layout);
        assertSame(AdClass_flagmorph.exit, again.getChildAt(0));
    }

    @Test
    public void offlineHidesTheAdRow() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes AppStatus report offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Exit_flagmorph exit = exitFromHome().get();
        assertEquals(View.GONE, exit.findViewById(R.id.recyclerView_layout).getVisibility());
    }

    @Test
    public void yesClosesNoOpensAboutBackStays() {
        Exit_flagmorph exit = exitFromHome().get();
        // Drains the About start from the first visit, so the later Flow.next sees the start
        // caused by no.
        shadowOf(exit).getNextStartedActivity();
        exit.onBackPressed();
        // Back on the exit screen neither finishes it nor leaves it.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.no).performClick();
        About_flagmorph about = Flow.next(exit, About_flagmorph.class);
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
        // Back on About returns to the home screen.
        about.onBackPressed();
        Flow.next(about, MainHoamePage.class);
    }
}
