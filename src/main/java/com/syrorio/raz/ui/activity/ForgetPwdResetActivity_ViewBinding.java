/*
 * Binds the commit button and the two password fields into ForgetPwdResetActivity, and routes
 * commit taps to its click method through a debounced listener. unbind clears the three fields,
 * detaches the listener and then calls the parent; a second call throws.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.PasswordEditText;

public class ForgetPwdResetActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ForgetPwdResetActivity target;

    /**
     * Kept only so unbind can detach the commit listener.
     */
    private View tvCommitView;

    @UiThread
    public ForgetPwdResetActivity_ViewBinding(ForgetPwdResetActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdResetActivity_ViewBinding(ForgetPwdResetActivity target, View source) {
        super(target, source);

        this.target = target;

        // The commit view is found once, cast into the tvCommit field, and also kept for the
        // listener; a missing id or a view that is not a TextView throws here.
        View tvCommitView = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'click'");
        target.tvCommit = Utils.castView(tvCommitView, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        this.tvCommitView = tvCommitView;
        tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        // These must be PasswordEditText views, or the typed lookup fails.
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", PasswordEditText.class);
        target.etRePwd = Utils.findRequiredViewAsType(source, R.id.etRePwd, "field 'etRePwd'", PasswordEditText.class);
    }

    /**
     * Clears the activity's fields before detaching the listener, and the target is set to null
     * first so that a repeat call throws.
     */
    @Override
    public void unbind() {
        ForgetPwdResetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCommit = null;
        target.etNewPwd = null;
        target.etRePwd = null;

        // Without this, a late tap could call click after tvCommit and the password fields have
        // been set to null.
        this.tvCommitView.setOnClickListener(null);
        this.tvCommitView = null;

        super.unbind();
    }
}
