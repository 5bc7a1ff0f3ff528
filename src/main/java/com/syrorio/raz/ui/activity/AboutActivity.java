/*
 * Shows a static about screen. initData sets the title and a fixed version string. One click
 * handler either opens the dialer with a fixed number or opens the user agreement page through
 * WebActivity.start. The views and the click handler are wired by AboutActivity_ViewBinding.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.util.LogUtils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvVersion) TextView tvVersion;

    /**
     * Both bound views share this handler and the view id picks the branch; any other id does
     * nothing.
     */
    @OnClick({R.id.tvPhone, R.id.tvUserRule}) public void click(View view) {
        switch (view.getId()) {
            case R.id.tvPhone:
                try {

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    LogUtils.logWarning(e.getMessage());
                    showMessage("该设备不支持拨打电话");

                }
                break;
            case R.id.tvUserRule:
                WebActivity.start(context, "https://app.example/static/agreement/student_app.html");
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override public int getLayoutResId() {
        return R.layout.act_about;
    }

    @Override public void initViews() {
        activityComponent.inject(this);
    }

    @Override protected void initData() {
        tvTitleTitle.setText("关于我们");
        // The version text is a fixed literal and is not read from package info, so it changes
        // only when this line is edited.
        tvVersion.setText("版本号: 3.8.2");
    }
}
