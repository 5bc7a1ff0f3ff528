/*
 * Completes a student's profile (name, school, grade) and then walks through a bind-phone step
 * before logging in or closing. A school arrives through an intent delivered to onNewIntent, which
 * makes the presenter load that school's grades into phaseNames and grades for the grade picker.
 * Submitting calls the presenter, whose RegisterView callbacks (showComplete, showBindPhone,
 * showLoginToken, showRegisterToken) drive the rest of the flow. The int extra "fromWeb", stored
 * in fromType, picks the branch at each step. With 0 the flow ends in a login; with 1 or 3 it
 * finishes and posts AccountChangedEvent.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.presenter.LoginPresenter;
import com.syrorio.raz.view.RegisterView;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.event.AccountChangedEvent;
import com.syrorio.raz.util.event.EventRefreshUser;
import com.syrorio.raz.util.event.MessageBuilder;

import app.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.CompleteEntity;
import raz.syrorio.razcommonlib.entity.EventCloseLogin;
import raz.syrorio.razcommonlib.entity.GradeEntity;
import raz.syrorio.razcommonlib.entity.RegisterBindPhoneEntity;
import raz.syrorio.razcommonlib.entity.RegisterBindPhoneTipEntity;
import raz.syrorio.razcommonlib.entity.SchoolEntity;
import raz.syrorio.razcommonlib.entity.UserToken;

/**
 * Acts as the presenter's RegisterView, so the presenter's results come back through the show*
 * methods below. As a TextWatcher on the name field, it re-evaluates the commit button on every
 * edit.
 */
public class CompleteActivity extends BaseLoadingActivity implements RegisterView, TextWatcher {
    public static final int REQUEST_CODE_SCHOOL = 3;

    /**
     * Session store: initData and showLoginToken write the token and its lifetime here, and
     * initData falls back to getToken when no "token" extra is given.
     */
    @Inject
    SessionManager userPrefs;
    /**
     * Supplies the stored phone used as phoneOrAccount, and receives the phone and token again
     * after a successful login.
     */
    @Inject
    UserPrefs loginCache;
    @Inject
    LoginPresenter presenter;

    @BindView(R.id.tvSchool)
    TextView tvSchool;

