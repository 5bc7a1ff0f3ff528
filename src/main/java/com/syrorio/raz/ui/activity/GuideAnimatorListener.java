/*
 * Hides a QuizCNActivity's clGuide view when an animation ends, then records through its userPrefs
 * that the quiz guide was shown; userPrefs must already be injected by then.
 */
package com.syrorio.raz.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class GuideAnimatorListener extends AnimatorListenerAdapter {
    final QuizCNActivity activity;

    GuideAnimatorListener(QuizCNActivity quizCNActivity) {
        this.activity = quizCNActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.clGuide.setVisibility(View.GONE);
        activity.userPrefs.setQuizCnGuideShown();
    }
}
