/*
 * Shows one module's audio list, fetched page by page through the injected presenter in one of two
 * orders, with a mini-player bar kept in step with AudioPlayerService. On start it binds to the
 * service only if the service is already running, then asks for the first page. The presenter's
 * reply arrives in showAudioCn. The first reply may restore page, order and list from the service;
 * every later reply goes through appendAudioList, which also pushes the grown list back to the
 * service. Tapping an item starts the service or switches its track. Player callbacks then drive
 * the bar icon, the cover rotation, the list highlight and auto-scrolling.
 */
package com.syrorio.raz.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.AudioListAdapter2;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;
import com.syrorio.raz.presenter.AudioPresenter;
import com.syrorio.raz.ui.service.AudioPlayerService;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.ServiceUtils;
import com.syrorio.raz.util.TimeUtils;
import com.syrorio.raz.view.AudioCnView;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.AudioCNEntity;
import raz.syrorio.razcommonlib.entity.AudioEntity;

/**
 * 音频列表
 */
public class AudioCNActivity extends BaseTitleRecycleActivity implements AudioCnView, AudioPlayerService.PlayerListener, OnLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener, LRecyclerView.LScrollListener {

    @Inject
    AudioPresenter audioListPresenter;
    /**
     * Item adapter; lRecyclerViewAdapter wraps it and adds header rows, so adapter positions are
     * item indices plus 2.
     */
    private AudioListAdapter2 audioListData;

    ImageView coverImageView;
    TextView nameTextView;
    TextView gradeTextView;
    TextView orderIconTextView;
    View hintView;

    TextView playerAllTextView;
    /**
     * Found by the same id as orderIconTextView, so both fields point to one view.
     */
    TextView orderTextView;

    @Inject
    EventTracker eventTracker;

    private String moduleId;
    /**
     * Next page to request. It is raised after each page is applied, so currentPage - 1 is the
     * last page loaded; for example, after page 1 loads it is 2.
     */
    private int currentPage = 1;
    /**
     * 1 is the order labelled 正序 and 2 the one labelled 倒序; the value is sent to the presenter and
     * the service as is.
     */
    private int currentOrder = 1;
    private ServiceConnection serviceConnection;
    /**
     * Set on every bindService call and cleared on unbind, so unbindPlayerService runs its unbind
     * at most once when finish and onDestroy both call it.
     */
    private boolean serviceBound;
    /**
     * True until the first list reply; only that reply may restore page, order and list from an
     * already running service.
     */
    private boolean initialPlayPending = true;


    /**
     * Scroll distance (155dp) past which the pinned copy of the header controls appears;
     * expandMargin adds 10dp to it.
     */
    private int expandTopOffset;
    private int expandMargin;
    /**
     * Distance still to scroll before the pinned header shows, recorded in onScrolled;
     * onPlayPositionChanged adds it to its auto-scroll offset.
     */
    private int expandTopTranslation;

    @BindView(R.id.rlAudioBottomView)
    RelativeLayout rlAudioBottomView;
    @BindView(R.id.imgAudioBottomIcon)
    RoundedImageView imgAudioBottomIcon;
    @BindView(R.id.tvAudioBottomName)
    TextView tvAudioBottomName;
    @BindView(R.id.imgAudioBottomPlay)
    RoundedImageView imgAudioBottomPlay;
    @BindView(R.id.imgAudioBottomCancel)
    ImageView imgAudioBottomCancel;
    @BindView(R.id.tvAudioBottomTime)
    TextView tvAudioBottomTime;

    @BindView(R.id.tvAudioOrderExpand)
    TextView tvAudioOrderExpand;
    @BindView(R.id.rlExpandTop)
    RelativeLayout rlExpandTop;
    @BindView(R.id.tvPlayerAllExpand)
    TextView tvPlayerAllExpand;

