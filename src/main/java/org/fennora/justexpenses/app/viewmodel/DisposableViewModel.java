/*
 * Base ViewModel that owns an RxJava CompositeDisposable and a coroutine scope on the main
 * dispatcher, both created in the constructor and released together when onCleared runs.
 */
package org.fennora.justexpenses.app.viewmodel;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import timber.log.Timber;

public class DisposableViewModel extends ViewModel {

    public final CompositeDisposable disposables;
    public final CoroutineScope scope;

    public DisposableViewModel() {
        // SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope
        // itself.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        disposables = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        Timber.d("onCleared %s", getClass().getSimpleName());
        // clear disposes current subscriptions but leaves the container usable.
        disposables.clear();
        CoroutineScopeKt.cancel(scope, null);
    }
}
