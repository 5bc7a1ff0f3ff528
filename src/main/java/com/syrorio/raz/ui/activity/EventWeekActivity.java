/*
 * Shows one reading event for the current student: a header image, a progress bar, a reminder
 * switch, the current book card, missed books, per-week entries and a calendar dialog of daily
 * tasks. initData reads the event from the intent, prepares the fixed views and asks the presenter
 * for the event detail. The presenter answers through the EventView callbacks, mainly
 * showEventDetail, which stores tasks and dates in fields and fills every section. Click and list
 * handlers later read those fields. Opening a book requires an active student; otherwise an expiry
 * dialog appears.
 */
package com.syrorio.raz.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.ItemSpaceDecoration;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.adapter.CalendarTaskAdapter;
import com.syrorio.raz.adapter.BaseRecyclerAdapter.OnItemClickListener;
import com.syrorio.raz.adapter.EventWeekAdapter;
import com.syrorio.raz.adapter.ForgotBookAdapter;
import com.syrorio.raz.presenter.EventDetailPresenter;
import com.syrorio.raz.view.EventView;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.ImageUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import app.share.ShareHelper;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.ActivityTaskEntity;
import raz.syrorio.razcommonlib.entity.EventDetailEntity;
import raz.syrorio.razcommonlib.entity.EventEntity;
import raz.syrorio.razcommonlib.entity.EventWeekEntity;

