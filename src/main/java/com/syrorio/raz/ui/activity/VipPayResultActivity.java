/*
 * Shows the outcome of a payment described entirely by intent extras. On success it shows the
 * amount and deadline, and its button leads to MainActivity. On failure it hides both titles, and
 * the button only closes this screen. Both branches send the outcome, pay way, amount and deadline
 * to EventTracker.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.presenter.EmptyReaderPresenter;
import com.syrorio.raz.view.ErrorBaseView;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.event.MessageBuilder;

import app.util.RxBus;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class VipPayResultActivity extends BaseActivity implements ErrorBaseView {
    @Inject
    EmptyReaderPresenter presenter;
    @Inject
    EventTracker tracker;

    @BindView(R.id.resultIcon)
    ImageView resultIcon;
    @BindView(R.id.resultMessage)
    TextView resultMessage;
    @BindView(R.id.sumTitle)
    TextView sumTitle;
    @BindView(R.id.sumContent)
    TextView sumContent;
    @BindView(R.id.deadlineTitle)
    TextView deadlineTitle;
    @BindView(R.id.deadline)
    TextView deadline;
    @BindView(R.id.exitButton)
    TextView exitButton;
    /**
     * Set once in initData. click reads it to choose what the button does.
     */
    boolean paySuccess;
    private String payWay;

    /**
     * money and deadline may be null. The shown failure caller passes null for both.
     */
    public static void start(Context context, String payWay, boolean isSuccess, @Nullable String money, @Nullable String deadline) {
        Intent intent = new Intent(context, VipPayResultActivity.class);
        intent.putExtra("isSuccess", isSuccess).putExtra("money", money).putExtra("deadline", deadline).putExtra("payWay", payWay);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        payWay = getIntent().getStringExtra("payWay");
        // A missing extra counts as failure.
        if (getIntent().getBooleanExtra("isSuccess", false)) {
            paySuccess = true;
        } else {
            paySuccess = false;
        }
        String money = getIntent().getStringExtra("money");
        String deadline = getIntent().getStringExtra("deadline");
        if (paySuccess) {

            tvTitleTitle.setText("\u652f\u4ed8\u6210\u529f");
            resultIcon.setImageResource(R.drawable.icon_vip_pay_success);
            resultMessage.setText("\u652f\u4ed8\u6210\u529f\uff01");
            // The amount and deadline are shown exactly as the caller formatted them.
            sumContent.setText(money);
            this.deadline.setText(deadline);
            exitButton.setBackgroundResource(R.drawable.round_fill_2cbaff);
            exitButton.setTextColor(getResources().getColor(R.color.white));
            exitButton.setText("\u5f00\u59cb\u9605\u8bfb");
            tracker.reportPayment(context,"\u652f\u4ed8\u6210\u529f",payWay,money,deadline);
        } else {
            tvTitleTitle.setText("\u652f\u4ed8\u5931\u8d25");
            resultIcon.setImageResource(R.drawable.icon_vip_pay_fail);
            resultMessage.setText("\u652f\u4ed8\u5931\u8d25\uff01");
            // Only the titles are hidden. The value views are left untouched.
            sumTitle.setVisibility(View.GONE);
            deadlineTitle.setVisibility(View.GONE);
            exitButton.setBackgroundResource(R.drawable.round_stroke_cccccc);
            exitButton.setTextColor(getResources().getColor(R.color.color_666666));
            exitButton.setText("\u91cd\u65b0\u652f\u4ed8");
            // With the shown caller, money and deadline are null here and reach the tracker as
            // null.
            tracker.reportPayment(context,"\u652f\u4ed8\u5931\u8d25",payWay,money,deadline);
        }
    }



    @OnClick(R.id.exitButton)
    public void click(View view){
        switch (view.getId()){
            case R.id.exitButton:
                if (paySuccess){
                    // Success opens MainActivity with request code 107 and posts a MessageBuilder
                    // on RxBus. This screen is not finished here.
                    MainActivity.startWithRequestCode(context, 107);
                    RxBus.getInstance().post(new MessageBuilder());
                }else {
                    // failed payment goes back to the pay screen
                    finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_vip_pay_online_result;
    }

}
