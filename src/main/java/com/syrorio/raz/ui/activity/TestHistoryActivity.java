/*
 * Shows the test history as a paged list with pull-to-refresh, plus a floating reminder that
 * slides away while the list is dragged toward later rows and slides back when it is dragged the
 * other way. loadPage records the requested page in pageIndex and asks the presenter. The
 * presenter answers through showHistoryPage, which builds the rows (with a header row on the first
 * page), replaces or appends them and advances pageIndex. It can instead answer through
 * showLevelStatus, which hides the list and shows a prompt inflated once from a view stub. The
 * reminder's state lives in remindShown, which changes only when an animation ends.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.EdgeSpaceItemDecoration;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.TestHistoryAdapter;
import com.syrorio.raz.presenter.TestHistoryPresenter;
import com.syrorio.raz.view.TestHistoryView;
import com.syrorio.raz.ui.bean.TestHistoryItem;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.TestHistoryEntity;
import raz.syrorio.razcommonlib.entity.TestLevelStatusEntity;
import raz.syrorio.razcommonlib.entity.base.TestHistoryPageEntity;

public class TestHistoryActivity extends BaseTitleRecycleActivity implements TestHistoryView, OnRefreshListener, OnLoadMoreListener {


    @Inject
    TestHistoryPresenter testHistoryPresenter;
    @Inject
    EventTracker eventTracker;
    @Inject
    SessionManager userUtils;

    private TestHistoryAdapter testHistoryAdapter;

    @BindView(R.id.llTitleBar)
    LinearLayout llTitleBar;

    @BindView(R.id.remind)
    ConstraintLayout remind;
    @BindView(R.id.rlContent)
    LinearLayout rlContent;

    @BindView(R.id.vsPrompt)
    ViewStub vsPrompt;
    /**
     * Inflated on first use from vsPrompt and reused afterwards; null until showLevelStatus has
     * run.
     */
    View promptView;
    /**
     * Starts true, matching the reminder as laid out. It flips only in the animation end
     * callbacks, so a trigger during a 200 ms run still sees the old value.
     */
    private boolean remindShown = true;

    /**
     * Page number last requested; after a page is shown it holds the next page, so load-more
     * continues from there.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_test_history;
    }

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initView() {
        testHistoryPresenter.attachView(this);
        listHelper = new StatusViewController(context, rlContent, lRecyclerView, -1);
        // The error retry asks the presenter directly for page 1 as an initial load.
        listHelper.setErrorClickListener(v -> testHistoryPresenter.loadTestHistory(true, 1));

        setImmersiveFlags(true, false);
        // From Lollipop on, the title bar's top margin is set to the status bar height so it
        // starts below the status bar; the other margins are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConstraintLayout.LayoutParams llTitlelp = (ConstraintLayout.LayoutParams) llTitleBar.getLayoutParams();
            int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
            llTitlelp.setMargins(llTitlelp.leftMargin, statusBarHeight, llTitlelp.rightMargin, llTitlelp.bottomMargin);
        }

        initAnimations();

        // Leaves 90dp of space after the last row.
        EdgeSpaceItemDecoration divider = new EdgeSpaceItemDecoration(0).setLastOffset(ScreenUtil.dp2px(90.0F));
        lRecyclerView.addItemDecoration(divider);
        testHistoryAdapter = new TestHistoryAdapter(this, eventTracker);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = new LRecyclerViewAdapter(testHistoryAdapter);
        lRecyclerView.setAdapter(emptyView);
        lRecyclerView.setLoadMoreEnabled(true);
        lRecyclerView.setPullRefreshEnabled(true);
        lRecyclerView.setOnLoadMoreListener(this);
        lRecyclerView.setOnRefreshListener(this);

        // First load: page 1, requested as an initial load.
        loadPage(true, 1);

        lRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollState = recyclerView.getScrollState();//RecyclerView状态
                LogUtils.logWarning("scrollState -----> " + scrollState + " ---- dy ------> " + dy);
                // Only movement while the user drags moves the reminder; fling and settle are
                // ignored. Negative dy shows it, while zero or positive dy hides it.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (dy < 0) {//dy 负向下滑动，正向上滑动
                        showRemind();
                    } else {
                        resetSystemUi();
                    }
                }
            }
        });
    }

    private AnimationSet showAnimation;
    private AnimationSet hideAnimation;
    private void initAnimations() {
        // The show animation fades from transparent to opaque while sliding up from one own height
        // below to the laid-out spot over 200 ms; fillAfter keeps the end state.
        showAnimation = new AnimationSet(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        showAnimation.addAnimation(alphaAnimation);
        showAnimation.addAnimation(translateAnimation);
        showAnimation.setDuration(200);
        showAnimation.setFillAfter(true);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                remindShown = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The hide animation is the reverse: it fades out while sliding down by its own height,
        // and it also stays at its end state.
        hideAnimation = new AnimationSet(false);

        TranslateAnimation translateOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        AlphaAnimation alphaOutAnimation = new AlphaAnimation(1, 0);
        hideAnimation.addAnimation(alphaOutAnimation);
        hideAnimation.addAnimation(translateOutAnimation);
        hideAnimation.setDuration(200);
        hideAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                remindShown = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Hides the reminder, but only when it is recorded as shown, so repeated drag events do not
     * restart the animation.
     */
    public void resetSystemUi() {
        if (remindShown) {
            remind.startAnimation(hideAnimation);
        }
    }

    public void showRemind() {
        if (!remindShown) {
            remind.startAnimation(showAnimation);
        }
    }

    @OnClick({ R.id.remind})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.remind:
                // Reports the click to the event tracker, then opens the test rules page in
                // WebActivity.
                eventTracker.report(context, "定级测试--点击自主测试");
                WebActivity.start(TestHistoryActivity.this, TextUtils.concat("https://app.example", "/static/evaluation/rules.html?test_id=0").toString());
                break;
        }
    }

    @Override
    public void showEmptyHistory() {
        // Reloads page 1 as an initial load.
        loadPage(true, 1);
    }

    @Override
    public void showEmpty() {
        // Also hides the prompt if it has already been inflated.
        super.showEmpty();
        if (promptView != null) {
            promptView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex already points past the last page shown, so this asks for the next one.
        loadPage(false, pageIndex);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 but is not flagged as an initial load.
        loadPage(false, 1);
    }

    private void updateRemindVisibility() {
        StudentEntity profile = SessionManager.getCurrentStudent();
        // The reminder is visible only when a current student exists and its test_chance is
        // exactly 1.
        if (profile != null && profile.test_chance == 1) {
            remind.setVisibility(View.VISIBLE);
        } else {
            remind.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        testHistoryPresenter.detachView();
        super.onDestroy();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TestHistoryActivity.class));
    }

    public void loadPage(boolean initial, int nextPage) {
        // Recorded before the request so that showHistoryPage can tell the first page from later
        // ones.
        this.pageIndex = nextPage;
        testHistoryPresenter.loadTestHistory(initial, nextPage);
    }

    @Override
    public void showHistoryPage(TestHistoryPageEntity entity) {
        List<TestHistoryEntity> items = entity.data;

        List<TestHistoryItem> list = new ArrayList<>();
        // The first page gets a header row built from the whole page entity, and the reminder's
        // visibility is refreshed from the current student.
        if (pageIndex == 1) {
            list.add(new TestHistoryItem(TestHistoryItem.TEST_HISTORY_HIGH, entity));
            //更新测试提醒
            updateRemindVisibility();
        }
        for (TestHistoryEntity l : items) {
            list.add(new TestHistoryItem(TestHistoryItem.TEST_HISTORY_LIST, l));
        }
        // The first page replaces the adapter's contents and later pages append; for example,
        // loadPage(true, 1) followed by this call leaves pageIndex at 2.
        if (pageIndex == 1) {
            testHistoryAdapter.setItems(list);
        } else {
            testHistoryAdapter.appendItems(list);
        }
        emptyView.notifyDataSetChanged();
        pageIndex++;
    }

    @Override
    public void showLevelStatus(TestLevelStatusEntity entity) {
        // The list is hidden each time. The prompt is inflated and filled only on the first call;
        // later calls just make it visible again with its earlier text.
        lRecyclerView.setVisibility(View.GONE);
        if (promptView == null) {
            vsPrompt.setLayoutResource(R.layout.layout_test_history_no_task);
            promptView = vsPrompt.inflate();
            TextView tvTestButton = promptView.findViewById(R.id.tvTestButton);
            TextView tvFinishCount = promptView.findViewById(R.id.tvFinishCount);
            String finishCount = String.valueOf(entity.finishNumber);
            // The spans run from index 2, the space after the two-character prefix, up to 3 plus
            // the digit count. For finishNumber 120 that is 2 to 6, covering the space and the
            // three digits; 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
            int endIndex = 3 + finishCount.length();
            SpannableString spanBgToast = new SpannableString(TextUtils.concat("已有 ", finishCount, " 人完成测评"));
            spanBgToast.setSpan(new ForegroundColorSpan(0xFFFEDB0A), 2, endIndex, 33);
            // Passing true makes AbsoluteSizeSpan read 16 as dp.
            spanBgToast.setSpan(new AbsoluteSizeSpan(16, true), 2, endIndex, 33);
            tvFinishCount.setText(spanBgToast);
            tvTestButton.setOnClickListener(v ->
                    WebActivity.start(TestHistoryActivity.this, TextUtils.concat("https://app.example", "/static/evaluation/rules.html?test_id=0").toString())
            );
        } else {
            promptView.setVisibility(View.VISIBLE);
        }
    }
}
