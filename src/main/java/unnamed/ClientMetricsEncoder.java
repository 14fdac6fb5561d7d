/*
 * Singleton wc1 implementation; its static block calls ee0.a once, and a always throws
 * ClassCastException.
 */
package unnamed;

public final class ClientMetricsEncoder implements wc1 {
  public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

  static {
    ee0.a("clientMetrics");
  }

  @Override
  public final void a(Object unused, Object unused2) {
    throw new ClassCastException();
  }
}
