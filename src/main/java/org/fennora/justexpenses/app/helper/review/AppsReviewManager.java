package org.fennora.justexpenses.app.helper.review;

import androidx.lifecycle.MutableLiveData;

import org.fennora.justexpenses.app.viewmodel.Event;

/**
 * Contract for deciding whether to ask for a review, reporting the decision through LiveData of
 * Event-wrapped booleans.
 */
public interface AppsReviewManager {
    MutableLiveData<Event<Boolean>> getReviewSubject();

    void requestReview();
}
