/*
 * Shows one word card (picture, word, paraphrase and an audio icon) from a WordCardEntity passed
 * in the arguments. Tapping the icon asks the host WordCardActivity to play the pronunciation, and
 * playAnimation and resetAudioIcon switch the icon between its animated and idle images. When the
 * fragment stops being visible to the user, setUserVisibleHint puts the icon back to idle, grey
 * when the entity has no pronunciation.
 */
package com.syrorio.raz.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.widget.TextViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;
import com.syrorio.raz.ui.activity.WordCardActivity;
import com.syrorio.raz.util.ImageUtils;

import raz.syrorio.razcommonlib.entity.WordCardEntity;

public class WordCardFragment extends BaseFragment {
    @BindView(R.id.rivIllustration)
    RoundedImageView rivIllustration;
    @BindView(R.id.tvWord)
    TextView tvWord;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.tvParaphrase)
    TextView tvParaphrase;
    private WordCardEntity entity;

    /**
     * The "entity" key must match the key that initView reads.
     */
    public static WordCardFragment newInstance(WordCardEntity wordCardEntity) {

        Bundle args = new Bundle();

        WordCardFragment fragment = new WordCardFragment();
        args.putParcelable("entity", wordCardEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        // entity is first set here, so callbacks that run before initView see it as null.
        entity = getArguments().getParcelable("entity");
        ImageUtils.loadImageOptionalCrop(context, entity.pic, rivIllustration, R.mipmap.def_video_item_cover, false);
        // The word text shrinks in steps of 1 between 41 and 12 to fit; unit 2 is
        // TypedValue.COMPLEX_UNIT_SP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvWord, 12, 41, 1, 2);
        tvWord.setText(entity.word);
        tvParaphrase.setText(entity.paraphrase);
        // The grey icon marks a card with nothing to play. click checks the same condition, so
        // tapping a grey icon does nothing.
        if (TextUtils.isEmpty(entity.wordPronunciation)) {
            ivAudio.setImageResource(R.mipmap.read_sound_gray);
        } else {
            ivAudio.setImageResource(R.mipmap.read_sound_n);
        }
    }

    @OnClick(R.id.ivAudio)
    public void click(View view) {
        if (view.getId() == R.id.ivAudio) {
            if (!TextUtils.isEmpty(entity.wordPronunciation)) {
                ((WordCardActivity) getActivity()).playPronunciation(entity.wordPronunciation);
            }
        }
    }

    /**
     * The animation starts only if the drawable inflates as an AnimationDrawable. It keeps running
     * until resetAudioIcon or setUserVisibleHint replaces the image.
     */
    public void playAnimation() {
        ivAudio.setImageResource(R.drawable.anim_quiz_sound_wave);
        Drawable drawable = ivAudio.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            final AnimationDrawable ad = (AnimationDrawable) drawable;
            ad.start();
        }
    }

    /**
     * 复位音频图标
     */
    public void resetAudioIcon() {
        // The null check lets callers use this after the views have been unbound.
        if (ivAudio != null)
            ivAudio.setImageResource(R.mipmap.read_sound_n);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The icon is reset only when the fragment becomes hidden. A null entity means initView
        // has not run, so there is no card state to restore.
        if (!isVisibleToUser && entity != null) {
            if (TextUtils.isEmpty(entity.wordPronunciation)) {
                ivAudio.setImageResource(R.mipmap.read_sound_gray);
            } else {
                ivAudio.setImageResource(R.mipmap.read_sound_n);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_card;
    }

}
