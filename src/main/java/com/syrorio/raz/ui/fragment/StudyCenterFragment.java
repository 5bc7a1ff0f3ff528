/*
 * Shows the student's personal center screen: a header filled from a StudentEntity, a title bar
 * that fades in as the page scrolls, and a menu whose taps mostly log an analytics event and open
 * another screen. initView attaches the fragment to the injected presenter, and onDestroyView
 * detaches it. The presenter answers through the UserInfoCallback methods. Pull-to-refresh asks
 * the presenter for the student, and showStudent then rebinds the header and requests score info.
 * Binding a school runs loadC2BDialog, then showDialog, then loginWithBindNum, then showUserToken,
 * which stores the new token and posts an account-changed event on RxBus.
 */
package com.syrorio.raz.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.dialog.LoadingDialog;
import com.syrorio.raz.customview.observablescrollview.MyNestedScrollView;
import com.syrorio.raz.customview.observablescrollview.ScrollViewUtils;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;
import com.syrorio.raz.presenter.C2BDialogPresenter;
import com.syrorio.raz.view.UserInfoCallback;
import com.syrorio.raz.ui.activity.ActiveActivity;
import com.syrorio.raz.ui.activity.DownLoadActivity;
import com.syrorio.raz.ui.activity.LearnRecordActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.MyBooksActivity;
import com.syrorio.raz.ui.activity.OpinionActivity;
import com.syrorio.raz.ui.activity.SetActivity;
import com.syrorio.raz.ui.activity.SnowBeanActivity;
import com.syrorio.raz.ui.activity.StudentInfoActivity;
import com.syrorio.raz.ui.activity.TestHistoryActivity;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.ui.activity.WordBookActivity;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.event.AccountChangedEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.nineoldandroids.view.ViewHelper;

import app.share.ShareHelper;
import app.util.RxBus;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.C2BDialogEntity;
import raz.syrorio.razcommonlib.entity.ScoreInfoEntity;
import raz.syrorio.razcommonlib.entity.UserToken;

