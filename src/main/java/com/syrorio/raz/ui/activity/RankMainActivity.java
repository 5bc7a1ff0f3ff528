/*
 * Shows a reading leaderboard with three RankFragment pages in a ViewPager, tabbed by a
 * MagicIndicator strip, plus a two-entry selector for the daily and overall boards. initData reads
 * the subject extra to choose the title and builds the animations, the selector, the pages and the
 * tab strip in that order. Choosing a different board closes the selector panel, updates its label
 * and pushes the new rankId into every fragment so each one refreshes. The panel's open or closed
 * state lives in panelState and is flipped only by togglePanel, which runs from the label, from
 * the panel container and from a selection. The right title icon opens a bottom-sheet dialog of
 * ranking rules that is built once and then reused.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.ScaleTransitionPagerTitleView;
import com.syrorio.raz.customview.StyledBottomSheetDialog;
import com.syrorio.raz.customview.recyclerview.DividerItemDecoration;
import com.syrorio.raz.adapter.SubjectAdapter;
import com.syrorio.raz.adapter.TabFragmentAdapter;
import com.syrorio.raz.ui.fragment.BaseFragment;
import com.syrorio.raz.ui.fragment.RankFragment;
import com.syrorio.raz.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import raz.syrorio.razcommonlib.entity.SubjectEntity;

public class RankMainActivity extends BaseTitleRecycleActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.pageTab1)
    MagicIndicator pageTab;

    @BindView(R.id.llSubject)
    LinearLayout llSubject;
    @BindView(R.id.rvSubjects)
    RecyclerView rvSubjects;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    /**
     * Starts at 0, matching the "日榜" label and the preselected entry set in initSubjectSelector.
     */
    private int selectedIndex = 0;//选中的榜单下标

    /**
     * Read from the "subject" extra in initData and passed unchanged to every RankFragment.
     */
    private int subject; //阅读榜学科，3为英语，其他为语文

    /**
     * Only togglePanel changes this value; any value other than 0 or 1 would make togglePanel do
     * nothing.
     */
    private int panelState = 0;//面板状态，0-关闭（默认），1-打开


    /**
     * Holds the three pages created in initData; the selector listener casts every non-null entry
     * to RankFragment, so only RankFragment instances may be added.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Loaded in initAnimations, which initData runs before initSubjectSelector, so both exist
     * before togglePanel can start them.
     */
    private Animation slideInAnim;
    private Animation slideOutAnim;
    /**
     * Hides llSubject when an animation ends; togglePanel attaches it only to slideOutAnim, on the
     * closing path.
     */
    private Animation.AnimationListener slideAnimListener;

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    public void initData() {
        // Defaults to 3 when the caller passes no extra, so a launch without one shows the English
        // title.
        subject = getIntent().getIntExtra("subject", 3);
        bottomLine.setVisibility(View.GONE);
        // Compares the subject as a string: 3 becomes "3" and selects the English title, while any
        // other value, for example 1, selects the Chinese title.
        if ("3".equals("" + subject)) {
            tvTitleTitle.setText("英语阅读榜");
        } else {
            tvTitleTitle.setText("语文阅读榜");
        }
        initAnimations();

        initSubjectSelector();

        fragments = new ArrayList<>();
        // The pages take first arguments 3, 2 and 1, all with the same subject; this order must
        // match the reading_rank_tab_title array, because the pager and the tab strip both index
        // titles by position.
        fragments.add(RankFragment.newInstance(3, subject));
        fragments.add(RankFragment.newInstance(2, subject));
        fragments.add(RankFragment.newInstance(1, subject));


        final String[] titles = getResources().getStringArray(R.array.reading_rank_tab_title);
        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getSupportFragmentManager(), viewPager, fragments, Arrays.asList(titles));
        viewPager.setAdapter(tabAdapter);
        // A limit of 3 on each side covers all three pages, so swiping never destroys a page's
        // views.
        viewPager.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the fragment list, so the titles array needs at least as
                // many entries, or titles[i] throws.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ScaleTransitionPagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(context);
                commonPagerTitleView.setText(titles[i]);
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                commonPagerTitleView.setGravity(Gravity.BOTTOM);
                // Selected and normal colours are both black, so colour alone does not mark the
                // selected tab.
                commonPagerTitleView.setSelectedColor(Color.BLACK);
                commonPagerTitleView.setNormalColor(Color.BLACK);
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(i));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });

        pageTab.setNavigator(commonNavigator);
        // Keeps the tab strip in step with the pager when the user swipes between pages.
        ViewPagerHelper.bind(pageTab, viewPager);

        ivRightIcon.setVisibility(View.VISIBLE);
        // Tapping this icon opens the rule dialog through click().
        ivRightIcon.setImageResource(R.mipmap.commit_question_icon);
    }


    /**
     * Holds the id of the chosen board: 0 for 日榜 and 1 for 总榜, taken from the entities built in
     * initSubjectSelector.
     */
    private int rankId = 0;

    /**
     * Only returns the current rankId.
     */
    public int resetSystemUi() {
        return rankId;
    }

    /**
     * 初始化动画
     */
    private void initAnimations() {
        slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        slideAnimListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llSubject.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

    }

    /**
     * 初始化科目选择器
     */
    private void initSubjectSelector() {
        List<SubjectEntity> subjectEntityList = new ArrayList<>();
        // The entity ids 0 and 1 become rankId when an entry is picked, so these are the values
        // every RankFragment receives.
        subjectEntityList.add(new SubjectEntity("日榜", 0));
        subjectEntityList.add(new SubjectEntity("总榜", 1));

        final SubjectAdapter subjectAdapter = new SubjectAdapter(context, subjectEntityList);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);

        PaintDrawable paintDrawable = new PaintDrawable(Color.TRANSPARENT);
        // A transparent divider 10dp wide leaves a gap between the two entries without drawing a
        // visible line.
        paintDrawable.setIntrinsicWidth(DisplayUtils.dpToPx(10.0f));
        paintDrawable.setIntrinsicHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(LinearLayoutManager.HORIZONTAL, paintDrawable);
        rvSubjects.addItemDecoration(dividerItemDecoration);

        rvSubjects.setLayoutManager(linearLayoutManager);
        rvSubjects.setAdapter(subjectAdapter);

        tvSubject.setText("日榜");
        // The label and the preselected entry both start from index 0, so they agree with
        // selectedIndex.
        subjectAdapter.setSelectedSubject(subjectEntityList.get(selectedIndex));

        subjectAdapter.setOnItemClickListener((itemView, position) -> {
            // Tapping the entry that is already selected does nothing; it does not even close the
            // panel.
            if (selectedIndex != position) {
                subjectAdapter.setSelectedSubject(subjectEntityList.get(position));
                selectedIndex = position;
                // togglePanel flips the panel state, so with the panel open this call closes it.
                togglePanel();
                tvSubject.setText(subjectEntityList.get(position).name);
                rankId = subjectEntityList.get(position).id;
                // For example, choosing 总榜 sets rankId to 1, and each of the three fragments then
                // gets setRankId(1) followed by refreshComplete().
                for (BaseFragment baseFragment : fragments) {
                    if (baseFragment != null) {
                        ((RankFragment) baseFragment).setRankId(rankId).refreshComplete();
                    }
                }
            }
        });
    }


    /**
     * 切换科目面板
     */
    private void togglePanel() {
        // Opening shows the container before the list slides in, then switches the label to a blue
        // up arrow.
        if (panelState == 0) {
            panelState = 1;
            llSubject.setVisibility(View.VISIBLE);
            rvSubjects.startAnimation(slideInAnim);
            showArrowUp();
        } else if (panelState == 1) {
            panelState = 0;
            // The listener is attached here and the container is set to GONE right away; the
            // listener sets GONE again when the slide-out ends.
            rvSubjects.startAnimation(slideOutAnim);
            slideOutAnim.setAnimationListener(slideAnimListener);
            llSubject.setVisibility(View.GONE);

            showArrowDown();
        }
    }

    private void showArrowUp() {

        tvSubject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_blue, 0);
        tvSubject.setTextColor(0xFF2CBAFF);
    }

    private void showArrowDown() {
        tvSubject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_999999, 0);
        tvSubject.setTextColor(0xFF343434);
    }

    /**
     * Created on the first call to showRuleDialog and kept for later calls.
     */
    StyledBottomSheetDialog hintDialog;

    /**
     * 排行榜规则
     */
    private void showRuleDialog() {
        // The dialog is built and filled only once; every later call just shows it again.
        if (hintDialog == null) {
            hintDialog = new StyledBottomSheetDialog(context);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);

            ((TextView) contentView.findViewById(R.id.tvTitle)).setText("排行榜规则");

            StringBuffer sb = new StringBuffer();
            // The rule text is HTML that Html.fromHtml turns into styled text for the content
            // view.
            sb.append("1、")
                    .append("<b><font color=#343434>榜单排名：</b></font>")
                    .append("按学生已读的阅读绘本去重排名，同一本重复阅读不累计哦。<br>")
                    .append("<div style=\"line-height:50px\"><div>")
                    .append("2、")
                    .append("<b><font color=#343434>更新规则：</b></font>")
                    .append("非实时更新哦，日榜按每2小时更新一次，总榜按每天更新一次。<br>")
            ;

            ((TextView) contentView.findViewById(R.id.tvContent)).setText(Html.fromHtml(sb.toString()));

            hintDialog.setContentView(contentView);
            // Confirm only dismisses the dialog, so the same instance is shown again next time.
            contentView.findViewById(R.id.tvConfirm).setOnClickListener(v -> hintDialog.dismiss());
        }
        hintDialog.show();
    }

    @OnClick({R.id.llSubject, R.id.ivRightIcon, R.id.tvSubject})
    public void click(View view) {
        // ivRightIcon opens the rules, while the label and the panel container both toggle the
        // panel.
        switch (view.getId()) {
            case R.id.ivRightIcon:
                showRuleDialog();
                break;
            case R.id.tvSubject:
            case R.id.llSubject:
                togglePanel();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_main_rank;
    }

    /**
     * Callers pass the subject code, for example 3 for the English board; initData reads it back
     * under the same "subject" key.
     */
    public static void start(Context mContext, int subject) {
        Intent intent = new Intent(mContext, RankMainActivity.class);
        intent.putExtra("subject", subject);
        mContext.startActivity(intent);
    }
}
