package c.b.b.a.a.q;

/**
 * Stand-in for the ad SDK's initialisation status, which is not served here: it holds nothing.
 */
public class b_2 {
}