    private ObjectAnimator iconRotationAnimator;
    /**
     * Last angle the cover animator reached, so a resumed spin carries on from where it stopped
     * instead of jumping back to 0.
     */
    private float iconRotationAngle = 0;
    private AudioEntity currentAudio;
    private LinearLayoutManager layoutManager;
    private AudioPlayerService playerService;

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        audioListPresenter.attachView(this);
        moduleId = getIntent().getStringExtra("module_id");
        // Wraps the list so the empty message can be shown when there is no data.
        listHelper = new StatusViewController(this, llRecycleViewContent, lRecyclerView);
        listHelper.setEmptyMessage("还没有音频");

        layoutManager = new LinearLayoutManager(this);
        lRecyclerView.setLayoutManager(layoutManager);

        audioListData = new AudioListAdapter2(context);
        audioListData.setOnItemClickListener(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(audioListData);

        initHeaderView();
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setOnLoadMoreListener(this);
        expandTopOffset = DisplayUtils.dpToPx(155);
        expandMargin = DisplayUtils.dpToPx(10);
        hintView.getTop();
        lRecyclerView.setLScrollListener(this);

        // The connection must be created before the first request, because startPlayback and
        // unbindPlayerService both use serviceConnection.
        bindPlayerService();
        setupRotationAnimator();

        // init=true marks the first request; its reply goes to showAudioCn with initialPlayPending
        // still set.
        requestAudioList(true);


    }

    /**
     * 初始化列表头部
     */
    private void initHeaderView() {
        // The header is inflated with no parent and added as a list header row, so its views
        // scroll with the list; tvAudioOrderExpand and tvPlayerAllExpand are the pinned copies in
        // the activity layout.
        View rootView = View.inflate(context, R.layout.layout_audio_list_header, null);
        coverImageView = rootView.findViewById(R.id.ivCover);
        nameTextView = rootView.findViewById(R.id.tvName);
        gradeTextView = rootView.findViewById(R.id.tvGrade);
        orderIconTextView = rootView.findViewById(R.id.tvOrderIcon);
        hintView = rootView.findViewById(R.id.rlHint);

        playerAllTextView = rootView.findViewById(R.id.tvPlayerAll);
        orderTextView = rootView.findViewById(R.id.tvOrderIcon);
        // Both controls stay disabled until appendAudioList has applied a page, so neither can act
        // on an empty list.
        playerAllTextView.setEnabled(false);
        orderTextView.setEnabled(false);
        orderTextView.setOnClickListener(v -> toggleOrder());
        playerAllTextView.setOnClickListener(v -> playAll());

        lRecyclerViewAdapter.addHeaderView(rootView);
    }

    /**
     * Takes the first loaded item. A new service is started only when none is running; if one is
     * running, the player screen just opens on its current track. An empty list does nothing.
     */
    private void playAll() {
        boolean playerServiceRuning = ServiceUtils.isServiceRunning(context, AudioPlayerService.class.getName());
        if (audioListData.getItems().size() > 0) {
            AudioEntity audioEntity = audioListData.getItems().get(0);
            if (!playerServiceRuning) {
                playAudio(audioEntity);
            }
            AudioPlayerActivity.start3(context, audioEntity.moduleName);
        }
    }

    /**
     * startPlayback reads currentAudio as the previous track, so currentAudio must only be
     * replaced after the call.
     */
    private void playAudio(AudioEntity audioEntity) {
        startPlayback(audioEntity);
        currentAudio = audioEntity;
        updateItemState(currentAudio, true);
    }


