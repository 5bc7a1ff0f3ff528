/*
 * Shows the signed-in student's phone number with its middle digits masked and offers to bind a
 * different number. Tapping the bind action opens BindMobileActivity and closes this screen.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.util.SessionManager;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;

public class ChangeBindMobileActivity extends BaseActivity {

    @Inject
    SessionManager userManager;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @Override
    public int getLayoutResId() {
        return R.layout.act_changemobile;
    }

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initView() {
        // Read through SessionManager's static accessor; with no current student, the phone label
        // keeps its layout text.
        StudentEntity student = SessionManager.getCurrentStudent();
        if( null != student ){
            // Masks every run of 11 digits, keeping the first 3 and last 4: 13812345678 becomes
            // 138****5678. Text with no such run is shown unchanged.
            String replace = student.phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvPhone.setText(replace);
        }
    }

    @OnClick(R.id.tvBindMobile)
    public void click(View view){
        // This screen finishes right after starting the bind screen, so back from there does not
        // return here.
        BindMobileActivity.start(context);
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangeBindMobileActivity.class));
    }
}
