/*
 * Drives an audio player screen that mirrors and controls a bound AudioPlayerService. After
 * binding, it copies the service's list, index, page, play mode and order into local fields. It
 * then polls the playback position every second to move the seek bar, and sends each user action
 * back to the service as a startService intent with an action string. Service callbacks update the
 * title, buttons, rotating disk and list highlight. A bottom sheet, built on first use, pages
 * through the list and can reverse its order, holding a reordered list locally until a track is
 * picked. Error reports for the audio (type "6") and for selected text (type "7") go through a
 * question dialog and QuestionPresenter.
 */
package com.syrorio.raz.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.IBinder;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;
import com.syrorio.raz.customview.QuestionDialogManager;
import com.syrorio.raz.customview.StyledBottomSheetDialog;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;
import com.syrorio.raz.adapter.AudioListAdapter2;
import com.syrorio.raz.presenter.AudioListPresenter;
import com.syrorio.raz.presenter.QuestionPresenter;
import com.syrorio.raz.view.AudioListView;
import com.syrorio.raz.view.QuestionView;
import com.syrorio.raz.ui.service.AudioPlayerService;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.TextFormatter;
import com.syrorio.raz.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.AudioEntity;
import raz.syrorio.razcommonlib.entity.QuestionEntity;

/**
 * Serves as the view for both presenters and as a listener registered on the service, so the
 * service's stop, error, completion and track-change reports arrive in the callbacks below.
 */
public class AudioPlayerActivity extends BaseLoadingActivity implements AudioListView, AudioPlayerService.PlayerListener, QuestionView {
    @Inject
    AudioListPresenter presenter;

