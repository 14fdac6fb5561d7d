package org.fennora.justexpenses.app.helper.review;

import unnamed.EventSubject;

/**
 * Exposes an event stream for review prompts and a trigger that evaluates whether to prompt.
 */
public interface AppsReviewManager {
    EventSubject getReviewSubject();

    void requestReview();
}
