/*
 * Observes one inner source of a concat-map chain. Items go straight to the shared downstream. An
 * error disposes the parent and is then forwarded. Completion clears the parent's active flag and
 * calls its drain. The upstream disposable is held in this AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerObserver extends AtomicReference implements Observer3 {
    public final DownstreamObserver downstream;
    public final ConcatMapObserver parent;

    public InnerObserver(DownstreamObserver downstreamObserver, ConcatMapObserver concatMapObserver) {
        this.downstream = downstreamObserver;
        this.parent = concatMapObserver;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Stores the disposable in this reference through DisposableHelper.d.
        DisposableHelper.d(this, disposable);
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public final void onError(Throwable th) {
        ConcatMapObserver concatMapObserver = this.parent;
        // The parent is disposed before the error goes downstream.
        concatMapObserver.dispose();
        this.downstream.onError(th);
    }

    @Override
    public final void onComplete() {
        ConcatMapObserver concatMapObserver = this.parent;
        // The flag is cleared before drain runs, so drain already sees this inner source as
        // finished.
        concatMapObserver.active = false;
        concatMapObserver.drain();
    }
}
