package com.syrorio.raz.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.crashlytics.android.Crashlytics;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.BannerAdapter;
import com.syrorio.raz.adapter.BannerAdapter2;
import com.syrorio.raz.adapter.BigFunctionAdapter;
import com.syrorio.raz.adapter.BookGridAdapter;
import com.syrorio.raz.adapter.CommonBookAdapter;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.observablescrollview.ScrollViewUtils;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.HomePresenter;
import com.syrorio.raz.push.XGPushHelper;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;
import com.syrorio.raz.ui.activity.CompleteActivity;
import com.syrorio.raz.ui.activity.LearnRecordActivity;
import com.syrorio.raz.ui.activity.MyBooksActivity;
import com.syrorio.raz.ui.activity.NotificationActivity;
import com.syrorio.raz.ui.activity.RecommendBookActivity;
import com.syrorio.raz.ui.activity.SearchActivity;
import com.syrorio.raz.ui.activity.SnowBeanActivity;
import com.syrorio.raz.ui.activity.VipRequestActivity;
import com.syrorio.raz.util.BannerRouter;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.audio.AudioConverter;
import com.syrorio.raz.util.event.AccountChangedEvent;
import com.syrorio.raz.view.HomeView;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.bugly.crashreport.CrashReport;

import com.nineoldandroids.view.ViewHelper;

import app.util.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.BannerEntity;
import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.C2BDialogEntity;
import raz.syrorio.razcommonlib.entity.EventEntity;
import raz.syrorio.razcommonlib.entity.HomeActionDialogsEntity;
import raz.syrorio.razcommonlib.entity.HomeDialogEntity;
import raz.syrorio.razcommonlib.entity.HomeInfoEntity;
import raz.syrorio.razcommonlib.entity.MainTipEntity;
import raz.syrorio.razcommonlib.entity.TestHomeEntity;
import raz.syrorio.razcommonlib.entity.UserToken;
import raz.syrorio.razcommonlib.entity.WakeEarsActivityEntity;

