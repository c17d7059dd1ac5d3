/*
 * Robolectric tests of the export menu on the paid result screen, run against a local
 * FamilyServerStub with a signed-in account that holds one stork. Each export presses Preview or
 * Export and then picks an item. Items 0 to 5 write OursChildren/ourschildren.pdf to external
 * storage and hand it on through a chooser, and item 6 makes a web link. The PDF is read back with
 * com.lowagie's PdfReader to count pages and images and to extract text. NATIVE graphics mode
 * gives the rendering real bitmap drawing.
 */
package com.valbetor.ourschildren;

import static com.valbetor.ourschildren.PaidResultTest.*;
import static com.valbetor.ourschildren.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.valbetor.ourschildren.server.FamilyServerStub;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** The paid result's exports: PDF in six styles (viewed or sent), the web link, no storage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {

    FamilyServerStub server;
    Result_Activity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        server.addAccount(EMAIL, CODE);
        signIn(EMAIL, CODE);
        server.addStorks(EMAIL, 1);
        // Mounted storage is the precondition for every PDF export; the first test unmounts it at
        // its end to reach the error path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a boy; eyes (colour) and height set
        activity = shown(request(family(0, 4), 0));
    }

    @After
    public void tearDown() {
        closeActivities();
        server.stop();
    }

    /** Preview or Export, then an item of action_export_array. */
    void export(boolean preview, int item) {
        // Preview and Export lead to the same item list, and the item index chooses the style.
        activity.findViewById(preview ? R.id.preview : R.id.export).performClick();
        shadowOf(latestAlert()).clickOnItem(item);
    }

    static int images(PdfReader pdf, int page) {
        // Counts the entries in the page's XObject resource dictionary, which holds images and
        // their masks; a page with no such dictionary counts as 0. Page numbers start at 1.
        PdfDictionary xobjects = pdf.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        return xobjects == null ? 0 : xobjects.size();
    }

    @Test
    public void pdfInSixStylesViewedOrSent() throws Exception {
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf");
        // Registers three apps for the PDF send intent. The chooser's target takes the first one,
        // and only the third comes back as an extra initial intent.
        for (String app : new String[] {"org.example.mail", "com.facebook.katana", "org.example.drive"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            info.activityInfo.name = app + ".Share";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(share, info);
        }
        File file = new File(Environment.getExternalStorageDirectory(), "OursChildren/ourschildren.pdf");
        Uri uri = Uri.fromFile(file);
        // images (and masks) on the cover and on the eyes' page: title pictures, trait pictures, page background
        int[] coverImages = {0, 0, 7, 7, 7, 7}, groupImages = {0, 4, 6, 3, 2, 7};
        for (int mode = 0; mode < 6; mode++) {
            // Modes 0 to 5 each run once, even modes previewing and odd modes sending.
            boolean preview = mode % 2 == 0;
            export(preview, mode);
            // The chooser wraps the actual intent in EXTRA_INTENT.
            Intent chooser = awaitStarted(activity);
            Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            if (preview) {
                assertEquals(Intent.ACTION_VIEW, target.getAction());
                assertEquals(uri, target.getData());
            } else {
                assertEquals(Intent.ACTION_SEND, target.getAction());
                assertEquals("org.example.mail", target.getPackage());
                assertEquals(uri, target.getParcelableExtra(Intent.EXTRA_STREAM));
                assertEquals(string(R.string.result_export_title_assistent_boy), target.getStringExtra(Intent.EXTRA_TEXT));
                Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
                assertEquals(1, others.length);
                assertEquals("org.example.drive", ((Intent) others[0]).getPackage());
            }
            PdfReader pdf = new PdfReader(file.getPath());
            // the cover (with the group grid), then a page for each of the two groups
            assertEquals("mode " + mode, 3, pdf.getNumberOfPages());
            // Only the first two styles print the family name on the cover.
            assertEquals("mode " + mode, mode < 2, new PdfTextExtractor(pdf).getTextFromPage(1).contains("Family Smith"));
            assertEquals("mode " + mode, coverImages[mode], images(pdf, 1));
            assertEquals("mode " + mode, groupImages[mode], images(pdf, 2));
            String eyes = new PdfTextExtractor(pdf).getTextFromPage(2);
            // The eyes' page must show the label from that ChildTraitCatalog entry together with a
            // 50% figure.
            assertTrue(eyes, eyes.contains(string(ChildTraitCatalog.traitGroupOptions[0][0][2][0])) && eyes.contains("50%"));
            pdf.close();
        }
        // no storage: the assistant says so, nothing is written or opened
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        file.delete();
        export(true, 0);
        // idleUntil runs the looper until the assistant shows the storage error.
        idleUntil(() -> screenShows(activity, string(R.string.assistent_SDCard_error)));
        assertFalse(file.exists());
        // Nothing is written and no activity is started.
        assertNull(nextStarted(activity));
    }

    @Test
    public void coverTitlePictureThatCantBeSavedLeftOut() throws Exception {
        // a folder holds the title picture's file name: the PDF comes without the title and assistant pictures
        File saved = new File(Environment.getExternalStorageDirectory(), "OursChildren/bkg.png");
        // mkdirs also creates OursChildren, so the PDF can still be written beside the folder.
        assertTrue(saved.mkdirs());
        export(true, 2);
        awaitStarted(activity);
        PdfReader pdf = new PdfReader(new File(saved.getParentFile(), "ourschildren.pdf").getPath());
        assertEquals(3, pdf.getNumberOfPages());
        // Only 3 images remain on the cover, against the 7 that item 2 gives in the test above.
        assertEquals(3, images(pdf, 1));
        pdf.close();
    }

    @Test
    public void webLinkUploadedOnceThenViewedOrSent() throws Exception {
        // Item 6 comes right after the six PDF styles.
        export(true, 6);
        Intent view = awaitStarted(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String link = view.getDataString();
        // The link points at the stub's base URL, with a key parameter naming the result.
        assertTrue(link, link.startsWith(server.getBaseUrl() + "ourschildren/webresult.php?key="));
        // The page is fetched from the stub itself, so it must contain the uploaded content.
        String page = new String(new URL(link).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Family Smith") && page.contains(string(R.string.group_growth)));
        // the second time the server already holds it (same MD5): no upload
        export(false, 6);
        Intent send = awaitStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/html", send.getType());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
        // One upload in total across both exports.
        assertEquals(1, server.getWebUploads());
    }
}
