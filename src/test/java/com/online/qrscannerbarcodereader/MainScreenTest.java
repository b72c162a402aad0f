/*
 * Checks the splash, the main screen's navigation, the storage permission flow and the exit dialog
 * under Robolectric. The InterstitialAd has a public offline flag that makes later loads fail
 * after a second. Timed steps are driven by moving the main looper's clock. Started activities are
 * read back one at a time from the shadow's queue through assertOpens, which GeneratorTest shares.
 */
package com.online.qrscannerbarcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 to 5: the splash, and the main screen's navigation, permission and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static void assertOpens(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order. When nothing was started, this throws NullPointerException instead of giving
        // an assertion message.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launcherSplashOpensMainScreenAfterFiveSeconds() {
        // The launch intent comes from the manifest's launcher entry, so this also proves that the
        // splash is the declared entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(QRScan_SplashScreen.class.getName(), launch.getComponent().getClassName());
        QRScan_SplashScreen splash = Robolectric.buildActivity(QRScan_SplashScreen.class, launch).setup().get();
        // Set after setup, so any load made during creation has already succeeded; only loads
        // after this line fail.
        splash.interstitialAd.offline = true;
        // The content frame's first child is cast to TextView, so the splash's root view must be
        // the title text itself.
        TextView shown = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("QR Scanner Barcode Reader", shown.getText().toString());

        // Four seconds leave the splash open. The next second reaches the five-second mark, and
        // idle() then runs the tasks posted at that moment before the start is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(splash, QRScan_MainActivity.class);
        assertTrue(splash.isFinishing());
        // The reload after the ad closed fails offline, and no second main screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds cover the one-second delayed failure callback, and still no second start
        // is queued.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void buttonsOpenGeneratorScannerAndPrivacyAfterTheInterstitialCloses() {
        QRScan_MainActivity main = Robolectric.buildActivity(QRScan_MainActivity.class).setup().get();
        Object[][] routes = {
                {R.id.qrgen_btn, QRScan_QRGenerator.class},
                {R.id.qrscan_btn, QRScan_QRScanner.class},
                {R.id.privacy, QRScanPrivacyActivity.class},
        };
        for (Object[] route : routes) {
            main.findViewById((Integer) route[0]).performClick();
            // idle() runs the posted ad-close callback; the start is checked only after it.
            shadowOf(Looper.getMainLooper()).idle();
            assertOpens(main, (Class<?>) route[1]);
        }
        // Offline, the reload after the ad closed fails, and the scanner still opens once.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the start's permission request, still on record
        }
        // From here on, any reload fails a second later. The three-second idle covers that
        // callback, and the scanner must still start exactly once.
        main.interstitialAd.offline = true;
        main.findViewById(R.id.qrscan_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpens(main, QRScan_QRScanner.class);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Answers the pending permission request as the host does, with one result for each. */
    static void answerPermissionRequest(Activity activity, int result) {
        // The host records the permission prompt as a started-for-result intent whose extra lists
        // the permission names. The results use PackageManager's values, 0 for granted and -1 for
        // denied, one per name.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void storagePermissionIsAskedOnStartAndAgainOnlyAfterDenial() {
        Activity main = Robolectric.buildActivity(QRScan_MainActivity.class).setup().get();
        // The start-up request must include WRITE_EXTERNAL_STORAGE; other permissions may be asked
        // for with it.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.WRITE_EXTERNAL_STORAGE"));

        // With the rationale flag set, a denial (-1) must lead to one more request. Granting that
        // one (0) leaves nothing pending.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(
                "android.permission.READ_EXTERNAL_STORAGE", true);
        answerPermissionRequest(main, -1);
        answerPermissionRequest(main, 0);
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Denied with "don't ask again": the host answers at once, and the screen stops asking.
        Activity again = Robolectric.buildActivity(QRScan_MainActivity.class).setup().get();
        shadowOf(again.getPackageManager()).setShouldShowRequestPermissionRationale(
                "android.permission.READ_EXTERNAL_STORAGE", false);
        answerPermissionRequest(again, -1);
        assertNull(shadowOf(again).getNextStartedActivityForResult());
    }

    @Test
    public void backShowsExitDialogWhoseNoClosesItAndYesFinishes() {
        Activity main = Robolectric.buildActivity(QRScan_MainActivity.class).setup().get();
        // Called directly, so the exit dialog must take the place of the default finish.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Yes must finish the main screen, which here shows as isFinishing being true.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn).performClick();
        assertTrue(main.isFinishing());
    }
}