    @BindView(R.id.tvPhase)
    TextView tvPhase;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.rlPhase)
    RelativeLayout rlPhase;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    @BindView(R.id.tvHint)
    TextView tvHint;



    /**
     * Index of the last picked grade; it indexes phaseNames and grades, which must stay parallel.
     */
    int selectedPhaseIndex = 0;
    String phoneOrAccount;
    SchoolEntity school;
    /**
     * Zero means no grade is chosen, and the commit button stays disabled while it is zero.
     */
    int gradeId;
    String name;
    String token;

    List<String> phaseNames = new ArrayList<>();
    ArrayList<GradeEntity> grades = new ArrayList<>();
    String defaultToken;
    /**
     * Read from the "fromWeb" extra. Value 0 takes the login branch, 1 and 3 take the
     * finish-and-notify branch, and any other value does nothing at those branches.
     */
    int fromType = 0;
    RegisterBindPhoneEntity bindPhoneEntity;
    StudentEntity student;
    /**
     * Passed to MainActivity after login. showComplete replaces it with the server's message, and
     * showRegisterToken sets it to null.
     */
    private String message = "<font size=\"4\" color=\"0x199cd9\"> 恭喜您已成功注册!可免费试用 </font><font size=\"6\" color=\"0xfd7d08\"> 10 </font><font size=\"4\" color=\"0x199cd9\"> 天,体验全套读本哦!</font>";

    public static void start(Context context, String token) {
        context.startActivity(new Intent(context, CompleteActivity.class)
                .putExtra("token", token));
    }

    public static void startFromWeb(Context context, int fromType) {
        context.startActivity(new Intent(context, CompleteActivity.class)
                .putExtra("fromWeb", fromType));
    }


    public static void startWithSchool(Context context, SchoolEntity school) {
        context.startActivity(new Intent(context, CompleteActivity.class)
                .putExtra("school", school));
    }

    /**
     * With no grades to show, the flow skips straight to the bind-phone check.
     */
    @Override
    public void showEmptyGrades() {
        presenter.loadBindPhone();
    }

    @Override
    public void showComplete(CompleteEntity completeEntity) {
        // Stored before the bind-phone load so that a later showLoginToken forwards the server's
        // text to MainActivity.
        message = completeEntity.message;
        presenter.loadBindPhone();
        showToast("完善信息成功");
    }

    @Override
    public void showGrades(ArrayList<GradeEntity> grades, List<String> phaseNames) {
        this.grades = grades;
        this.phaseNames = phaseNames;
    }

    /**
     * Branches on the bind-phone type. Type 1 asks with two buttons: confirm loads a user token
     * for reading_number, and cancel continues. Types 2 and 4 show a notice whose confirm
     * continues and whose cancel does nothing. Type 3 and unknown types continue at once.
     * Continuing means a login when fromType is 0, or finishing and posting AccountChangedEvent
     * when fromType is 1 or 3.
     */
    @Override
    public void showBindPhone(RegisterBindPhoneEntity bindPhoneEntity) {
        this.bindPhoneEntity = bindPhoneEntity;
        RegisterBindPhoneTipEntity tips = bindPhoneEntity.tips;
        // Only case 1 assigns a callback, so the two-button dialog at the end is built only for
        // type 1. Case 2 and 4 show their own dialog inline.
        DialogFactory.DialogCallback dialogCallback = null;
        switch (bindPhoneEntity.type){
            case 1:
                dialogCallback=new DialogFactory.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        presenter.loadUserToken(bindPhoneEntity.reading_number);
                    }

                    @Override
                    public void onCancel() {
                        if (fromType==0) {
                            presenter.login(phoneOrAccount,defaultToken);
                        }else if (fromType==1||fromType==3) {
                            finish();
                            RxBus.getInstance().post(new AccountChangedEvent());
                        }

                    }
                };
                break;
            case 2:
            case 4:
                DialogFactory.showBindedSchoolDialog(context, bindPhoneEntity.tips.content, new DialogFactory.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (fromType==0) {
                            presenter.login(phoneOrAccount,defaultToken);
                        }else if (fromType==1||fromType==3) {
                            finish();
                            RxBus.getInstance().post(new AccountChangedEvent());

                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            case 3:
            default:
                if (fromType==0) {
                    presenter.login(phoneOrAccount,defaultToken);
                }else if (fromType==1||fromType==3) {
                    finish();
                    RxBus.getInstance().post(new AccountChangedEvent());
                }
                break;
        }
        if (dialogCallback!=null) {
            // The title is a single space, so only the tip content and the server-supplied button
            // labels carry text.
            DialogFactory.createCancelOkDialog(context, " ", tips.content, tips.right_button,tips.left_button,false, dialogCallback)
                .setOkColor(0xFF1D98FF)
                    .setTitleBackgroundRes(R.mipmap.dialog_title_bg)
                    .setTitleBackgroundColor(getResources().getDimensionPixelSize(R.dimen.dialog_title_hint_height))
                    .setButtonStyle(getResources().getDimensionPixelSize(R.dimen.dialog_btn_height))
                    .show();
        }

    }

    /**
     * Both the school row and its text open school selection, and both the grade row and its text
     * open the grade picker. Commit validates name, then school, then grade; the first missing one
     * shows a toast and stops. When fromType is not 0, 1 or 3, nothing is submitted.
     */
    @OnClick({R.id.rlSelectSchool, R.id.tvSchool, R.id.rlPhase, R.id.tvPhase, R.id.tvCommit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rlSelectSchool:
            case R.id.tvSchool:
                SelectSchoolActivity.startWithRegion(context, 1, null, null);
                break;
            case R.id.rlPhase:
            case R.id.tvPhase:
                showPhasePicker();
                break;
            case R.id.tvCommit:
                name = tvName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (school == null) {
                    showToast("请选择学校");
                    return;
                }
                if (gradeId == 0) {
                    showToast("请选择年级");
                    return;
                }
                // fromType 0 sends phoneOrAccount with the profile. Types 1 and 3 use the variant
                // that takes no account.
                if (fromType==0){
                    presenter.updateProfile(phoneOrAccount, name, school.id, gradeId);
                }else if (fromType==1||fromType==3){
                    presenter.updateProfileGrade( name, school.id, gradeId);
                }

                break;
        }
    }

    com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    private void showPhasePicker() {
        // phaseNames stays empty until a school's grades have loaded, so the toast asks for a
        // school first.
        if (phaseNames.size() == 0) {
            showToast("请先选择学校");
            return;
        }
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 is the chosen row. For example, picking the second entry gives options1 =
            // 1, so gradeId becomes grades.get(1).grade.
            String name = phaseNames.get(options1);
            tvPhase.setText(name);
            selectedPhaseIndex = options1;
            gradeId = grades.get(selectedPhaseIndex).grade;
            updateCommitButton();
        }).build();
        pickerView.setPicker(phaseNames);
        // Reopening the picker pre-selects the previous choice.
        pickerView.setSelectOptions(selectedPhaseIndex);
        pickerView.show();
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateCommitButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Closes any login screen and stores the new session with its server expiry, along with the
     * phone and token. If SessionManager.tokenValid was set, it clears the flag and broadcasts a
     * user refresh instead of opening MainActivity. Otherwise it opens MainActivity with code 106
     * and the current message. The activity finishes in both cases.
     */
    @Override
    public void showLoginToken(UserToken token) {
        RxBus.getInstance().post(new EventCloseLogin());
        userPrefs.saveSession(token.token, token.expires_in, System.currentTimeMillis());
        //保存电话
        loginCache.setUserPhone(phoneOrAccount);
        loginCache.setUserToken(token.token);
        if (SessionManager.tokenValid) {
            SessionManager.tokenValid = false;
            RxBus.getInstance().post(new EventRefreshUser());
            RxBus.getInstance().post(new MessageBuilder().setType(0));
        } else {
            MainActivity.startWithMessage(context, 106, message);
        }
        finish();

    }


    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    /**
     * Also refreshes the cached name. Commit becomes clickable only when the name is non-empty,
     * gradeId is non-zero and a school is set.
     */
    private void updateCommitButton() {
        name = tvName.getText().toString();
        if (!TextUtils.isEmpty(name) && gradeId != 0 && school != null) {
            tvCommit.setTextColor(Color.WHITE);
            tvCommit.setBackgroundResource(R.drawable.round_conner_2cb9ff);
            tvCommit.setClickable(true);
        } else {
            tvCommit.setTextColor(getResources().getColor(R.color.gray_bbbbbb));
            tvCommit.setBackgroundResource(R.drawable.round_conner_e8e8e8);
            tvCommit.setClickable(false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_complite;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because loadSchoolFromIntent reads getIntent(). Without it, the old
        // intent's extras would be read.
        setIntent(intent);
        loadSchoolFromIntent();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void loadSchoolFromIntent() {
        // A null extra sets school to null without changing the school label, and no grades are
        // requested.
        school = getIntent().getParcelableExtra("school");
        if (school != null) {
            tvSchool.setText(school.schoolname);
            // The grades are requested by the school's sctype. The answer arrives in showGrades or
            // showEmptyGrades.
            presenter.loadGrades(school.sctype);
        }
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        tvTitleTitle.setText("完善信息");
        // The "token" extra comes first; if it is absent, the stored token is used.
        token = getIntent().getStringExtra("token");
        if (token == null) {
            token = userPrefs.getToken();
        }
        fromType = getIntent().getIntExtra("fromWeb", 0);
        // The session is saved immediately with a fixed lifetime, so the presenter calls below run
        // with this token.
        userPrefs.saveSession(token, 12000000L, System.currentTimeMillis());
        tvName.addTextChangedListener(this);
        tvCommit.setClickable(false);
        phoneOrAccount = loginCache.getPhone();
        defaultToken = SessionManager.signKey;
        // For fromType 1, the form is pre-filled from the current student and grades are requested
        // by the student's phase code.
        if (fromType == 1) {
            tvHint.setText("请确认以下为真实信息");
            student = SessionManager.getCurrentStudent();
            if (student != null) {


                school = new SchoolEntity();
                tvName.setText(student.name);
                if (student.school_id!=null) {
                    // school_id is a string that is parsed to an int here. When it is null, the
                    // school keeps its default id, but school stays non-null, so the school check
                    // passes.
                    school.id = Integer.valueOf(student.school_id);
                    tvSchool.setText(student.school_name);
                }
                if (student.grade_number != null) {
                    tvPhase.setText(student.grade_name);
                    // An empty grade_number gives gradeId 0, which keeps commit disabled until a
                    // grade is picked.
                    if (TextUtils.isEmpty(student.grade_number)){
                        gradeId = 0;
                    }else
                    gradeId = Integer.valueOf(student.grade_number);
                }
                presenter.loadGrades(student.phase_code.intValue());

                school.schoolname=student.school_name;
            }
            updateCommitButton();
        }

    }

    @Override
    public void showRegisterToken(UserToken token) {
        // Clearing message means showLoginToken passes null to MainActivity on this path.
        message=null;
        if (fromType==0) {
            presenter.login(phoneOrAccount,defaultToken);
        }else if (fromType==1||fromType==3) {
            // fromType 1 and 3 keep the returned token directly instead of logging in again.
            userPrefs.setToken(token.token);
            RxBus.getInstance().post(new AccountChangedEvent());
            finish();
        }
        showToast(getString(R.string.bind_account_success));
    }

    @Nullable
    @Override
    public void goBack() {
        // fromType 3 opens MainActivity with code 104 before leaving, for both the title back
        // action and the system back key.
        if (fromType==3) {
            openMainActivity();
        }
        super.goBack();
    }

    private void openMainActivity() {
        MainActivity.startWithRequestCode(context, 104);
    }

    @Override
    public void onBackPressed() {
        if (fromType==3) {
            openMainActivity();
        }
        // finishFlow runs after MainActivity is started and before the normal back handling.
        finishFlow();
        super.onBackPressed();
    }
}