    /**
     * Flips between order 1 and 2, updates both the header and the pinned labels, and reloads from
     * page 1; because currentPage is 1, appendAudioList then replaces the items instead of
     * appending.
     */
    private void toggleOrder() {
        if (currentOrder == 1) {
            currentOrder = 2;
            orderIconTextView.setText("倒序");
            orderIconTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_audio_list_reverse_order, 0, 0, 0);
            tvAudioOrderExpand.setText("倒序");
            tvAudioOrderExpand.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_audio_list_reverse_order, 0, 0, 0);
        } else {
            currentOrder = 1;
            orderIconTextView.setText("正序");
            orderIconTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_audio_list_order, 0, 0, 0);
            tvAudioOrderExpand.setText("正序");
            tvAudioOrderExpand.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_audio_list_order, 0, 0, 0);
        }
        // Allows load-more again, since the previous order may have reached its last page.
        lRecyclerView.setNoMore(false);
        currentPage = 1;
        requestAudioList(false);
    }


    /**
     * Fills the bar from currentAudio, with fileTime parsed to an int and shown as minutes and
     * seconds. It then restarts the cover spin from 0 only while the service reports playing.
     */
    private void updateBottomBar() {
        if (currentAudio != null) {
            //load cover
            ImageUtils.loadImageOptionalCrop(context, currentAudio.coverImageList, imgAudioBottomIcon, R.mipmap.def_video_item_cover, false);
            tvAudioBottomName.setText(currentAudio.name);
            tvAudioBottomTime.setText(TimeUtils.formatMinSec(StringUtils.parseInt0(currentAudio.fileTime)));
            if (playerService != null) {
                boolean playing = playerService.isPlaying();
                updateItemState(currentAudio, playing);
            } else {
                updateItemState(currentAudio, false);
            }
        }
        iconRotationAnimator.cancel();
        if (playerService != null && playerService.isPlaying()) {
            // Resets the view's drawn angle as well, so the new spin starts upright rather than
            // from the previous track's angle.
            imgAudioBottomIcon.animate().rotation(0).start();
            iconRotationAngle = 0;
            iconRotationAnimator.setFloatValues(iconRotationAngle, iconRotationAngle + 360);
            iconRotationAnimator.start();
        }
    }

    private void updateItemState(AudioEntity playEntity, boolean isPlaying) {
        audioListData.setPlayingAudio(playEntity, isPlaying);
        // The whole wrapper is refreshed, because more than one row may change its highlight.
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void setupRotationAnimator() {
        // One full turn per 25200 ms, repeated forever at constant speed. The update listener
        // stores each angle, so a resume animates from the stored angle to that angle + 360; for
        // example, 90 to 450.
        iconRotationAnimator = ObjectAnimator.ofFloat(imgAudioBottomIcon, "rotation", iconRotationAngle, iconRotationAngle + 360);
        iconRotationAnimator.setDuration(25200);
        iconRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        iconRotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        iconRotationAnimator.setInterpolator(new LinearInterpolator());
        iconRotationAnimator.addUpdateListener(animation -> iconRotationAngle = (float) animation.getAnimatedValue());
    }

    /**
     * Click target for the bar and the pinned header controls; each id must also be listed in the
     * binding class to reach here.
     */
    @OnClick({R.id.rlAudioBottomView, R.id.tvAudioOrderExpand, R.id.tvPlayerAllExpand, R.id.imgAudioBottomPlay, R.id.imgAudioBottomCancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rlAudioBottomView:
                AudioPlayerActivity.start3(this.context, currentAudio.moduleName);
                break;

            case R.id.imgAudioBottomPlay:
                // The icon and the list's playing flag are flipped from the state before the
                // toggle, ahead of the service acting on play_toggle.
                if (playerService.isPlaying()) {
                    imgAudioBottomPlay.setImageResource(R.mipmap.audio_bottom_play_icon);
                    audioListData.setPlaying(false);
                } else {
                    imgAudioBottomPlay.setImageResource(R.mipmap.audio_playing_icon);
                    audioListData.setPlaying(true);

                }
                Intent intent = new Intent(context, AudioPlayerService.class);
                ServiceUtils.startServiceWithAction(context, "play_toggle", intent);
                break;
            case R.id.imgAudioBottomCancel:
                // The listener is removed before unbinding and stop_service is sent; the fields
                // are then cleared so later callbacks and clicks see no service.
                playerService.removePlayerListener(this);
                unbindService(serviceConnection);
                serviceBound = false;
                Intent intent1 = new Intent(context, AudioPlayerService.class);
                ServiceUtils.startServiceWithAction(context, "stop_service", intent1);
                playerService = null;
                currentAudio = null;
                iconRotationAnimator.cancel();
                rlAudioBottomView.setVisibility(View.GONE);
                updateItemState(null, false);
                break;
            case R.id.tvAudioOrderExpand:
                toggleOrder();
                break;
            case R.id.tvPlayerAllExpand:
                playAll();
                break;
        }
    }


    /**
     * The presenter answers through showAudioCn; moduleId, currentPage and currentOrder are read
     * at call time.
     */
    private void requestAudioList(boolean init) {
        audioListPresenter.loadAudio(moduleId, currentPage, currentOrder, init);
    }

    /**
     * Page 1 replaces the items and refreshes the header; later pages append. If the bound service
     * plays this module in the same order, the full list, the page just applied and the current
     * track are sent as list_update, so the service can continue into newly loaded items.
     */
    private void appendAudioList(AudioCNEntity audioList) {
        if (currentPage == 1) {
            bindHeaderInfo(audioList);
            audioListData.setItems(audioList.data);
        } else {
            audioListData.appendItems(audioList.data);
        }


        playerAllTextView.setEnabled(true);
        orderTextView.setEnabled(true);
        tvPlayerAllExpand.setEnabled(true);
        tvAudioOrderExpand.setEnabled(true);
        if (playerService != null) {
            int order = playerService.getListOrder();
            ArrayList<AudioEntity> audioList2 = new ArrayList<>();
            audioList2.addAll(audioListData.getItems());
            if (order == currentOrder && moduleId.equals(currentAudio.audioModuleId)) {
                Intent intent = new Intent(context, AudioPlayerService.class)
                        .putParcelableArrayListExtra("audio_list", audioList2)
                        .putExtra("audio_list_order", currentOrder)
                        .putExtra("audio_list_page", currentPage)
                        .putExtra("audio_entity", currentAudio);
                ServiceUtils.startServiceWithAction(this.context, "list_update", intent);
            }
        }
        // Raised last, so the page sent in list_update above is the one just applied.
        currentPage++;
    }

    @Override
    public void finish() {
        // Detaches the presenter and stops the spin before leaving, so no late reply or frame
        // touches a closing screen.
        audioListPresenter.detachView();
        if (iconRotationAnimator != null && iconRotationAnimator.isRunning()) {
            iconRotationAnimator.cancel();
        }
        unbindPlayerService();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        unbindPlayerService();
        super.onDestroy();
    }

    private void unbindPlayerService() {
        if (serviceBound) {
            if (playerService != null) {
                playerService.removePlayerListener(this);
            }
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    /**
     * With a bound service, list_update is sent only when the module or order differs from the
     * service's list, and the new track then goes as play_change. Otherwise the service is started
     * with the whole list and then bound, and onServiceConnected later shows the bar. The page
     * sent is currentPage - 1, the last page loaded.
     */
    private void startPlayback(AudioEntity audioEntity) {
        Intent intent1 = new Intent(context, AudioPlayerService.class);
        ArrayList<AudioEntity> audioList = new ArrayList<>();
        audioList.addAll(audioListData.getItems());
        if (playerService != null) {
            if (!moduleId.equals(currentAudio.audioModuleId) || currentOrder != playerService.getListOrder()) {
                Intent intent = new Intent(context, AudioPlayerService.class)
                        .putParcelableArrayListExtra("audio_list", audioList)
                        .putExtra("audio_list_order", currentOrder)
                        .putExtra("audio_list_page", currentPage - 1)
                        .putExtra("audio_entity", audioEntity);
                ServiceUtils.startServiceWithAction(this.context, "list_update", intent);
            }
            intent1.putExtra("audio_entity", audioEntity);
            ServiceUtils.startServiceWithAction(this.context, "play_change", intent1);
        } else {
            intent1.putParcelableArrayListExtra("audio_list", audioList);
            intent1.putExtra("audio_entity", audioEntity);
            intent1.putExtra("audio_list_order", currentOrder);
            intent1.putExtra("audio_list_page", currentPage - 1);
            ServiceUtils.startServiceWithAction(this.context, "start_service", intent1);
            // The same intent, with its extras, is reused for binding; serviceBound is set right
            // away, before the connection callback arrives.
            bindService(intent1, serviceConnection, Context.BIND_AUTO_CREATE);
            serviceBound = true;
        }
    }

    private void bindPlayerService() {
        // Binding happens only if the service is already running, so opening the list never starts
        // playback on its own.
        boolean playerServiceRunning = ServiceUtils.isServiceRunning(context, AudioPlayerService.class.getName());

        Intent intent = new Intent(context, AudioPlayerService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                AudioPlayerService.PlayerBinder binder = (AudioPlayerService.PlayerBinder) iBinder;
                // Every connection, from either bind path, ends in refreshBottomPlayer.
                playerService = binder.getService();
                refreshBottomPlayer();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
        if (playerServiceRunning) {
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            serviceBound = true;
        }
    }

    /**
     * Shows the bar, takes the service's current track as currentAudio and registers this screen
     * as a listener, so later player events update the bar and list.
     */
    private void refreshBottomPlayer() {

        rlAudioBottomView.setVisibility(View.VISIBLE);
        currentAudio = playerService.getCurrentAudio();
        updateBottomBar();
        if (playerService.isPlaying()) {
            imgAudioBottomPlay.setImageResource(R.mipmap.audio_playing_icon);
        } else {
            imgAudioBottomPlay.setImageResource(R.mipmap.audio_bottom_play_icon);
        }
        playerService.addPlayerListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_audiolist;
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        if (playing) {
            imgAudioBottomPlay.setImageResource(R.mipmap.audio_playing_icon);
            // The spin resumes from the stored angle only if it is not already running, so
            // repeated callbacks do not restart it.
            if (!iconRotationAnimator.isRunning()) {
                iconRotationAnimator.setFloatValues(iconRotationAngle, iconRotationAngle + 360);
                iconRotationAnimator.start();
            }
        } else {
            imgAudioBottomPlay.setImageResource(R.mipmap.audio_bottom_play_icon);
            if (iconRotationAnimator.isRunning()) {
                iconRotationAnimator.cancel();
            }
        }
        audioListData.setPlaying(playing);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        requestAudioList(false);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCompletion() {
        // 只有在倒序的情况下
        if (currentOrder == 2 && playerService.getCurrentIndex() == playerService.getAudioList().size() - 1) {
            imgAudioBottomPlay.setImageResource(R.mipmap.audio_bottom_play_icon);
            iconRotationAnimator.cancel();
        }
    }

    /**
     * If the new track is missing from the loaded items, the service's list replaces them. The
     * previous track's index is found before currentAudio changes, because the scroll distance
     * depends on the gap between them.
     */
    @Override
    public void onPlayPositionChanged(int position, AudioEntity entity) {
        if (!audioListData.getItems().contains(entity)) {
            audioListData.setItems(playerService.getAudioList());
        }
        int currentAudioIndex = audioListData.getItems().indexOf(currentAudio);
        currentAudio = entity;
        updateBottomBar();

        // A move back resets the header term, so only the row difference counts.
        if (position < currentAudioIndex) {
            expandTopTranslation = 0;
        }
        // Each row step is counted as 73dp; for example, going from index 3 to position 5 with
        // expandTopTranslation 0 scrolls by dp2px(146).
        int offet = expandTopTranslation + ScreenUtil.dp2px((position - currentAudioIndex) * 73);
        // Minus 2 turns adapter positions into item indices, the same offset onItemClick uses.
        int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition() - 2;
        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition() - 2;
        int index = audioListData.getItems().indexOf(entity);
        LogUtils.logWarning("firstPosition--------" + firstPosition + "---------lastPosition--------" + lastPosition + "--------index-------" + index);
        // The list scrolls only when the new track is not fully visible.
        if (index < firstPosition || index > lastPosition) {
            lRecyclerView.scrollBy(0, offet);
        }

    }

    @Override
    public void onPlayPaused() {
        imgAudioBottomPlay.setImageResource(R.mipmap.audio_bottom_play_icon);
        iconRotationAnimator.cancel();
    }

    @Override
    public void onPlayError() {
        showMessage("播放音频失败，请重试");
        imgAudioBottomPlay.setImageResource(R.mipmap.audio_bottom_play_icon);
        iconRotationAnimator.cancel();
    }

    @Override
    public void onProgressChanged(int duration) {

    }

    @Override
    public void onPlayResume() {

    }

    @Override
    public void showAudioCn(AudioCNEntity data) {

        // First reply with a bound service: page and order come from the service. If it plays this
        // module, its list is shown instead of the fetched page and currentPage moves one past the
        // service's page. Otherwise the reply is applied as a normal page.
        if (playerService != null && initialPlayPending) {
            initialPlayPending = false;
            currentPage = playerService.getListPage();
            currentOrder = playerService.getListOrder();
            boolean isCurrentSubject = moduleId.equals(currentAudio.audioModuleId);
            if (isCurrentSubject) {
                List<AudioEntity> audioList = playerService.getAudioList();
                audioListData.setItems(audioList);
                bindHeaderInfo(data);
                currentPage += 1;
            } else {
                appendAudioList(data);
            }
        } else {
            // Cleared here too, so a service that connects later cannot trigger the restore.
            initialPlayPending = false;
            appendAudioList(data);
        }
    }

    private void bindHeaderInfo(AudioCNEntity audioCNEntity) {
        nameTextView.setText(audioCNEntity.moduleName);
        gradeTextView.setText(audioCNEntity.apply_grade_info);
        tvTitleTitle.setText(audioCNEntity.moduleName);
        eventTracker.reportKeyValue(context, "语文音频列表", "类别", audioCNEntity.moduleName);
        ImageUtils.loadImageOptionalCrop(context, audioCNEntity.cover_image_detail, coverImageView, R.mipmap.def_video_item_cover, false);
    }

    /**
     * Starts this screen for one module; the id is read back in initData under the same key.
     */
    public static void start2(Context context, String moduleId) {
        context.startActivity(new Intent(context, AudioCNActivity.class).putExtra("module_id", moduleId));
    }

    @Override
    public void onItemClick(View view, int i) {
        // i - 2 skips the two header rows in the wrapper's positions; for example, position 2 is
        // the first item.
        AudioEntity audioEntity = audioListData.getItems().get(i - 2);

        //锁定
        if (audioEntity.isLock == 1) {
            DialogFactory.showLockDialog(this.context);
            return;
        }
        // Tapping the track that is already current opens the player screen instead of restarting
        // it.
        if (currentAudio != null && currentAudio.equals(audioEntity)) {
            AudioPlayerActivity.start3(this, audioEntity.moduleName);
        } else {
            imgAudioBottomPlay.setImageResource(R.mipmap.audio_playing_icon);
            playAudio(audioEntity);
        }
    }

    @Override
    public void onScrolled(int scrollX, int scrollY) {
        // Past 165dp of scroll the pinned header shows. Below that, expandTopTranslation records
        // the remaining distance minus 3dp; for example, at 100dp of scroll it is 62dp in pixels.
        if (scrollY >= expandTopOffset + expandMargin) {
            rlExpandTop.setVisibility(View.VISIBLE);
        } else {
            expandTopTranslation = expandTopOffset + expandMargin - scrollY - DisplayUtils.dpToPx(3);
            rlExpandTop.setVisibility(View.GONE);
        }
    }
}