public class MainHomeFragment extends BaseFragment
        implements HomeView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
    private boolean returnedFromMessages = false;
    @Inject HomePresenter homePresenter;
    @Inject UserPrefs dialogRecord;
    @Inject LocalStore userStore;
    @Inject EventTracker eventTracker;
    @Inject SessionManager userTokenStore;
    @BindView(R.id.img_message) ImageView imgMessage;
    @BindView(R.id.banner) ConvenientBanner banner;
    @BindView(R.id.rvComment) RecyclerView rvComment;
    @BindView(R.id.rvAction) RecyclerView rvAction;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.rv_big_function) RecyclerView rvBigFunction;
    @BindView(R.id.tvCommendTitle) TextView tvCommendTitle;
    @BindView(R.id.tvCommendMore) TextView tvCommendMore;
    @BindView(R.id.tvCommendDes) TextView tvCommendDes;
    @BindView(R.id.rv_rank) RecyclerView rvRank;
    @BindView(R.id.img_message_small) ImageView imgMessageSmall;
    @BindView(R.id.rlRoot) RelativeLayout rlRoot;
    @BindView(R.id.ll_maintitle_small) RelativeLayout llMainSmallTitle;

    @BindView(R.id.llRecycleViewContent) ViewGroup llRecycleViewContent;
    @BindView(R.id.ll_mainbigtitle) LinearLayout rlMainBigTitle;
    @BindView(R.id.tvSmallTitle)
    TextView tvSmallTitle;
    @BindView(R.id.tvSmallMessage) TextView tvSmallMessage;
    @BindView(R.id.tvMessage) TextView tvMessage;
    @BindView(R.id.llContent) LinearLayout llContent;
    @BindView(R.id.rlRecycleViewContent) NestedScrollView rlRecycleViewContent;
    @BindView(R.id.tvHintContent) TextView tvHintContent;
    @BindView(R.id.rlNoPayActiveHint) View rlNoPayActiveHint;
    @BindView(R.id.img_mainsearch) ImageView imgMainSearch;
    @BindView(R.id.rlTitle) RelativeLayout rlTitle;

    private AnimationSet titleHideAnimation;
    private AnimationSet bannerEntryAnimation;

    private List<BannerEntity> bannerList;
    private BookGridAdapter bookAdapter;
    private BannerAdapter actionAdapter;
    private ArrayList<HomeInfoEntity.RecommendTypeBean> recommendTypeList = new ArrayList<>();
    private StudentEntity student;
    private boolean hintShown = false;
    StatusViewController pageStateHelper;

    // 首页弹窗
    private boolean newUserGiftShown = false;
    private boolean dataLoaded = false;
    private boolean tipPopupShown = false;
    private boolean studentDialogShown = false;
    private boolean bindPhoneDialogShown = false;
    private boolean publishTaskDialogShown = false;

    public MainHomeFragment(){
    }
    private void reportUserToCrash() {
        Crashlytics.setUserIdentifier(student.username);
        Crashlytics.setString("name", student.name);
        Crashlytics.setString("grade", student.grade_name);
        Crashlytics.setString("school", student.school_name);
        Crashlytics.setString("sex", student.sex == null ? "" : student.sex == 1 ? "男" : "女");
        CrashReport.setUserId(student.username);
        CrashReport.putUserData(activity,"name", student.name);
        CrashReport.putUserData(activity,"grade", student.grade_name);
        CrashReport.putUserData(activity,"school", student.school_name);
    }

    public static MainHomeFragment newInstance() {
        return new MainHomeFragment();
    }

    private void createTitleHideAnimation(){
        titleHideAnimation = new AnimationSet(true);
        TranslateAnimation translateTitleAnim = null;
        titleHideAnimation.setInterpolator(new LinearInterpolator());
        //渐变
        AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
        //上移
        translateTitleAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF,0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,-1.0f);
        titleHideAnimation.addAnimation(alphaAnimation);
        titleHideAnimation.addAnimation(translateTitleAnim);

        titleHideAnimation.setDuration(300);
    }

    private void loadMessageCount() {
        if (imgMessageSmall != null && imgMessage != null) {
            StudentEntity currentStudent = this.student;
            if (currentStudent != null) {
                homePresenter.loadUnreadCount(currentStudent.username);
            }
        }
    }
    private void setupScrollListener(){
        int height = DisplayUtils.getStatusBarHeight(activity);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rlTitle.measure(widthSpec, heightSpec);
        final int headerViewHeight = rlTitle.getMeasuredHeight();

        rlRecycleViewContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)(v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 10 && scrollY <= (headerViewHeight - height)) {
                llMainSmallTitle.setVisibility(View.VISIBLE);
                rlMainBigTitle.setVisibility(View.VISIBLE);
                updateTitleAlpha(scrollY,(headerViewHeight - height));

            } else {
                if (scrollY < 10) {

                    llMainSmallTitle.setVisibility(View.INVISIBLE);
                    rlMainBigTitle.setVisibility(View.VISIBLE);
                } else {

                    llMainSmallTitle.setVisibility(View.VISIBLE);
                    tvSmallTitle.setTextColor(Color.BLACK);
                }
            }
        });
    }
    private void setSearchBarExpanded() {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(35));
        param.topMargin = DisplayUtils.dpToPx(5);
        param.rightMargin = DisplayUtils.dpToPx(10);
        param.leftMargin = DisplayUtils.dpToPx(10);
        param.bottomMargin = DisplayUtils.dpToPx(15);
        tvSearch.setLayoutParams(param);
    }

    private void setSearchBarCompact() {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(35));
        param.topMargin = DisplayUtils.dpToPx(5);
        param.rightMargin = DisplayUtils.dpToPx(10);
        param.leftMargin = DisplayUtils.dpToPx(10);
        param.bottomMargin = DisplayUtils.dpToPx(0);
        tvSearch.setLayoutParams(param);
    }

    private void createBannerEntryAnimation(){
        bannerEntryAnimation = new AnimationSet(true);
       //渐变
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f,1f,1f,1,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        bannerEntryAnimation.addAnimation(alphaAnimation);
        bannerEntryAnimation.addAnimation(scaleAnimation);
        bannerEntryAnimation.setDuration(500);

    }

    @Override
    public void showHomeEmpty() {
        student = SessionManager.getCurrentStudent();
    }

    @Override public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override public void initView() {
        createBannerEntryAnimation(); // 在View初始化时创建动画
        createTitleHideAnimation(); // 在View初始化时创建隐藏动画
        homePresenter.attachView(this);
        refreshLayout.setOnRefreshListener(this);
        showLoading2();
        homePresenter.checkUpdate(activity);
        pageStateHelper = new StatusViewController(activity, rlRoot, refreshLayout);
        pageStateHelper.setErrorClickListener(v -> homePresenter.loadStudent());
        int bannerMaxHeight;
        bannerMaxHeight = (ScreenUtil.screenWidth - ScreenUtil.dp2px(15)) * 26 / 69 + ScreenUtil.dp2px(5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, bannerMaxHeight);
        banner.setLayoutParams(layoutParams);
        bookAdapter = new BookGridAdapter(activity);
        bookAdapter.setOnItemClickListener((itemView, position) -> {
            if(SessionManager.getCurrentStudent().is_active == 1) {
                BookBean book = bookAdapter.getItem(position);
                BookDetailActivity.start(activity, book.bid, "bookstore");
                eventTracker.reportPositionWithSection(activity, "首页点击大家都在读", position, book.book_name,""+student.phase_code);
            }else{
                DialogFactory.showExpiredDialog(activity);
            }
        });

        banner.setEnabled(false);

        rvComment.setNestedScrollingEnabled(false);
        rvAction.setNestedScrollingEnabled(false);
        setupScrollListener();
        eventTracker.report(activity, "首页");
    }
    public static class BannerViewHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private RoundedImageView image;
        private LinearLayout layout;

        @Override
        public View createView(Context context) {

            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            image = new RoundedImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setCornerRadius(DisplayUtils.dpToPx(context.getResources(), 5));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int margin = ScreenUtil.dp2px(10);
            layoutParams.setMargins(margin, 0, margin,0);
            image.setLayoutParams(layoutParams);

            layout.addView(image);
            return layout;
        }

        @Override
        public void UpdateUI(Context context, int position, String itemData) {
            ImageUtils.loadImageOptionalCrop(context, itemData, image, R.mipmap.banner_def, false);
        }
    }


    public void setupBanner() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).img);
        }
        banner.setPages(()->new BannerViewHolder(),images);
        banner.setEnabled(true);
        if (images.size() > 1) {
            banner.startTurning(3000L);
            banner.setCanLoop(true);
            banner.setPageIndicator(new int[]{R.drawable.shape_round_page_indicator, R.drawable.shape_round_page_indicator_selected});
            //设置指示器的方向
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        } else {
            banner.setCanLoop(false);
        }
        banner.setOnItemClickListener(position->{
            BannerEntity banner = bannerList.get(position);
            if(TextUtils.isEmpty(banner.route))return;
            BannerRouter.openBanner(activity,banner,student, dialogRecord);
            eventTracker.reportPosition(activity, "首页点击banner", position + 1, banner.name);
        });
    }

    public void setupActionGrid(List<BannerEntity> banners) {
        actionAdapter = new BannerAdapter(activity, banners);
        actionAdapter.setOnItemClickListener((view, position) -> {
            BannerEntity action = actionAdapter.getItem(position);
            String route = action.route;
            int type = 1;
            if(TextUtils.isEmpty(route)) return;
            if("WebActivity".equals(route))type=3;
            if("TaskHomeActivity".equals(route)){
                action.remind = 0;
                actionAdapter.notifyDataSetChanged();
            }
            BannerEntity result = new BannerEntity();
            result.type = type;
            result.h5_url = action.h5_url;
            result.route = route;
            BannerRouter.openBanner(activity,result, student,dialogRecord);
            eventTracker.reportPosition(activity, "首页点击action", position, banners.get(position).name);
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), banners.size());
        rvAction.setLayoutManager(layoutManager);
        rvAction.setAdapter(actionAdapter);
    }

    public void prepareSnowBeanAudio(){
        String folder = CachePaths.getAppSubDir("/snowlandTest");
        String url = folder + "/701.wav";
        String end = folder + "/701.mp3";
        AudioConverter.getInstance().convert(url,
                end,
                new AudioConverter.ConvertCallback() {
                    @Override
                    public void onMessage(String s) {

                    }

                    @Override
                    public void onProgress(int i) {
                    }

                    @Override
                    public void onResult(boolean b, String s) {
                    }
                }
        );
    }

    @Override public int getLayoutId() {
        return R.layout.frag_main;
    }

    @Override
    public void hideEvent() {
        refreshLayout.setVisibility(View.GONE);
        if(pageStateHelper != null){
            pageStateHelper.showError();
        }
    }

    @Override public void hideLoading() {
        dismissLoading();
    }

    @OnClick({
            R.id.tvCommendMore, R.id.tv_search, R.id.img_message, R.id.img_bookshelf,
            R.id.img_message_small, R.id.img_bookshelf_small,
            R.id.img_history, R.id.img_history_small,R.id.ivCloseButton,
            R.id.img_mainsearch}
    )
    void click(View m) {
        switch (m.getId()) {
            case R.id.img_mainsearch:
            case R.id.tv_search:
                SearchActivity.start(activity);
                eventTracker.report(activity,"首页--点击搜索");
                break;
            case R.id.img_message:
            case R.id.img_message_small:
                returnedFromMessages = true;
                NotificationActivity.start(activity);

                eventTracker.report(activity,"首页--点击消息中心");
                break;
            case R.id.img_bookshelf:
            case R.id.img_bookshelf_small:
                MyBooksActivity.start(activity);
                eventTracker.report(activity,"首页--点击我的书架");
                break;
            case R.id.img_history:
            case R.id.img_history_small:
                LearnRecordActivity.start(activity);
                eventTracker.report(activity,"首页--点击成长记录");
                break;
            case R.id.tvCommendMore:
                if (recommendTypeList != null && recommendTypeList.size() > 0) {
                    RecommendBookActivity.start(getActivity(), recommendTypeList, recommendTypeList.get(0).type);
                    eventTracker.report(activity,"首页个性推荐-点击更多");
                }
                break;
            case R.id.ivCloseButton:
                rlNoPayActiveHint.setVisibility(View.GONE);
                setSearchBarExpanded();
                break;


        }
    }

    @Override public void showUnread(int count) {
        if (tvMessage != null && tvSmallMessage != null) {
            if(count>0){
                tvMessage.setVisibility(View.VISIBLE);
                tvSmallMessage.setVisibility(View.VISIBLE);
                if (count > 99) {
                    tvMessage.setText("99+");
                    tvSmallMessage.setText("99+");
                    tvMessage.setBackgroundResource(R.drawable.round_red);
                    tvSmallMessage.setBackgroundResource(R.drawable.round_red);
                } else {
                    tvMessage.setText(count + "");
                    tvSmallMessage.setText(count + "");

                    tvMessage.setBackgroundResource(R.drawable.round_red);
                    tvSmallMessage.setBackgroundResource(R.drawable.round_red);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            DisplayUtils.dpToPx(14),
                            DisplayUtils.dpToPx(14));
                    tvSmallMessage.setLayoutParams(param);
                    LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
                            DisplayUtils.dpToPx(18),
                            DisplayUtils.dpToPx(18));
                    tvMessage.setLayoutParams(param2);
                }
            }else{
                tvMessage.setVisibility(View.GONE);
                tvSmallMessage.setVisibility(View.GONE);
            }

        }
    }

    @Override public void showSignIn() {
        refreshLayout.setRefreshing(false);
    }

    @Override public void showBadge(int pos) {
        if (actionAdapter!=null) actionAdapter.setRemindByRoute("SnowBeanActivity", pos);
    }

    @Override public void onRefresh() {
        homePresenter.loadStudent();
    }

    @Override
    public void showRefresh() {
        refreshLayout.setVisibility(View.VISIBLE);
        if(pageStateHelper != null){
            pageStateHelper.showContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (returnedFromMessages) {
            returnedFromMessages = false;
            loadMessageCount();
        }
    }

    private void showHomeDialog(final HomeDialogEntity dialog) {
        bindPhoneDialogShown = true;
        if (dialog != null && dialog.is_pop == 1 &&
                !TextUtils.isEmpty(dialog.left_button) &&
                !TextUtils.isEmpty(dialog.right_button)) {
            eventTracker.report(activity, dialog.name);
            DialogFactory.showHomeValidateDialog(activity,
                    dialog.top_img,
                    dialog.content,
                    dialog.left_button,
                    dialog.right_button,
                    new DialogFactory.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            BannerEntity result = new BannerEntity();
                            result.type = dialog.type;
                            result.route = dialog.route;
                            result.h5_url = dialog.h5_url;
                            result.name = dialog.name;
                            result.detail = dialog.detail;
                            result.ext_id = dialog.ext_id;
                            result.img = dialog.img;
                            result.orientation = dialog.orientation;
                            LogUtils.logWarning("-------------doOkAction:" + result.type + "---------route:" + result.route);
                            BannerRouter.openBanner(activity, result, student, dialogRecord);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }
    public void showStudentHomeDialog(HomeDialogEntity dialog){
        showHomeDialog(dialog);
        studentDialogShown = true;
    }

    @Override
    public void showEvent(EventEntity event) {
        for (BannerEntity bannerEntity : bannerList) {
            if (bannerEntity.detail != null) {
                if (bannerEntity.detail.id == event.id) {
                    bannerEntity.detail.has_click_activity = 1;
                    break;
                }
            }
        }
    }

    private void updateTitleAlpha(int scrollY, float headerViewHeight) {
        float alpha = scrollY / headerViewHeight;
        ViewHelper.setAlpha(tvSmallTitle, ScrollViewUtils.clamp(
                scrollY / headerViewHeight,0, 1));
        ViewHelper.setAlpha(imgMainSearch, ScrollViewUtils.clamp(
                alpha,0, 1));



    }

    @Override
    public void showStudent(final StudentEntity student) {
        this.student = student;
        if (FileUtils.getAvailableDataSizeMb() < 10 ||
                FileUtils.getAvailableSdSizeMb() < 10){
            DialogFactory.showCommonDialog(activity,
                    null,
                    "存储空间不足，请先清理后再使用应用",
                    "退出应用",
                    false,
                    v->activity.finish());
            return;
        }

        homePresenter.loadHomeInfo();
        if(!dataLoaded){
            dataLoaded = true;
            homePresenter.loadHomeDialogs();
        }
        loadMessageCount();

        reportUserToCrash();
        SessionManager.bindStudent(student, userStore);
        bindPushCount();
        if (!TextUtils.isEmpty(student.name) && "unknown".equals(student.name)){
            CompleteActivity.startFromWeb(activity, 3);
        }else if(!hintShown && student.is_paid == 0){
            hintShown = true;
            if(student.is_active == 1){
                LocalDate date = LocalDate.parse(student.deadline, DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.CHINESE));
                DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyyy年MM月dd日", Locale.CHINESE);
                String dateString = date.format(dateFormat);
                SpannableString deadline = new SpannableString(dateString);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0c69d2"));
                deadline.setSpan(colorSpan, 0, dateString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHintContent.setText(TextUtils.concat("提示：",deadline,"试用将到期"));
            }else{
                tvHintContent.setText("试用已到期，请购买正式版");
            }
            rlNoPayActiveHint.setVisibility(View.VISIBLE);
            setSearchBarCompact();
        } else if (student.is_paid == 1) {
            rlNoPayActiveHint.setVisibility(View.GONE);
            setSearchBarExpanded();
        }
    }

    private void bindPushCount(){
        // Register account for message push
        XGPushHelper.bindAccount(activity, student.username, new XGIOperateCallback() {
            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "+++ register push fail. token:" + data
                        + ",errCode:" + errCode + ",msg:"
                        + msg);
            }

            @Override
            public void onSuccess(Object data, int flag) {
                Log.w("TPush", "+++ register push success. token:" + data+",flag:"+flag);
            }
        });
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override public void showActionDialogs(HomeActionDialogsEntity dialogsEntity) {
        if(dialogsEntity == null)return;
        final MainTipEntity tip = dialogsEntity.user_activate_dialog;
        BannerEntity event = dialogsEntity.web_activity_notify;
        BannerEntity eventApp = dialogsEntity.activity_notify;
        TestHomeEntity tipTest = dialogsEntity.publish_task_dialog;
        HomeDialogEntity homeDialog = dialogsEntity.student_home_dialog;
        HomeDialogEntity bindPhoneDialog = dialogsEntity.bind_phone_dialog;
        WakeEarsActivityEntity wakeEarsActivityEntity = dialogsEntity.wake_ears_activity_dialog;
        List<String> dialogSort = dialogsEntity.dialog_sort;
        for (String sort : dialogSort) {
            if ("user_activate_dialog".equals(sort) && !tipPopupShown && tip != null && tip.is_popup == 1 && !dialogRecord.isActivatePopToday(student.username)) {
                dialogRecord.setActivatePopTime(student.username);
                showRecommendDialog(tip);
                break;
            }
            if ("web_activity_notify".equals(sort) && event != null && event.is_pop == 1) {
                showActivityPopup(event);
                break;
            }

            if ("c_user_dialog".equals(sort) && dialogsEntity.c_user_dialog !=null && dialogsEntity.c_user_dialog.is_popup == 1) {
                showBindAccountDialog(dialogsEntity.c_user_dialog);
                break;
            }
            if ("activity_notify".equals(sort) && eventApp != null && eventApp.is_pop == 1) {
                showActivityPopup(eventApp);
                break;
            }
            if ("publish_task_dialog".equals(sort)
                    && tipTest != null && tipTest.is_pop == 1
                    && !dialogRecord.isHomeTestDialogToday(student.username)) {
                if(!publishTaskDialogShown){
                    dialogRecord.setHomeTestDialogTime(student.username);
                    showTestHome(tipTest);
                }
                break;
            }
            if ("bind_phone_dialog".equals(sort) && bindPhoneDialog != null && bindPhoneDialog.is_pop == 1
                    && !dialogRecord.isBindPhoneDialogToday(student.username)) {
                if(!bindPhoneDialogShown){
                    showBindPhoneDialog(bindPhoneDialog);
                }
                break;

            }
            if("student_home_dialog".equals(sort) && homeDialog != null && homeDialog.is_pop == 1){
                if(!studentDialogShown){
                    showStudentHomeDialog(homeDialog);
                }
                break;
            }

            if("new_user_gift_dialog".equals(sort) && SessionManager.getCurrentStudent() != null && !dialogRecord.isSnowbeanDialogShown(student.username)){
                if(!newUserGiftShown){
                    newUserGiftShown = true;
                    DialogFactory.showXuedouGiftDialog(activity, new DialogFactory.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            dialogRecord.setSnowbeanDialogShown(student.username, true);
                            SnowBeanActivity.start(activity);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            }

            if ("wake_ears_activity_dialog".equals(sort) && wakeEarsActivityEntity != null && wakeEarsActivityEntity.is_pop == 1){
                if (wakeEarsActivityEntity.id == 0 && !dialogRecord.isHomeActivityPopToday(student.username)){
                    dialogRecord.setHomeActivityPopTime(student.username);
                    DialogFactory.showWakeEarsDialog(activity, dialogRecord, wakeEarsActivityEntity);
                }else if ((!dialogRecord.isHomeActivityPopIdMatch(student.username, wakeEarsActivityEntity.id))
                        && (!dialogRecord.isHomeActivityPopToday(student.username))){
                    dialogRecord.setHomeActivityPopId(student.username, wakeEarsActivityEntity.id);
                    dialogRecord.setHomeActivityPopTime(student.username);
                    DialogFactory.showWakeEarsDialog(activity, dialogRecord, wakeEarsActivityEntity);
                }else {
                    // already shown today or for this id: try the next dialog
                    continue;
                }


                break;
            }


        }
    }

    public void showRecommendDialog (MainTipEntity tip){
        if(!tipPopupShown){
            String tips = tip.tips;
            String left_button = tip.left_button;
            String right_button = tip.right_button;
            if (TextUtils.isEmpty(tips) && TextUtils.isEmpty(right_button)) return;
            tipPopupShown = true;
            DialogFactory.showValidateDialog(activity,
                    tip.pop_type == 2,
                    tips,
                    left_button,
                    right_button,
                    new DialogFactory.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            VipRequestActivity.start(activity);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    public void showBindPhoneDialog(HomeDialogEntity dialog){
        showHomeDialog(dialog);
        dialogRecord.setBindPhoneDialogTime(student.username);
        bindPhoneDialogShown = true;
    }

    @Override public void showTestHome(final TestHomeEntity tipTest) {
        if(tipTest == null || tipTest.is_pop != 1)return;
        DialogFactory.showHomeTaskDialog(activity,
                tipTest,
                v-> {
                    BannerEntity result = new BannerEntity();
                    result.type = tipTest.type;
                    result.route = tipTest.route;
                    result.h5_url = tipTest.h5_url;
                    result.name = tipTest.name;
                    result.detail = tipTest.detail;
                    result.ext_id = tipTest.ext_id;
                    result.img = tipTest.img;
                    result.orientation = tipTest.orientation;
                    BannerRouter.openBanner(activity, result, student, dialogRecord);
                },
                v-> {}).show();
        publishTaskDialogShown = true;
    }

    public void showActivityPopup(BannerEntity bannerEntity) {
        boolean todayActivityImgShown = dialogRecord.isHomeWebEventToday();
        if (!todayActivityImgShown && !TextUtils.isEmpty(bannerEntity.img)) {
            eventTracker.reportKeyValue(activity, "展示活动弹窗", "名称", bannerEntity.name);
            DialogFactory.showEventDialog(activity,
                    bannerEntity.img,
                    true,
                    v -> {
                        //点击了活动弹窗图片
                        BannerRouter.openBanner(activity, bannerEntity, student, dialogRecord);
                        eventTracker.reportKeyValue(activity, "点击活动弹窗", "名称", bannerEntity.name);
                    },
                    v -> {
                        eventTracker.report(activity,"活动弹窗--点击关闭");
                    });
            dialogRecord.setHomeWebEventTime(System.currentTimeMillis());
        }
    }

    @Override public void showHomeInfo(HomeInfoEntity data) {
        if (data == null) {
            showToast("数据异常");
            return;
        }
        bannerList = data.banner;
        if (bannerList != null && bannerList.size() > 0) {
            setupBanner();
        } else {
            eventTracker.reportEvent(activity, "banner加载失败");
            if(banner != null) {
                banner.setVisibility(View.GONE);
            }
        }
        if (data.small_function_icons != null && data.small_function_icons.size() > 0) {
            setupActionGrid(data.small_function_icons);
        } else {
            eventTracker.reportEvent(activity, "action加载失败");
            if(rvAction != null)rvAction.setVisibility(View.GONE);
        }
        showRecommendList(data.recommend_list);

        if (data.big_function_icons != null && data.big_function_icons.size() > 0) {
            final GridLayoutManager layoutManager = new GridLayoutManager(activity, data.big_function_icons.size());
            rvBigFunction.setLayoutManager(layoutManager);
            final BigFunctionAdapter bigFunctionAdapter = new BigFunctionAdapter(activity, data.big_function_icons);
            rvBigFunction.setAdapter(bigFunctionAdapter);
            bigFunctionAdapter.setOnItemClickListener((itemView, position) -> {
                BannerRouter.openBanner(activity, bigFunctionAdapter.getItem(position), student,dialogRecord);
                eventTracker.reportPosition(activity, "首页--点击科目", position, bigFunctionAdapter.getItem(position).name);
            });
        }

        if (data.selected_list != null && data.selected_list.size() > 0) {
            final List<BannerEntity> selected_list = data.selected_list;
            final GridLayoutManager selectedLayoutManager = new GridLayoutManager(activity, selected_list.size());
            final BannerAdapter2 selectedAdapter = new BannerAdapter2(getActivity(), selected_list);
            rvRank.setLayoutManager(selectedLayoutManager);
            rvRank.setAdapter(selectedAdapter);
            selectedAdapter.setOnItemClickListener((view, position) -> {
                BannerEntity selectedBanner = selectedAdapter.getItem(position);
                eventTracker.reportPosition(activity, "首页--点击精选榜单", position, selectedBanner.name);
                // 这里特殊处理了RecommendBookActivity
                if ("RecommendBookActivity".equals(selectedBanner.route)) {
                    RecommendBookActivity.start(activity, recommendTypeList, selectedBanner.ext_id);
                } else {
                    BannerRouter.openBanner(activity, selectedBanner, student, dialogRecord);
                }
            });
        }
    }

    public void showRecommendList(HomeInfoEntity.RecommendListBean recommendListBean){
        if (recommendListBean == null || recommendListBean.more == null) return;
        recommendTypeList.clear();
        recommendTypeList.addAll(recommendListBean.more.list);
        List<BookBean> bookList = recommendListBean.list;
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        rvComment.setLayoutManager(layoutManager);
        CommonBookAdapter commonBookAdapter = new CommonBookAdapter(activity);
        commonBookAdapter.setOnItemClickListener((itemView, position) -> {
            final BookBean bookBean = commonBookAdapter.getItem(position);
            if (bookBean.is_locked == 1) {
                if("3".equals(bookBean.subject)){
                    DialogFactory.showExpiredDialog(activity);
                }else{
                    DialogFactory.showLockDialog(activity);
                }
            }else if("1".equals(bookBean.subject)){
                BookDetailChineseActivity.newIntentBuilder(activity, bookBean.bid, "bookstore").start();
            }else{
                BookDetailActivity.start(activity, bookBean.bid, "bookstore");

            }
            if (student != null) {
                eventTracker.reportPositionWithSection(activity, "首页点击每日推荐", position, bookBean.book_name,""+student.phase_code);
            }
        });
        rvComment.setAdapter(commonBookAdapter);
        if (bookList.size() > 9) {
            commonBookAdapter.setItems(bookList.subList(0, 9));
        } else {
            commonBookAdapter.setItems(bookList);
        }
        if (tvCommendTitle != null) {
            tvCommendMore.setText(recommendListBean.more.name);
            tvCommendTitle.setText(recommendListBean.name);
            tvCommendDes.setText(recommendListBean.desc);
        }
    }

    public void showBindAccountDialog(C2BDialogEntity c_user_dialog) {
        if(c_user_dialog.show_type == 1){
            DialogFactory.showBindedSchoolDialog(activity, c_user_dialog.tips, null).show();
        }else {
            //首页绑定B端账号
            eventTracker.report(activity, "首页—-绑定B端账号弹窗");
            DialogFactory.showBindSchoolDialog(activity, c_user_dialog.tips, new DialogFactory.DialogCallback() {

                @Override
                public void onCancel() {
                    eventTracker.report(activity, "首页绑定B端账号—-点击暂不绑定");
                }

                @Override
                public void onConfirm() {
                    //首页绑定B端账号
                    eventTracker.report(activity, "首页绑定B端账号—-点击一键绑定");
                    homePresenter.loadUserToken(c_user_dialog.b_num);
                }
            }).show();
        }
    }

    @Override
    public void showUserToken(UserToken b_token) {
        userTokenStore.setToken(b_token.token);
        RxBus.getInstance().post(new AccountChangedEvent());
        showToast(getString(R.string.bind_account_success));
    }
}
