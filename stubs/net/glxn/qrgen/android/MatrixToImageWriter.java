package net.glxn.qrgen.android;

import android.graphics.Color;

/**
 * Stand-in for the QR image library's matrix writer, which is not served here: only its default
 * colour config, black on white.
 */
public class MatrixToImageWriter {
    public static final MatrixToImageConfig DEFAULT_CONFIG = new MatrixToImageConfig(Color.BLACK, Color.WHITE);
}
