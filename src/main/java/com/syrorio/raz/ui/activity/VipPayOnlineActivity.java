/*
 * Loads one product through PayPresenter, using the id passed in the intent, then shows its name,
 * price and deadline and only the pay channels the product lists. A pay-button tap goes through
 * resetSystemUi to requestPayOrder, which answers with showPurchaseResult or showPurchaseError.
 * showProduct stores priceText and deadlineText, which are then handed to VipPayResultActivity on
 * success. payChannel and agreementUnchecked are shared state that the click handlers read and
 * write.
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
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.presenter.PayPresenter;
import com.syrorio.raz.view.ProductView;
import com.syrorio.raz.util.event.AccountChangedEvent;

import app.util.RxBus;

import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import raz.syrorio.razcommonlib.entity.ProductEntity;

public class VipPayOnlineActivity extends BaseLoadingActivity implements ProductView {
    @BindView(R.id.infoContent)
    TextView payInfo;
    @BindView(R.id.sumContent)
    TextView payMoney;


    @BindView(R.id.aliPayLayout)
    View aliPayLayout;
    @BindView(R.id.aliPaySelect)
    ImageView aliPaySelect;
    @BindView(R.id.wxPayLayout)
    View wxPayLayout;
    @BindView(R.id.wxPaySelect)
    ImageView wxPaySelect;

    @BindView(R.id.agreementCheck)
    TextView agreementCheck;
    @BindView(R.id.goAgreement)
    TextView goAgreement;
    @BindView(R.id.payButton)
    TextView payButton;

    @Inject
    PayPresenter presenter;
    /**
     * Starts false, so the agreement counts as accepted until the first toggle. While it is true,
     * the pay button sends no request.
     */
    private boolean agreementUnchecked;
    /**
     * payChannel is 1 for the Alipay row and 2 for the WeChat row. It starts at 1 and is
     * overwritten by showProduct and selectPayChannel.
     */
    private int payChannel = 1, productId;
    private String priceText, deadlineText;

    public static void start(Context context, int productId) {
        Intent intent = new Intent(context, VipPayOnlineActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        // If the extra is missing, the product id falls back to 1.
        productId = getIntent().getIntExtra("productId", 1);
        tvTitleTitle.setText("\u7ebf\u4e0a\u652f\u4ed8\u5f00\u901a");
        presenter.loadProduct(productId);
    }

    @Override
    public void showPurchaseResult(boolean isSuccess, String message) {
        // On success, the price and deadline captured in showProduct go to the result screen,
        // AccountChangedEvent tells RxBus subscribers the account changed, and this screen closes.
        // On failure this screen stays open beneath the result screen. The pay way passed is
        // always "alipay".
        if (isSuccess) {
            VipPayResultActivity.start(context, "alipay", true, priceText, deadlineText);
            RxBus.getInstance().post(new AccountChangedEvent().setChanged(true));
            finish();
        } else {
            VipPayResultActivity.start(context, "alipay", false, null, null);
        }
    }

    @OnClick(value = {R.id.aliPayLayout, R.id.wxPayLayout, R.id.agreementCheck, R.id.goAgreement, R.id.payButton})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.aliPayLayout:
                selectPayChannel(1);
                break;
            case R.id.wxPayLayout:
                selectPayChannel(2);
                break;
            case R.id.agreementCheck:
                toggleAgreement();
                break;
            case R.id.goAgreement:
                WebActivity.start(context, "https://app.example/static/agreement/pay.html");
                break;
            case R.id.payButton:
                resetSystemUi();
                break;
        }
    }

    /**
     * Choosing the channel that is already selected does nothing. Values other than 1 or 2 change
     * neither the icons nor payChannel.
     */
    private void selectPayChannel(int payChannel) {
        if (payChannel == this.payChannel)
            return;
        if (payChannel == 1) {
            aliPaySelect.setImageResource(R.drawable.icon_pay_channel_select);
            wxPaySelect.setImageResource(R.drawable.icon_pay_channel_unselect);
            this.payChannel = payChannel;
        } else if (payChannel == 2) {
            aliPaySelect.setImageResource(R.drawable.icon_pay_channel_unselect);
            wxPaySelect.setImageResource(R.drawable.icon_pay_channel_select);
            this.payChannel = payChannel;
        }
    }

    /**
     * Runs when the pay button is tapped. An unchecked agreement stops the request before any
     * channel check.
     */
    private void resetSystemUi() {
        if (agreementUnchecked)
            return;
        // only the Alipay channel starts an order request
        if (payChannel == 1) {
            presenter.requestPayOrder(productId);
        }
    }

    /**
     * Only restyles the button and does not disable it. The block on paying comes from
     * resetSystemUi checking agreementUnchecked.
     */
    private void toggleAgreement() {
        agreementUnchecked = !agreementUnchecked;
        if (agreementUnchecked) {
            agreementCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_agreement_uncheck,
                    0, 0, 0);
            payButton.setBackgroundResource(R.drawable.round_conner_e8e8e8);
            payButton.setTextColor(getResources().getColor(R.color.gray_bbbbbb));
        } else {
            agreementCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_agreement_checked,
                    0, 0, 0);
            payButton.setBackgroundResource(R.drawable.round_active_gradient_r25);
            payButton.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void showPurchaseError(String error) {
        DialogFactory.showCommonDialog(VipPayOnlineActivity.this, null, error,
                "\u6211\u77e5\u9053\u4e86", false, null);
    }

    @Override
    public void showProduct(ProductEntity productEntity) {
        payInfo.setText(productEntity.name);
        // priceText is kept so it can be shown here and also passed on to the result screen.
        priceText = "\u00a5" + productEntity.price;
        payMoney.setText(priceText);
        // The deadline must match the date-and-time pattern, or LocalDateTime.parse throws
        // DateTimeParseException. It is reformatted to keep only the date part.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        DateTimeFormatter newFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDateTime localDateTime = LocalDateTime.parse(productEntity.deadline, formatter);
        deadlineText = localDateTime.format(newFormatter);
        // Each channel row is shown only when its key appears in pay_type.
        if (!productEntity.pay_type.contains("alipay")) {
            aliPayLayout.setVisibility(View.GONE);
        } else {
            aliPayLayout.setVisibility(View.VISIBLE);
        }
        if (!productEntity.pay_type.contains("wepay")) {
            wxPayLayout.setVisibility(View.GONE);
        } else {
            wxPayLayout.setVisibility(View.VISIBLE);
        }
        // The first pay_type entry picks the preselected channel: "alipay" gives 1, and any other
        // value gives 2.
        if ("alipay".equals(productEntity.pay_type.get(0))) {
            aliPaySelect.setImageResource(R.drawable.icon_pay_channel_select);
            wxPaySelect.setImageResource(R.drawable.icon_pay_channel_unselect);
            payChannel = 1;
        } else {
            aliPaySelect.setImageResource(R.drawable.icon_pay_channel_unselect);
            wxPaySelect.setImageResource(R.drawable.icon_pay_channel_select);
            payChannel = 2;
        }
    }

    @Override
    public void showProductEmpty() {
        // setEnabled(false) stops taps from reaching click. Unlike toggleAgreement, this leaves
        // agreementUnchecked unchanged.
        agreementCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_agreement_uncheck,
                0, 0, 0);
        payButton.setBackgroundResource(R.drawable.round_conner_e8e8e8);
        payButton.setTextColor(getResources().getColor(R.color.gray_bbbbbb));
        payButton.setEnabled(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_vip_pay_online;
    }


}
