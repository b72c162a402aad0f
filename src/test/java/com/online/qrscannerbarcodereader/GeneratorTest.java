/*
 * Drives the generator screens through Robolectric. Each test builds an activity fully, types into
 * its fields, clicks, and checks the outcome. Generated codes are checked by decoding the dialog's
 * bitmap back with ZXing rather than by comparing pixels, so any valid encoding of the same text
 * passes. Timed behaviour is checked by moving the main looper's clock by hand.
 */
package com.online.qrscannerbarcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 10 and 12: the generator menu, the four generator screens, the QR dialog and back. */
@RunWith(RobolectricTestRunner.class)
public class GeneratorTest {

    static <T extends Activity> T start(Class<T> screen) {
        // setup() runs create, start, postCreate, resume and visible, so the views exist before
        // the caller touches them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * setText replaces the field's content, so typing again into the same field overwrites it, as
     * the web address loop relies on.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Decodes the QR image that the shown dialog holds. */
    static String shownQrText() throws Exception {
        // Returns the most recently shown dialog, so this must run right after the click that
        // shows the QR dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.qr_view)).getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The generated bitmap must be exactly 125 by 125 pixels; any other size fails here,
        // before decoding.
        assertEquals(125, width);
        assertEquals(125, height);
        int[] pixels = new int[width * height];
        // Copies ARGB ints row by row with stride width. RGBLuminanceSource turns them into grey
        // levels, and HybridBinarizer thresholds those for the reader.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    @Test
    public void menuButtonsOpenTheirGenerators() {
        Activity menu = start(QRScan_QRGenerator.class);
        // Each row pairs a button id with the activity it must start. assertOpens consumes the
        // next started intent, so the routes are checked one click at a time, in order.
        Object[][] routes = {
                {R.id.uriqr_btn, QRScan_URIGenerator.class},
                {R.id.textqr_btn, QRScan_TextGenerator.class},
                {R.id.vCard_btn, QRScan_vcardGenerator.class},
                {R.id.mobile_btn, QRScan_MobileGenerator.class},
        };
        for (Object[] route : routes) {
            menu.findViewById((Integer) route[0]).performClick();
            MainScreenTest.assertOpens(menu, (Class<?>) route[1]);
        }
    }

    @Test
    public void textAndMobileScreensShowTypedTextAsQrCode() throws Exception {
        // The text screen subclasses the mobile one, so both use the text_txt field and the
        // gen_qr_txt button. The class name inside the text tells the two runs apart.
        for (Class<? extends Activity> screenClass : java.util.List.of(QRScan_TextGenerator.class, QRScan_MobileGenerator.class)) {
            Activity screen = start(screenClass);
            type(screen, R.id.text_txt, "hello " + screenClass.getSimpleName());
            screen.findViewById(R.id.gen_qr_txt).performClick();
            assertEquals("hello " + screenClass.getSimpleName(), shownQrText());
        }
    }

    @Test
    public void webAddressMatchingTheRuleIsShownAsQrCode() throws Exception {
        Activity screen = start(QRScan_URIGenerator.class);
        // The three inputs cover https with a query, http with a port, and a bare host with a
        // trailing slash. Each click shows a fresh dialog, which shownQrText reads.
        for (String address : new String[] {"https://www.example.com/docs/page?id=7&lang=en",
                "http://example.com:8080/user-guide/index.html", "example.com/"}) {
            type(screen, R.id.uri_text, address);
            screen.findViewById(R.id.gen_qr_uri).performClick();
            assertEquals(address, shownQrText());
        }
    }

    @Test
    public void emptyOrBadWebAddressShowsAlertThatOkCloses() {
        Activity screen = start(QRScan_URIGenerator.class);
        // Both the empty string and a single word with no scheme, dot or slash must raise the
        // alert. The first argument of assertTrue names the failing input.
        for (String bad : new String[] {"", "example"}) {
            type(screen, R.id.uri_text, bad);
            screen.findViewById(R.id.gen_qr_uri).performClick();
            Dialog alert = ShadowDialog.getLatestDialog();
            assertTrue(bad, alert.isShowing());
            // OK must dismiss the alert, so the next round's latest dialog is the new one.
            alert.findViewById(R.id.ok_button).performClick();
            assertFalse(alert.isShowing());
        }
    }

    @Test
    public void vcardFieldsBecomeVcardQrCode() throws Exception {
        Activity screen = start(QRScan_vcardGenerator.class);
        type(screen, R.id.nametext, "Ann Lee");
        type(screen, R.id.numtxt, "5550100");
        type(screen, R.id.organizationtext, "Acme");
        type(screen, R.id.email, "ann@example.com");
        type(screen, R.id.title_txt, "Engineer");
        screen.findViewById(R.id.vcard_genQR).performClick();
        // The expected payload fixes the field order FN, ORG, TITLE, EMAIL, TEL and the blank line
        // after VERSION. Reordering the fields or changing the line breaks fails this test even if
        // the vCard stays valid.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\n\nFN:Ann Lee\nORG:Acme\nTITLE:Engineer"
                + "\nEMAIL:ann@example.com\nTEL:5550100\nEND:VCARD", shownQrText());
    }

    @Test
    public void vcardNeedsNameOrNumber() throws Exception {
        Activity screen = start(QRScan_vcardGenerator.class);
        type(screen, R.id.organizationtext, "Acme");
        screen.findViewById(R.id.vcard_genQR).performClick();
        // With both name and number empty, the screen only shows a toast; the null proves that no
        // dialog appeared in this test at all.
        assertEquals("Name and Number is Required", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A number alone is enough, and the empty name, title and email lines are left out of the
        // payload.
        type(screen, R.id.numtxt, "5550100");
        screen.findViewById(R.id.vcard_genQR).performClick();
        assertEquals("BEGIN:VCARD\nVERSION:3.0\n\nORG:Acme\nTEL:5550100\nEND:VCARD", shownQrText());
    }

    @Test
    public void saveToGalleryWritesImageShowsPathRegistersItAndClosesDialogAfterSixSeconds() throws Exception {
        Activity screen = start(QRScan_TextGenerator.class);
        type(screen, R.id.text_txt, "saved");
        screen.findViewById(R.id.gen_qr_txt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.savetogallery_btn).performClick();
        // A second save a second later keeps the first image.
        Thread.sleep(1000);
        // The names carry the time to the second, so the pause keeps the second file from taking
        // the first one's name.
        dialog.findViewById(R.id.savetogallery_btn).performClick();

        File folder = new File(Environment.getExternalStorageDirectory(), "QRScanner BarcodeReader");
        File[] saved = folder.listFiles();
        assertEquals(2, saved.length);
        for (File file : saved) {
            // Each name must be QR_, eight digits, an underscore and six digits, then .jpg, and
            // each file must be non-empty.
            assertTrue(file.getName().matches("QR_\\d{8}_\\d{6}\\.jpg"));
            assertTrue(file.length() > 0);
        }
        assertTrue(((TextView) dialog.findViewById(R.id.path)).getText().toString().startsWith("Image is saved to"));
        // The shadow resolver records each insert, here one MediaStore image row per save, with
        // its URI and values.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(screen.getContentResolver()).getInsertStatements();
        assertEquals(2, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        // Only the first insert's URI and MIME type are inspected; the second is only counted.
        assertEquals("image/jpeg", inserts.get(0).getContentValues().getAsString("mime_type"));

        // Five seconds leave the dialog open and one more closes it, so the close falls after 5
        // and no later than 6 seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backIconsAndHomeItemGoBack() {
        // The first list checks the back icon on screens whose layouts hold R.id.back. The second
        // sends the action bar's home item, so the menu screen is checked only by home and the
        // mobile screen only by its icon.
        for (Class<? extends Activity> screenClass : java.util.List.of(
                QRScan_MobileGenerator.class, QRScan_URIGenerator.class, QRScan_vcardGenerator.class)) {
            Activity screen = start(screenClass);
            screen.findViewById(R.id.back).performClick();
            assertTrue(screenClass.getSimpleName(), screen.isFinishing());
        }
        for (Class<? extends Activity> screenClass : java.util.List.of(
                QRScan_QRGenerator.class, QRScan_URIGenerator.class, QRScan_vcardGenerator.class)) {
            Activity screen = start(screenClass);
            // A RoboMenuItem with android.R.id.home imitates pressing the up arrow without a real
            // action bar.
            screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(screenClass.getSimpleName(), screen.isFinishing());
        }
    }
}