    /**
     * Opens the player with the title passed as the "title" extra, which initData shows in the
     * toolbar.
     */
    public static void start3(Context context, String title) {
        Intent intent = new Intent(context, AudioPlayerActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    // 音频名称
    @BindView(R.id.tvAudioName)
    TextView tvAudioName;


    //唱盘
    @BindView(R.id.rivDisk)
    RoundedImageView rivDisk;
    // 上一首按钮
    @BindView(R.id.ivPlayLast)
    ImageView ivPlayLast;

    // 播放模式按钮
    @BindView(R.id.ivPlayType)
    ImageView ivPlayType;
    //播放暂停按钮
    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    // 下一首按钮
    @BindView(R.id.ivPlayNext)
    ImageView ivPlayNext;

    //列表
    @BindView(R.id.ivPlayList)
    ImageView ivPlayList;

    private TextView tvPlayType;
    private TextView tvListOrder;

    private TextView tvClose;
    /**
     * Play mode, cycled 0 → 1 → 2 → 0: 0 is list loop, 1 single-track loop, 2 play in order. Each
     * change is pushed to the service with setPlayType.
     */
    private int playType = 0;
    /**
     * List order taken from the service: 1 is shown as ascending and 2 as descending. Any other
     * value leaves the order label unchanged.
     */
    private int listOrder;

    /**
     * Created together with the list dialog, so it stays null until the list is first opened; code
     * that uses it checks for null.
     */
    private AudioListAdapter2 audioAdapter;

    private Animation slideInAnim;
    private Animation slideOutAnim;

    // 纠错选项：6 为音频，7 为文字
    private List<QuestionEntity> bookQuestions = new ArrayList<>();
    private List<QuestionEntity> textQuestions = new ArrayList<>();


    /**
     * Local copy of the service's playlist. currentIndex indexes into it, and it is replaced only
     * when a reloaded list is committed to the service.
     */
    private List<AudioEntity> audioList = new ArrayList<>();
    private ObjectAnimator diskAnimator; // 唱片旋转属性动画
    /**
     * Updated on every animation frame, so a restart from this value resumes the disk at the angle
     * where it stopped.
     */
    private float diskRotation = 0f;     // 当前旋转角度

    private AudioPlayerService audioService;
    private ServiceConnection serviceConnection;

    // 列表已切换顺序，尚未同步到服务
    private boolean pendingListReset;
    // 本地状态追踪
    private int currentIndex;       // 当前播放的音频在audioList中的位置
    private int currentPage; // 当前加载的页码
    //文字 模式
    @BindView(R.id.svTextWrapper)
    ScrollView svTextWrapper;
    @BindView(R.id.llTextContainer)
    LinearLayout llTextContainer;
    @BindView(R.id.tvTextTitle)
    TextView tvTextTitle;
    @BindView(R.id.tvAudioText)
    TextView tvAudioText;
    @BindView(R.id.ivTextClose)
    ImageView ivTextClose;
    private QuestionDialogManager questionDialog;
    /**
     * Text the user selected in the text panel, attached to type "7" reports.
     */
    private String answerContent;
    private com.jaeger.library.SelectableTextHelper textPopup;

    @Inject
    QuestionPresenter questionPresenter;

    /**
     * Injection must run here, before initData uses presenter and questionPresenter.
     */
    @Override
    public void initViews() {
        // 依赖注入
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // Both presenters are attached before the first request, so the error-type result has a
        // view to reach.
        presenter.attachView(this);
        questionPresenter.attachView(this);
        // Preloads the audio error options (type "6"); showQuestions stores them in bookQuestions.
        questionPresenter.loadErrorTypes("6");

        String title = getIntent().getStringExtra("title");
        tvTitleTitle.setText(title);
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.drawable.icon_text_content);

        // 初始化动画
        initDiskAnimator();
        loadSlideAnimations();

        // 绑定服务
        Intent intent = new Intent(this, AudioPlayerService.class);
        // The disk animator has to exist before binding, because this callback may call
        // resetDiskAnimation.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is cast to PlayerBinder to reach the service object directly, so the
                // service must run in this process.
                audioService = ((AudioPlayerService.PlayerBinder) service).getService();
                audioService.addPlayerListener(AudioPlayerActivity.this);
                if (audioService != null && audioList != null) {

                    // Appends the service's items to the local list before index, page, mode and
                    // order are copied.
                    if (audioService.getAudioList() != null) {
                        audioList.addAll(audioService.getAudioList());
                    }

                    currentIndex = audioService.getCurrentIndex();
                    currentPage = audioService.getListPage();
                    playType = audioService.getPlayType();
                    listOrder = audioService.getListOrder();

                    // Refreshes the UI from the service's state. The -1 buffered value tells
                    // updateProgress to leave the secondary progress alone.
                    updatePlayControls(audioService.isPlaying());
                    updatePlayModeIcon();
                    updateProgress(audioService.getCurrentPosition(), -1);
                    // The disk is reset only with a non-empty list and a valid index, because
                    // resetDiskAnimation reads audioList.get(currentIndex).
                    if (audioList.size() > 0 && currentIndex > -1) {
                        resetDiskAnimation();
                    }

                    // Each second the position and buffered percentage are read and applied.
                    // observeOn moves each tick to the main thread before views are touched.
                    Disposable disposable = Observable
                            .interval(1, TimeUnit.SECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(a -> {
                                        long position = audioService.getCurrentPosition();
                                        int bufferedPosition = audioService.getBufferedPercent();
                                        updateProgress(position, bufferedPosition);
                                    }
                            );
                    // The subscription is held in the presenter's disposable container, not in a
                    // field of this activity.
                    presenter.getDisposables().add(disposable);

                    if (audioList.size() > 0 && currentIndex > -1) {
                        AudioEntity audioEntity = audioList.get(currentIndex);
                        tvAudioName.setText(audioEntity.name);
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);

        // Seeking happens only on release: onProgressChanged stores the user's position in
        // seconds, and onStopTrackingTouch sends it.
        sbAudioProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignoring programmatic changes keeps the one-second poll's setProgress calls from
                // being taken as seeks.
                if (fromUser) {
                    seekPosition = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Zero means no pending seek, so releasing the thumb at the very start sends no
                // command. The value is cleared after sending.
                if (seekPosition > 0) {
                    Intent intent = new Intent(context, AudioPlayerService.class);
                    intent.setAction("play_seek");
                    // The extra is in seconds, because updateProgress sets the seek bar maximum to
                    // the duration in seconds.
                    intent.putExtra("audio_seek", seekPosition);
                    startService(intent);
                    seekPosition = 0;
                }
            }
        });

        questionDialog = new QuestionDialogManager();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_audio_player;
    }


    /**
     * 初始化唱盘动画
     */
    private void initDiskAnimator() {
        // Runs from the current angle to one full turn beyond it; e.g. at 90 degrees it animates
        // 90 to 450.
        diskAnimator = ObjectAnimator.ofFloat(
                rivDisk, "rotation", diskRotation, diskRotation + 360f);
        diskAnimator.setDuration(25200); // 每转一圈25.2秒
        diskAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Restart mode with a linear interpolator gives constant speed, and since 360 degrees
        // looks the same as 0 each restart shows no jump.
        diskAnimator.setRepeatMode(ValueAnimator.RESTART);
        diskAnimator.setInterpolator(new LinearInterpolator());

        // 实时获取动画当前角度
        diskAnimator.addUpdateListener(animation -> {
            // Stored every frame so that a later start can continue from this angle.
            diskRotation = (float) animation.getAnimatedValue();
        });
    }

    /**
     * 加载滑动动画
     */
    private void loadSlideAnimations() {
        // 初始化滑入动画
        slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);

        // 初始化滑出动画
        slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
    }

