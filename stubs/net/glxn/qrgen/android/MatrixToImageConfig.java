package net.glxn.qrgen.android;

/**
 * Stand-in for the QR image library's colour config, which is not served here: the ARGB colour of
 * a dark module and of a light one.
 */
public class MatrixToImageConfig {
    private final int onColor;
    private final int offColor;

    public MatrixToImageConfig(int onColor, int offColor) {
        this.onColor = onColor;
        this.offColor = offColor;
    }

    public int getPixelOnColor() {
        return onColor;
    }

    public int getPixelOffColor() {
        return offColor;
    }
}
