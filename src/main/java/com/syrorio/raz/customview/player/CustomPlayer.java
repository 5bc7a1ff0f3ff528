/*
 * Video player view built on a GSY standard player, with its own layout, a pause button bound
 * through Butter Knife, thumbnail setters and a volume overlay. Most UI-state overrides only log
 * and hand off to the parent. The completion, error, normal, start-click and UI-toggle paths also
 * adjust views or call one of four optional listeners, each stored by its setter and skipped when
 * null. A click on the pause button runs clickStartIcon, which lets the parent toggle playback and
 * then picks the icon from the new state. The volume dialog is created on first use, reused
 * afterwards and laid over the player's own screen area.
 */
package com.syrorio.raz.customview.player;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.LogUtils;

import moe.codeest.enviews.ENDownloadView;

public class CustomPlayer extends StandardGSYVideoPlayer {
    /**
     * Assigned by ButterKnife.bind in init, so it is null before init has run and after unbind.
     */
    @BindView(R.id.ivPause)
    ImageView ivPause;
    @BindView(R.id.tvChose)
    TextView tvChose;
    /**
     * Set together with mDialogVolumeProgressBar when the volume dialog is first built, and read
     * only while that bar is non-null.
     */
    ImageView volumeIcon;
    private ClickStartListener clickStartListener;
    private OnUIClickListener uiClickListener;
    private OnShowErrorListener showErrorListener;
    private OnPlayStatusListener playStatusListener;
    /**
     * isPaused compares the inherited mCurrentState against this value, and it is also passed to
     * the status listener when playback completes.
     */
    public static final int STATE_PAUSED = 5;

    public CustomPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomPlayer(Context context) {
        super(context);

    }


