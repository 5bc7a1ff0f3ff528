/*
 * Lets the user activate the chosen student's account with a code. start passes the student's name
 * and username as extras, and initData shows them. The code goes to ActivatePresenter, which
 * reports back through showActiveSuccess or showActiveError. The button is enabled only while the
 * trimmed input is non-empty, and the presenter is attached in initData and detached in onDestroy.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.presenter.ActivatePresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.event.AccountChangedEvent;
import com.syrorio.raz.view.ActiveView;

import app.util.RxBus;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.ActiveSuccessEntity;

/**
 * 激活码激活当前账号
 */
public class ActiveActivity extends BaseLoadingActivity implements ActiveView, TextWatcher {

    @Inject
    ActivatePresenter activatePresenter;
    @Inject
    EventTracker analytics;

    @BindView(R.id.tvStudentName)
    TextView tvStudentName;
    @BindView(R.id.tvReadNum)
    TextView tvReadNum;
    @BindView(R.id.etActiveCode)
    EditText etActiveCode;
    @BindView(R.id.tvActive)
    TextView tvActive;

    public static void start(Context context, StudentEntity student) {
        Intent intent = new Intent(context, ActiveActivity.class);
        // With a null student no extras are added, so the name shows empty and the reading-number
        // line stays blank.
        if (student != null) {
            intent.putExtra("name", student.name);
            intent.putExtra("username", student.username);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_active;
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        activatePresenter.attachView(this);
        setToolbarTitle("激活");
        tvStudentName.setText(getIntent().getStringExtra("name"));
        String username = getIntent().getStringExtra("username");
        // An empty or missing username gives an empty line instead of a bare "阅读号：" label.
        tvReadNum.setText(TextUtils.isEmpty(username) ? "" : TextUtils.concat("阅读号：", username));
        etActiveCode.addTextChangedListener(this);
        // Sets the button's first state, since the text watcher only runs after the text changes.
        updateActiveButton();
    }

    @OnClick(R.id.tvActive)
    public void click(View view) {
        if (view.getId() == R.id.tvActive) {
            String code = etActiveCode.getText().toString().trim();
            // Repeats the empty check even though the button is disabled without input, so a blank
            // or spaces-only code never reaches the presenter.
            if (TextUtils.isEmpty(code)) {
                showToast("请输入激活码");
                return;
            }
            analytics.report(context, "我的--激活码激活");
            activatePresenter.activate(code);
        }
    }

    @Override
    public void showActiveSuccess(ActiveSuccessEntity activeSuccessEntity) {
        // 重新获取学生信息（激活状态、有效期）
        RxBus.getInstance().post(new AccountChangedEvent().setChanged(true));
        // The activity closes only from the dialog's click callback, which runs after the
        // account-change event has been posted.
        DialogFactory.showActiveSuccessDialog(context, activeSuccessEntity, v -> finish());
    }

    @Override
    public void showActiveError(String errorTomeMessage) {
        showToast(errorTomeMessage);
    }

    private void updateActiveButton() {
        // Spaces alone do not count as a code. This matches the trim that click applies before
        // sending.
        boolean hasCode = etActiveCode.getText().toString().trim().length() > 0;
        tvActive.setEnabled(hasCode);
        tvActive.setBackgroundResource(hasCode ? R.drawable.round_conner_2cb9ff : R.drawable.round_conner_e8e8e8);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateActiveButton();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into this view
        // after the activity is gone.
        activatePresenter.detachView();
        super.onDestroy();
    }
}
