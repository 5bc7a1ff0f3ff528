/*
 * Runs the summary stage after a word lesson. start passes the book id, word cards, study duration
 * and ids, and initData builds tabbed pages of the words, loads fade animations and submits the
 * duration through the presenter. showCover opens an overlay for one word and records it as
 * currentCard, whose audio the cover's sound button plays through MediaPlayerUtils. onCompletion
 * and the close, finish and back paths restore the icon, hide the overlay or release media, and
 * refreshView posts the stored duration on the RxBus.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.TextViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.WordSummaryPagerAdapter;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;
import com.syrorio.raz.presenter.DurationPresenter;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.MediaPlayerUtils;
import com.syrorio.raz.util.event.FilterOption;
import com.syrorio.raz.view.RefreshViewCallback;

import app.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.WordCardEntity;

/**
 * Summary:单词课文-小结阶段
 */
public class WordSummaryActivity extends BaseLoadingActivity implements RefreshViewCallback,MediaPlayer.OnCompletionListener {

    /**
     * words is cast rather than copied, so the caller must pass an ArrayList; the extra keys must
     * match those read in initData.
     */
    public static void start(Context context, int bid, List<WordCardEntity> words,long duration,int eventId,String taskId) {
        Intent starter = new Intent(context, WordSummaryActivity.class);
        starter.putExtra("bid",bid);
        starter.putExtra("words", (ArrayList) words);
        starter.putExtra("duration", duration);
        starter.putExtra("eventId",eventId);
        starter.putExtra("taskId",taskId);
        context.startActivity(starter);
    }

    @Inject
    DurationPresenter presenter;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.clCover)
    ConstraintLayout clCover;
    @BindView(R.id.ivCoverClose)
    ImageView ivCoverClose;
    @BindView(R.id.rivCoverIllustration)
    RoundedImageView rivCoverIllustration;
    @BindView(R.id.tvCoverWord)
    TextView tvCoverWord;
    @BindView(R.id.ivCoverAudio)
    ImageView ivCoverAudio;
    @BindView(R.id.tvCoverParaphrase)
    TextView tvCoverParaphrase;


    private Animation hideAnimation;
    private Animation showAnimation;
    private WordSummaryPagerAdapter pagerAdapter;
    private WordCardEntity currentCard;

    /**
     * Kept as a field because refreshView posts it later, after initData has read it.
     */
    private long duration;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_word_summary;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);

        tvTitleTitle.setText("小结");

        // Defaults when extras are missing: bid 0, duration 0, eventId -1 and taskId null.
        int bid = getIntent().getIntExtra("bid",0);
        ArrayList<WordCardEntity> words = getIntent().getParcelableArrayListExtra("words");
        //学习时长
        duration = getIntent().getLongExtra("duration",0);
        int eventId = getIntent().getIntExtra("eventId",-1);
        String taskId = getIntent().getStringExtra("taskId");

        // Tab titles come from a string array resource, and the tab layout is tied to the pager
        // only after the pager has its adapter.
        String[] titles = getResources().getStringArray(R.array.book_word_tab_title);
        pagerAdapter = new WordSummaryPagerAdapter(getSupportFragmentManager(), words, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);

        showAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        presenter.submitDuration(bid,duration,eventId,taskId);
    }

    @OnClick({ R.id.tvFinish, R.id.ivCoverClose, R.id.ivCoverAudio })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvFinish:
                finish();
                break;
            case R.id.ivCoverClose:
                clCover.startAnimation(hideAnimation);
                clCover.setVisibility(View.GONE);
                break;
            case R.id.ivCoverAudio:
                // Without a pronunciation URL the click does nothing, which matches the gray icon
                // showCover sets. Tapping while audio plays stops it and restores the idle icon;
                // otherwise the wave drawable is set and playback starts.
                if(TextUtils.isEmpty(currentCard.wordPronunciation))
                    return;
                if(MediaPlayerUtils.isMediaPlaying()){
                    MediaPlayerUtils.stopMedia();
                    ivCoverAudio.setImageResource(R.mipmap.read_sound_n);
                }else {
                    ivCoverAudio.setImageResource(R.drawable.anim_quiz_sound_wave);
                    if (ivCoverAudio.getDrawable() instanceof AnimationDrawable){
                        ((AnimationDrawable) ivCoverAudio.getDrawable()).stop();
                    }
                    // This activity is passed in, and it implements
                    // MediaPlayer.OnCompletionListener.
                    MediaPlayerUtils.playUrl(currentCard.wordPronunciation, this);
                }
                break;

        }
    }

    @Override
    public void finish() {
        // Releases media through MediaPlayerUtils before the activity closes, whichever path calls
        // finish.
        MediaPlayerUtils.releaseMedia();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open cover by replaying the close button's click, so the same hide
        // animation and GONE state apply; only when no cover is shown does it leave the screen.
        if (clCover.isShown()) {
            ivCoverClose.callOnClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Runs when playback ends; the button returns to the idle icon, after any running frame
        // animation is stopped.
        if (ivCoverAudio.getDrawable() instanceof AnimationDrawable){
            ((AnimationDrawable) ivCoverAudio.getDrawable()).stop();
        }
        ivCoverAudio.setImageResource(R.mipmap.read_sound_n);
    }

    @Override
    public void refreshView() {
        // Posts the duration read in initData; here FilterOption(0) pairs with withDuration, while
        // the practice result screen posts FilterOption(1) with counts.
        RxBus.getInstance().post(new FilterOption(0).withDuration(duration));
    }

    public void showCover(WordCardEntity card) {
        // Stored first because the audio click reads currentCard.wordPronunciation.
        this.currentCard = card;
        clCover.setVisibility(View.VISIBLE);
        clCover.startAnimation(showAnimation);

        ImageUtils.loadImageOptionalCrop(this, card.pic, rivCoverIllustration,
                R.mipmap.def_video_item_cover, false);
        // The word text auto-sizes uniformly between 12 and 41 in steps of 1, with unit 2 being
        // TypedValue.COMPLEX_UNIT_SP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvCoverWord, 12, 41, 1, 2);
        tvCoverWord.setText(card.word);
        tvCoverParaphrase.setText(card.paraphrase);


        // The gray icon marks a word without audio, matching the early return in the audio click.
        if (TextUtils.isEmpty(card.wordPronunciation)) {
            ivCoverAudio.setImageResource(R.mipmap.read_sound_gray);
        }else {
            ivCoverAudio.setImageResource(R.mipmap.read_sound_n);
        }

    }
}
