package c.b.b.a.a;

/**
 * Stand-in for the ad SDK's ad listener, which is not served here: a() when the ad is closed,
 * a(int) when it failed to load.
 */
public interface b_2 {
    void a();

    void a(int errorCode);
}
