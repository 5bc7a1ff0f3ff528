/*
 * Shows a dialog-styled screen with one word's translation: its phonetics, playable
 * pronunciations, a list of meanings and a favourite toggle. initData attaches the presenter, asks
 * it for the translation, and sets up a status controller that switches between loading, empty,
 * error and content views. The presenter answers through the WordTransView callbacks, mainly
 * showWordTrans, which fills the views and the adapter. The favourite and pronunciation taps rely
 * on the entity that showWordTrans stores, and the favourite button stays hidden until then.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.TranslateAdapter;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.WordTransPresenter3;
import com.syrorio.raz.util.MediaPlayerUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.view.WordTransView;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.WordTransEntity;

public class TranslateDialogActivity extends BaseDialogActivity implements WordTransView {

    @BindView(R.id.tvWord)
    TextView tvWord;
    @BindView(R.id.rlRecycleViewContent)
    @Nullable
    LinearLayout llRecycleViewContent;
    @BindView(R.id.tvPhonogramAM)
    TextView tvPhAM;
    @BindView(R.id.tvPhonogramEN)
    TextView tvPhEN;
    @BindView(R.id.ivAMFlag)
    ImageView ivAMFlag;
    @BindView(R.id.ivENFlag)
    ImageView ivENFlag;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.sbFavorite)
    ShineButton sbFavorite;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Created in initData, so every show* callback needs initData to have run first.
     */
    StatusViewController stateView;

    @Inject
    WordTransPresenter3 presenter;
    @Inject
    LocalStore favoriteStore;

    private WordTransEntity wordEntity;
    private TranslateAdapter partAdapter;
    private String word;
    /**
     * Comes from the caller and sets the status bar mode. The list height below reads the current
     * configuration instead.
     */
    private int orientation;

    /**
     * orientation is read back with portrait as the default when the extra is missing.
     */
    public static void start(Context context, String word, int orientation) {
        Intent intent = new Intent(context, TranslateDialogActivity.class);
        intent.putExtra("word", word);
        intent.putExtra("orientation", orientation);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.act_translate_dialog;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @OnClick({R.id.nullView,
            R.id.ivENFlag,
            R.id.ivAMFlag,
            R.id.tvPhonogramEN,
            R.id.tvPhonogramAM,
            R.id.sbFavorite})
    void click(View v) {
        switch (v.getId()) {
            case R.id.nullView:
                finish();
                break;
            case R.id.sbFavorite:
                // Adds or removes the word both through the presenter and in the local store, so
                // the two change together. wordEntity is set by showWordTrans, which is also what
                // makes this button visible.
                if (sbFavorite.isChecked()) {
                    presenter.addWord(wordEntity.word_name);
                    favoriteStore.saveWordTrans(wordEntity);
                    showToast("已加入单词本");
                } else {
                    presenter.removeWord(wordEntity.word_name);
                    favoriteStore.deleteWordTrans(wordEntity.word_name);
                    showToast("已移出单词本");
                }
                break;
            case R.id.ivENFlag:
            case R.id.tvPhonogramEN:
                // Re-enables the other accent's controls and stops its animation, so starting one
                // pronunciation frees the other for tapping.
                setPlayEnabled(tvPhAM, ivAMFlag, true);
                playPronunciation(wordEntity.ph_en_mp3, ivENFlag, tvPhEN);
                break;
            case R.id.ivAMFlag:
            case R.id.tvPhonogramAM:
                setPlayEnabled(tvPhEN, ivENFlag, true);
                playPronunciation(wordEntity.ph_am_mp3, ivAMFlag, tvPhAM);
                break;
        }
    }

    @Override
    public void showContent() {
        stateView.showContent();

    }

    @Override
    public void showLoading() {
        stateView.reset();
        stateView.showLoading();
    }

    @Override
    public void stopLoadingMore() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
        stateView.showEmpty();
    }


    @Override
    public void showError() {
        stateView.showError();
    }

    @Override
    public void showEmptyView() {
        showEmpty();
    }

    @Override
    public void showErrorView() {
        showError();
    }

    // 释义列表只有一页，没有刷新与加载更多
    @Override
    public void showNoMore() {
    }

    @Override
    public void setNoMore() {
    }

    @Override
    public void showLoadMore() {
    }

    @Override
    public void setPageSize() {
    }

    @Override
    public void stopRefreshing() {
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void onDestroy() {
        // Detaching here pairs with the attachView call in initData.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        // Turns off the transition animation for this pause.
        overridePendingTransition(0, 0);
        super.onPause();
    }


    @Override
    protected void initData() {
        presenter.attachView(this);
        // The word is lowercased before it is requested, and the error view's retry requests that
        // same lowercased value.
        word = getIntent().getStringExtra("word").toLowerCase();
        orientation = getIntent().getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);

        setStatusBarMode(orientation);

        stateView = new StatusViewController(context, llRecycleViewContent, lRecyclerView, -1);
        stateView.setEmptyMessage("找不到该单词");
        stateView.setErrorClickListener(view -> presenter.loadWordTrans(word));

        partAdapter = new TranslateAdapter(context);

        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        lRecyclerView.setAdapter(new LRecyclerViewAdapter(partAdapter));
        // Both list gestures are off, which leaves the error view's retry as the only way to
        // reload.
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setPullRefreshEnabled(false);

        presenter.loadWordTrans(word);


        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llRecycleViewContent.getLayoutParams();
        // For example, in portrait on a screen 1920 px high the list area is 640 px; in landscape
        // on a screen 1920 px wide it is 960 px.
        lp.height = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? ScreenUtil.screenHeight / 3
                : ScreenUtil.screenWidth / 2;
        llRecycleViewContent.setLayoutParams(lp);

        // Hidden until showWordTrans sets wordEntity, because the favourite click reads it.
        sbFavorite.setVisibility(View.GONE);
    }

    private void playPronunciation(String url, View icon, TextView phonetic) {
        // With an empty url nothing plays and the tapped controls are left as they were.
        if (!TextUtils.isEmpty(url)) {
            // The tapped phonetic and icon stay disabled while the clip plays. The completion
            // callback enables them again and cancels the animation.
            setPlayEnabled(phonetic, icon, false);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.translate_play_anim);
            icon.startAnimation(anim);
            MediaPlayerUtils.playUrl(url,
                    mp -> {
                        setPlayEnabled(phonetic, icon, true);
                        anim.cancel();
                    });
        }
    }

    private void setPlayEnabled(TextView phonetic, View icon, boolean enabled) {
        phonetic.setEnabled(enabled);
        icon.setEnabled(enabled);
        // clearAnimation stops any play animation on the icon, and this is also how the other
        // accent's animation gets stopped.
        icon.clearAnimation();
    }

    @Override
    public void showWordSaved(boolean success, String msg) {

    }

    @Override
    public void showResult(int position) {

    }

    @Override
    public void showWordRemoved(boolean success, String msg) {

    }

    @Override
    public void showWordTrans(WordTransEntity trEntity) {

        this.wordEntity = trEntity;
        // The toggle's starting state comes from whether the local store already holds the word.
        sbFavorite.setChecked(favoriteStore.hasWordTrans(wordEntity.word_name));

        tvWord.setText(wordEntity.word_name);
        sbFavorite.setVisibility(View.VISIBLE);

        // Each flag and phonetic label is made visible only when its data is non-empty, and
        // nothing here hides it again.
        if (!TextUtils.isEmpty(trEntity.ph_am_mp3)) {
            ivAMFlag.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(trEntity.ph_en_mp3)) {
            ivENFlag.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(trEntity.ph_en)) {
            tvPhEN.setVisibility(View.VISIBLE);
            tvPhEN.setText("英/" + trEntity.ph_en + "/");
        }
        if (!TextUtils.isEmpty(trEntity.ph_am)) {
            tvPhAM.setVisibility(View.VISIBLE);
            tvPhAM.setText("美/" + trEntity.ph_am + "/");
        }

        partAdapter.setItems(wordEntity.parts);
    }
}
