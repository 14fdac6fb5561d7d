/*
 * Treats a future as cancelled exactly when its stored value is a Cancellation marker.
 */
package unnamed;

public abstract class CancellableFutureBase extends FutureBase implements CancellableFuture {
   @Override
   public final boolean isCancelled() {
      return this.value instanceof Cancellation;
   }
}
