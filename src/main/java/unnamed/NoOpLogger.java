/*
 * Logger and LogContext that discard every message. The context and throwable methods return this
 * same instance, so chained calls stay no-ops.
 */
package unnamed;

public final class NoOpLogger implements Logger, LogContext {
   @Override
   public final void logNothing(String message, Object[] args) {
   }
   @Override
   public final LogContext withContext() {
      return this;
   }
   @Override
   public final LogContext withThrowable(Throwable throwable) {
      return this;
   }
}
