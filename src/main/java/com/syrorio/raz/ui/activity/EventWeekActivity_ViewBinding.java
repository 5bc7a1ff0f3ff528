/*
 * Binds the week-event screen's views into the fields of an EventWeekActivity and routes taps on
 * four of those views to its click method. The two-argument constructor looks up every view by id
 * in the given root, casts it to the field's type and stores it in the target. Four clickable
 * views also get a debounced listener and are kept here, so that unbind can later detach those
 * listeners. The order the code needs is: construct once, then call unbind exactly once, which
 * nulls the target's fields, clears the listeners and then lets the parent binding release its own
 * views.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.syrorio.raz.R;

public class EventWeekActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled in; set to null by unbind, and a null value is how a second
     * unbind call is detected.
     */
    private EventWeekActivity target;

    /**
     * Held only so unbind can remove the click listener installed on the tvStart view.
     */
    private View tvStartView;
    /**
     * Held only so unbind can remove the click listener installed on the ivLock view.
     */
    private View ivLockView;
    /**
     * Held only so unbind can remove the click listener on the tvEventTime view, which has no
     * matching field in the activity.
     */
    private View tvEventTimeView;
    /**
     * Held only so unbind can remove the click listener on the ivRightIcon view, which has no
     * matching field in the activity.
     */
    private View ivRightIconView;


    /**
     * Uses the window's decor view as the search root, so every id has to be somewhere in the
     * activity's inflated layout.
     */
    @UiThread
    public EventWeekActivity_ViewBinding(EventWeekActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * The parent binding runs first, so any views it binds are already set when the lookups below
     * start.
     */
    @UiThread
    public EventWeekActivity_ViewBinding(EventWeekActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is absent or the view has a different type, so a layout missing one of these ids
        // fails right away instead of leaving a null field.
        target.rvEventWeek = Utils.findRequiredViewAsType(source, R.id.rvEventWeek, "field 'rvEventWeek'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ScrollView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
        target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.ivHeaderImg, "field 'ivHeaderImg'", ImageView.class);
        target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", ViewGroup.class);
        target.rLandRoot = Utils.findRequiredViewAsType(source, R.id.rLandRoot, "field 'rLandRoot'", RelativeLayout.class);
        target.rPortRoot = Utils.findRequiredViewAsType(source, R.id.rPortRoot, "field 'rPortRoot'", RelativeLayout.class);
        // Stored as a plain View with no cast, so this id can be any kind of view in the layout.
        target.llForgotBooks = Utils.findRequiredView(source, R.id.llForgotBooks, "field 'llForgotBooks'");
        target.rlSmallBook = Utils.findRequiredViewAsType(source, R.id.rlSmallBook, "field 'rlSmallBook'", RelativeLayout.class);
        target.rvForgetBook = Utils.findRequiredViewAsType(source, R.id.rvForgetBook, "field 'rvForgetBook'", RecyclerView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tvStuName, "field 'tvStuName'", TextView.class);
        target.llCurrentBook = Utils.findRequiredViewAsType(source, R.id.llCurrentBook, "field 'llCurrentBook'", LinearLayout.class);
        // tvStart is both a field and a click source: the view is found once, cast into the field,
        // and also kept locally for the listener.
        View tvStartView = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'click'");
        target.tvStart = Utils.castView(tvStartView, R.id.tvStart, "field 'tvStart'", TextView.class);
        this.tvStartView = tvStartView;
        // The debouncing listener drops a repeated tap that arrives before the previous one has
        // been handled, so click cannot run twice in quick succession.
        tvStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        // The layout id textLandTitle differs from the field name tvLandTitle; renaming either one
        // means updating this lookup.
        target.tvLandTitle = Utils.findRequiredViewAsType(source, R.id.textLandTitle, "field 'tvLandTitle'", TextView.class);
        target.imgLandPic = Utils.findRequiredViewAsType(source, R.id.imgLandPic, "field 'imgLandPic'", ImageView.class);
        target.ivLandLock = Utils.findRequiredViewAsType(source, R.id.ivLandLock, "field 'ivLandLock'", ImageView.class);
        target.tvPortTitle = Utils.findRequiredViewAsType(source, R.id.textPortTitle, "field 'tvPortTitle'", TextView.class);
        target.imgPortPic = Utils.findRequiredViewAsType(source, R.id.imgPortPic, "field 'imgPortPic'", ImageView.class);
        target.ivPortLock = Utils.findRequiredViewAsType(source, R.id.ivPortLock, "field 'ivPortLock'", ImageView.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
        target.tvBookLevel = Utils.findRequiredViewAsType(source, R.id.tvBookLevel, "field 'tvBookLevel'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.tvPb = Utils.findRequiredViewAsType(source, R.id.tvPb, "field 'tvPb'", TextView.class);
        target.sbNotify = Utils.findRequiredViewAsType(source, R.id.sbNotify, "field 'sbNotify'", SwitchButton.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", TextView.class);
        View ivLockView = Utils.findRequiredView(source, R.id.ivLock, "field 'ivLock' and method 'click'");
        target.ivLock = Utils.castView(ivLockView, R.id.ivLock, "field 'ivLock'", ImageView.class);
        this.ivLockView = ivLockView;
        ivLockView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.tvCurrentBook = Utils.findRequiredViewAsType(source, R.id.tvCurrentBook, "field 'tvCurrentBook'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        // Looked up only to attach the click handler; no activity field receives this view.
        View tvEventTimeView = Utils.findRequiredView(source, R.id.tvEventTime, "method 'click'");
        this.tvEventTimeView = tvEventTimeView;
        tvEventTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        View ivRightIconView = Utils.findRequiredView(source, R.id.ivRightIcon, "method 'click'");
        this.ivRightIconView = ivRightIconView;
        ivRightIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    /**
     * Reverses the constructor: it clears the activity's references and then detaches the four
     * listeners.
     */
    @Override
    public void unbind() {
        EventWeekActivity target = this.target;
        // A second call throws instead of silently doing nothing, because target was already set
        // to null by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvEventWeek = null;
        target.rootView = null;
        target.contentView = null;
        target.ivHeaderImg = null;
        target.tvLink = null;
        target.rlHeader = null;
        target.rLandRoot = null;
        target.rPortRoot = null;
        target.llForgotBooks = null;
        target.rlSmallBook = null;
        target.rvForgetBook = null;
        target.ivAvatar = null;
        target.tvStuName = null;
        target.llCurrentBook = null;
        target.tvStart = null;
        target.tvLandTitle = null;
        target.imgLandPic = null;
        target.ivLandLock = null;
        target.tvPortTitle = null;
        target.imgPortPic = null;
        target.ivPortLock = null;
        target.tvBookName = null;
        target.tvBookLevel = null;
        target.pbProgress = null;
        target.tvPb = null;
        target.sbNotify = null;
        target.tvComplete = null;
        target.ivLock = null;
        target.tvCurrentBook = null;
        target.tvMore = null;

        // Detaching the listeners stops a late tap from calling click on an activity whose fields
        // are already null.
        this.tvStartView.setOnClickListener(null);
        this.tvStartView = null;
        this.ivLockView.setOnClickListener(null);
        this.ivLockView = null;
        this.tvEventTimeView.setOnClickListener(null);
        this.tvEventTimeView = null;
        this.ivRightIconView.setOnClickListener(null);
        this.ivRightIconView = null;

        // The parent is unbound last, after this class has finished with its own fields.
        super.unbind();
    }
}
