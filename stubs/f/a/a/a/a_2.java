package f.a.a.a;

/**
 * Stand-in for the QR image library's colour config, which is not served here: the ARGB colour of
 * a dark module (a) and of a light one (b).
 */
public class a_2 {
    public final int a;
    public final int b;

    public a_2(int onColor, int offColor) {
        this.a = onColor;
        this.b = offColor;
    }
}
