/*
 * Feeds a synthetic camera frame to the scanner and checks the decoded text. It also checks that
 * no camera opens without the camera permission. Robolectric's shadow camera replaces the
 * hardware: the test reports the surface as created itself and injects the frame through the
 * preview callback.
 */
package com.online.qrscannerbarcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 11: the scanner decodes camera preview frames. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    /** A 640 x 480 NV21 frame holding a QR code of text. */
    static byte[] frameOf(String text) throws Exception {
        // The 200 by 200 matrix includes the quiet zone that QRCodeWriter adds around the code.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // NV21 size is a full Y plane plus a half-size interleaved chroma plane: 307200 + 153600 =
        // 460800 bytes.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // The luminance plane is all white. 128 in the chroma plane means no colour, though the
        // scanner reads only the Y plane.
        Arrays.fill(frame, 0, 640 * 480, (byte) 255);
        Arrays.fill(frame, 640 * 480, frame.length, (byte) 128);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Dark modules are offset 200 right and 100 down, so the code spans x 200..399
                    // and y 100..299 of the 640 by 480 frame.
                    frame[(y + 100) * 640 + x + 200] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void previewFrameWithQrCodeShowsItsText() throws Exception {
        // The grant must come before setup, because onCreate asks for the permission and onResume
        // opens the camera only if it is held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        ActivityController<QRScan_QRScanner> controller = Robolectric.buildActivity(QRScan_QRScanner.class).setup();
        QRScan_QRScanner scanner = controller.get();
        SurfaceView preview = scanner.findViewById(R.id.preview);
        // The surface is reported as created by hand to every registered callback, the scanner
        // among them; this is what lets startPreview run.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Camera camera = scanner.camera;
        assertTrue(shadowOf(camera).isPreviewing());

        // The frame is laid out for 640 by 480, so the camera's preview size must match for the
        // luminance source to line up with it.
        shadowOf(camera).invokePreviewCallback(frameOf("scanned text"));
        assertEquals("scanned text", ((TextView) scanner.findViewById(R.id.result_txt)).getText().toString());

        // The local reference stays usable for the check even though onPause sets the field to
        // null.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void withoutCameraPermissionItAsksAndOpensNoCamera() {
        QRScan_QRScanner scanner = Robolectric.buildActivity(QRScan_QRScanner.class).setup().get();
        assertEquals("android.permission.CAMERA",
                shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
        // Stays null because openCamera returns early without the grant.
        assertNull(scanner.camera);
    }
}
