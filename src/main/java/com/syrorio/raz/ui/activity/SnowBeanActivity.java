/*
 * Shows the user's snow-bean page: a month-score ticker, a running total, medal counts, a
 * claim-all bar and a task list split into a newbie group (taskType 1) and a daily group (taskType
 * 2). TaskListPresenter delivers data to showTaskList, which caches the counters and both entity
 * lists and builds the adapter rows. A claim from a single row (onReceiveClick) or from the
 * claim-all button updates the counters locally, changes task status and then reorders rows. The
 * allTasksDone flag picks the row layout, and syncTaskStatus, moveTaskToEnd, resetSystemUi and
 * reorderTasksByStatus all compute row positions from that flag and newbieTasks.size(), so they
 * must stay in step with the order built in showTaskList.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd.ShadowLayout;
import com.robinhood.ticker.TickerView;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.adapter.SnowBeanTaskAdapter;
import com.syrorio.raz.presenter.TaskListPresenter;
import com.syrorio.raz.view.TaskListCallback;
import com.syrorio.raz.ui.bean.BeanTaskViewData;
import com.syrorio.raz.util.BannerRouter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.TypefaceLoader;
import com.syrorio.raz.util.UserPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BeanTaskCategoryEntity;
import raz.syrorio.razcommonlib.entity.BeanTaskEntity;
import raz.syrorio.razcommonlib.entity.BeanTaskListEntity;
import raz.syrorio.razcommonlib.entity.base.MultipleItem;

public class SnowBeanActivity extends BaseTitleRecycleActivity implements TaskListCallback, SnowBeanTaskAdapter.OnReceiveClickListener {

    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;
    @BindView(R.id.tickerCount)
    TickerView tickerCount;
    @BindView(R.id.slTotalValue)
    ShadowLayout slTotalValue;
    @BindView(R.id.beanTaskContainer)
    RecyclerView beanTaskContainer;
    @BindView(R.id.tvReceiveStatus)
    TextView tvReceiveStatus;
    @BindView(R.id.tvReceiveCount)
    TextView tvReceiveCount;
    @BindView(R.id.tvReceiveAll)
    TextView tvReceiveAll;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.slReceiveAll)
    ShadowLayout slReceiveAll;
    @BindView(R.id.tvTotalValue)
    TextView tvTotalValue;
    @BindView(R.id.tvReadMedal)
    TextView tvReadMedal;
    @BindView(R.id.tvReceiveMedalTitle)
    TextView tvReceiveMedalTitle;
    @BindView(R.id.tvUnReceiveMedal)
    TextView tvUnReceiveMedal;
    @Inject
    TaskListPresenter presenter;
    @Inject
    EventTracker trackHelper;
    @Inject
    UserPrefs routeNavigator;

    private SnowBeanTaskAdapter adapter;
    private ConstraintSet constraintSet;
    /**
     * Counters copied from each task-list response and then adjusted locally on every claim, so
     * the display changes without a reload.
     */
    private int beanTotal;
    /**
     * Score that can be claimed but has not been; a value above zero shows the claim-all bar.
     */
    private int waitToGetBean;
    private int monthScore;
    /**
     * Entity lists cached from the latest response; rows are built from these entities, and their
     * order is used to map a row position back to a task.
     */
    private List<BeanTaskEntity> newbieTasks = new ArrayList<>();
    private List<BeanTaskEntity> dailyTasks = new ArrayList<>();
    /**
     * Layout flag: false lists the newbie group first (header at row 0, tasks at rows
     * 1..newbieTasks.size()), true lists the daily group first. It starts true, and showTaskList
     * clears it only when a newbie task has status below 2.
     */
    private boolean allTasksDone = true;

    @Override
    public void initViews() {
        // Fills the @Inject fields; presenter, trackHelper and routeNavigator stay null until this
        // runs.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // Attaching before loadTaskList lets results reach this activity's TaskListCallback
        // methods.
        presenter.attachView(this);

        setImmersiveFlags(true, false);
        // The status controller switches between the list and its empty or error state, and a tap
        // on the error state reloads the task list.
        listHelper = new StatusViewController(context, llContent, beanTaskContainer);
        listHelper.setErrorClickListener(view -> presenter.loadTaskList());

        tickerCount.setTypeface(TypefaceLoader.getTypeface(4));
        tvTotalValue.getPaint().setFakeBoldText(true);
        tvReadMedal.getPaint().setFakeBoldText(true);
        tvUnReceiveMedal.getPaint().setFakeBoldText(true);
        tvReceiveCount.getPaint().setFakeBoldText(true);

        beanTaskContainer.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data; showTaskList supplies rows through setItems, and claim
        // taps on rows come back through onReceiveClick.
        adapter = new SnowBeanTaskAdapter(this, null);
        adapter.setOnItemClickListener(this);
        beanTaskContainer.setAdapter(adapter);

        presenter.loadTaskList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_snow_bean;
    }

    @OnClick({R.id.tvTitleRight, R.id.clValueWrapper, R.id.clMedalWrapper, R.id.tvReceiveAll})
    public void click(View v) {
        // Handles the four views bound for clicks: the rules page, the detail list, medals and
        // claim-all.
        switch (v.getId()) {
            case R.id.tvTitleRight:
                WebActivity.start(this, "https://medal.example/static/medal/rule_s.html");
                break;
            case R.id.clValueWrapper:
                SnowBeanDetailListActivity.start(this);
                break;
            case R.id.clMedalWrapper:
                // Medals may change on that screen, so onResume reloads the task list once on
                // return.
                needRefresh = true;
                MedalsActivity.start(context);
                break;
            case R.id.tvReceiveAll:
                trackHelper.report(context, "我的雪豆--点击一键领取");

                // Claim-all moves every pending bean into both counters; for example, monthScore
                // 50, beanTotal 200 and waitToGetBean 30 become 80, 230 and 0, and the zero hides
                // the claim bar.
                monthScore = monthScore + waitToGetBean;
                beanTotal = beanTotal + waitToGetBean;
                waitToGetBean = 0;

                // The true argument animates the ticker change.
                tickerCount.setText(String.valueOf(monthScore), true);
                tvTotalValue.setText(String.valueOf(beanTotal));

                updateReceiveButton();

                // 更新列表
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    // Each task row (headers are skipped) with status 1 is claimed. A task with no
                    // description whose finish count is still below its limit goes back to status
                    // 0, where a tap opens its link again; every other task becomes status 2. The
                    // cached entity for that row is then synced by position.
                    BeanTaskViewData item = (BeanTaskViewData) adapter.getItem(i);
                    if (item.getItemType() == BeanTaskViewData.SNOW_BEAN_TASK_ITEM) {
                        BeanTaskEntity data = (BeanTaskEntity) item.getData();

                        if (data.status == 1) {
                            if (TextUtils.isEmpty(data.description)) {
                                if (data.taskFinishNum < data.limitNum) {
                                    data.status = 0;
                                } else {
                                    data.status = 2;
                                }
                            } else {
                                data.status = 2;
                            }
                            ((BeanTaskViewData) adapter.getItem(i)).updateData(data);
                            adapter.notifyItemChanged(i);

                            // 同步保存的任务状态
                            syncTaskStatus(data, i);
                        }
                    }
                }

                // Reordering runs only after every row's status has been updated, because
                // reorderTasksByStatus reads status from the rows.
                reorderTasksByStatus();
                presenter.loadTaskDetail();
                break;
        }
    }

    @Override
    public void showContent() {
        // The claim bar is shown with the content and hidden again in showEmpty.
        slReceiveAll.setVisibility(View.VISIBLE);
        super.showContent();
    }

    /**
     * Set before leaving for a screen whose actions can change tasks or medals; onResume consumes
     * it and reloads once.
     */
    private boolean needRefresh;

    @Override
    protected void onResume() {
        super.onResume();

        if (needRefresh) {
            needRefresh = false;
            presenter.loadTaskList();
        }
    }

    @Override
    public void showTaskList(BeanTaskListEntity result) {
        monthScore = result.monthScore;
        beanTotal = result.beanTotal;
        waitToGetBean = result.waitToGetBean;

        tickerCount.setText(String.valueOf(monthScore));
        tvTotalValue.setText(String.valueOf(beanTotal));

        tvReadMedal.setText(String.valueOf(result.receiveMedal));

        // With unclaimed medals the title asks the user to claim them and shows the count;
        // otherwise it offers to view medals and hides the count.
        if (result.unReceiveMedal > 0) {
            tvReceiveMedalTitle.setText("待领取");
            tvUnReceiveMedal.setVisibility(View.VISIBLE);
            tvUnReceiveMedal.setText(String.valueOf(result.unReceiveMedal));
        } else {
            tvReceiveMedalTitle.setText("查看勋章");
            tvUnReceiveMedal.setVisibility(View.GONE);
        }

        updateReceiveButton();

        // Rows are built in two passes. First the cached lists and category titles are replaced by
        // type (other taskType values are ignored), then header and task rows are arranged
        // according to allTasksDone.
        List<BeanTaskViewData> fullList = new ArrayList<>();
        String newbieTitle = "";
        String dailyTitle = "";
        for (BeanTaskCategoryEntity item : result.beanTaskList) {
            if (item.taskType == 1) {
                newbieTasks.clear();
                for (BeanTaskEntity subItem : item.taskList) {
                    // Each entity is stamped with its category type so onReceiveClick can report
                    // newbie and daily taps separately.
                    subItem.setTaskType(item.taskType);
                }
                newbieTasks.addAll(item.taskList);
                newbieTitle = item.taskCategory;
            } else if (item.taskType == 2) {
                dailyTasks.clear();
                for (BeanTaskEntity subItem : item.taskList) {
                    subItem.setTaskType(item.taskType);
                }
                dailyTasks.addAll(item.taskList);
                dailyTitle = item.taskCategory;
            }
        }

        List<BeanTaskViewData> newbieList = new ArrayList<>();
        if (newbieTasks.size() > 0) {
            fullList.add(new BeanTaskViewData(BeanTaskViewData.SNOW_BEAN_TASK_CATEGORY, newbieTitle));
            for (BeanTaskEntity subItem : newbieTasks) {
                newbieList.add(new BeanTaskViewData(BeanTaskViewData.SNOW_BEAN_TASK_ITEM, subItem));
                // Any newbie task not yet done (status 0 or 1) puts the newbie group first.
                if (subItem.status < 2) {
                    allTasksDone = false;
                }
            }
        }
        List<BeanTaskViewData> dailyList = new ArrayList<>();
        if (dailyTasks.size() > 0) {
            fullList.add(new BeanTaskViewData(BeanTaskViewData.SNOW_BEAN_TASK_CATEGORY, dailyTitle));
            for (BeanTaskEntity subItem : dailyTasks) {
                dailyList.add(new BeanTaskViewData(BeanTaskViewData.SNOW_BEAN_TASK_ITEM, subItem));
            }
        }

        // With both groups present, fullList starts as [newbie header, daily header]. If all
        // newbie tasks are done, the headers are swapped and rows are added to give [daily header,
        // daily…, newbie header, newbie…]. Otherwise the result is [newbie header, newbie…, daily
        // header, daily…]; for example, 2 newbie and 3 daily tasks put the daily header at row 3.
        if (allTasksDone) {
            if (fullList.size() == 2) {
                Collections.swap(fullList, 0, 1);
            }

            if (newbieList.size() > 0) {
                fullList.addAll(newbieList);
            }

            if (dailyList.size() > 0) {
                fullList.addAll(1, dailyList);
            }
        } else {
            if (dailyList.size() > 0) {
                fullList.addAll(dailyList);
            }

            if (newbieList.size() > 0) {
                fullList.addAll(1, newbieList);
            }
        }

        adapter.setItems(fullList);
    }

    @Override
    public void showEmpty() {
        slReceiveAll.setVisibility(View.GONE);
        super.showEmpty();
    }

    /*
     * 更新领取按钮
     * */
    private void updateReceiveButton() {
        // Created once and reused; clone copies the root's current constraints, so only
        // llContent's top anchor changes.
        if (constraintSet == null) {
            constraintSet = new ConstraintSet();
        }

        if (waitToGetBean > 0) {
            slReceiveAll.setVisibility(View.VISIBLE);
            constraintSet.clone(clRoot);
            // The list is anchored below the visible claim bar; the else branch anchors it below
            // the total panel once the bar is gone.
            constraintSet.connect(llContent.getId(), ConstraintSet.TOP, slReceiveAll.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(clRoot);
            clRoot.requestLayout();

            tvReceiveStatus.setText("当前可领取成长值");
            tvReceiveCount.setVisibility(View.VISIBLE);
            tvReceiveCount.setText(String.valueOf(waitToGetBean));
            tvReceiveAll.setBackgroundResource(R.drawable.round_fill_29cea3_r25);
            tvReceiveAll.setEnabled(true);
        } else {
            slReceiveAll.setVisibility(View.GONE);
            constraintSet.clone(clRoot);
            constraintSet.connect(llContent.getId(), ConstraintSet.TOP, slTotalValue.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(clRoot);
            clRoot.requestLayout();
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SnowBeanActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onReceiveClick(BeanTaskEntity data, int position) {
        String action = "";
        // The analytics action is the button title for a status-0 task and the claim label for any
        // other status.
        if (data.status == 0) {
            action = action + data.buttonTitle;
        } else {
            action = "领取";
        }

        if (data.getTaskType() == 1) {
            trackHelper.reportKeyValue(context, "我的雪豆--点击新手奖励" + data.name, "名称", action);
        } else {
            trackHelper.reportKeyValue(context, "我的雪豆--点击每日挑战" + data.name, "名称", action);
        }

        // Status 0 opens the task's redirect link and marks a reload for the return; when the
        // route is MainActivity or TaskHomeActivity, this activity also finishes.
        if (data.status == 0) {
            needRefresh = true;
            BannerRouter.openBanner(this, data.redirectLink, null, routeNavigator);

            if ("MainActivity".equals(data.redirectLink.route)
                    || "TaskHomeActivity".equals(data.redirectLink.route)) {
                finish();
            }
        } else if (data.status == 1) {
            // This is the same status transition that claim-all applies to each claimed task.
            if (TextUtils.isEmpty(data.description)) {
                if (data.taskFinishNum < data.limitNum) {
                    data.status = 0;
                } else {
                    data.status = 2;
                }
            } else {
                data.status = 2;
            }
            ((BeanTaskViewData) adapter.getItem(position)).updateData(data);
            adapter.notifyItemChanged(position);

            // For example, waitToGetBean 30 and taskReceiveScore 10 leave 20 to claim, so the bar
            // stays; a score of 30 leaves 0 and hides it.
            monthScore = monthScore + data.taskReceiveScore;
            beanTotal = beanTotal + data.taskReceiveScore;
            waitToGetBean = waitToGetBean - data.taskReceiveScore;

            tickerCount.setText(String.valueOf(monthScore), true);
            tvTotalValue.setText(String.valueOf(beanTotal));

            updateReceiveButton();
            // Order matters: syncTaskStatus maps the position to a cached entity before
            // moveTaskToEnd reorders newbieTasks and the rows, and resetSystemUi then checks
            // whether the whole newbie group is done.
            presenter.loadTask(data.id);
            // 同步保存的任务状态
            syncTaskStatus(data, position);
            // 已完成的任务移到底部
            moveTaskToEnd(data, position);
            // 新手任务全部完成后整组移到列表底部
            resetSystemUi();
        }
    }

    private void resetSystemUi() {
        // Acts only while the newbie group is listed first. When every newbie task has status 2,
        // it sets allTasksDone and rotates the rows so the newbie header and its tasks move after
        // the daily rows; for example, with 2 newbie and 3 daily tasks, rows 0-2 go behind rows
        // 3-6.
        if (!allTasksDone && newbieTasks.size() != 0) {
            int count = 0;
            for (BeanTaskEntity taskEntity : newbieTasks) {
                if (taskEntity.status == 2) {
                    ++count;
                }
            }
            if (count == newbieTasks.size()) {
                allTasksDone = true;
                List<BeanTaskViewData> fullList = new ArrayList<>(adapter.getItems()
                        .subList(newbieTasks.size() + 1, adapter.getItemCount()));
                fullList.addAll(adapter.getItems().subList(0, newbieTasks.size() + 1));
                adapter.setItems(fullList);
            }
        }
    }

    // 同步保存的任务状态
    private void syncTaskStatus(BeanTaskEntity data, int position) {
        // Maps an adapter position back to a cached entity and copies status and finish count only
        // when the ids match. In the daily-first layout row 0 is the daily header, so the task
        // sits at index position-1.
        if (allTasksDone) {
            BeanTaskEntity task = dailyTasks.get(position - 1);
            if (task.id == data.id) {
                task.status = data.status;
                task.taskFinishNum = data.taskFinishNum;
            }
        } else {
            if (position > newbieTasks.size()) {
                // For a daily row in the newbie-first layout, the offset skips the newbie header,
                // the newbie rows and the daily header; for example, with 2 newbie tasks, position
                // 4 maps to daily index 0. Without a newbie group only the daily header is
                // skipped.
                int offset = (newbieTasks.size() + 1) + 1;
                if (newbieTasks.size() == 0) {
                    --offset;
                }
                BeanTaskEntity task = dailyTasks.get(position - offset);
                if (task.id == data.id) {
                    task.status = data.status;
                    task.taskFinishNum = data.taskFinishNum;
                }
            } else {
                // Newbie rows follow the header at row 0, so the task sits at index position-1.
                BeanTaskEntity task = newbieTasks.get(position - 1);
                if (task.id == data.id) {
                    task.status = data.status;
                    task.taskFinishNum = data.taskFinishNum;
                }
            }
        }
    }

    /*
     * 已完成的任务移到底部
     * */
    private void moveTaskToEnd(BeanTaskEntity data, int position) {
        if (!allTasksDone) {
            // Applies only while newbie tasks lead, and only to a newbie row now at status 2 or
            // higher. The entity moves to the end of newbieTasks and its row moves to index
            // newbieTasks.size(), the last newbie row. For example, with 3 newbie tasks, a claim
            // at row 1 is removed and reinserted at row 3, while a claim already at row 3 is just
            // refreshed.
            if (position <= newbieTasks.size() && data.status >= 2) {
                BeanTaskEntity task = newbieTasks.get(position - 1);
                if (task.id == data.id) {
                    newbieTasks.remove(task);
                    newbieTasks.add(task);

                    BeanTaskViewData item = (BeanTaskViewData) adapter.getItem(position);
                    if (position == newbieTasks.size()) {
                        adapter.notifyItemChanged(position);
                    } else {
                        adapter.removeItem(position);
                        adapter.insertItem(newbieTasks.size(), item);
                    }
                }
            }
        }
    }

    /*
     * 任务按完成状态重新排序
     * */
    private void reorderTasksByStatus() {
        // The daily-first layout is not reordered.
        if (allTasksDone) {
            return;
        }

        List<BeanTaskViewData> itemList = new ArrayList<>();
        List<BeanTaskViewData> doingList = new ArrayList<>();
        // Row 0 is the newbie header; rows 1..newbieTasks.size() are split into done (status 2)
        // and not done.
        itemList.add(adapter.getItem(0));
        for (int i = 1; i < newbieTasks.size() + 1; i++) {
            BeanTaskViewData item = (BeanTaskViewData) adapter.getItem(i);
            BeanTaskEntity task = (BeanTaskEntity) item.getData();
            if (task.status == 2) {
                itemList.add(item);
            } else {
                doingList.add(item);
            }
        }

        // When no newbie task is left undone, the layout switches to daily-first by putting the
        // rows after the newbie group in front of the header and done newbies. With no newbie
        // tasks, row 0 and all remaining rows keep their order.
        if (doingList.size() == 0) {
            allTasksDone = true;
            if (newbieTasks.size() > 0) {
                itemList.addAll(0, adapter.getItems().subList(newbieTasks.size() + 1, adapter.getItemCount()));
            } else {
                itemList.addAll(adapter.getItems().subList(1, adapter.getItemCount()));
            }
        } else {
            // Otherwise undone newbies go right after the header, done ones follow them, and then
            // the daily section comes unchanged.
            itemList.addAll(1, doingList);
            itemList.addAll(adapter.getItems().subList(newbieTasks.size() + 1, adapter.getItemCount()));
        }

        adapter.setItems(itemList);
    }
}
