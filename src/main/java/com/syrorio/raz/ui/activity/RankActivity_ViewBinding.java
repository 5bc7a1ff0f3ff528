/*
 * Binds RankActivity's nine header views and its right-side title click on top of the base class's
 * title and list bindings. The constructor looks up each id under the root view, failing if one is
 * missing or has the wrong type. It sends clicks on the wrapper to the activity's click method,
 * which opens the scope popup. unbind clears the fields and the listener, and it throws if it is
 * called a second time.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;

public class RankActivity_ViewBinding extends BaseTitleRecycleActivity_ViewBinding {
    private RankActivity target;

    private View rightWrapperView;

    @UiThread
    public RankActivity_ViewBinding(RankActivity target) {
        // With no root view given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankActivity_ViewBinding(final RankActivity target, View source) {
        // The base constructor binds the inherited title and list views before the fields below
        // are assigned.
        super(target, source);

        this.target = target;

        // llRootView is the container that initData gives to StatusViewController for the empty
        // and error states.
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
        // ivAvatar must be a RoundedImageView in the layout, or the lookup fails.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivCup = Utils.findRequiredViewAsType(source, R.id.ivCup, "field 'ivCup'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.rlRank = Utils.findRequiredViewAsType(source, R.id.rlRank, "field 'rlRank'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.llRightWrapper, "method 'click'");
        // The wrapper view is stored so that unbind can detach its click listener.
        rightWrapperView = view;
        // Debouncing ignores rapid repeat clicks, so a double tap cannot show the popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RankActivity target = this.target;
        // A cleared target marks a finished unbind, so a second call fails immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRootView = null;
        target.ivAvatar = null;
        target.tvTitle = null;
        target.ivCup = null;
        target.tvTime = null;
        target.tvStart = null;
        target.tvRank = null;
        target.tvScore = null;
        target.rlRank = null;

        // Removing the listener stops later clicks from reaching an activity whose fields are now
        // null.
        rightWrapperView.setOnClickListener(null);
        rightWrapperView = null;

        // The inherited bindings are cleared after this class's own, the reverse of the
        // constructor.
        super.unbind();
    }
}
