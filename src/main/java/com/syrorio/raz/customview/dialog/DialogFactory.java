/*
 * Static factory methods that build and show the app's pop-up dialogs; the class holds no state of
 * its own. Most business dialogs inflate a layout into a Dialog with R.style.dialog_default_style,
 * size a root view to ScreenUtil.getScaledWidth() with wrap-content height, fill text (often
 * through Html.fromHtml), wire buttons, then show the dialog and return it. Button handlers
 * dismiss the dialog and then call a DialogCallback, a View.OnClickListener or an
 * OnDialogClickListener, in some places only when it is non-null. The create* methods return a
 * configured CommonDialog without showing it, so the caller decides when to show it. The
 * single-button helpers (showKnowDialog, showMessageDialog, showExpiredDialog,
 * showDialogWithResTitle, showDialogFromResIds) all go through showCommonDialog, which calls
 * buildCommonDialog.
 */
package com.syrorio.raz.customview.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.BannerRouter;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.ServiceUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import raz.syrorio.razcommonlib.entity.ActiveSuccessEntity;
import raz.syrorio.razcommonlib.entity.MedalEntity;
import raz.syrorio.razcommonlib.entity.TestHomeEntity;
import raz.syrorio.razcommonlib.entity.UpdateInfo;
import raz.syrorio.razcommonlib.entity.WakeEarsActivityEntity;

/**
 * 此页面管理所有通用弹窗
 */
public class DialogFactory {

    /**
     * 以下为各业务的弹窗
     */
    public static Dialog showExchangeGiftDialog(Context context, int studycoins, String amount, DialogCallback callback) {
        // Asks the user to confirm spending snow beans on a gift; the back key or the cancel text
        // closes it without a callback, and only the confirm text reaches the callback.
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_exchange_gift_hint, null);
        dialog.setContentView(v);
        View root = v.findViewById(R.id.root);
        // The root view sits inside the layout, so it already has layout params from its XML
        // parent; only the width and height are overwritten here.
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = ScreenUtil.getScaledWidth();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content while the
        // width is fixed to the scaled screen width.
        params.height = -2;
        root.setLayoutParams(params);

        TextView tvHint = v.findViewById(R.id.tvHint);
        // The sign of studycoins picks the message: for example, 120 gives "是否使用 120 雪豆兑换此商品？"
        // with 120 highlighted, a negative value gives the out-of-stock text, and 0 keeps the text
        // from the layout.
        if (studycoins > 0) {
            tvHint.setText(Html.fromHtml("是否使用 " + "<font color=#FF8221>" + studycoins + "</font>" + " 雪豆兑换此商品？"));
        } else if (studycoins < 0) {
            tvHint.setText("抱歉，奖品库存不足！");
        }
        TextView tvCancle = v.findViewById(R.id.tvCancle);
        TextView tvConfirm = v.findViewById(R.id.tvConfirm);
        // The confirm button shows the caller's amount string rather than a fixed label.
        tvConfirm.setText(amount);

        dialog.setCancelable(true);

        tvCancle.setOnClickListener(view -> dialog.dismiss());
        // The callback runs before dismiss and is not null-checked here, so callers pass a
        // non-null DialogCallback.
        tvConfirm.setOnClickListener(view -> {
            callback.onConfirm();
            dialog.dismiss();
        });