public class EventWeekActivity extends BaseLoadingActivity implements EventView {
    @Inject
    EventDetailPresenter presenter;
    @BindView(R.id.rvEventWeek)
    RecyclerView rvEventWeek;
    /**
     * Read from the "eventEntity" intent extra; its id is sent with every presenter request and
     * every book launch.
     */
    EventEntity eventEntity;
    @BindView(R.id.rootView)
    ScrollView rootView;
    @BindView(R.id.ivHeaderImg)
    ImageView ivHeaderImg;
    @BindView(R.id.rlHeader)
    ViewGroup rlHeader;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.tvPb)
    TextView tvPb;
    @BindView(R.id.sbNotify)
    SwitchButton sbNotify;
    @BindView(R.id.tvLink)
    TextView tvLink;
    @BindView(R.id.tvStuName)
    TextView tvStuName;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    /**
     * Stays null until showEventDetail runs; shareEvent and the tvLink listener read it, and the
     * share icon is only shown once it holds a share_url.
     */
    private EventDetailEntity eventDetail;
    @BindView(R.id.rvForgetBook)
    RecyclerView rvForgetBook;
    private ForgotBookAdapter forgotBookAdapter;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.llForgotBooks)
    View llForgotBooks;
    @BindView(R.id.ivLock)
    ImageView ivLock;
    @BindView(R.id.tvCurrentBook)
    TextView tvCurrentBook;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivPortLock)
    ImageView ivPortLock;
    @BindView(R.id.ivLandLock)
    ImageView ivLandLock;
    private Dialog calendarDialog;
    private ImageView closeView;
    private TextView timeRangeView;
    private RecyclerView dateContainer;
    private CalendarTaskAdapter calendarAdapter;
    @BindView(R.id.imgPortPic)
    ImageView imgPortPic;
    @BindView(R.id.rPortRoot)
    RelativeLayout rPortRoot;
    @BindView(R.id.textPortTitle)
    TextView tvPortTitle;
    @BindView(R.id.imgLandPic)
    ImageView imgLandPic;
    @BindView(R.id.rLandRoot)
    RelativeLayout rLandRoot;
    @BindView(R.id.textLandTitle)
    TextView tvLandTitle;
    @BindView(R.id.tvBookName)
    TextView tvBookName;
    @BindView(R.id.tvBookLevel)
    TextView tvBookLevel;
    @BindView(R.id.llCurrentBook)
    LinearLayout llCurrentBook;
    @BindView(R.id.rlSmallBook)
    RelativeLayout rlSmallBook;
    /**
     * Set when a new detail arrives while the calendar dialog exists but is hidden, so the next
     * showCalendarDialog pushes the new dates and tasks into its adapter.
     */
    private boolean pendingCalendarRefresh;
    @BindView(R.id.tvComplete)
    TextView tvComplete;
    private StudentEntity student;
    private ActivityTaskEntity todayTask;
    private ActivityTaskEntity tomorrowTask;
    private List<ActivityTaskEntity> missTasks;
    /**
     * Null until the first detail arrives, and the tvEventTime click checks this. Calendar adapter
     * positions index straight into this list.
     */
    private List<ActivityTaskEntity> calendarTasks;
    private String dateRangeText;

    /**
     * These three dates are parsed from the detail and passed to the calendar adapter; today also
     * limits which calendar days can be opened.
     */
    private LocalDate today;
    private LocalDate startDate;
    private LocalDate endDate;

    @Override
    public int getLayoutResId() {
        return R.layout.act_event_detail;
    }

    @Override
    public void initViews() {
        // Fills the injected presenter; initData calls presenter.attachView, so it relies on this
        // having run first.
        activityComponent.inject(this);

    }

    @Override
    public void showEventWeeks(List<EventWeekEntity> eventWeeks) {
        EventWeekAdapter weekAdapter = new EventWeekAdapter(context, eventEntity.id, eventWeeks, eventEntity);
        rvEventWeek.setAdapter(weekAdapter);
        // INVISIBLE rather than GONE keeps the link's space in the layout while making it
        // unclickable.
        if (TextUtils.isEmpty(eventEntity.rule_url)) {
            tvLink.setVisibility(View.INVISIBLE);
            tvLink.setEnabled(false);
        } else {
            tvLink.setEnabled(true);
            tvLink.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        setImmersiveFlags(true, false);
        presenter.attachView(this);
        // The key must match the one written by start(Context, EventEntity, boolean).
        eventEntity = getIntent().getParcelableExtra("eventEntity");
        // Without an event nothing is set up or loaded, and the screen stays in its inflated
        // state.
        if (null == eventEntity) return;
        setupHeader();
        presenter.loadEventDetail(eventEntity.id);
        // Makes the ScrollView focusable in touch mode so it can hold focus itself.
        requestFocusView(rootView);
    }

    /**
     * Picks one card: today's task if it exists and is unfinished; otherwise tomorrow's task if
     * unfinished, shown locked; otherwise the card is hidden.
     */
    private void updateTaskCards() {
        if (todayTask != null && todayTask.is_finish == 0) {
            bindTaskCard(todayTask);
            tvCurrentBook.setText("今日读本");
            llCurrentBook.setVisibility(View.VISIBLE);
            tvStart.setVisibility(View.VISIBLE);
            ivLock.setVisibility(View.GONE);
        } else if (tomorrowTask != null && tomorrowTask.is_finish == 0) {
            bindTaskCard(tomorrowTask);
            tvCurrentBook.setText("明日读本");
            llCurrentBook.setVisibility(View.VISIBLE);
            // Tomorrow's book can't be started, so the start button is hidden and the lock icon's
            // click shows a toast instead.
            tvStart.setVisibility(View.GONE);
            ivLock.setVisibility(View.VISIBLE);
        } else {
            llCurrentBook.setVisibility(View.GONE);
            // The completion text appears only when the missed list was delivered and is empty; a
            // null list leaves both views as they were.
            if (missTasks != null && missTasks.size() == 0) {
                tvComplete.setVisibility(View.VISIBLE);
                llForgotBooks.setVisibility(View.GONE);
            }
        }
    }

    private void setupForgotBooks() {
        // Null or empty missed lists hide the whole section, so no adapter is created.
        if (missTasks == null || missTasks.size() == 0) {
            llForgotBooks.setVisibility(View.GONE);
            return;
        }
        forgotBookAdapter = new ForgotBookAdapter(context);

        forgotBookAdapter.setOnItemClickListener(forgotBookItemListener);
        rvForgetBook.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvForgetBook.setAdapter(forgotBookAdapter);
        forgotBookAdapter.setItems(missTasks);
        forgotBookAdapter.notifyDataSetChanged();

        // The "more" label is shown only when the adapter reports its items run past the screen
        // width.
        tvMore.setVisibility(forgotBookAdapter.isExceedingScreen() ? View.VISIBLE : View.GONE);
    }

    private void setupHeader() {
        ivTitleBack.setImageResource(R.drawable.icon_back_white);
        // Hidden until showEventDetail finds a non-empty share_url.
        ivRightIcon.setVisibility(View.GONE);
        ivRightIcon.setImageResource(R.mipmap.icon_share);
        bottomLine.setVisibility(View.GONE);
        // Header is screen width by half of it, e.g. 1080 px wide gives 540 px; the halving is
        // integer division, so 1081 also gives 540.
        ImageUtils.setViewSize(ivHeaderImg, ScreenUtil.screenWidth,
                (int) (ScreenUtil.screenWidth / 2 * 1.0f));
        ImageUtils.setViewSize(rlHeader, ScreenUtil.screenWidth,
                (int) (ScreenUtil.screenWidth / 2 * 1.0f));
        rvForgetBook.addItemDecoration(
                new ItemSpaceDecoration(DisplayUtils.dpToPx(15.0F)).horizontal().build());
        rvEventWeek.addItemDecoration(
                new ItemSpaceDecoration(DisplayUtils.dpToPx(15.0F)).horizontal().build());
        rvEventWeek.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Cached once here; the start button, task card locks and list taps all check this copy's
        // is_active.
        student = SessionManager.getCurrentStudent();
        if (null != student) {
            ImageUtils.loadImageOptionalCrop(context, student.portrait,
                    ivAvatar, R.mipmap.default_user_icon, false);
            tvStuName.setText(student.name);
        }
        sbNotify.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            // Switching on sends 1 for the event; showEventResult updates message_remind when the
            // request succeeds.
            if (isChecked) {
                presenter.submitResult(eventEntity.id, 1);
            } else {
                // Switching off only opens a confirmation dialog; what each button does is left to
                // EventWeekClickListener.
                DialogFactory.createCancelOkDialog(context, "", "关闭后不再收到提醒", "不关闭", "关闭",
                        true,
                        new EventWeekClickListener(this)).show();
            }
        });

    }

    @OnClick({R.id.ivRightIcon, R.id.tvStart, R.id.ivLock, R.id.tvEventTime})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivRightIcon:
                shareEvent();
                break;
            case R.id.ivLock:
                showToast("明日开启");
                break;
            case R.id.tvStart:
                // Anything other than is_active == 1, or no student at all, shows the expiry
                // dialog instead of opening the book.
                if (student == null || student.is_active != 1) {
                    DialogFactory.showExpiredDialog(context);
                    return;
                }
                // updateTaskCards shows tvStart only in the branch where todayTask is non-null and
                // unfinished.
                BookDetailActivity.start(context, todayTask.bid, eventEntity, "eventBook");
                break;
            case R.id.tvEventTime:
                // Stays null until the detail has loaded, so taps before that do nothing.
                if (calendarTasks != null) {
                    showCalendarDialog();
                }
                break;
        }
    }

    private void shareEvent() {
        // Runs once the user picks a platform on the share board, building the page for that
        // platform.
        ShareHelper.getInstance(this).setMediaCallback(media -> {
            UMImage thumb = new UMImage(context, eventDetail.share_image);
            StudentEntity current = SessionManager.getCurrentStudent();
            // Gives share_url?source=<platform>&username=<name>&act_id=<id>; with no current
            // student the username value is empty.
            String url = eventDetail.share_url + "?source=" +
                    media.toString() + "&username=" + (current == null ? "" : current.username) +
                    "&act_id=" + eventEntity.id;
            UMWeb content = new UMWeb(url, eventDetail.share_title,
                    eventDetail.share_content, thumb);
            ShareHelper.getInstance(this).shareWeb(media, content);
        });
        ShareHelper.getInstance(this).openShareBoard();
    }

    @Override
    public void showEventResult(boolean succeed, String infoId) {
        if (succeed) {
            // the reminder flag toggles between 0 and 1
            eventDetail.message_remind = (eventDetail.message_remind + 1) % 2;
            if (eventDetail.message_remind == 1) {
                showToast("每日20:00提醒阅读，设置成功！");
            }
            // Sets the switch without firing its listener, so the change doesn't send another
            // request or open the dialog.
            sbNotify.setCheckedImmediatelyNoEvent(eventDetail.message_remind == 1);
        }
    }

    @Override
    public void showEventEmpty() {
        // Reacts to an empty answer by requesting the same event detail again.
        presenter.loadEventDetail(eventEntity.id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK, which uses it to finish a share that went
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ShareHelper instance that shareEvent used.
        ShareHelper.getInstance(this).release2();
    }

    public static void start(Context context, EventEntity entity) {
        start(context, entity, false);
    }

    private void requestFocusView(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public static void start(Context context, EventEntity entity, boolean shouldAddFlag) {
        Intent intent = new Intent(context, EventWeekActivity.class)
                .putExtra("eventEntity", entity);
        if (shouldAddFlag) {
            // NEW_TASK is needed when the caller's context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * orientation 1 uses the portrait card and any other value uses the landscape one. The
     * matching lock overlay shows only when is_active is 0, and stays untouched when there is no
     * student.
     */
    private void bindTaskCard(ActivityTaskEntity task) {
        if (task.orientation == 1) {
            rPortRoot.setVisibility(View.VISIBLE);
            rLandRoot.setVisibility(View.GONE);
            tvPortTitle.setText(task.book_name);
            ImageUtils.loadImage(context, task.pic, imgPortPic);
            if (student != null) {
                ivPortLock.setVisibility(student.getIs_active() == 0 ? View.VISIBLE :
                        View.GONE);
            }
        } else {
            rPortRoot.setVisibility(View.GONE);
            rLandRoot.setVisibility(View.VISIBLE);
            tvLandTitle.setText(task.book_name);
            ImageUtils.loadImage(context, task.pic, imgLandPic);
            if (student != null) {
                ivLandLock.setVisibility(student.getIs_active() == 0 ? View.VISIBLE :
                        View.GONE);
            }
        }
        tvBookName.setText(task.book_name);
        tvBookLevel.setText("级别 " + task.cat_name);
    }

    @Override
    public void showEventDetail(EventDetailEntity eventDetail) {
        this.eventDetail = eventDetail;
        // Sharing is offered only when the detail carries a share URL.
        if (!TextUtils.isEmpty(this.eventDetail.share_url)) {
            ivRightIcon.setVisibility(View.VISIBLE);
        } else {
            ivRightIcon.setVisibility(View.GONE);
        }
        this.todayTask = eventDetail.today_task;
        this.tomorrowTask = eventDetail.tomorrow_task;
        this.missTasks = eventDetail.miss_task;
        List<EventWeekEntity> weekData = eventDetail.week_data;
        this.calendarTasks = eventDetail.calendar;

        // Html.fromHtml turns the <u> tag into an underlined link label.
        tvLink.setText(Html.fromHtml("<u>查看详情</u>"));
        tvLink.setOnClickListener(v -> {
            WebActivity.start(context, this.eventDetail.rule_url);
        });
        ImageUtils.loadImage(context, this.eventDetail.header_img_url, ivHeaderImg);
        // Max is set before progress so the bar scales correctly; e.g. 3 finished of 7 fills 3/7
        // of it and shows "3/7".
        pbProgress.setMax(this.eventDetail.all_count);
        pbProgress.setProgress(this.eventDetail.finish_count);
        tvPb.setText(this.eventDetail.finish_count + "/" + this.eventDetail.all_count);
        // Same no-event setter as in showEventResult, so loading the detail never triggers a
        // submit.
        sbNotify.setCheckedImmediatelyNoEvent(this.eventDetail.message_remind == 1);

        // Runs after the task fields are assigned, because both helpers read todayTask,
        // tomorrowTask and missTasks.
        updateTaskCards();
        setupForgotBooks();
        showEventWeeks(weekData);
        // All three dates must be in yyyy-MM-dd form; otherwise parse throws
        // DateTimeParseException.
        today = LocalDate.parse(eventDetail.today, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        startDate = LocalDate.parse(eventDetail.start_time, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String startStr = startDate.format(DateTimeFormatter.ofPattern("M.d"));
        endDate = LocalDate.parse(eventDetail.end_time, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // The M.d pattern prints month and day without zero padding.
        dateRangeText = "活动时间：" + startStr + "-" + endDate.format(DateTimeFormatter.ofPattern("M.d"));
        // A visible dialog is refreshed at once. A hidden one is marked so it refreshes when next
        // shown. If the dialog was never built, it will use these fields when created.
        if (calendarDialog != null) {
            if (calendarDialog.isShowing()) {
                calendarAdapter.setDates(today, startDate, endDate);
                calendarAdapter.setItems(calendarTasks);
                calendarAdapter.notifyDataSetChanged();
            } else {
                pendingCalendarRefresh = true;
            }
        }
    }

    /**
     * Builds the dialog once and reuses it on later taps. It is created with whatever tasks and
     * dates the fields hold at that moment.
     */
    private void showCalendarDialog() {
        if (calendarDialog == null) {
            calendarDialog = new Dialog(this, R.style.dialog_default_style);
            View contentView = View.inflate(this, R.layout.layout_event_week_calendar, null);
            // Fixed 343 by 345 dp, converted to pixels for this screen.
            ViewGroup.LayoutParams params =
                    new ViewGroup.LayoutParams(ScreenUtil.dp2px(343.0F), ScreenUtil.dp2px(345.0F));
            calendarDialog.setContentView(contentView, params);
            // Outside taps don't close it; only the close icon or the back key does.
            calendarDialog.setCanceledOnTouchOutside(false);
            calendarDialog.setCancelable(true);
            closeView = contentView.findViewById(R.id.ivClose);
            timeRangeView = contentView.findViewById(R.id.tvTimeRange);
            dateContainer = contentView.findViewById(R.id.dateContainer);
            // Seven columns, so each row of the grid is one week.
            dateContainer.setLayoutManager(new GridLayoutManager(this, 7));
            calendarAdapter =
                    new CalendarTaskAdapter(this, calendarTasks, today, startDate, endDate);
            calendarAdapter.setOnItemClickListener(calendarItemListener);
            dateContainer.setAdapter(calendarAdapter);
            timeRangeView.setText(dateRangeText);
            closeView.setOnClickListener(v -> {
                calendarDialog.dismiss();
            });
        }
        // Shown first, then given the latest dates and tasks, and the flag is cleared so later
        // opens skip the refresh.
        if (pendingCalendarRefresh) {
            calendarDialog.show();
            calendarAdapter.setDates(today, startDate, endDate);
            calendarAdapter.setItems(calendarTasks);
            calendarAdapter.notifyDataSetChanged();
            pendingCalendarRefresh = false;
        } else {
            calendarDialog.show();
        }
    }

    /**
     * Calendar days open a book only for a student whose is_active is not 0, and only for task
     * entries that pass the book-id and date check below.
     */
    private OnItemClickListener calendarItemListener = (OnItemClickListener)(view, position) -> {
        if (student == null || student.is_active == 0) {
            DialogFactory.showExpiredDialog(context);
            return;
        }
        // The adapter was built from calendarTasks, so a grid position is a direct index into it.
        ActivityTaskEntity item = calendarTasks.get(position);
        LocalDate itemDate =
                LocalDate.parse(item.specify_time, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // only books of days up to today can be opened
        if (item.activity_book_id <= 0 || itemDate.isAfter(today)) {
            return;
        }
        BookDetailActivity.start(this, item.bid, eventEntity, "eventBook");
    };

    /**
     * Missed books open only when is_active is exactly 1; each item comes from the adapter, whose
     * items were set from missTasks.
     */
    private OnItemClickListener forgotBookItemListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (student != null && student.is_active == 1) {
                ActivityTaskEntity item = forgotBookAdapter.getItems().get(position);
                BookDetailActivity.start(context, item.bid, eventEntity, "eventBook");
            } else {
                DialogFactory.showExpiredDialog(context);
            }
        }
    };
}
