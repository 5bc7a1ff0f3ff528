/*
 * Shows an activation success notice with the end date from an ActiveSuccessEntity, and a submit
 * button that calls the given listener and then dismisses. Views are bound with ButterKnife in
 * onStart and unbound in onStop, so tvDetail is usable only between the two, and the text is
 * refreshed on each start.
 */
package com.syrorio.raz.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrorio.raz.R;
import com.syrorio.raz.util.TimeUtils;

import raz.syrorio.razcommonlib.entity.ActiveSuccessEntity;

public class CustomActiveDialog extends Dialog {

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    private View.OnClickListener submitListener;
    private ActiveSuccessEntity activeEntity;
    private Unbinder unbinder;

    public CustomActiveDialog(Context context, int themeResId) {
        this(context, -1, themeResId);
    }

    /**
     * -1 skips setting a content view; onCreate sets the dialog_active layout in any case.
     */
    public CustomActiveDialog(Context context, int layoutResID, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (-1 != layoutResID) {
            setContentView(layoutResID);
        }
    }

    /**
     * Goes through the two-argument constructor with -1, so no content view is set before
     * onCreate.
     */
    public CustomActiveDialog(Context context, ActiveSuccessEntity activeEntity, View.OnClickListener submitListener) {
        this(context, R.style.dialog_default_style);
        this.activeEntity = activeEntity;
        this.submitListener = submitListener;
    }

    private void updateDetailText(){
        if (activeEntity == null) {
            return;
        }
        // end_time is formatted by TimeUtils with a year-month-day pattern and wrapped in a red
        // font tag, which Html.fromHtml turns into colored text.
        String temp = "恭喜您已成功开通正式版！所有读本已开放！有效期至: <font color='red'>"+TimeUtils.formatTimestamp(activeEntity.end_time,"yyyy年MM月dd日")+"</font>";
        tvDetail.setText(Html.fromHtml(temp));
    }

    @OnClick(R.id.btnSubmit)
    public void click(View view){
        // The listener runs before dismiss, and a null listener still dismisses.
        if (view.getId() == R.id.btnSubmit) {
            if (submitListener != null) {
                submitListener.onClick(view);
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        //设置窗口背景，如需修改 在 xml colors.xml 修改
        window.setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_active);
        window.setWindowAnimations(R.style.AnimScale);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding after onCreate has set the content lets the lookups find tvDetail and btnSubmit.
        unbinder = ButterKnife.bind(this);
        updateDetailText();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the views bound in onStart; the next onStart binds again.
        unbinder.unbind();
    }
}