public class StudyCenterFragment extends BaseFragment implements UserInfoCallback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.fatherView)
    View fatherView;
    @BindView(R.id.framelayoutPersonal)
    FrameLayout framelayoutPersonal;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.ivVipFlag)
    ImageView ivVipFlag;
    /**
     * Header height in pixels, read from a dimension resource; updateTitleBar subtracts 72dp from
     * it to get the scroll distance that drives the fade.
     */
    private int flexibleSpaceMargin;
    @BindView(R.id.scrollView)
    MyNestedScrollView mScrollView;
    /**
     * Status bar height in pixels, applied as top padding of rlBar in initViews.
     */
    int statusBarHeight;
    @Inject
    C2BDialogPresenter presenter;
    @Inject
    SessionManager userManager;
    @Inject
    EventTracker statisticsLogger;
    /**
     * Created on the first showLoading and reused afterwards; it stays null until then, so
     * hideLoading checks it.
     */
    private LoadingDialog loadingDialog2;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.rlBar)
    View rlBar;
    @BindView(R.id.rlBindedSchool)
    RelativeLayout rlBindedSchool;
    @BindView(R.id.rlStudentInfo)
    View rlStudentInfo;
    /**
     * The student last bound to the header, passed on to the activation screen; it may be null
     * when SessionManager has no current student.
     */
    StudentEntity studentEntity;
    @BindView(R.id.tvBarTitle)
    TextView tvBarTitle;
    @BindView(R.id.tvDeadline)
    TextView tvDeadline;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSchoolInfo)
    TextView tvSchoolInfo;
    @BindView(R.id.tvStudyCode)
    TextView tvStudyCode;
    @BindView(R.id.tvTestState)
    TextView tvTestState;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    /**
     * Page passed to every loadScoreInfo call; nothing in this class changes it from 0.
     */
    private int pageIndex = 0;

    public static StudyCenterFragment newInstance() {
        StudyCenterFragment fragment = new StudyCenterFragment();
        return fragment;
    }

    /**
     * rlBar starts fully transparent, and only updateTitleBar raises its alpha as the user
     * scrolls.
     */
    private void initViews() {
        refresh_layout.setOnRefreshListener(this);
        tvVersion.setText(TextUtils.concat("版本号：", "3.8.2"));
        rlBar.setAlpha(0f);

        flexibleSpaceMargin = getResources().getDimensionPixelSize(R.dimen.flexible_space_margin);
        statusBarHeight = DisplayUtils.getStatusBarHeight(activity);
        // The padding keeps the bar's content below the status bar while its background still
        // fills the area behind it.
        rlBar.setPadding(0, statusBarHeight, 0, 0);
        // The scroll reset waits until the scroll view is ready, so the page opens at its top.
        ScrollViewUtils.scrollToTopWhenReady(mScrollView, new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0, 0);
            }
        });

        // Every scroll position change is routed to updateTitleBar, which moves the header and
        // sets the bar's alpha.
        mScrollView.setScrollViewCallbacks((scrollY, firstScroll, dragging) -> updateTitleBar(scrollY));
    }

    @Override
    public void showNetworkError() {
        // On a network error, the score page is requested again with the same pageIndex.
        presenter.loadScoreInfo(pageIndex, false);
    }
    @Override
    public int getLayoutId() {
        return R.layout.frag_student_center_1;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    /**
     * The presenter is attached before anything else, so any callback it makes already has a view
     * to reach.
     */
    @Override
    public void initView() {
        presenter.attachView(this);

        // The current student may be null; bindStudentInfo then leaves every header view
        // unchanged.
        studentEntity = SessionManager.getCurrentStudent();

        initViews();
        bindStudentInfo(studentEntity);
    }

    /**
     * One handler serves every clickable menu view and branches on the view id; the binding class
     * wires each listed id to it.
     */
    @OnClick({R.id.fatherView, R.id.ivBarSet, R.id.tvMyBook, R.id.rlStudent, R.id.tvBindSchool, R.id.tvMyDownload, R.id.tvOpinion, R.id.tvFAQ, R.id.tvCommend, R.id.ivSet, R.id.rlTest, R.id.rlSnowBean, R.id.tvFavouriteWords, R.id.tvSignOut, R.id.tvGrowStep, R.id.rlActivation})
    void click(View view) {
        switch (view.getId()) {
            case R.id.fatherView:
                // Each tap on the background counts toward the hidden build-info dialog, which
                // needs five taps within 1000 ms.
                countVersionTap(1000);
                break;
            // Both settings icons, the one in the title bar and the one in the header, lead to the
            // same screen.
            case R.id.ivBarSet:
            case R.id.ivSet: {
                statisticsLogger.report(activity,"我的--点击设置");
                SetActivity.start(activity);
            }
            break;
            case R.id.tvSignOut: {
                showLogoutDialog();

            }
            break;
            case R.id.rlStudent: {
                StudentInfoActivity.start(activity);
            }
            break;
            case R.id.tvFavouriteWords: {
                statisticsLogger.report(activity,"我的--点击单词本");
                WordBookActivity.start(activity);
            }
            break;
            case R.id.tvCommend: {
                shareApp();
            }
            break;

            case R.id.tvMyBook: {
                statisticsLogger.report(activity,"我的--点击我的书架");
                MyBooksActivity.start(activity);
            }
            break;
            case R.id.tvMyDownload: {
                statisticsLogger.report(activity,"我的--点击我的下载");
                DownLoadActivity.start(activity);
            }
            break;
            case R.id.tvFAQ: {
                statisticsLogger.report(activity,"我的--点击常见问题");
                WebActivity.start(activity, "https://app.example/static/faq/student.html");
            }
            break;
            case R.id.tvOpinion: {
                statisticsLogger.report(activity,"我的--点击意见反馈");
                OpinionActivity.start(activity);
            }
            break;
            case R.id.rlTest: {
                statisticsLogger.report(activity,"我的--点击定级测试");
                TestHistoryActivity.start(activity);
            }
            break;

            case R.id.rlSnowBean: {
                statisticsLogger.report(activity,"我的--点击我的雪豆");
                SnowBeanActivity.start(activity);
            }
            break;
            case R.id.tvBindSchool: {
                // No screen opens here: the presenter fetches the binding prompt, and its data
                // comes back through showDialog.
                presenter.loadC2BDialog();
            }
            break;
            case R.id.rlActivation: {
                statisticsLogger.report(activity,"我的--激活入口");
                ActiveActivity.start(activity, studentEntity);
            }
            break;
            case R.id.tvGrowStep: {
                statisticsLogger.report(activity,"我的--点击成长记录");
                LearnRecordActivity.start(activity);
            }
            default:
                break;
        }
    }

    @Override
    public void showEmptyHint() {
        // Stops the pull-to-refresh spinner when the presenter reports nothing to show.
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void showLogout() {
        // Re-reads the student from the session; if there is none, the header keeps its old
        // content.
        studentEntity = SessionManager.getCurrentStudent();
        if (studentEntity != null) {
            bindStudentInfo(studentEntity);
        }
    }

    @Override
    public void showScore(ScoreInfoEntity entity) {
    }

    @Override
    public void onRefresh() {
        // The student comes back through showStudent, which also reloads the score info.
        presenter.loadStudentInfo();
    }

    @Override
    public void onDestroyView() {
        // The fragment detaches before the base teardown, so later presenter results no longer
        // reach this fragment.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showDialog(final C2BDialogEntity entity) {
        // is_popup of 0 suppresses the dialog entirely.
        if (entity.is_popup == 0) return;
        // show_type 1 gets an information-only dialog with no callback; any other value offers to
        // bind the school account.
        if (entity.show_type == 1) {
            DialogFactory.showBindedSchoolDialog(activity, entity.tips,
                    null).show();
        } else {
            statisticsLogger.report(activity,"我的--绑定B端账号弹窗");
            DialogFactory.showBindSchoolDialog(activity, entity.tips, new DialogFactory.DialogCallback() {
                @Override
                public void onConfirm() {
                    statisticsLogger.report(activity,"我的绑定B端账号—一键绑定");
                    // The bind number from the same entity is sent to the presenter; on success,
                    // showUserToken receives the new token.
                    presenter.loginWithBindNum(entity.b_num);

                }

                @Override
                public void onCancel() {
                    statisticsLogger.report(activity,"我的绑定B端账号—暂不绑定");
                }
            }).show();
        }

    }

    /**
     * Only confirming leads to the login screen; cancelling just closes the dialog.
     */
    private void showLogoutDialog() {
        DialogFactory.createOkCancelDialog(activity, "", "确定退出登录？",
                getString(R.string.ok), getString(R.string.cancel), true, new DialogFactory.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        jumpToLogin();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    private void jumpToLogin() {
        MainActivity.startWithRequestCode(activity, 104);
    }


    /**
     * The media callback is registered before the share board opens, so choosing a platform builds
     * the link, title, description and logo, then shares. The result callback logs a success event
     * only when the result equals SUCCESS_STATUS.
     */
    private void shareApp() {
        ShareHelper.getInstance(getActivity()).setMediaCallback(new ShareHelper.MediaCallback() {
            @Override
            public void onMediaSelected(SHARE_MEDIA platform) {
                UMImage image = new UMImage(activity, R.mipmap.logo_share);//资源文件
                // The platform name fills the link's source query parameter and is kept in
                // shareMediaName for the success event.
                shareMediaName=platform.toString();
                String url_str = "https://app.example/static/share/down.html?source="+shareMediaName;
                UMWeb content = new UMWeb(url_str,
                        "我在【雪地】学英语，趣味读本分级读，每天10分钟，英语变大牛！", "听、读、测相辅相成，坚实提升英文水平！",
                        image);
                ShareHelper.getInstance(getActivity()).shareWeb(platform, content);

            }
        });
        ShareHelper.getInstance(getActivity()).openShareBoard();
        ShareHelper.getInstance(getActivity()).setResultCallback(new ShareHelper.ResultCallback() {
            @Override
            public void onResult2(String result) {
                if (ShareHelper.SUCCESS_STATUS.equals(result)) statisticsLogger.reportKeyValue(activity, "推荐好友下载(分享成功)", "分享平台",shareMediaName);
            }
        });

    }

    /**
     * Carries the chosen platform from the media callback to the result callback; it is empty
     * until a platform is picked.
     */
    private String shareMediaName="";


    /**
     * A null student changes nothing. Otherwise the method fills school info, avatar, reading
     * number, name, title-bar name and the VIP deadline badge, and picks the header layout from
     * the binding state.
     */
    private void bindStudentInfo(final StudentEntity student) {
        if (student != null) {
            // The school line is set only when school, grade and class are all non-empty;
            // otherwise tvSchoolInfo keeps its previous text.
            if (!TextUtils.isEmpty(student.school_name) && !TextUtils.isEmpty(student.grade_name) &&
                    !TextUtils.isEmpty(student.class_name)) {
                StringBuilder builder = new StringBuilder();
                builder.append(student.school_name);
                builder.append(" ");
                builder.append(student.grade_name);
                builder.append(student.class_name);
                // The combined text is "school grade+class". For example, a 15-character school
                // name, a space and a 4-character grade+class give 20 characters, shown as the
                // first 17, a newline, then the last 3.
                if (builder.toString().length() > 17) {
                    tvSchoolInfo.setText(String.format("%s\n%s", builder.substring(0, 17), builder.substring(17, builder.length())));
                } else {
                    tvSchoolInfo.setText(String.format("%s %s%s", student.school_name, student.grade_name,
                            student.class_name));
                }

            }
            ImageUtils.loadImageWithPlaceholderAndCrop(activity,
                    student.portrait, ivAvatar, R.mipmap.default_user_icon);

            tvStudyCode.setText(String.format("阅读号:%s",
                    student.username));
            // A student who is already on the B terminal, or whose is_popup is 0, gets the
            // bind-school row hidden and the header pulled up by 75dp. Everyone else sees the row
            // and a 60dp overlap.
            if (1 == student.is_b_terminal || student.is_popup == 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = DensityUtil.dp2px(-75f);
                framelayoutPersonal.setLayoutParams(layoutParams);
                rlBindedSchool.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = DensityUtil.dp2px(-60f);
                framelayoutPersonal.setLayoutParams(layoutParams);
                rlBindedSchool.setVisibility(View.VISIBLE);
            }
            tvName.setText(student.name);

            tvBarTitle.setText(student.name);
            // mutate() gives this TextView its own drawable state, so setColor below does not
            // change other views that use the same resource.
            GradientDrawable myGrad1 = (GradientDrawable) activity.getResources().getDrawable(R.drawable.round_left_fill_1093f9_r25).mutate();
            // Active students keep the drawable's own fill with white text. Inactive students get
            // a grey VIP flag, a white badge and red-orange text.
            if (student.is_active == 1) {
                ivVipFlag.setImageResource(R.drawable.icon_vip_flag);
                tvDeadline.setTextColor(0xffffffff);
            } else {
                ivVipFlag.setImageResource(R.drawable.icon_vip_flag_gray);
                tvDeadline.setTextColor(0xffff3300);
                myGrad1.setColor(0xffffffff);
            }
            tvDeadline.setBackground(myGrad1);
            tvDeadline.setText(String.format("%s 到期", student.deadline));


        }
    }

    /**
     * Uptimes of the last five background taps, oldest first; unused slots hold 0.
     */
    private long[] versionTapTimes = new long[5];

    // Shows the build info dialog after five taps within the given interval.
    private void countVersionTap(long timeMillis) {

        // Shifts every entry one slot toward the front, dropping the oldest, so the newest tap can
        // go in the last slot.
        System.arraycopy(versionTapTimes, 1, versionTapTimes, 0,
                versionTapTimes.length - 1);
        versionTapTimes[versionTapTimes.length - 1] = SystemClock.uptimeMillis();

        // The dialog opens when the oldest of five taps is within the interval. For example, taps
        // at uptimes 5000, 5200, 5400, 5600 and 5800 give 5000 >= 5800 - 1000, so it shows. A slot
        // still at 0 fails the test whenever device uptime exceeds the interval.
        if (versionTapTimes[0] >= (SystemClock.uptimeMillis() - timeMillis)) {
            // Clearing the history means a further tap starts a new count instead of reopening the
            // dialog at once.
            versionTapTimes = new long[5];

            String message = "版本名 3.8.2<br>版本号 202002210<br>环境 https://app.example<br>渠道 raz_huawei";
            DialogFactory.showCommonDialog(activity, null, message, "爸爸知道了", false, null);
        }
    }

    @Override
    public void showUserToken(UserToken token) {
        // The token is saved in the session before the account-changed event is posted and the
        // success toast shown.
        userManager.setToken(token.token);
        RxBus.getInstance().post(new AccountChangedEvent());
        showToast(getString(R.string.bind_account_success));
    }

    @Override
    public void showStudent(StudentEntity student) {
        // Keeps the refreshed student for later clicks, rebinds the header, then asks for score
        // info.
        studentEntity = student;
        bindStudentInfo(student);
        presenter.loadScoreInfo(pageIndex, false);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog2 != null) {
            loadingDialog2.hide();
        }
    }
    @Override
    public void showLoading() {
        // One dialog is created lazily and reused for every later show.
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog(activity);
        }
        loadingDialog2.show();
    }

    // Moves the student info header by a third of the scroll and fades in the title bar.
    private void updateTitleBar(int scrollY) {
        final int headerHeight = flexibleSpaceMargin;
        // The fade distance is the header height minus 72dp. For example, a 300 px header with
        // 72dp = 216 px gives 84, so scrollY 42 yields ratio 0.5.
        final float ratio = (float) scrollY / (headerHeight - DisplayUtils.dpToPx(72));

        // Integer division moves the header by a third of the scroll, truncated; scrollY 100 gives
        // 33 px.
        ViewHelper.setTranslationY(rlStudentInfo, Math.abs(scrollY / 3));
        // Doubling the ratio makes the bar fully opaque halfway through the fade distance; it is
        // clamped to 0..1.
        ViewHelper.setAlpha(rlBar, ScrollViewUtils.clamp(ratio * 2, 0, 1));
    }
}
