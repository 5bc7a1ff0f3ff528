/*
 * Shows the result of an error-word practice round: how many words were answered correctly, with
 * the number highlighted, and a hint. When the caller passes ids of correctly answered words, they
 * are handed to the presenter, which drives the loading dialog through showLoading and
 * hideLoading. Finishing is the only action the page offers.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.MarginTextSpan;
import com.syrorio.raz.customview.dialog.LoadingDialog;
import com.syrorio.raz.presenter.ResetPasswordPresenter2;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.view.LoadingOnlyView;

import javax.inject.Inject;

/**
 * Summary:错词练习结果的界面，答对的错词从错词本中移除
 */
public class EWPractiseResultActivity extends BaseActivity implements LoadingOnlyView {

    /**
     * errorIds is a single string in whatever form the caller built it; this class passes it on
     * without splitting it.
     */
    public static void start(Context context, int correctCount, String errorIds) {
        Intent starter = new Intent(context, EWPractiseResultActivity.class);
        starter.putExtra("correctCount", correctCount);
        starter.putExtra("errorIds", errorIds);
        context.startActivity(starter);
    }

    @Inject
    ResetPasswordPresenter2 presenter;

    private LoadingDialog loadingDialog;

    @BindView(R.id.rootView)
    View rootView;

    @BindView(R.id.tvWordCount)
    TextView tvWordCount;

    @BindView(R.id.tvResultHint)
    TextView tvResultHint;

    @Override
    public int getLayoutResId() {
        return R.layout.act_ew_practise_result;
    }

    @Override
    public void initViews() {
        // Injection happens here rather than in an initInjector override, and the presenter is
        // first used in initData.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        setImmersiveFlags(true, false);
        presenter.attachView(this);

        ImageUtils.setBackgroundFromResource(context, R.drawable.image_practise_result_bg, rootView);
        // A missing extra reads as 0.
        int correctCount = getIntent().getIntExtra("correctCount", 0);
        String errorIds = getIntent().getStringExtra("errorIds");

        SpannableString ss = new SpannableString("答对了" + correctCount + "个错词");
        MarginTextSpan marginTextSpan = new MarginTextSpan(0xff2CBAFF, 20, 10.0F, 10.0F);
        // The prefix 答对了 is three characters long, so the number starts at index 3. For 12 the
        // text is 答对了12个错词, and the span covers indices 3 up to 5.
        ss.setSpan(marginTextSpan, 3, 3 + String.valueOf(correctCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWordCount.setText(ss);

        // Null and empty ids both take this branch, so no request is sent.
        if (TextUtils.isEmpty(errorIds)) {
            tvResultHint.setText("这次没有答对的错词，再练一次吧");
        } else {
            tvResultHint.setText("答对的单词已移出错词本");
            // 答对的错词从错词本删除，删除后错词列表刷新
            presenter.resetPassword(errorIds);
        }
    }

    @OnClick({R.id.tvFinish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvFinish:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused for later loads. hideLoading does nothing
        // if the dialog was never created.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
