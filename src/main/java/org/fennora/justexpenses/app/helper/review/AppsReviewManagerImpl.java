package org.fennora.justexpenses.app.helper.review;

import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import org.fennora.justexpenses.app.viewmodel.Event;

import timber.log.Timber;

/**
 * Counts the stored transactions and, when the count is greater than a threshold from preferences,
 * posts Event(true) on reviewSubject. requestReview runs the count query on the io scheduler and
 * handles the result on the Android main thread, which setValue requires. Only one query runs at a
 * time, because each call first disposes the previous subscription.
 */
public final class AppsReviewManagerImpl implements AppsReviewManager {
    public Disposable reviewSubscription;
    public final AppPreferences preferences;
    public final MutableLiveData<Event<Boolean>> reviewSubject;
    public final TransactionRepo transactionRepo;

    public AppsReviewManagerImpl(TransactionRepo transactionRepo2, AppPreferences appPreferences) {
        this.preferences = appPreferences;
        this.transactionRepo = transactionRepo2;
        this.reviewSubject = new MutableLiveData<>();
    }

    @Override
    public final MutableLiveData<Event<Boolean>> getReviewSubject() {
        return this.reviewSubject;
    }

    @Override
    public final void requestReview() {
        // Disposing a pending query stops two quick calls from both posting an event.
        Disposable reviewSubscription2 = this.reviewSubscription;
        if (reviewSubscription2 != null && !reviewSubscription2.isDisposed()) {
            reviewSubscription2.dispose();
        }
        // firstOrError takes only the first count from the repository stream and turns an empty
        // stream into an error.
        Single<Integer> single = this.transactionRepo.getCount().firstOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Errors are passed to the default error consumer instead of reaching the caller.
        // The prompt fires only when the count is above the stored threshold (5 when none is stored).
        reviewSubscription = single.subscribe(count -> {
            // The check is strictly greater: with a stored value of 10, a count of 10 only logs
            // and 11 posts the event.
            if (count > this.preferences.getReviewRecordCount()) {
                this.reviewSubject.setValue(new Event<>(Boolean.TRUE));
            } else {
                Timber.d("No review yet");
            }
        }, Functions.ON_ERROR_MISSING);
    }
}