        dialog.show();
        return dialog;
    }

    /**
     * Single-button notice after a successful exchange; content is read as HTML, and an empty or
     * null value keeps the layout's own text.
     */
    public static Dialog showExchangeGiftSuccessDialog(Context context, String content) {
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_exchange_gift_success, null);
        dialog.setContentView(v);
        View root = v.findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = ScreenUtil.getScaledWidth();
        params.height = -2;
        root.setLayoutParams(params);
        TextView tvCancle = v.findViewById(R.id.tvCancle);
        TextView tvHint = v.findViewById(R.id.tvHint);
        if (!TextUtils.isEmpty(content)) {
            tvHint.setText(Html.fromHtml(content));
        }
        dialog.setCancelable(true);

        tvCancle.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
        return dialog;
    }

    /**
     * Image-topped prompt that back and outside taps cannot close, so one of the two buttons must
     * be used; nagetive only chooses which bundled image appears.
     */
    public static Dialog showValidateDialog(Context context, boolean nagetive, String content, String left, String right, DialogCallback callback) {
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_validate, null);
        dialog.setContentView(v);
        View root = v.findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        int scaledWidth = ScreenUtil.getScaledWidth();
        params.width = scaledWidth;
        params.height = -2;
        root.setLayoutParams(params);
        ImageView iv = (ImageView) v.findViewById(R.id.iv);
        ViewGroup.LayoutParams ivparams = iv.getLayoutParams();
        ivparams.width = scaledWidth;
        // The image keeps a 305:148 aspect ratio at the dialog width; for example, a scaled width
        // of 610 gives (int)(610 * 148 / 305) = 296 px.
        ivparams.height = (int) (scaledWidth * 148F / 305F);
        iv.setLayoutParams(ivparams);
        TextView tvMessage = v.findViewById(R.id.tvMessage);
        TextView leftbtn = v.findViewById(R.id.tvLeft);
        TextView rightbtn = v.findViewById(R.id.tvRight);
        if (!TextUtils.isEmpty(content)) {
            tvMessage.setText(Html.fromHtml(content));
        }
        if (nagetive) {
            ImageUtils.loadImageResource(context, R.mipmap.validate_nagetive, iv);
        } else {
            ImageUtils.loadImageResource(context, R.mipmap.validate_dialog, iv);
        }

        // An empty or null left label hides the left button, giving a one-button dialog where only
        // onConfirm can fire.
        if (TextUtils.isEmpty(left)) {
            leftbtn.setVisibility(View.GONE);
        } else {
            leftbtn.setText(left);
        }
        rightbtn.setText(right);
        dialog.setCancelable(false);

        // Both buttons dismiss first and then notify; callback may be null, in which case the
        // buttons only close the dialog.
        leftbtn.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onCancel();
        });

        rightbtn.setOnClickListener(view -> {
            dialog.dismiss();
            if (callback != null)
                callback.onConfirm();
        });

        dialog.show();
        return dialog;
    }

    /**
     * Same layout and sizing as showValidateDialog, but the image comes from imgUrl through
     * ImageUtils with R.mipmap.def_home passed in, both buttons are always shown, and back can
     * close the dialog without any callback.
     */
    public static Dialog showHomeValidateDialog(Context context, String imgUrl, String content, String left, String right, DialogCallback callback) {
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_validate, null);
        dialog.setContentView(v);
        View root = v.findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        int scaledWidth = ScreenUtil.getScaledWidth();
        params.width = scaledWidth;
        params.height = -2;
        root.setLayoutParams(params);
        ImageView iv = (ImageView) v.findViewById(R.id.iv);
        ViewGroup.LayoutParams ivparams = iv.getLayoutParams();
        ivparams.width = scaledWidth;
        ivparams.height = (int) (scaledWidth * 148F / 305F);
        iv.setLayoutParams(ivparams);
        TextView tvMessage = v.findViewById(R.id.tvMessage);
        TextView leftbtn = v.findViewById(R.id.tvLeft);
        TextView rightbtn = v.findViewById(R.id.tvRight);
        if (!TextUtils.isEmpty(content)) {
            tvMessage.setText(Html.fromHtml(content));
        }
        ImageUtils.loadImageOptionalCrop(context, imgUrl, iv, R.mipmap.def_home, false);

        leftbtn.setText(left);
        rightbtn.setText(right);
        dialog.setCancelable(true);

        // Neither button checks callback for null here, so this dialog needs a non-null
        // DialogCallback.
        leftbtn.setOnClickListener(view -> {
            dialog.dismiss();
            callback.onCancel();
        });

        rightbtn.setOnClickListener(view -> {
            dialog.dismiss();
            callback.onConfirm();
        });

        dialog.show();
        return dialog;
    }

    /**
     * Full-image event pop-up: tapping the cover or the close icon dismisses, then runs listener
     * or cancelListener if given; request decides whether the back key may close it.
     */
    public static Dialog showEventDialog(Context context, String imgUrl, boolean request, View.OnClickListener listener, View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View view = View.inflate(context, R.layout.dialog_event, null);
        dialog.setContentView(view);
        ImageView ivCover = view.findViewById(R.id.ivCover);
        ImageView ivClose = view.findViewById(R.id.ivClose);

        // With request false the dialog stays until the cover or the close icon is tapped.
        if (request)
            dialog.setCancelable(true);
        else
            dialog.setCancelable(false);

        ImageUtils.loadImage(context, imgUrl, ivCover);
        ivCover.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (listener != null)
                listener.onClick(view1);
        });
        ivClose.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (cancelListener != null)
                cancelListener.onClick(view1);
        });
        dialog.show();
        return dialog;
    }

    /**
     * One-button hint about a school-issued reading account; when content is empty or null, a
     * built-in HTML message is shown instead.
     */
    public static Dialog showBindedSchoolDialog(Context context, String content, DialogCallback callback) {
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_bindedschool_hint, null);
        dialog.setContentView(v);
        View root = v.findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = ScreenUtil.getScaledWidth();
        params.height = -2;
        root.setLayoutParams(params);

        TextView tvContent = v.findViewById(R.id.tvContent);
        // The default message is assembled as HTML so the service account name can be coloured
        // inside the sentence.
        StringBuffer strS = new StringBuffer();
        strS.append("你的学校已为你开通了阅读号，");
        strS.append("使用阅读号登录才可收到作业并免费阅读绘本。");
        strS.append("请添加客服微信号 ");
        strS.append("<font color=#1D98FF>example_service</font>");
        strS.append(" 咨询你的阅读号");
        if (TextUtils.isEmpty(content)) {
            tvContent.setText(Html.fromHtml(strS.toString()));
        } else {
            tvContent.setText(Html.fromHtml(content));
        }

        TextView tvBindSchool = v.findViewById(R.id.tvBindSchool);

        // Confirm is the only button; the callback is optional and runs before dismiss. The back
        // key uses the Dialog default and can still close it without a callback.
        tvBindSchool.setOnClickListener(view -> {
            if (callback != null) {
                callback.onConfirm();
            }
            dialog.dismiss();
        });

        dialog.show();
        return dialog;
    }

    /**
     * Gift pop-up that back cannot close: the pick button dismisses and then calls onConfirm,
     * while the close icon only dismisses and never notifies the callback.
     */
    public static Dialog showXuedouGiftDialog(Context context, DialogCallback callback) {
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_xuedou_gift, null);
        dialog.setContentView(v);
        View root = v.findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = ScreenUtil.getScaledWidth();
        params.height = -2;
        root.setLayoutParams(params);

        TextView tvPick = v.findViewById(R.id.tvPick);
        ImageView ivClose = v.findViewById(R.id.ivClose);

        dialog.setCancelable(false);
        tvPick.setOnClickListener(view -> {
            dialog.dismiss();
            callback.onConfirm();
        });
        ivClose.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
        return dialog;
    }

    /**
     * One-button hint whose inflated top view is sized directly rather than an inner root view.
     */
    public static Dialog showBookDetailHint(Context context) {
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_book_detail_hint, null);
        dialog.setContentView(v);
        // View.inflate with a null parent leaves the view without layout params, so they are read
        // only after setContentView has attached it and supplied them.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = ScreenUtil.getScaledWidth();
        params.height = -2;

        v.setLayoutParams(params);

        TextView tvCancel = v.findViewById(R.id.tvCancel);

        dialog.setCancelable(true);
        tvCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
        return dialog;
    }

    /**
     * 单词页退出弹窗
     */
    public static Dialog showWordPageExit(Context context, DialogCallback callback) {
        // Exit confirmation for the word page: continue just closes the dialog, finish closes it
        // and then calls onConfirm; back behaves like continue.
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_wordpage_exit, null);
        dialog.setContentView(v);
        View root = v.findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = ScreenUtil.getScaledWidth();
        params.height = -2;
        root.setLayoutParams(params);

        TextView tvContinue = v.findViewById(R.id.tvContinue);
        TextView tvFinish = v.findViewById(R.id.tvFinish);
        ImageUtils.loadImageResource(context, R.mipmap.snowman_icon, (ImageView) v.findViewById(R.id.iv));

        dialog.setCancelable(true);

        tvContinue.setOnClickListener(view -> dialog.dismiss());
        tvFinish.setOnClickListener(view -> {
            dialog.dismiss();
            callback.onConfirm();
        });

        dialog.show();
        return dialog;
    }

    /**
     * Plain notice with a single dismiss button and no callback.
     */
    public static Dialog showExchangeNoGiftHint(Context context) {
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_exchange_nogift_hint, null);
        dialog.setContentView(v);
        View root = v.findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = ScreenUtil.getScaledWidth();
        params.height = -2;
        root.setLayoutParams(params);

        TextView tvCancle = v.findViewById(R.id.tvCancle);

        dialog.setCancelable(true);

        tvCancle.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
        return dialog;
    }

    /**
     * Result of a lottery draw; for example, studycoins 30 shows "获得 30 雪豆" with 30 highlighted
     * and switches to the prize image, while 0 or less keeps the layout's default text and image.
     */
    public static Dialog showLotteryDialog(Context context, int studycoins) {
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_lottery, null);
        dialog.setContentView(v);
        View root = v.findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = ScreenUtil.getScaledWidth();
        params.height = -2;
        root.setLayoutParams(params);
        TextView tvHint = (TextView) v.findViewById(R.id.tvHint);
        ImageView imgLotteryStatus = (ImageView) v.findViewById(R.id.imgLotteryStatus);
        if (studycoins > 0) {
            StringBuffer strBuilder = new StringBuffer();
            strBuilder.append("获得 ");
            strBuilder.append("<font color=#FF9100>");
            strBuilder.append(studycoins);
            strBuilder.append("</font>");
            strBuilder.append(" 雪豆");

            tvHint.setText(Html.fromHtml(strBuilder.toString()));
            imgLotteryStatus.setImageResource(R.mipmap.lottery_dialog_getprize);
        }

        TextView tvFinish = v.findViewById(R.id.tvFinish);

        dialog.setCancelable(true);

        tvFinish.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
        return dialog;
    }

    /**
     * Task pop-up driven by a TestHomeEntity: button holds the button label, finish_number and
     * content hold HTML text, and top_img holds the header image URL.
     */
    public static Dialog showHomeTaskDialog(Context context, TestHomeEntity entity, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View contentView = View.inflate(context, R.layout.dialog_home_task, null);
        dialog.setContentView(contentView);
        // The content view is the inflated top view, so its layout params exist only because
        // setContentView has already run.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int width = ScreenUtil.getScaledWidth();
        params.width = width;
        params.height = -2;
        contentView.setLayoutParams(params);

        ImageView ivHeader = contentView.findViewById(R.id.ivHeader);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        ImageView ivClose = contentView.findViewById(R.id.ivClose);
        TextView tvButton = contentView.findViewById(R.id.tvButton);
        TextView tvHint = contentView.findViewById(R.id.tvHint);

        // The header keeps a 305:157 ratio; for example, width 610 gives (int)(610 * 157 / 305f) =
        // 314 px.
        int imageHeight = (int) (width * 157 / 305f);
        ImageUtils.setViewSize(ivHeader, width, imageHeight);

        tvButton.setText(entity.button);

        // Empty or null fields keep whatever text the layout defines.
        if (!TextUtils.isEmpty(entity.finish_number)) {
            tvHint.setText(Html.fromHtml(entity.finish_number));
        }
        if (!TextUtils.isEmpty(entity.content)) {
            tvContent.setText(Html.fromHtml(entity.content));
        }

        dialog.setCancelable(true);

        ImageUtils.loadImage(context, entity.top_img, ivHeader);

        // Both listeners are optional; each tap dismisses first so the listener runs with the
        // dialog already closing.
        tvButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (confirmListener != null) confirmListener.onClick(view);
        });

        ivClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (cancelListener != null) cancelListener.onClick(view);
        });

        dialog.show();
        return dialog;
    }

    /**
     * 获得勋章弹窗
     *
     * @param context
     * @param medal
     * @param dialogCallback
     * @return
     */
    public static Dialog showPickMedalDialog(Context context, MedalEntity medal, DialogCallback dialogCallback) {
        // Medal award dialog that back cannot close; onConfirm is called after the pick button
        // dismisses it, and dialogCallback is not null-checked.
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_pickmedal, null);
        dialog.setContentView(v);
        View root = v.findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = ScreenUtil.getScaledWidth();
        params.height = -2;
        root.setLayoutParams(params);
        TextView tvPick = v.findViewById(R.id.tvPick);
        ImageView medalBg = v.findViewById(R.id.imgDialogMedalBg);
        ImageView medalImage = v.findViewById(R.id.imgDialogMedal);
        ImageUtils.loadImageWithPlaceholder(context, medal.getMedalUrl(), medalImage, R.mipmap.default_img);
        TextView medalName = v.findViewById(R.id.tvDialogMedalName);
        String level = "";
        // Levels 1, 2 and 3 append bronze, silver and gold labels; any other level leaves the
        // medal name without a suffix.
        if (medal.getMedalLevel() == 1) {
            level = " 铜勋章";
        } else if (medal.getMedalLevel() == 2) {
            level = " 银勋章";
        } else if (medal.getMedalLevel() == 3) {
            level = " 金勋章";
        }
        medalName.setText(medal.getMedalName() + level);
        dialog.setCancelable(false);
        tvPick.setOnClickListener(view -> {
            dialog.dismiss();
            dialogCallback.onConfirm();
        });

        //添加旋转动画
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(medalBg, "rotation", 0F, 359F);
        // One turn from 0 to 359 degrees takes 20000 ms and repeats without end, so the background
        // behind the medal keeps spinning while the dialog is up.
        objectAnimator.setDuration(20000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
        
        dialog.show();
        return dialog;
    }

    /**
     * 绑定学校弹窗
     *
     * @param context
     * @param tip
     * @param dialogCallback
     */
    public static Dialog showBindSchoolDialog(Context context, String tip, DialogCallback dialogCallback) {
        // Two-button school binding prompt; tip is read as HTML, and each button dismisses before
        // calling onCancel or onConfirm on a required callback.
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_bindschool, null);
        dialog.setContentView(v);
        View root = v.findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = ScreenUtil.getScaledWidth();
        params.height = -2;
        root.setLayoutParams(params);
        TextView tvHint = v.findViewById(R.id.tvHint);
        if (!TextUtils.isEmpty(tip)) {
            tvHint.setText(Html.fromHtml(tip));
        }
        TextView tvCancleBindSchool = v.findViewById(R.id.tvCancleBindSchool);

        tvCancleBindSchool.setOnClickListener(view -> {
            dialog.dismiss();
            dialogCallback.onCancel();
        });

        TextView tvBindSchool = v.findViewById(R.id.tvBindSchool);

        tvBindSchool.setOnClickListener(view -> {
            dialog.dismiss();
            dialogCallback.onConfirm();
        });

        dialog.show();
        return dialog;
    }

    /**
     * 创建录音提醒弹窗
     *
     * @param context
     * @return
     */
    public static Dialog createRecordingRemindDialog(Context context){
        // Returns the recording reminder without showing it; outside taps do not close it, but
        // cancelable is left at the Dialog default, so back still can.
        Dialog dialog=new Dialog(context,R.style.Dialog);
        dialog.setContentView(View.inflate(context,R.layout.dialog_custom_recording_remind,null));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 笔记提交成功后显示的弹窗
     *
     * @param context
     * @param listener
     */
    public static void showNoteSuccessDialog(Context context, View.OnClickListener listener) {
        // Success notice that returns nothing; the only button dismisses and then calls listener,
        // which is not null-checked here.
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View view = View.inflate(context, R.layout.dialog_note_success, null);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        view.findViewById(R.id.tvDialogCancel).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
        dialog.show();
    }

    /**
     * 任务提示弹框
     *
     * @param context
     * @param resId
     * @param content
     * @param isRequest
     * @param listener
     * @param cancelLinstener
     * @return
     */
    public static Dialog showTaskHintDialog(Context context, int resId, String content, boolean isRequest, View.OnClickListener listener, View.OnClickListener cancelLinstener) {
        // Task hint with a resource title image; tapping the image runs listener, the close icon
        // runs cancelLinstener, and both dismiss first.
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View contentView = View.inflate(context, R.layout.dialog_task_hint_dialog, null);
        dialog.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        int width = ScreenUtil.getScaledWidth();
        params.width = width;
        params.height = -2;
        contentView.setLayoutParams(params);

        ImageView ivTitle = contentView.findViewById(R.id.ivTitle);
        // The title image keeps a 315:86 ratio; for example, width 630 gives (int)(630 * 86 /
        // 315f) = 172 px.
        int imageHeight = (int) (width * 86 / 315f);
        ImageUtils.setViewSize(ivTitle, width, imageHeight);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        ImageView ivClose = contentView.findViewById(R.id.ivClose);

        // Unlike most dialogs here, content is set as plain text, so HTML tags would show
        // literally.
        tvContent.setText(content);

        if (isRequest)
            dialog.setCancelable(true);
        else
            dialog.setCancelable(false);
        // resId must name a drawable resource; it is looked up through the context's Resources.
        ivTitle.setImageDrawable(context.getResources().getDrawable(resId));

        ivTitle.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (listener != null)
                listener.onClick(view1);
        });

        ivClose.setOnClickListener(view1 -> {
            dialog.dismiss();
            if (cancelLinstener != null)
                cancelLinstener.onClick(view1);
        });

        dialog.show();
        return dialog;
    }

    /**
     * 创建确认弹窗
     *
     * @param context
     * @param title
     * @param message
     * @param ok
     * @param cancel
     * @param callback
     * @return
     */
    public static CommonDialog createConfirmDialog(Context context, CharSequence title, CharSequence message, CharSequence ok, CharSequence cancel, boolean cancelable, DialogCallback callback) {

        // Builds a two-button CommonDialog but does not show it; both handlers dismiss and then
        // call the optional callback.
        CommonDialog dialog = new CommonDialog(context);
        dialog.setCancelable(cancelable);

        View.OnClickListener okClick = v -> {
            dialog.dismiss();
            if (callback != null) callback.onConfirm();
        };
        View.OnClickListener cancelClick = v -> {
            dialog.dismiss();
            if (callback != null) callback.onCancel();
        };

        // An empty title leaves CommonDialog's own title state untouched, while an empty message
        // hides the message area entirely.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }

        if (TextUtils.isEmpty(message)) {
            dialog.setShowMessage(false);
        } else {
            dialog.setMessageHtml(message.toString());
        }

        dialog.setOkButton(ok, okClick);
        dialog.setCancelButton(cancel, cancelClick);

        return dialog;
    }

    /**
     * 创建版本更新弹窗，强制更新时不显示取消按钮文字
     *
     * @param context
     * @param info
     * @param callback
     * @return
     */
    public static CommonDialog createUpdateDialog(Context context, UpdateInfo info, final DialogCallback callback) {
       String cancelStr;
       // A forced update passes an empty cancel label; the dialog is always non-cancelable, so
       // back cannot skip the update.
       if(info.isForce){
           cancelStr="";
       }else{
           cancelStr= "下次再说";
       }
        // Appending "" turns versionName into the title string; a null name would appear as the
        // text "null".
        return createConfirmDialog(context, info.versionName + "", info.updateContent, "立即更新", cancelStr, false, callback);
    }

    /**
     * 弹窗按钮回调
     */
    public interface DialogCallback {
        /**
         * onConfirm belongs to the positive action and onCancel to the negative one; the colored
         * variant below wires the buttons to them the other way round.
         */
        public void onConfirm();

        public void onCancel();
    }

    /**
     * 创建确定-取消弹窗
     *
     * @param context
     * @param title
     * @param message
     * @param leftbtn
     * @param rightbtn
     * @param cancelable
     * @param callback
     * @return
     */
    public static CommonDialog createOkCancelDialog(Context context, String title, String message, String leftbtn, String rightbtn, boolean cancelable, DialogCallback callback) {

        // Uses the ok/cancel layout: leftbtn labels the ok button, which triggers onConfirm, and
        // rightbtn labels the cancel button, which triggers onCancel.
        CommonDialog dialog = new CommonDialog(context, R.layout.dialog_normal_okcancel);
        View.OnClickListener okClick = v -> {
            dialog.dismiss();
            if (callback != null) callback.onConfirm();
        };
        View.OnClickListener cancelClick = v -> {
            dialog.dismiss();
            if (callback != null) callback.onCancel();
        };

        dialog.setTitle(title);
        dialog.setMessageHtml(message);
        dialog.setOkButton(leftbtn, okClick);
        dialog.setCancelButton(rightbtn, cancelClick);
        dialog.setCancelable(cancelable);

        return dialog;
    }

    /**
     * 创建确定-取消弹窗，左侧按钮回调onCancel，右侧按钮回调onConfirm
     *
     * @param context
     * @param title
     * @param message
     * @param leftbtn
     * @param rightbtn
     * @param cancelable
     * @param callback
     * @return
     */
    public static CommonDialog createColoredOkCancelDialog(Context context, String title, String message, String leftbtn, String rightbtn, boolean cancelable, DialogCallback callback) {

        CommonDialog dialog = new CommonDialog(context, R.layout.dialog_normal_okcancel);
        View.OnClickListener okClick = v -> {
            dialog.dismiss();
            if (callback != null) callback.onConfirm();
        };
        View.OnClickListener cancelClick = v -> {
            dialog.dismiss();
            if (callback != null) callback.onCancel();
        };

        dialog.setTitle(title);
        dialog.setMessageHtml(message);
        // The handlers are swapped here: the ok button (labelled leftbtn) calls onCancel and the
        // cancel button (labelled rightbtn) calls onConfirm.
        dialog.setOkButton(leftbtn, cancelClick);
        dialog.setCancelButton(rightbtn, okClick);
        dialog.setCancelable(cancelable);
        dialog.setCancelColor(-13846017);

        return dialog;
    }

    /**
     * create a cancel-ok dialog
     *
     * @param context
     * @param title
     * @param message
     * @param leftbtn
     * @param rightbtn
     * @param cancelable
     * @param callback
     * @return
     */
    public static CommonDialog createCancelOkDialog(Context context, String title, String message, String leftbtn, String rightbtn, boolean cancelable, DialogCallback callback) {

        // Uses the cancel/ok layout, but leftbtn still labels the ok button with onConfirm and
        // rightbtn the cancel button with onCancel.
        CommonDialog dialog = new CommonDialog(context, R.layout.dialog_normal_cancelok);
        View.OnClickListener okClick = v -> {
            dialog.dismiss();
            if (callback != null) callback.onConfirm();
        };
        View.OnClickListener cancelClick = v -> {
            dialog.dismiss();
            if (callback != null) callback.onCancel();
        };

        dialog.setTitle(title);
        dialog.setMessageHtml(message);
        dialog.setOkButton(leftbtn, okClick);
        dialog.setCancelButton(rightbtn, cancelClick);
        dialog.setCancelable(cancelable);
        dialog.setOkColor(-14837505);

        return dialog;
    }


    /**
     * 我知道了的弹窗
     *
     * @param context
     * @param message
     */
    public static void showKnowDialog(Context context, String message) {
        // An empty title means no title row, and the empty listener means the button only closes
        // the dialog.
        showCommonDialog(context, "", message, "知道了", true, v -> {
        });
    }

    /**
     * 展示锁定弹窗
     *
     * @param context
     */
    public static void showLockDialog(Context context) {
        // The lock message comes from a string resource, so it follows the app's localized
        // strings.
        String msg = context.getResources().getString(R.string.cn_lock_dialog_msg);
        showKnowDialog(context, msg);
    }

    /**
     * 锁定按钮后的弹框
     *
     * @param context
     * @param listener
     */
    public static void showLockDialogWithListener(Context context, View.OnClickListener listener) {
        String msg = context.getResources().getString(R.string.cn_lock_dialog_msg);
        // Same lock message as showLockDialog, but the caller is told when the button is pressed.
        DialogFactory.showMessageDialog(context, msg, listener);
    }

    /**
     * @param context
     * @param msg
     * @param listener
     */
    public static void showMessageDialog(Context context, String msg, View.OnClickListener listener) {
        // The listener is wrapped so a null listener is allowed and the button then only
        // dismisses.
        showCommonDialog(context, "", msg, "知道了", true, v -> {
            if (listener != null) listener.onClick(v);
        });
    }

    /**
     * 帐号过期弹窗
     */
    public static CommonDialog showExpiredDialog(Context context) {
        // Non-cancelable notice with no title and no listener; the returned dialog lets the caller
        // hold a reference to it.
        String msg = "账号已过期哦，你可以选择读本馆的免费读本继续阅读。";
        return showCommonDialog(context, null, msg, "我知道了", false, null);
    }

    /**
     * Maps 0 to null so that an absent resource hides the title or message, or falls back to the
     * default button text in buildCommonDialog; for example, titleRes 0 yields null and then
     * setHasTitle(false).
     */
    private static String resolveStringOrNull(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        return context.getString(resId);
    }

    public static void showDialogWithResTitle(Context context, int titleRes, String msg, int btn, boolean request, View.OnClickListener listener) {
        showCommonDialog(context, resolveStringOrNull(context, titleRes), msg, resolveStringOrNull(context, btn), request, listener);
    }

    public static void showDialogFromResIds(Context context, int titleRes, int msgRes, int btn, boolean request, View.OnClickListener listener) {
        showCommonDialog(context, resolveStringOrNull(context, titleRes), resolveStringOrNull(context, msgRes), resolveStringOrNull(context, btn), request, listener);
    }

    /**
     * 弹窗按钮回调（带弹窗本身）
     */
    public interface OnDialogClickListener {
        /**
         * Unlike DialogCallback, the dialog itself is passed in, so the listener can act on it
         * directly.
         */
        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }

    /**
     * 单按钮弹窗，按钮（确定，左侧）点击回调 onLeftClick
     */
    public static void showDialogFromResIds(Context context, int titleRes, int msgRes, int btn, boolean request, OnDialogClickListener listener) {
        // The one-element array lets the click lambda reach the dialog returned by the same call,
        // since a local variable assigned from that call could not be captured; the slot is filled
        // before any click can happen.
        CommonDialog[] shown = new CommonDialog[1];
        shown[0] = showCommonDialog(context, resolveStringOrNull(context, titleRes), resolveStringOrNull(context, msgRes), resolveStringOrNull(context, btn), request, v -> {
            if (listener != null) listener.onLeftClick(shown[0]);
        });
    }

    /**
     * @param context
     * @param title
     * @param message
     * @param ok
     * @param cancelable
     * @param okClick
     */
    public static CommonDialog showCommonDialog(Context context, CharSequence title, String message, CharSequence ok, boolean cancelable, View.OnClickListener okClick) {
        // The dialog is shown only for a non-null context whose Activity is still alive, but it is
        // returned either way; context is cast to Activity, so callers pass an Activity.
        CommonDialog dialog = buildCommonDialog(context, 0, title, message, ok, cancelable, okClick);
        if (context != null && ServiceUtils.isActivityAlive((Activity) context)) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Builds without showing: imageId 0 means no image, an empty title hides the title row, and an
     * empty message hides the message area.
     */
    public static CommonDialog buildCommonDialog(Context context, int imageId, CharSequence title, String message, CharSequence ok, boolean cancelable, View.OnClickListener okClick) {
        CommonDialog dialog = new CommonDialog(context);
        if (imageId != 0) {
            dialog.setImageRes(imageId);
        }
        if (TextUtils.isEmpty(title)) {
            dialog.setHasTitle(false);
        } else {
            dialog.setTitle(title);
        }
        if (TextUtils.isEmpty(message)) {
            dialog.setShowMessage(false);
        } else {
            dialog.setMessageHtml(message);
        }
        dialog.setCancelable(cancelable);

        // A missing button label falls back to the know_that string resource.
        if (TextUtils.isEmpty(ok)) {
            ok = context.getString(R.string.know_that);
        }
        // The button always dismisses first; okClick is optional and runs afterwards with the
        // clicked view.
        dialog.setOkButton(ok, -99999999, -1E08F, v -> {
            dialog.dismiss();
            if (okClick != null) okClick.onClick(v);
        });
        dialog.setOkColor(-14837505);

        return dialog;
    }

    /**
     * Delegates to CustomActiveDialog, which receives the entity and the index listener and is
     * shown at once.
     */
    public static void showActiveSuccessDialog(Context context, ActiveSuccessEntity entity, View.OnClickListener indexListener) {
        CustomActiveDialog dialog = new CustomActiveDialog(context, entity, indexListener);
        dialog.show();
    }

    /**
     * Activity pop-up whose background and two button images come from URLs in the entity; each
     * image button opens its banner through BannerRouter for the current student and prefs, then
     * dismisses.
     */
    public static Dialog showWakeEarsDialog(Context context, UserPrefs prefs, WakeEarsActivityEntity entity) {
        Dialog dialog = new Dialog(context, R.style.dialog_default_style);
        View v = View.inflate(context, R.layout.dialog_home_activity_wakeears, null);
        dialog.setContentView(v);
        View root = v.findViewById(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = ScreenUtil.getScaledWidth();
        params.height = -2;
        root.setLayoutParams(params);
        ImageView imgBg = v.findViewById(R.id.imgBg);
        ImageView ivLeftBtn = v.findViewById(R.id.ivLeftBtn);
        ImageView ivRightBtn = v.findViewById(R.id.ivRightBtn);
        ImageUtils.loadImageWithPlaceholder(context, entity.img, imgBg, R.mipmap.def_home);
        ImageUtils.loadImage(context, entity.left_btn.img, ivLeftBtn);
        ImageUtils.loadImage(context, entity.right_btn.img, ivRightBtn);
        ImageView ivClose = v.findViewById(R.id.ivClose);

        dialog.setCancelable(true);
        ivLeftBtn.setOnClickListener(view -> {
            BannerRouter.openBanner(context, entity.left_btn, SessionManager.getCurrentStudent(), prefs);
            dialog.dismiss();
        });
        ivRightBtn.setOnClickListener(view -> {
            BannerRouter.openBanner(context, entity.right_btn, SessionManager.getCurrentStudent(), prefs);
            dialog.dismiss();
        });
        ivClose.setOnClickListener(view -> dialog.dismiss());
        // This later call is the one in effect, so back cannot close the dialog and only the
        // buttons or the close icon remove it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
