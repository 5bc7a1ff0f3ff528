/*
 * Connects WakeEarsRankFragment's seven view fields to views in the inflated layout and clears
 * them again on unbind. The constructor runs the superclass binding first, then looks up each id
 * with findRequiredViewAsType, which fails when a view is missing or has the wrong type. unbind
 * nulls the same fields and then passes teardown to the superclass.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.syrorio.raz.R;

public class WakeEarsRankFragment_ViewBinding extends BaseFragment_ViewBinding {
    private WakeEarsRankFragment target;

    @UiThread
    public WakeEarsRankFragment_ViewBinding(WakeEarsRankFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvRankClassNum = Utils.findRequiredViewAsType(source, R.id.tvRankClassNum, "field 'tvRankClassNum'", TextView.class);
        target.tvRankSchoolNum = Utils.findRequiredViewAsType(source, R.id.tvRankSchoolNum, "field 'tvRankSchoolNum'", TextView.class);
        target.tvRankNationalNum = Utils.findRequiredViewAsType(source, R.id.tvRankNationalNum, "field 'tvRankNationalNum'", TextView.class);
        target.tvSupplementary = Utils.findRequiredViewAsType(source, R.id.tvSupplementary, "field 'tvSupplementary'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.rvRankList = Utils.findRequiredViewAsType(source, R.id.rvRankList, "field 'rvRankList'", RecyclerView.class);
        target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tvListEmpty, "field 'tvListEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        WakeEarsRankFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRankClassNum = null;
        target.tvRankSchoolNum = null;
        target.tvRankNationalNum = null;
        target.tvSupplementary = null;
        target.tabLayout = null;
        target.rvRankList = null;
        target.tvListEmpty = null;

        // Subclass fields are cleared before super.unbind, the reverse of the constructor, which
        // binds the superclass first.
        super.unbind();
    }
}
