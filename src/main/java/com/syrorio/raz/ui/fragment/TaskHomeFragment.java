/*
 * Hosts a two-page pager of task fragments under a tab strip whose second tab can carry a red
 * badge dot, plus a drop-down radio panel that filters the first page to unfinished, finished or
 * all tasks. initView attaches the presenter and builds animations, class state, title, pager and
 * tabs in that order, then asks the presenter for message status; the presenter's showErrorCode
 * callback feeds refreshBadge, which rebuilds the tab views and redraws the navigator. The
 * expanded flag is shared by the tab click handler, the radio listener, onClick and showNoNetwork,
 * and toggleTaskState flips it together with the panel visibility and arrow styling.
 */
package com.syrorio.raz.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.ScaleTransitionPagerTitleView;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.adapter.FragmentListAdapter;
import com.syrorio.raz.presenter.MessageStatusPresenter;
import com.syrorio.raz.view.StatusView;
import com.syrorio.raz.ui.activity.ValidateTeacherActivity;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import raz.syrorio.razcommonlib.db.StudentEntity;

public class TaskHomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener
        , RadioGroup.OnCheckedChangeListener
        , StatusView {
    @BindView(R.id.llRightWrapper)
    LinearLayout llRightWrapper;
    @BindView(R.id.ivRightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.ivTitleBack)
    ImageView ivTitleBack;
    @BindView(R.id.tvTitleTitle)
    TextView tvTitleTitle;
    @BindView(R.id.rlCommonTitle)
    RelativeLayout rlCommonTitle;
    @Inject
    EventTracker eventTracker;
    @Inject
    UserPrefs dataManager;
    @Inject
    SessionManager userInfoManager;
    @BindView(R.id.viewPagerAll)
    ViewPager viewPagerAll;
    @BindView(R.id.pageTab)
    MagicIndicator magicIndicator;
    @BindView(R.id.llTaskState)
    View llTaskState;
    @BindView(R.id.rgTaskState)
    RadioGroup rgTaskState;
    @BindView(R.id.tvTaskState)
    TextView tvTaskState;
    /**
     * Tab labels read from a string array in initTitle; null until then, which is why initTabs
     * returns early with an empty list. Its size is also the navigator's tab count, so it has to
     * match the number of pages.
     */
    List<String> subjectTitles;
    private FragmentListAdapter pagerAdapter;
    /**
     * List order defines page indexes: 0 is the all-tasks fragment and 1 the report fragment, and
     * onPageSelected and the tab click handler depend on these positions.
     */
    private List<Fragment> pageFragments = new ArrayList<>();
    private TaskAllFragment allTasksFragment;
    private TaskEvaluationFragment reportFragment;
    @BindView(R.id.llJoinClass)
    LinearLayout llJoinClass;
    @BindView(R.id.llTaskView)
    LinearLayout llTaskView;
    @BindView(R.id.rbUnFinish)
    RadioButton rbUnFinish;
    @BindView(R.id.rbFinish)
    RadioButton rbFinish;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    private int currentPage;
    @BindView(R.id.tvClassInfo)
    TextView tvClassInfo;
    @Inject
    MessageStatusPresenter presenter;
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Only 0 (collapsed) and 1 (open) are used; toggleTaskState does nothing for any other value.
     */
    private int expanded = 0; //是否是下拉状态
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private Animation.AnimationListener animationListener;
    /**
     * Last value passed to refreshBadge; when it is 1, initTabs attaches a red dot to the second
     * tab. The default 0 means no badge.
     */
    private int badgeState;
    /**
     * Replaced by a new list on every initTabs call; the navigator adapter reads titles from it by
     * position and each title's click handler finds its own index in it.
     */
    private List<BadgePagerTitleView> tabTitleViews;

    public static TaskHomeFragment newInstance() {
        TaskHomeFragment fragment = new TaskHomeFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_main_task;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    /**
     * The blue up arrow and accent color mark the filter panel as open; showArrowDown restores the
     * closed look.
     */
    private void showArrowUp(){
        tvTaskState.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_arrow_up_blue,0);
        tvTaskState.setTextColor(Color.parseColor("#2CBAFF"));
    }

    private void showArrowDown(){
        tvTaskState.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_arrow_down_999999,0);
        tvTaskState.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Loads both slide animations from the host activity, so this must run before toggleTaskState
     * is first used; the listener hides the panel once a slide-out ends.
     */
    private void initAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_top);
        slideOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_top);

        animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llTaskState.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
    }


    /**
     * Builds one badge title view per subject title. For the second tab with badgeState 1, a red
     * oval is attached and placed 2dp left of the content's right edge and 12dp below the top-edge
     * center line.
     */
    private void initTabs() {
        tabTitleViews = new ArrayList<>();
        if(subjectTitles == null){
            return;
        }
        for (int i = 0; i < subjectTitles.size(); i++) {
            final BadgePagerTitleView badgeTitle = new BadgePagerTitleView(activity);
            if (badgeTitle.getInnerPagerTitleView() == null) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(activity);
                titleView.setText(subjectTitles.get(i));
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so titles are 22sp.
                titleView.setTextSize(2,22);
                titleView.setGravity(Gravity.BOTTOM);
                titleView.setSelectedColor(Color.BLACK);
                titleView.setNormalColor(Color.BLACK);
                titleView.setOnClickListener(v -> {
                    // The index is looked up by identity at click time, when the list is complete,
                    // rather than captured from the loop variable. Clicking the second tab while
                    // the panel is open also closes it.
                    int pageIndex = tabTitleViews.indexOf(badgeTitle);
                    currentPage = pageIndex;
                    viewPagerAll.setCurrentItem(pageIndex);
                    if (expanded == 1 && pageIndex == 1) {
                        toggleTaskState();
                    }
                });
                badgeTitle.setInnerPagerTitleView(titleView);
            }
            if (i == 1 && badgeState == 1) {
                if (badgeTitle.getBadgeView() == null) {
                    ImageView badgeImage = new ImageView(activity);
                    badgeImage.setBackground(getResources().getDrawable(R.drawable.oval_red));
                    badgeTitle.setBadgeView(badgeImage);
                }
                //设置右侧右上角
                badgeTitle.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT,
                        -UIUtil.dip2px(activity, 2)));
                badgeTitle.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP_EDGE_CENTER_Y,
                        UIUtil.dip2px(activity, 12)));
            }
            //手动消费角标
            badgeTitle.setAutoCancelBadge(false);
            // With auto-cancel off, selecting the tab leaves the dot in place; it only goes when
            // refreshBadge rebuilds the tabs with another state.
            tabTitleViews.add(badgeTitle);
        }
    }

    /**
     * The presenter is attached before loadMessageStatus so its callbacks reach this view;
     * initTitle must precede initViewPager because initTabs and the navigator's getCount read
     * subjectTitles.
     */
    @Override
    public void initView() {
        presenter.attachView(this);
        initAnimations();
        updateClassState();
        rgTaskState.setOnCheckedChangeListener(this);
        initTitle();
        initViewPager();
        presenter.loadMessageStatus();
    }

    /**
     * Resets the filter label to "all", then shows the join-class prompt when the current student
     * has no class name, or the task view with grade and class names joined without a separator.
     * With no current student neither panel's visibility changes.
     */
    private void updateClassState() {
        tvTaskState.setText("全部");
        StudentEntity studentEntity = SessionManager.getCurrentStudent();
        if (null != studentEntity) {
            if (TextUtils.isEmpty(studentEntity.class_name)) {
                llJoinClass.setVisibility(View.VISIBLE);
                llTaskView.setVisibility(View.GONE);
            } else {
                llJoinClass.setVisibility(View.GONE);
                llTaskView.setVisibility(View.VISIBLE);
                tvClassInfo.setText(studentEntity.grade_name + studentEntity.class_name);
            }
        }
    }

    private void initTitle() {
        tvTitleTitle.setText("我的作业");
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_task_hint));
        subjectTitles = Arrays.asList(getResources().getStringArray(R.array.subject_title));
    }

    /**
     * Pages are added in the order that fixes their indexes; ViewPagerHelper.bind keeps the
     * indicator in step with swipes and page changes.
     */
    private void initViewPager() {
        allTasksFragment = TaskAllFragment.newInstance(0, 3);
        reportFragment = TaskEvaluationFragment.newInstance();

        pageFragments.add(allTasksFragment);
        pageFragments.add(reportFragment);


        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), pageFragments);
        viewPagerAll.setAdapter(pagerAdapter);
        viewPagerAll.addOnPageChangeListener(this);

        //设置标签
        initTabs();
        // The navigator reads tab count from subjectTitles and titles from tabTitleViews by
        // position, so after refreshBadge swaps in a new list, notifyDataSetChanged makes it pick
        // up the new views.
        final CommonNavigator commonNavigator = new CommonNavigator(activity);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return subjectTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                return tabTitleViews.get(i);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#40c4ff"));
                return null;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPagerAll);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * The hint icon and filter label appear only on the first page; INVISIBLE keeps their layout
     * space. The bounds check avoids reading past the title list when reporting the event.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        if(position == 0){
            ivRightIcon.setVisibility(View.VISIBLE);
            tvTaskState.setVisibility(View.VISIBLE);
        }else{
            ivRightIcon.setVisibility(View.INVISIBLE);
            tvTaskState.setVisibility(View.INVISIBLE);
        }
        if (position > subjectTitles.size() - 1) {
            return;
        }
        eventTracker.reportKeyValue(activity, "我的作业", "科目", subjectTitles.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Always reloads badge status; with needRefresh it also reloads the report page, if that
     * fragment has been created.
     */
    @Override
    public void setLoading(boolean needRefresh) {
        presenter.loadMessageStatus();
        if (needRefresh && null != reportFragment) {
            reportFragment.reloadCurrentPage();
        }
    }

    /**
     * Returns the whole screen to its starting state: filter back to all, both pages reloaded (the
     * report from page 1), badge status refetched and the panel collapsed without animation.
     * Checking rbAll, if it was not already checked, fires onCheckedChanged and toggles the panel,
     * so expanded and visibility are forced afterwards to end collapsed either way.
     */
    @Override
    public void showNoNetwork() {
        updateClassState();
        tvTaskState.setText("全部");
        if (null != allTasksFragment) {
            allTasksFragment.updateTabVisibility(TaskAllFragment.TYPE_ALL);
            allTasksFragment.refreshAll();
        }
        if (null != reportFragment) {

            reportFragment.loadPage(1, false);
        }
        presenter.loadMessageStatus();
        rbUnFinish.setChecked(false);
        rbFinish.setChecked(false);
        rbAll.setChecked(true);
        expanded = 0;
        llTaskState.setVisibility(View.GONE);
        showArrowDown();
    }

    /**
     * Each choice sets the first page's filter type and the label, reports the event with the
     * current page's title and the label, then toggles the panel. Example: choosing rbFinish while
     * open sets the label to "finished" and moves expanded from 1 to 0.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbUnFinish:
                allTasksFragment.updateTabVisibility(TaskAllFragment.TYPE_UNFINISHED);
                tvTaskState.setText("未完成");
                break;
            case R.id.rbFinish:
                allTasksFragment.updateTabVisibility(TaskAllFragment.TYPE_FINISHED);
                tvTaskState.setText("已完成");
                break;
            case R.id.rbAll:
                allTasksFragment.updateTabVisibility(TaskAllFragment.TYPE_ALL);
                tvTaskState.setText("全部");
                break;
            default:
                break;
        }
        eventTracker.reportTabStatus(activity, "点击筛选", subjectTitles.get(currentPage), tvTaskState.getText().toString());
        toggleTaskState();
    }

    /**
     * Opening shows the panel before starting the slide-in. Closing starts the slide-out,
     * registers the listener that hides the panel when it ends, and also hides the panel at once.
     */
    private void toggleTaskState(){
        if (expanded == 0) {
            expanded = 1;
            llTaskState.setVisibility(View.VISIBLE);
            rgTaskState.startAnimation(slideInAnimation);
            showArrowUp();
        } else if (expanded == 1) {
            expanded = 0;
            rgTaskState.startAnimation(slideOutAnimation);
            slideOutAnimation.setAnimationListener(animationListener);
            llTaskState.setVisibility(View.GONE);
            showArrowDown();
        }
    }

    /**
     * tvJoin opens teacher validation; the right wrapper shows the task hint dialog with no-op
     * button handlers; a tap on the label or the panel area toggles the panel.
     */
    @OnClick({R.id.llRightWrapper, R.id.llTaskState, R.id.tvJoin, R.id.tvTaskState})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvJoin:
                ValidateTeacherActivity.start(activity, true);
                break;
            case R.id.llRightWrapper:
                String message = "请在老师布置的截止时间前完成阅读！每本读本分为【听、读、测】三个步骤，全部完成后老师才能收到你的作业成绩哦～";
                DialogFactory.showTaskHintDialog(activity, R.mipmap.dialog_task_title_bg, message, true, v1 -> {
                }, v -> {
                });
                break;
            case R.id.tvTaskState:
            case R.id.llTaskState:
                toggleTaskState();
                break;
        }
    }


    /**
     * The status value is used directly as the badge state, so 1 shows the dot and anything else
     * removes it.
     */
    @Override
    public void showErrorCode(int errorCode) {
        refreshBadge(errorCode);
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops presenter callbacks from reaching this fragment
        // after it is destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The label is shown only when needRefresh is true and a current student exists; otherwise it
     * is hidden.
     */
    public void updateClassInfo(boolean needRefresh) {
        StudentEntity studentEntity = SessionManager.getCurrentStudent();
        if (needRefresh && studentEntity != null) {
            tvClassInfo.setText(studentEntity.grade_name + studentEntity.class_name);
            tvClassInfo.setVisibility(View.VISIBLE);
        } else {
            tvClassInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Must only run after initView, since navigatorAdapter is assigned in initViewPager.
     */
    public void refreshBadge(int state) {
        badgeState = state;
        initTabs();
        navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * 选择当前页面
     *
     * @param position
     */
    public void selectPage(int position) {
        // Does nothing while the pager is unbound, since its field is null then.
        if (viewPagerAll != null) {
            viewPagerAll.setCurrentItem(position);
        }
    }
}
