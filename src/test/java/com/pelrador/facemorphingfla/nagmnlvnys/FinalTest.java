/*
 * Robolectric tests of the final screen, reached by answering no. The setup asserts that this
 * screen shows the plain morph bitmap. The tests cover sharing through a chooser with and without
 * an image, saving on back to external storage and the media store, the hidden banner, the back
 * key and the square frame view.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FinalTest {

    FinalDisplay_facemorh last;

    @Before
    public void openFromTheStart() throws Exception {
        // Flow.question goes from home through the grey photo pick and the morph save, so each
        // test starts from the real path.
        Askquestion_Morphing question = Flow.question();
        question.findViewById(R.id.no).performClick();
        last = Flow.next(question, FinalDisplay_facemorh.class);
        assertEquals(0, Askquestion_Morphing.bgval);
        assertSame(Morphing_flagmorph.morphbit, Flow.shown(last.findViewById(R.id.finalimg)));
    }

    @Test
    public void shareSendsTheImageWithTheAppNameAndStoreLink() {
        last.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(last).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(last.getString(R.string.app_name)));
        assertTrue(text.endsWith("details?id=" + last.getPackageName()));

        // The second gallery insert, id 2, fails.
        shadowOf(last.getContentResolver()).registerOutputStreamSupplier(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2"), () -> { throw new IllegalStateException(); });
        // When the insert's stream fails, share still opens the chooser, but no image is attached.
        last.findViewById(R.id.share).performClick();
        share = shadowOf(last).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backSavesTheShownImageAsJpegAndGoesHomeOrToastsAndStays() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), AdClass_flagmorph.folder_name1);
        // A plain file where the folder belongs makes creating the folder fail, so back has to
        // toast and start nothing.
        assertTrue(folder.createNewFile());
        last.findViewById(R.id.back).performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(last).getNextStartedActivity());

        // With the file gone, back can create the folder and write exactly one JPEG that decodes.
        folder.delete();
        last.findViewById(R.id.back).performClick();
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        // The first media store insert has to point at the written file through its DATA column.
        assertEquals(saved[0].getPath(), shadowOf(last.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DATA));
        Flow.next(last, MainHoamePage.class);
    }

    @Test
    public void bannerIsHiddenWhenNoAdIsServed() {
        // When no ad is served, the banner has to be hidden rather than left empty.
        assertEquals(View.GONE, last.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backKeyGoesHome() {
        last.onBackPressed();
        Flow.next(last, MainHoamePage.class);
    }

    @Test
    public void frameIsSquare() {
        Facecut_flagmorph frame = new Facecut_flagmorph(last);
        // The width is exactly 720 and the height at most 300. The frame still measures 720 by
        // 720, so its height follows its width even past the parent's limit.
        frame.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        assertEquals(720, frame.getMeasuredWidth());
        assertEquals(720, frame.getMeasuredHeight());
    }
}
