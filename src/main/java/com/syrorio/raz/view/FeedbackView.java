/*
 * Loading-capable callbacks for feedback that is being submitted, has been submitted, or failed
 * with error text.
 */
package com.syrorio.raz.view;

public interface FeedbackView extends LoadingView{
    void showSubmitting();

    void showSubmitted();

    void showFeedbackError(String feedbackError);
}
