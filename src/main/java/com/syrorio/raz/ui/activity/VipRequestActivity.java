/*
 * Membership screen: on start it asks the presenter through loadHistory and fills the product
 * list, status text and Buy button from the callbacks. Buy takes the selected product and either
 * opens online payment with its id or, when the current student has no phone number, keeps it as
 * pendingProduct and opens phone binding; showVipError later resumes payment for that kept product
 * and showVipPrompt drops it. The activation-card button opens ActiveActivity for the current
 * student, and the title bar's right-hand text opens the history screen.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.VipProductAdapter;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.presenter.ProfileHistoryPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.view.VipView;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.VipProductEntity;

/**
 * 开通会员：会员状态、会员套餐（线上支付开通）、激活卡激活、开通记录
 */
public class VipRequestActivity extends BaseActivity implements VipView {

    @Inject
    ProfileHistoryPresenter presenter;
    @Inject
    SessionManager userManager;
    @Inject
    EventTracker tracker;

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvVipStatus)
    TextView tvVipStatus;
    @BindView(R.id.rvProducts)
    RecyclerView rvProducts;
    @BindView(R.id.tvBuy)
    TextView tvBuy;

    private StatusViewController stateView;
    private VipProductAdapter productAdapter;
    // 绑定手机号后继续开通的套餐
    private VipProductEntity pendingProduct;

    public static void start(Context context) {
        startWithFlag(context, false);
    }

    /**
     * @param newTask 从推送、外部链接打开时在新任务中启动
     */
    public static void startWithFlag(Context context, boolean newTask) {
        Intent intent = new Intent(context, VipRequestActivity.class);
        if (newTask) {
            // Starting an activity from a context that is not an activity requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_vip_request;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        setToolbarTitle("开通会员");
        // The right-hand title view comes from the base screen and may be absent, so the history
        // entry is added only when it exists.
        if (tvTitleRight != null) {
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setText("开通记录");
            tvTitleRight.setOnClickListener(v -> VipHistoryActivity.start(context));
        }
        tracker.report(context, "开通会员--页面展现");

        stateView = new StatusViewController(context, llContent, rvProducts);
        stateView.setEmptyMessage("暂无可开通的会员套餐");
        // Tapping the empty view reloads through the same presenter call as the first load.
        stateView.setEmptyClickListener(v -> presenter.loadHistory());

        productAdapter = new VipProductAdapter(context);
        // A tap only moves the selection; buying happens through the Buy button.
        productAdapter.setOnItemClickListener((view, position) -> productAdapter.setSelectedIndex(position));
        rvProducts.setLayoutManager(new LinearLayoutManager(context));
        rvProducts.setAdapter(productAdapter);

        presenter.loadHistory();
    }

    @OnClick({R.id.tvBuy, R.id.tvActive})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvBuy:
                // Stops getItem from being called on an empty list.
                if (productAdapter.getItemCount() == 0) {
                    return;
                }
                // The selected index is reset to 0 whenever products arrive, so it points at a
                // loaded product.
                VipProductEntity product = productAdapter.getItem(productAdapter.getSelectedIndex());
                tracker.report(context, "开通会员--点击立即开通");
                StudentEntity student = SessionManager.getCurrentStudent();
                // A missing student goes straight to payment; only a known student with an empty
                // phone is sent to bind one first.
                if (student != null && TextUtils.isEmpty(student.phone)) {
                    // 线上支付前需要先绑定手机号
                    pendingProduct = product;
                    BindMobileActivity.start(context);
                } else {
                    VipPayOnlineActivity.start(context, product.id);
                }
                break;
            case R.id.tvActive:
                tracker.report(context, "开通会员--点击激活卡激活");
                // Passes the current student as it is, which may be null.
                ActiveActivity.start(context, SessionManager.getCurrentStudent());
                break;
            default:
                break;
        }
    }

    @Override
    public void showVipProducts(List<VipProductEntity> vipProducts) {
        stateView.showContent();
        productAdapter.setItems(vipProducts);
        // Preselects the first product so that Buy always has a choice.
        productAdapter.setSelectedIndex(0);
        tvBuy.setEnabled(true);
    }

    @Override
    public void showVipEmpty() {
        stateView.showEmpty();
        // With nothing on offer, Buy is disabled to match the empty view.
        tvBuy.setEnabled(false);
    }

    /**
     * 手机号已绑定：继续开通之前选的套餐
     */
    @Override
    public void showVipError() {
        if (pendingProduct != null) {
            VipPayOnlineActivity.start(context, pendingProduct.id);
            // Cleared after use so that a later callback cannot start a second payment for the
            // same product.
            pendingProduct = null;
        }
    }

    /**
     * 套餐加载结束，显示当前会员状态
     */
    @Override
    public void showVipSuccess() {
        StudentEntity student = SessionManager.getCurrentStudent();
        // is_paid may be null; null or any value other than 1 counts as not a member.
        setVipStatus(student != null && student.is_paid != null && student.is_paid == 1);
    }

    @Override
    public void setVipStatus(boolean isVip) {
        StudentEntity student = SessionManager.getCurrentStudent();
        // A member with a deadline sees the end date; a member without one sees a plain activated
        // text; others see the not-activated text.
        if (isVip && student != null && !TextUtils.isEmpty(student.deadline)) {
            tvVipStatus.setText("会员有效期至 " + student.deadline);
        } else if (isVip) {
            tvVipStatus.setText("会员已开通");
        } else {
            tvVipStatus.setText("尚未开通会员");
        }
    }

    /**
     * 没有绑定手机号，不能线上开通
     */
    @Override
    public void showVipPrompt() {
        pendingProduct = null;
        showToast("请先绑定手机号再开通会员");
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Ending a load shows the product list again.
        stateView.showContent();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