    //列表
    private StyledBottomSheetDialog audioListDialog;

    private LRecyclerView audioListView;
    private LRecyclerViewAdapter wrapperAdapter;

    /**
     * Builds the bottom sheet on first use and reuses it afterwards. Each call refreshes the mode
     * and order labels and the highlighted item.
     */
    private void showAudioListDialog() {

        if (audioListDialog == null) {
            audioListDialog = new StyledBottomSheetDialog(this);

            // 列表视图
            View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet_audio_list, null);
            audioListView = dialogView.findViewById(R.id.lrvAudioList);

            tvPlayType = dialogView.findViewById(R.id.tvAudioType);
            tvListOrder = dialogView.findViewById(R.id.tvListOrder);
            tvClose = dialogView.findViewById(R.id.tvClose);
            audioListView.setLayoutManager(new LinearLayoutManager(this));

            // Click positions from this adapter are used as value - 1 to index into audioList and
            // the adapter items.
            audioAdapter = new AudioListAdapter2(this);
            wrapperAdapter = new LRecyclerViewAdapter(audioAdapter);
            audioListView.setAdapter(wrapperAdapter);
            // The adapter starts with the activity's list; a reordered reload later replaces the
            // adapter's items without changing audioList.
            audioAdapter.setItems(audioList);

            audioListView.setPullRefreshEnabled(false);
            audioListView.setLoadMoreEnabled(true);

            // Each load-more requests the next page for the module of the first item in audioList.
            // showAudioEmpty steps the page back when nothing arrives.
            audioListView.setOnLoadMoreListener(() -> {
                currentPage++;
                presenter.loadAudioList(audioList.get(0).audioModuleId,currentPage,listOrder);
            });

            audioAdapter.setOnItemClickListener((view, value) -> {

                 // After a reorder the adapter's items differ from audioList, so the lock check
                 // reads the list the clicked row actually came from. A locked row opens the lock
                 // dialog and goes no further.
                 if (pendingListReset) {//表示已经切换列表了 需要从新获取audioList
                    if (audioAdapter.getItems().get(value - 1).isLock == 1) {
                        DialogFactory.showLockDialog(this);
                        return;
                    }
                } else {
                    if (audioList.get(value - 1).isLock == 1) {
                        DialogFactory.showLockDialog(this);
                        return;
                    }
                }

                // Picking a track commits a pending list: audioList takes the adapter items, and
                // the whole list, page, order and chosen item are sent to the service with
                // "list_update".
                if (pendingListReset) {

                    pendingListReset = false;


                    audioList.clear();
                    audioList.addAll(audioAdapter.getItems());
                    sendAudioListUpdate(audioAdapter.getItem(value - 1));
                    updatePlayControls(true);

                }

                // A click on the track already at currentIndex sends nothing more. Otherwise
                // "play_change" asks the service to switch to the chosen entity.
                if (currentIndex == value - 1) {
                    return;
                }
                currentIndex = value - 1;
                AudioEntity audioEntity = audioAdapter.getItem(currentIndex);
                Intent intent = new Intent(context, AudioPlayerService.class);
                intent.setAction("play_change");
                intent.putExtra("audio_entity", audioEntity);
                startService(intent);
            });

            tvPlayType.setOnClickListener(v -> {

                // Same cycle as the main play-mode button; here both the dialog label and the main
                // icon are refreshed.
                if (playType == 0) {
                    playType = 1;
                } else if (playType == 1) {
                    playType = 2;
                } else if (playType == 2) {
                    playType = 0;
                }
                audioService.setPlayType(playType);
                updatePlayModeText();
                updatePlayModeIcon();
            });

            // Toggles between 1 and 2; any other starting value becomes 1. The list reloads from
            // page 1, and showAudioList decides whether the result can go to the service at once.
            tvListOrder.setOnClickListener(v -> {
                if (listOrder == 1) {
                    listOrder = 2;
                } else {
                    listOrder = 1;
                }
                updateListOrderText();

                //刷新列表
                currentPage = 1;
                presenter.loadAudioList(audioList.get(0).audioModuleId, currentPage,listOrder);
            });

            tvClose.setOnClickListener(v -> audioListDialog.dismiss());
            audioListDialog.setContentView(dialogView);
            // Clears the background of the sheet's parent container so the layout's own background
            // shows. A failure here is only logged.
            try {
                // 去掉对话框父布局的背景
                ViewGroup parent = (ViewGroup) dialogView.getParent();
                parent.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updatePlayModeText();
        updateListOrderText();
        audioListDialog.show();

        // 每次显示列表时刷新状态
        setAdapterPlaying(audioService.getCurrentAudio(), audioService.isPlaying());
    }

    /**
     * Sets the order label and its icon: 1 is ascending, 2 is descending. It relies on the dialog
     * having been built, since tvListOrder is found there.
     */
    private void updateListOrderText() {
        switch (listOrder) {
            case 1:
                tvListOrder.setText("正序");
                tvListOrder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_audio_list_order, 0, 0, 0);
                break;
            case 2:
                tvListOrder.setText("倒序");
                tvListOrder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_audio_list_reverse_order, 0, 0, 0);
                break;
        }
    }

    /**
     * Sets the dialog's mode label and icon: 0 list loop, 1 single-track loop, 2 play in order.
     */
    private void updatePlayModeText() {
        switch (playType) {
            case 0:
                tvPlayType.setText("列表循环");
                tvPlayType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_audio_play_loop_gray, 0, 0, 0);
                break;
            case 1:
                tvPlayType.setText("单曲循环");
                tvPlayType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_audio_play_single_cycle_gray, 0, 0, 0);
                break;
            case 2:
                tvPlayType.setText("顺序播放");
                tvPlayType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_audio_play_order_gray, 0, 0, 0);
                break;
        }
    }

    /**
     * Same mapping as updatePlayModeText, applied to the button in the main control bar.
     */
    private void updatePlayModeIcon() {
        if (playType == 0) {
            ivPlayType.setImageResource(R.drawable.icon_audio_play_loop);
        } else if (playType == 1) {
            ivPlayType.setImageResource(R.drawable.icon_audio_play_single_cycle);
        } else if (playType == 2) {
            ivPlayType.setImageResource(R.drawable.icon_audio_play_order);
        }
    }


    // 播放状态更新
    private void updatePlayControls(boolean isPlaying) {
        // 播放/暂停图标
        ivPlay.setImageResource(
                isPlaying ? R.drawable.icon_audio_pause : R.drawable.icon_audio_play
        );

        // 上一首按钮状态
        if (currentIndex == 0) {
            // Previous is disabled at index 0 so that audioList.get(currentIndex - 1) is never
            // reached from the first track.
            ivPlayLast.setImageResource(R.drawable.icon_audio_play_last_disable);
            ivPlayLast.setEnabled(false);
        } else {
            ivPlayLast.setImageResource(R.drawable.icon_audio_play_last);
            ivPlayLast.setEnabled(true);
        }

        // 下一首按钮状态
        if (currentIndex == audioList.size() - 1) {
            // With five items and currentIndex 4 the next button is disabled. With an empty list
            // and index -1, size - 1 is also -1, so next is disabled too.
            ivPlayNext.setImageResource(R.drawable.icon_audio_play_next_disable);
            ivPlayNext.setEnabled(false);
        } else {
            ivPlayNext.setImageResource(R.drawable.icon_audio_play_next);
            ivPlayNext.setEnabled(true);
        }
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onPlayStop() {
        // Resets the play icon and halts the disk; cancel leaves diskRotation at the last angle.
        ivPlay.setImageResource(R.drawable.icon_audio_play);
        diskAnimator.cancel();
    }

    @Override
    public void onPlayError() {
        // Shows a "playback failed, please retry" message and puts the controls in the stopped
        // state.
        showMessage("播放音频失败，请重试");
        ivPlay.setImageResource(R.drawable.icon_audio_play);
        diskAnimator.cancel();
    }

    @Override
    public void onCompletion() {
        // The UI stops here only at the end of the list in play-in-order mode; in the other modes
        // this callback changes nothing.
        if (playType == 2 && currentIndex == (audioList.size() - 1)) {
            // 是顺序播放模式并且播放完了列表
            ivPlay.setImageResource(R.drawable.icon_audio_play);
            diskAnimator.cancel();
            if (audioAdapter != null) {
                audioAdapter.setPlaying(false);
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAudioChanged(int index, AudioEntity audio) {

        // The service supplies the index, and currentIndex takes it before the controls and the
        // disk read it.
        currentIndex = index;

        tvAudioName.setText(audio.name);
        updatePlayControls(true);
        resetDiskAnimation();
        setAdapterPlaying(audio, true);
        // The text panel scrolls back to the top and, if it is open, reloads for the new track.
        svTextWrapper.scrollTo(0, 0);
        if(llTextContainer.isShown()){
            showAudioText();
        }
    }

    /**
     * 重置唱片动画
     */
    private void resetDiskAnimation() {
        // Needs a valid currentIndex; that item's cover is loaded onto the disk, with a default
        // image as placeholder.
        AudioEntity currentAudio = audioList.get(currentIndex);

        // 重置动画状态
        diskAnimator.cancel();
        // Cancels the spin and animates back to 0 degrees so the new cover starts upright.
        rivDisk.animate().rotation(0).start();

        // 加载网络专辑图
        ImageUtils.loadImageOptionalCrop(this,
                currentAudio.coverImageList,
                rivDisk,
                R.drawable.icon_audio_disk_default,
                false);

        // 同步当前角度
        diskRotation = 0f;
        // The loop restarts from 0 to 360 and runs only if the service is playing, so a paused
        // track shows a still disk.
        diskAnimator.setFloatValues(diskRotation, diskRotation + 360f);
        if (audioService.isPlaying()) {
            diskAnimator.start();
        }

    }


    @OnClick({R.id.ivPlay, R.id.ivPlayLast, R.id.ivPlayType, R.id.ivPlayNext, R.id.ivPlayList, R.id.ivRightIcon, R.id.ivTextClose, R.id.imgCommitQuestion})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.imgCommitQuestion:
                commitQuestions("6");
                break;
            case R.id.ivRightIcon:// 文字内容

                showAudioText();
                llTextContainer.setVisibility(View.VISIBLE);
                llTextContainer.startAnimation(slideInAnim);
                break;
            case R.id.ivTextClose:
                llTextContainer.startAnimation(slideOutAnim);
                llTextContainer.setVisibility(View.GONE);
                if (textPopup != null) {
                    textPopup.hideSelectView();
                }
                break;

            case R.id.ivPlay: // 播放/暂停
                // The UI switches on the service's state read before "play_toggle" is sent, so
                // icon, disk and list already show the state the service is about to enter.
                if (audioService.isPlaying()) {
                    ivPlay.setImageResource(R.drawable.icon_audio_play);
                    diskAnimator.cancel();
                    if (audioAdapter != null) {
                        audioAdapter.setPlaying(false);
                        wrapperAdapter.notifyDataSetChanged();
                    }
                } else {
                    ivPlay.setImageResource(R.drawable.icon_audio_pause);
                    // Restarting from diskRotation continues the spin from where the pause left
                    // it.
                    diskAnimator.setFloatValues(diskRotation, diskRotation + 360f);
                    diskAnimator.start();
                    if (audioAdapter != null) {
                        audioAdapter.setPlaying(true);
                        wrapperAdapter.notifyDataSetChanged();
                    }
                }
                Intent intent = new Intent(this, AudioPlayerService.class);
                intent.setAction("play_toggle");
                startService(intent);
                break;
            // Previous and next check the neighbouring item's isLock in audioList. A locked item
            // (any value but 0) opens the lock dialog instead of sending the command.
            case R.id.ivPlayLast: // 上一首
                // 判断之前音频位置是不是锁定的
                if (audioList.get(currentIndex - 1).isLock == 0) {

                    Intent intent1 = new Intent(this, AudioPlayerService.class);
                    intent1.setAction("play_last");
                    startService(intent1);
                } else {
                    DialogFactory.showLockDialog(this);
                }

                break;
            case R.id.ivPlayNext: // 下一首
                if (audioList.get(currentIndex + 1).isLock == 0) {
                    Intent intent1 = new Intent(this, AudioPlayerService.class);
                    intent1.setAction("play_next");
                    startService(intent1);
                } else {
                    DialogFactory.showLockDialog(this);
                }

                break;
            // Cycles the play mode with a toast naming the new mode, then tells the service and
            // updates the icon.
            case R.id.ivPlayType:
                if (playType == 0) {
                    playType = 1;
                    showToast("单曲循环");
                } else if (playType == 1) {
                    playType = 2;
                    showToast("顺序播放");
                } else if (playType == 2) {
                    playType = 0;
                    showToast("列表循环");
                }
                audioService.setPlayType(playType);
                updatePlayModeIcon();
                break;
            case R.id.ivPlayList: // 列表
                showAudioListDialog();
                break;
        }
    }


    private int totalSeconds;
    private int seekPosition;

    /**
     * Works in whole seconds: a duration of 245000 ms gives a max of 245, and 40% buffered gives
     * secondary progress 245 * 40 / 100 = 98. The max and total label change only when the
     * duration in seconds changes.
     */
    private void updateProgress(long position, int bufferedPosition) {
        long totalTime = audioService.getDuration() / 1000;
        if (totalSeconds != totalTime) {
            totalSeconds = (int) totalTime;
            sbAudioProgress.setMax(totalSeconds);
            String totalTimeFormat = TimeUtils.formatMinSec(totalSeconds);
            tvTotalTime.setText(totalTimeFormat);
        }

        // Integer division truncates, so a position of 61900 ms shows as 61 seconds.
        int playTime = (int) (position / 1000);
        sbAudioProgress.setProgress(playTime);
        // A value of -1 leaves the secondary progress as it was.
        if (bufferedPosition > -1) {
            sbAudioProgress.setSecondaryProgress(totalSeconds * bufferedPosition / 100);
        }
        String playTimeFormat = TimeUtils.formatMinSec(playTime);
        tvConsumeTime.setText(playTimeFormat);
    }

    @BindView(R.id.sbAudioProgress)
    SeekBar sbAudioProgress;
    @BindView(R.id.tvConsumeTime)
    TextView tvConsumeTime;
    @BindView(R.id.tvTotalTime)
    TextView tvTotalTime;


    /**
     * 设置播放状态
     */
    private void setAdapterPlaying(AudioEntity audioEntity, boolean isPlaying) {
        // Does nothing until the list dialog has created the adapter.
        if (audioAdapter != null) {
            audioAdapter.setPlayingAudio(audioEntity, isPlaying);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAudioList(List<AudioEntity> list) {
        // Page 1 replaces the adapter's items; later pages are appended.
        if (currentPage == 1) {
            audioAdapter.setItems(list);
            wrapperAdapter.notifyDataSetChanged();
        } else {
            audioAdapter.appendItems(list);
            wrapperAdapter.notifyDataSetChanged();
        }

        // If the loaded order matches the service's order, the local list and the service are
        // updated now while keeping the service's current audio. Otherwise the list waits, marked
        // by pendingListReset, until a track is picked from it.
        if (listOrder == audioService.getListOrder()) {
            pendingListReset = false;


            audioList.clear();
            audioList.addAll(audioAdapter.getItems());
            sendAudioListUpdate(audioService.getCurrentAudio());
            updatePlayControls(audioService.isPlaying());
        } else {
            pendingListReset = true;
        }
    }

    @Override
    public void showAudioError() {
        if (audioListView != null) {
            // Ends the list's loading state after a failed load.
            audioListView.refreshComplete(20);
        }
    }

    @Override
    public void showAudioEmpty() {
        // Steps the page back so the next load-more asks for the same page again; page 1 is never
        // lowered.
        if (currentPage > 1) {
            currentPage--;
        }
    }


    /**
     * Shows the title and cleaned text for audioList.get(currentIndex), or a placeholder saying
     * the audio has no text yet when the text object is missing or its content is empty.
     */
    private void showAudioText() {
        AudioEntity audioEntity = audioList.get(currentIndex);
        if (audioEntity.audioText == null) {
            tvTextTitle.setText(audioEntity.name);
            tvAudioText.setText("当前音频尚无内容文字");
        } else {
            // Loads the text error options (type "7") each time a track with text is shown.
            questionPresenter.loadErrorTypes("7");
            tvTextTitle.setText(audioEntity.audioText.title);
            if (TextUtils.isEmpty(audioEntity.audioText.content)) {
                tvAudioText.setText("当前音频尚无内容文字");
            } else {


                tvAudioText.setText(TextFormatter.cleanText(audioEntity.audioText.content));

                // A new selectable-text helper is built for each shown text. Choosing the report
                // action stores the selection in answerContent and opens the text error dialog.
                textPopup = new com.jaeger.library.SelectableTextHelper.Builder(tvAudioText, R.layout.layout_operate_windows_only_wrong)
                        .setSelectedColor(Color.parseColor("#afe1f4"))
                        .setSelectListener((view, content) -> {
                            if (view.getId() == R.id.tvCommitQuestion) {
                                answerContent = content;

                                commitQuestions("7");
                            }
                        })
                        .setCursorHandleSizeInDp(20.0f) //圆角
                        .setCursorHandleColor(Color.parseColor("#0d7aff"))
                        .build();
            }
        }
    }


    /**
     * Sends the whole local list with page, order and the entity to play. The cast requires
     * audioList to remain an ArrayList.
     */
    private void sendAudioListUpdate(AudioEntity audioEntity) {
        Intent intent = new Intent(this, AudioPlayerService.class);
        intent.setAction("list_update");
        intent.putParcelableArrayListExtra("audio_list", (ArrayList<AudioEntity>) audioList);
        intent.putExtra("audio_list_page", currentPage);
        intent.putExtra("audio_list_order", listOrder);
        intent.putExtra("audio_entity", audioEntity);
        startService(intent);
    }

    @Override
    public void hideAudio() {
        if (audioListView != null) {
            // Marks the list as having no more pages, so load-more stops.
            audioListView.setNoMore(true);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        // Also called from finish; unbindPlayerService makes the second call do nothing.
        unbindPlayerService();
        super.onDestroy();
    }

    /**
     * Removes the listener before unbinding, and nulls serviceConnection so repeated calls do not
     * unbind twice.
     */
    private void unbindPlayerService() {
        if (serviceConnection != null) {
            if (audioService != null) {
                audioService.removePlayerListener(this);
            }
            unbindService(serviceConnection);
            serviceConnection = null;
        }
    }


    @Override
    public void showQuestions(List<QuestionEntity> questions, String typeId) {
        // Stores error options by type, each time replacing the earlier list; other type ids are
        // ignored.
        if ("6".equals(typeId)) {

            bookQuestions.clear();
            bookQuestions.addAll(questions);
        } else if ("7".equals(typeId)) {
            textQuestions.clear();
            textQuestions.addAll(questions);
        }
    }

    /**
     * Clears each option's selection, audio id and error words before the dialog opens, so earlier
     * picks don't carry over. On submit, the audio id comes from the service's current audio, not
     * from this activity's list.
     */
    private void commitQuestions(String typeId) {
        if ("6".equals(typeId)) {

            for (int i = 0; i < bookQuestions.size(); i++) {
                bookQuestions.get(i).book_voice_id = "";
                bookQuestions.get(i).isCheck = false;
                bookQuestions.get(i).error_words = "";
            }
            questionDialog.showQuestionDialog(context, 1, bookQuestions, v -> questionPresenter.commitAnswers(
                    "6",
                    questionDialog.buildSubmitParams("", "", "", audioService
                            .getAudioList().get(audioService.getCurrentIndex()).id, "")
            ));
        } else {
            for (int i = 0; i < textQuestions.size(); i++) {
                textQuestions.get(i).book_voice_id = "";
                textQuestions.get(i).isCheck = false;
                textQuestions.get(i).error_words = "";
            }
            // The text report also carries answerContent, the passage selected in the text panel.
            questionDialog.showQuestionDialog(context, 1, textQuestions, v -> {
                        questionPresenter.commitAnswers(
                                "7",
                                questionDialog.buildSubmitParams("", "", answerContent, audioService
                                        .getAudioList().get(audioService.getCurrentIndex()).id, "")
                        );
                    }
            );
        }


    }


    @Override
    public void showEmptyQuestions() {
        // Confirms a finished report with a success toast and closes the question dialogs.
        showToast(getString(R.string.commit_question_success));
        questionDialog.dismissDialogs();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the text panel through the same path as its close button, which also
        // hides the selection handles.
        if (llTextContainer.isShown()) {
            ivTextClose.callOnClick();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {

        // Stops the disk and unbinds during finish, ahead of onDestroy.
        if (diskAnimator != null) {
            diskAnimator.cancel();
        }
        unbindPlayerService();
        super.finish();
    }

}
