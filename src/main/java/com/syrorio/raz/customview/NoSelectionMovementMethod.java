/*
 * A single shared movement method for a TextView: it removes any selection, keeps long presses
 * from starting arbitrary selection, and passes taps the base handler ignores to the parent as a
 * click.
 */
package com.syrorio.raz.customview;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class NoSelectionMovementMethod extends BaseMovementMethod {

    private static NoSelectionMovementMethod instance = null;

    /**
     * clean selection
     */
    @Override
    public void initialize(TextView widget, Spannable text) {
            Selection.removeSelection(text);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        boolean value =  super.onTouchEvent(widget, buffer, event);

        // A touch the base class did not consume that ends in ACTION_UP becomes a click on the
        // parent ViewGroup, so the surrounding view still reacts to the tap.
        if(!value &&  event.getAction() ==MotionEvent.ACTION_UP ){
            ViewParent parent=widget.getParent();
            if(parent  instanceof  ViewGroup){
                ((ViewGroup) parent).performClick();
            }
        }
        return value;


    }



    /**
     * Long press WONT arbitrarily open the selection ui
     */
    @Override
    public boolean canSelectArbitrarily() {
        return false;
    }

    /**
     * Created on the first call and returned unchanged afterwards.
     */
    public static NoSelectionMovementMethod getInstance() {
        if (instance == null)
            instance = new NoSelectionMovementMethod();
        return instance;
    }
}
