/*
 * Shows a swipeable pager of word cards passed in the launching intent. The title shows the
 * position as "current/total", and each card's pronunciation plays when its page is selected; the
 * first card plays after a short delay. The last and next buttons move one page at a time.
 * Pressing next on the final page opens WordSummaryActivity with the elapsed seconds and closes
 * this screen. currentPosition, set by page changes, is what the audio callbacks use to find the
 * fragment to animate or reset. Back and the title back button both ask for confirmation, and
 * finish always releases the media player.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.WordCardPagerAdapter;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.ui.fragment.WordCardFragment;
import com.syrorio.raz.util.MediaPlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import raz.syrorio.razcommonlib.entity.WordCardEntity;

public class WordCardActivity extends BaseActivity implements ViewPager.OnPageChangeListener, MediaPlayer.OnCompletionListener {


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvLast)
    TextView tvLast;
    @BindView(R.id.tvNext)
    TextView tvNext;

    private WordCardPagerAdapter adapter;

    private List<WordCardEntity> cards;
    /**
     * Updated only in onPageSelected. It starts at 0, which matches the first page shown.
     */
    private int currentPosition;


    private int bid;
    private int eventId;
    private String taskId;
    /**
     * Holds the start time in epoch seconds. It is overwritten with the elapsed duration just
     * before the summary opens.
     */
    private long startTimeSeconds;

    /**
     * The words list travels as a parcelable array list extra and is read back with
     * getParcelableArrayListExtra in initData.
     */
    public static void start(Context context, int bid, ArrayList<WordCardEntity> words, int eventId, String taskId) {
        Intent starter = new Intent(context, WordCardActivity.class);
        starter.putExtra("bid", bid);
        starter.putExtra("words", words);
        starter.putExtra("eventId", eventId);
        starter.putExtra("taskId", taskId);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        startTimeSeconds = System.currentTimeMillis() / 1000;
        bid = getIntent().getIntExtra("bid", 0);
        cards = getIntent().getParcelableArrayListExtra("words");
        // A missing eventId becomes -1 and a missing bid becomes 0. Both are passed on to the
        // summary unchanged.
        eventId = getIntent().getIntExtra("eventId", -1);
        taskId = getIntent().getStringExtra("taskId");

        tvTitleTitle.setText("词汇卡片");
        tvTitleLeft.setVisibility(View.VISIBLE);

        // If no card list was passed, no adapter or page listener is set up.
        if (cards != null) {
            tvTitleLeft.setText(String.format(Locale.CHINA, "1/%d", cards.size()));

            //如果只有一个单词, 那么最后一个单词显示小结
            if (cards.size() == 1) {
                // onPageSelected does not fire for the page shown first, so a single-card list
                // needs its summary label set here.
                tvNext.setText("小结");
            }

            adapter = new WordCardPagerAdapter(getSupportFragmentManager(), cards);
            viewPager.setAdapter(adapter);

            // Keeps up to three pages on each side of the current page alive.
            viewPager.setOffscreenPageLimit(3);
            viewPager.addOnPageChangeListener(WordCardActivity.this);
            // The first page's pronunciation is started here, because the page listener is not
            // called for it.
            viewPager.postDelayed(() -> {
                if (cards != null && cards.size() > 0) {
                    WordCardEntity card = cards.get(currentPosition);

                    if (!TextUtils.isEmpty(card.wordPronunciation)) {
                        playPronunciation(card.wordPronunciation);
                    }
                }
            }, 200);
        }
    }

    @OnClick({R.id.ivTitleBack, R.id.tvLast, R.id.tvNext})
    public void click(View view) {
        int currentItem = viewPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.ivTitleBack:
                showExitDialog();
                break;
            case R.id.tvLast:
                if (currentItem > 0) {
                    viewPager.setCurrentItem(currentItem - 1, true);
                }
                break;
            case R.id.tvNext:
                // With 5 cards the last index is 4, so tapping next on item 4 opens the summary
                // instead of paging.
                if (currentItem < cards.size() - 1) {
                    viewPager.setCurrentItem(currentItem + 1, true);
                } else {
                    //进入小结页面
                    startTimeSeconds = Math.abs((System.currentTimeMillis() / 1000) - startTimeSeconds);
                    WordSummaryActivity.start(WordCardActivity.this, bid, cards, startTimeSeconds, eventId, taskId);
                    finish();
                }
                break;
        }
    }

    private void showExitDialog() {
        DialogFactory.showWordPageExit(WordCardActivity.this, new DialogFactory.DialogCallback() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        }).show();

    }

    @Override
    public void finish() {
        // Runs on every exit path, including confirming the exit dialog and moving on to the
        // summary, so audio never keeps playing after the screen closes.
        MediaPlayerUtils.releaseMedia();
        super.finish();
    }

    /**
     * The callback looks up the fragment at currentPosition when it runs and starts its animation,
     * so it acts on whichever page is current at that moment.
     */
    public void playPronunciation(String url) {
        MediaPlayerUtils.playUrl(url, WordCardActivity.this, mp -> {
            ((WordCardFragment) adapter.instantiateItem(viewPager, currentPosition)).playAnimation();
        });
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_word_card;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // position counts from zero, so the 3rd of 5 cards (position 2) shows "3/5".
        tvTitleLeft.setText(String.format(Locale.CHINA, "%1$d/%2$d", position + 1, cards.size()));

        // On the first page the last button gets a different background from every other page.
        if (position == 0) {
            tvLast.setBackgroundResource(R.drawable.round_fill_eeeff5_r25);
        } else {
            tvLast.setBackgroundResource(R.drawable.round_fill_2cbaff);
        }

        // The final page relabels next as the summary button; every other page restores the normal
        // label.
        if (position == cards.size() - 1) {
            tvNext.setText("小结");
        } else {
            tvNext.setText(R.string.word_card_next_one);
        }

        WordCardEntity card = cards.get(position);

        if (!TextUtils.isEmpty(card.wordPronunciation)) {
            playPronunciation(card.wordPronunciation);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stops the player and resets the audio icon of the fragment at currentPosition.
        MediaPlayerUtils.stopMedia();
        ((WordCardFragment) adapter.instantiateItem(viewPager, currentPosition)).resetAudioIcon();
    }
}
