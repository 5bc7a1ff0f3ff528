/*
 * Shows notification pages in a ViewPager kept in step with a SlidingTabLayout, plus a detail
 * overlay that showNotificationDetail fades in with a notification's content. The back icon and
 * the system back key follow one rule. If the overlay is shown, it fades out and is hidden;
 * otherwise the screen closes. Both animations are created in initData, so they must exist before
 * either path or showNotificationDetail runs.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.TaskTabPagerAdapter;

import raz.syrorio.razcommonlib.entity.NotificationEntity;

public class NotificationActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @Override
    public int getLayoutResId() {
        return R.layout.act_notification;
    }

    public static void start(Context activity) {
        Intent intent = new Intent(activity, NotificationActivity.class);
        activity.startActivity(intent);
    }
    @BindView(R.id.tvNotificationDetail)
    TextView tvNotificationDetail;
    @BindView(R.id.llNotificationDetail)
    View llNotificationDetail;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        tvTitleTitle.setText("消息");
        setImmersiveFlags(true, true);
        // Lets long notification content scroll inside the TextView itself.
        tvNotificationDetail.setMovementMethod(new ScrollingMovementMethod());

        String[] titles = getResources().getStringArray(R.array.notify_title);
        viewPager.addOnPageChangeListener(this);
        // The same titles array feeds both the adapter and the tab layout, so the tab count and
        // the page count come from one source.
        TaskTabPagerAdapter adapter = new TaskTabPagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);

        // A fade-in and a fade-out of 300 ms each, reused for every show and hide of the overlay.
        enterAnimation = new AlphaAnimation(0,1);
        enterAnimation.setDuration(300);
        exitAnimation = new AlphaAnimation(1,0);
        exitAnimation.setDuration(300);

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the selected tab in step when the page changes by swipe.
        tabLayout.setCurrentTab(position);
    }
    private Animation enterAnimation;
    private Animation exitAnimation;

    @OnClick({ R.id.ivTitleBack})
    public void click(View view) {
        // isShown is true only when the overlay and all of its ancestors are visible; when it is
        // false, the click closes the screen.
        if (llNotificationDetail.isShown()){
            llNotificationDetail.startAnimation(exitAnimation);
            llNotificationDetail.setVisibility(View.GONE);
        }else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as click, so the back key first closes an open detail overlay before it leaves
        // the screen.
        if (llNotificationDetail.isShown()){
            llNotificationDetail.startAnimation(exitAnimation);
            llNotificationDetail.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    /**
     * Sets the text before starting the fade-in, so the overlay appears with its content; it
     * relies on initData having created enterAnimation.
     */
    public void showNotificationDetail(NotificationEntity notificationEntity) {
        tvNotificationDetail.setText(notificationEntity.content);
        llNotificationDetail.startAnimation(enterAnimation);
        llNotificationDetail.setVisibility(View.VISIBLE);
    }
}
