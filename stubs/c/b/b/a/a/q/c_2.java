package c.b.b.a.a.q;

/**
 * Stand-in for the ad SDK's initialisation listener, which is not served here.
 */
public interface c_2 {
    void a(b_2 initializationStatus);
}
