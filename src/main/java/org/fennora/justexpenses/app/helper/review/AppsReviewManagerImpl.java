package org.fennora.justexpenses.app.helper.review;

import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.ActionDispatcher;
import unnamed.DisposalUtil;
import unnamed.Dispatchers2;
import unnamed.EventSubject;
import unnamed.FunctionDefaults;
import unnamed.ResultObserver;
import unnamed.SingleOp;
import unnamed.SingleWrapper;
import unnamed.SwitchingDelegate;
import unnamed.WorkSchedulers;

/**
 * Reads the transaction count off the main thread and handles the result on the main thread.
 */
public final class AppsReviewManagerImpl implements AppsReviewManager {
    public ResultObserver reviewSubscription;
    public final AppPreferences preferences;
    public final EventSubject reviewSubject;
    public final TransactionRepo transactionRepo;

    public AppsReviewManagerImpl(TransactionRepo transactionRepo2, AppPreferences appPreferences) {
        this.preferences = appPreferences;
        this.transactionRepo = transactionRepo2;
        this.reviewSubject = new EventSubject();
    }

    @Override
    public final EventSubject getReviewSubject() {
        return this.reviewSubject;
    }

    @Override
    public final void requestReview() {
        ResultObserver reviewSubscription2 = this.reviewSubscription;
        // Disposing the previous subscription ensures at most one count query is in flight per
        // manager.
        if (reviewSubscription2 != null && !reviewSubscription2.isDisposed()) {
            DisposalUtil.dispose(reviewSubscription2);
        }
        SingleOp single = new SingleWrapper(this.transactionRepo.getCount(), 1).subscribeOn(WorkSchedulers.io).observeOn(Dispatchers2.mainThread());
        // Errors are passed to the default error consumer instead of reaching the caller.
        ResultObserver observer = new ResultObserver(new SwitchingDelegate(2, new ActionDispatcher(1, this)), FunctionDefaults.errorConsumer);
        single.subscribe(observer);
        reviewSubscription = observer;
    }
}
