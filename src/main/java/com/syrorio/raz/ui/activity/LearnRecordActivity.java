/*
 * Shows the growth record as four tabs over a ViewPager: an all-records page followed by three
 * LearnRecordFragment pages built with chart types "1", "2" and "3". The fragment order must match
 * TITLES, since the tab layout pairs them by position.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.fragment.LearnRecordAllFragment;
import com.syrorio.raz.ui.fragment.LearnRecordFragment;

import java.util.ArrayList;

/**
 * 成长记录：全部 / 按月 / 按周 / 按日（图表类型 1 月、2 周、3 日）
 */
public class LearnRecordActivity extends BaseActivity {

    private static final String[] TITLES = {"全部", "按月", "按周", "按日"};

    SlidingTabLayout tabLayout;
    ViewPager viewPager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LearnRecordActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_learn_record;
    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    protected void initData() {
        setToolbarTitle("成长记录");
        // The right toolbar icon opens the share screen with the learn-record source.
        ivRightIcon.setOnClickListener(v -> BaseImgShareActivity.start(this, BaseImgShareActivity.getLearnRecordFrom()));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LearnRecordAllFragment.newInstance());
        fragments.add(LearnRecordFragment.newInstance("1"));
        fragments.add(LearnRecordFragment.newInstance("2"));
        fragments.add(LearnRecordFragment.newInstance("3"));
        // A limit equal to the fragment count (4) keeps every page alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, TITLES, this, fragments);
        // Opens on the "全部" tab.
        tabLayout.setCurrentTab(0);
    }
}
