package c.b.b.a.a;

/**
 * Stand-in for the ad SDK's ad request, which is not served here: there is no ad network, so a
 * request carries nothing but its parcel (a), which the interstitial loads.
 */
public class d_2 {
    public final Object a = new Object();

    /** Stand-in for the request's builder. */
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