    public CustomPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_player;
    }

    public void hideLoading() {
        // INVISIBLE keeps the progress bar's layout space, unlike GONE.
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }


    public void showPauseIcon() {
        ivPause.setImageResource(R.mipmap.icon_video_player_pause);
    }

    @Override
    protected void changeUiToClear() {
        LogUtils.logWarning("changeUI-------changeUiToClear");
        super.changeUiToClear();

    }

    @Override
    protected void changeUiToCompleteShow() {
        LogUtils.logWarning("changeUI-------changeUiToCompleteShow");
        super.changeUiToCompleteShow();
        if (playStatusListener != null) {
            // Completion is reported to the listener as the paused state, not as a separate
            // completed value.
            playStatusListener.onPlayStateChanged(STATE_PAUSED);
        }
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        // After the parent's error layout, the top and bottom bars and the thumbnail are forced
        // visible again, and then the error listener is told.
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);

        setViewShowState(mThumbImageViewLayout, VISIBLE);

        if (showErrorListener != null) {
            showErrorListener.onShowError();
        }

    }

    @Override
    public void changeUiToNormal() {
        LogUtils.logWarning("changeUI-------changeUiToNormal");
        super.changeUiToNormal();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);

        // The loading view is started only when it is an ENDownloadView whose current state is 0;
        // any other state leaves it as it is.
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }
        }
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        LogUtils.logWarning("changeUI-------changeUiToPlayingBufferingClear");
        super.changeUiToPlayingBufferingClear();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        LogUtils.logWarning("changeUI-------changeUiToPlayingBufferingShow");
        super.changeUiToPlayingBufferingShow();
    }

    @Override
    protected void changeUiToPlayingClear() {
        LogUtils.logWarning("changeUI-------changeUiToPlayingClear");
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPlayingShow() {
        LogUtils.logWarning("changeUI-------changeUiToPlayingShow");
        super.changeUiToPlayingShow();

    }

    @Override
    protected void changeUiToPrepareingClear() {
        // Only logs; the parent's version is not called, so its view changes for this state do not
        // happen.
        LogUtils.logWarning("changeUI-------changeUiToPrepareingClear");
    }

    @Override
    public void changeUiToPreparingShow() {
        LogUtils.logWarning("changeUI-------changeUiToPreparingShow");
        super.changeUiToPreparingShow();
    }

    @Override
    public void clickStartIcon() {
        super.clickStartIcon();

        // Read after super.clickStartIcon has toggled playback, so the icon shows the action now
        // available: paused shows the start icon, any other state the pause icon.
        if (isPaused()) {
            ivPause.setImageResource(R.mipmap.icon_video_player_start);
        } else {
            ivPause.setImageResource(R.mipmap.icon_video_player_pause);
        }

        // Runs after the icon update, on every start-icon click.
        if (clickStartListener != null) {
            clickStartListener.onClickStart();
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Binding runs after the parent's init so the views it looks up exist; ivPause and tvChose
        // are usable only from here on.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick(R.id.ivPause)
    public void onClick(View view) {
        // Butter Knife routes ivPause clicks here; any other view id does nothing in this method.
        if (view.getId() == R.id.ivPause) {
            clickStartIcon();
        }
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        if (uiClickListener != null) {
            uiClickListener.onUiToggle();
        }
    }

    @Override
    public void onVideoPause() {
        LogUtils.logWarning("video-----onVideoPause");
        super.onVideoPause();
    }

    @Override
    public void onVideoResume() {
        LogUtils.logWarning("video-----onVideoResume");
        super.onVideoResume();
    }

    public void setOnClickStartListener(ClickStartListener clickStartListener) {
        this.clickStartListener = clickStartListener;
    }

    public void setOnPlayStatusListener(OnPlayStatusListener statusListener) {
        this.playStatusListener = statusListener;
    }

    public void setOnShowErrorListener(OnShowErrorListener showErrorListener) {
        this.showErrorListener = showErrorListener;
    }

    public void setOnUIClickListener(OnUIClickListener clickListener) {
        uiClickListener = clickListener;
    }

    public void setThumbResourceId(int resId) {
        // The cast assumes an existing thumbnail view is an ImageView. When there is none, a new
        // one is created and installed before the image is set.
        ImageView thumbImageView = (ImageView) getThumbImageView();
        if (thumbImageView == null) {
            thumbImageView = new ImageView(mContext);
            setThumbImageView(thumbImageView);
        }
        thumbImageView.setImageResource(resId);
    }

    public void setThumbResourceUrl(String url) {
        ImageView thumbImageView = (ImageView) getThumbImageView();
        if (thumbImageView == null) {
            thumbImageView = new ImageView(mContext);
            setThumbImageView(thumbImageView);
        }
        // Passes the URL, the thumbnail view and the default large video cover resource to
        // ImageUtils.
        ImageUtils.loadImageOptionalCrop(mContext, url, thumbImageView, R.mipmap.def_video_detail_large_cover, false);
    }

    /**
     * View id of the speaker icon looked up inside the volume dialog layout.
     */
    protected int getVolumeIcon() {
        return R.id.video_volume_icon;
    }

    @Override
    protected int getVolumeLayoutId() {
        return R.layout.video_volume_custom_dialog;
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        //获取布局文件的view
        if (mVolumeDialog == null) {
            // The dialog and its views are built only on the first call; later calls reuse
            // mVolumeDialog and only update the icon and progress.
            View localView =
                    LayoutInflater.from(getActivityContext()).inflate(getVolumeLayoutId(), null);
            // The icon is looked up only when the progress view is a ProgressBar, so on first
            // build volumeIcon is set exactly when mDialogVolumeProgressBar is.
            if (localView.findViewById(getVolumeProgressId())instanceof ProgressBar) {
                mDialogVolumeProgressBar =
                        ((ProgressBar) localView.findViewById(getVolumeProgressId()));
                volumeIcon = (ImageView) localView.findViewById(getVolumeIcon());

                if (mVolumeProgressDrawable != null && mDialogVolumeProgressBar != null) {
                    mDialogVolumeProgressBar.setProgressDrawable(mVolumeProgressDrawable);
                }
            }
            mVolumeDialog =
                    new Dialog(getActivityContext(), R.style.video_style_dialog_progress);
            mVolumeDialog.setContentView(localView);
            // Not focusable, not touch-modal and not touchable, so the overlay takes neither focus
            // nor input and touches pass to the window beneath.
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            mVolumeDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams localLayoutParams = mVolumeDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            // The window gets the player's size and screen position. Example: a 1080x608 player
            // whose top-left corner is at (0, 240) on screen gives a 1080x608 window at x 0, y
            // 240, because TOP|LEFT gravity makes x and y offsets from the top-left.
            localLayoutParams.width = getWidth();
            localLayoutParams.height = getHeight();

            int location[] = new int[2];
            getLocationOnScreen(location);
            localLayoutParams.x = location[0];
            localLayoutParams.y = location[1];

            mVolumeDialog.getWindow().setAttributes(localLayoutParams);
        }
        // Shown only if not already visible, so repeated calls do not reopen it.
        if (!mVolumeDialog.isShowing()) {
            mVolumeDialog.show();
        }
        if (mDialogVolumeProgressBar != null) {
            // Zero selects the muted icon and any positive percent the normal one. For example, 0
            // gives icon_player_volume_no with progress 0, and 35 gives icon_player_volume with
            // progress 35.
            if (volumePercent > 0) {
                volumeIcon.setImageResource(R.mipmap.icon_player_volume);
            } else {
                volumeIcon.setImageResource(R.mipmap.icon_player_volume_no);
            }
            mDialogVolumeProgressBar.setProgress(volumePercent);
        }
    }

    /**
     * Called after each start-icon click, once the pause icon has been updated.
     */
    public interface ClickStartListener {
        void onClickStart();
    }

    /**
     * Called after the parent has handled each UI toggle.
     */
    public interface OnUIClickListener {
        void onUiToggle();
    }

    /**
     * Called at the end of changeUiToError.
     */
    public interface OnShowErrorListener {
        void onShowError();
    }

    /**
     * Receives STATE_PAUSED when the completion UI is shown.
     */
    public interface OnPlayStatusListener {
        void onPlayStateChanged(int currentState);
    }
}
