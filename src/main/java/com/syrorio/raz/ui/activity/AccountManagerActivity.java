/*
 * Lists the stored student accounts and lets the user switch accounts, remove one or add one.
 * initData builds the rows from LocalStore, one per student plus a trailing add row, and hooks the
 * adapter callbacks. The title-bar button toggles an editMode flag that is passed to the adapter
 * and blocks both switching and adding. Switching stores the chosen student in currentStudent,
 * stops audio and push, then asks LoginSwitchPresenter to switch using the decrypted sign code.
 * The VerificationView callbacks then save the session or announce the change and restart
 * MainActivity. The presenter is attached in initData and detached in onDestroy.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.adapter.AccountAdapter;
import com.syrorio.raz.presenter.LoginSwitchPresenter;
import com.syrorio.raz.view.VerificationView;
import com.syrorio.raz.push.XGPushHelper;
import com.syrorio.raz.ui.bean.AcMViewData;
import com.syrorio.raz.ui.service.AudioPlayerService;
import com.syrorio.raz.util.CryptoUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.ServiceUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.AccountChangedEvent;
import com.syrorio.raz.util.event.MessageBuilder;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.UserToken;

public class AccountManagerActivity extends BaseLoadingActivity implements VerificationView {

    @Inject LocalStore studentManager;
    @Inject SessionManager userSession;
    @Inject UserPrefs userPrefs;
    @Inject LoginSwitchPresenter accountPresenter;

    @BindView(R.id.rvAccountContainer)
    RecyclerView rvAccountContainer;

    private AccountAdapter accountAdapter;
    /**
     * 编辑模式
     */
    private boolean editMode;
    /**
     * Set by an item click before switchToAccount runs; switchToAccount and showUserInfo both read
     * it, so it must be set before either of them.
     */
    private StudentEntity currentStudent;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountManagerActivity.class));
    }

    @OnClick(R.id.llRightWrapper) public void click(View view) {
        if(view.getId()==R.id.llRightWrapper) {
            // notifyDataSetChanged redraws every row so the adapter's new mode shows on all of
            // them at once.
            editMode = !editMode;
            tvTitleRight.setText(editMode ? "完成" : "编辑");
            accountAdapter.setEditMode(editMode);
            accountAdapter.notifyDataSetChanged();
        }
    }

    @Override public void initViews() {
        activityComponent.inject(this);
    }

    @Override protected void initData() {
        accountPresenter.attachView(this);

        tvTitleTitle.setText("账号管理");
        tvTitleRight.setText("编辑");

        rvAccountContainer.setLayoutManager(new LinearLayoutManager(this));
        rvAccountContainer.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(0xFFeeeeee)
                .size(ScreenUtil.dp2px(1f))
                .margin(ScreenUtil.dp2px(15f), 0)
                .showLastDivider()
                .build());

        accountAdapter = new AccountAdapter(this, null);
        rvAccountContainer.setAdapter(accountAdapter);

        // Marks the signed-in student's row; if there is no current student, no row is marked.
        if(SessionManager.getCurrentStudent() != null) {
            accountAdapter.setCurrentUsername(SessionManager.getCurrentStudent().username);
        }

        accountAdapter.setOnItemClickListener(new AccountAdapter.AccountItemListener() {
            @Override public void onRemoveClick(StudentEntity entity, int position) {
                // Ignores a position at or beyond the current item count, so a stale index does
                // nothing.
                if(position >= accountAdapter.getItemCount()) return;

                accountAdapter.removeItem(position);
                // The account is removed from both the list and local storage. If it was the
                // signed-in student, MainActivity is restarted with request code 104.
                studentManager.deleteStudent(entity.username);
                if(SessionManager.getCurrentStudent() != null && entity.username.equals(SessionManager.getCurrentStudent().username)) {
                    MainActivity.startWithRequestCode(context, 104);
                }
            }

            @Override public void onItemClick(StudentEntity entity, int position) {
                //当前账号不做切换, 已处于"编辑"模式时也不做切换
                if(editMode || (SessionManager.getCurrentStudent() != null && entity.username.equals(SessionManager.getCurrentStudent().username)))
                    return;

                //切换账号
                currentStudent = entity;
                switchToAccount();
            }

            @Override public void onAddClick() {
                if(editMode) return;
                // The item count includes the trailing add row. With 5 stored accounts the count
                // is 6, so adding is refused, which matches the toast's limit of 5.
                if(accountAdapter.getItemCount() >= 6) {
                    showToast("最多支持添加5个账号，请删除账号后再添加");
                    return;
                }
                // tokenValid is set true just before login opens, and onResume sets it back to
                // false when this screen is shown again.
                SessionManager.tokenValid = true;
                LoginActivity.start(context);
            }
        });

        // Rows follow the order of getStudentsByUse, and the add row is always appended last. With
        // no stored students, only the add row appears.
        List<AcMViewData> list = new ArrayList<>();
        List<StudentEntity> students = studentManager.getStudentsByUse();
        for(StudentEntity entity : students) list.add(new AcMViewData(AcMViewData.ACCOUNT_ITEM, entity));
        list.add(new AcMViewData(AcMViewData.ACCOUNT_ADD, null));

        accountAdapter.setItems(list);
    }

    private void switchToAccount() {
        unregisterPush();
        // sign_code is held in encrypted form and is decrypted here only to pass to the switch
        // request.
        String signCode = CryptoUtils.decrypt(currentStudent.sign_code);
        accountPresenter.switchAccount(currentStudent.username, signCode);
    }

    /**
     * This callback tears down push, posts a plain AccountChangedEvent and restarts MainActivity
     * with code 107. Unlike showUserInfo, it saves no token or session.
     */
    @Override public void onVerified() {
        unregisterPush();
        RxBus.getInstance().post(new AccountChangedEvent());
        MainActivity.startWithRequestCode(AccountManagerActivity.this, 107);
    }

    @Override protected void onDestroy() {
        // Pairs with attachView in initData and runs before super.onDestroy.
        accountPresenter.detachView();
        super.onDestroy();
    }

    @Override protected void onResume() {
        super.onResume();
        SessionManager.tokenValid = false;
    }

    private void unregisterPush() {
        // The stop_service intent is sent only if the audio service is already running, since
        // startService would otherwise start it just to stop it.
        if (ServiceUtils.isServiceRunning(this, AudioPlayerService.class.getName())) {
            Intent intent = new Intent(this, AudioPlayerService.class);
            intent.setAction("stop_service");
            startService(intent);
        }

        // Other-push channels are disabled first. The account deletion and the unregister call
        // both report asynchronously, and their results are only logged.
        if(XGPushConfig.isUsedOtherPush(getApplicationContext())) XGPushConfig.enableOtherPush(getApplicationContext(), false);

        XGPushHelper.deleteAllAccounts(getApplicationContext(), new XGIOperateCallback() {
            @Override public void onSuccess(Object data, int flag) {
                Log.w("TPush", "+++ del account success. token:" + data + ",flag:" + flag);
            }

            @Override public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "+++ del account fail. token:" + data + ",errCode:" + errCode + ",msg:" + msg);
            }
        });
        XGPushHelper.unregisterPush(getApplicationContext(), new XGIOperateCallback() {
            @Override public void onSuccess(Object data, int flag) {
                Log.w("TPush", "+++ unregister push success. token:" + data + ",flag:" + flag);
            }

            @Override public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "+++ unregister push fail. token:" + data + ",errCode:" + errCode + ",msg:" + msg);
            }
        });
    }

    @Override public void showUserInfo(UserToken tokenEntity) {
        // Saves the new session: the decrypted sign key, the token with its expiry and the current
        // time, plus the student's phone and token in prefs. Then the list re-marks the new
        // current account.
        SessionManager.signKey = CryptoUtils.decrypt(currentStudent.sign_code);
        userSession.saveSession(tokenEntity.token, tokenEntity.expires_in, System.currentTimeMillis());
        userPrefs.setUserPhone(currentStudent.phone);
        userPrefs.setUserToken(tokenEntity.token);

        accountAdapter.setCurrentUsername(currentStudent.username);
        accountAdapter.notifyDataSetChanged();

        // The events and the MainActivity restart run 500 ms later on tvTitleLeft's handler, while
        // the toast below shows at once. The account event carries switched=true, and the message
        // selects index 0.
        tvTitleLeft.postDelayed(() -> {
            RxBus.getInstance().post(new AccountChangedEvent().setSwitched(true));
            RxBus.getInstance().post(new MessageBuilder().setIndex(0));
            MainActivity.startWithRequestCode(context, 107);
        }, 500L);
        showToast("账号已切换");
    }

    @Override public int getLayoutResId() {
        return R.layout.activity_account_manager;
    }
}
