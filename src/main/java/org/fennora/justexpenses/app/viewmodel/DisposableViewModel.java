package org.fennora.justexpenses.app.viewmodel;

import unnamed.BillingTask;
import unnamed.CoroutineContexts;
import unnamed.CoroutineScopes;
import unnamed.DefaultDispatcher;
import unnamed.DispatcherHolder;
import unnamed.ErrorLogger;
import unnamed.LoggerHolder;
import unnamed.MainDispatcher;
import unnamed.MainDispatcherHolder;
import unnamed.SupervisorJobs;
import unnamed.TaskScope;
import unnamed.ViewModelBase;

/**
 * Base view model that owns a task container and a coroutine scope and releases both together in
 * onCleared.
 */
public class DisposableViewModel extends ViewModelBase {

    public final BillingTask disposables;
    public final TaskScope scope;

    public DisposableViewModel() {
        DefaultDispatcher defaultDispatcher = DispatcherHolder.dispatcher;
        MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
        // The scope is bound to the main dispatcher and a supervisor job, so work launched in it
        // lives until onCleared cancels it.
        scope = CoroutineScopes.create(CoroutineContexts.contextOf(mainDispatcher, SupervisorJobs.create()));
        disposables = new BillingTask(0);
    }

    @Override
    public void onCleared() {
        ErrorLogger logger = LoggerHolder.logger;
        ErrorLogger.log(new Object[0]);
        // Clears the tasks first, then cancels the scope, so nothing started by this model
        // outlives it.
        disposables.clear();
        CoroutineScopes.cancel(scope);
    }
}
