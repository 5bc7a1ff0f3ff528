/*
 * Turns the outcome of a DialogFactory dialog into changes on an EventWeekActivity: confirm sets
 * its sbNotify switch on, while cancel sets it off and submits the event's id with 0.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.customview.dialog.DialogFactory;

class EventWeekClickListener implements DialogFactory.DialogCallback {

    final EventWeekActivity activity;

    EventWeekClickListener(EventWeekActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
        activity.sbNotify.setCheckedImmediatelyNoEvent(false);
        // eventEntity and presenter are read from the activity at call time and must be non-null
        // by then.
        activity.presenter.submitResult(activity.eventEntity.id, 0);
    }

    @Override
    public void onConfirm()
    {
        activity.sbNotify.setCheckedImmediatelyNoEvent(true);
    }
}
