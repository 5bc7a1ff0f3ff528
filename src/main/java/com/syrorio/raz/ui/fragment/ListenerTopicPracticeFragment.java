/*
 * Shows one listening quiz question: its title, a tappable voice icon when a cached recording
 * exists, and a list of answer options. Question data comes from the static quizList and bookId,
 * shared by every instance and read in initView, so they must be filled before the view is built;
 * the position argument picks the question. Tapping an option marks it in the adapter and reports
 * it to an OnAnswerListener, taken from the hosting QuizActivity if none was set. showTranslation
 * swaps the title between its text and its translation.
 */
package com.syrorio.raz.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.ReadingPracticeAdapter;
import com.syrorio.raz.ui.activity.QuizActivity;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.LyricDisplayUtils;
import com.syrorio.raz.util.TypefaceLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.entity.QuizEntity;
import raz.syrorio.razcommonlib.entity.TDataEntity;

public class ListenerTopicPracticeFragment extends BaseFragment {
    private static final String POSITION_KEY = "position";
    /**
     * Static and shared across instances; each index into it is preceded by a size check against
     * position, and nothing is shown or reported when the list is too short.
     */
    public static List<QuizEntity> quizList = new ArrayList<>();
    public static int bookId = 0;
    @BindView(R.id.weekly_mission_reading_practice_topic)
    public TextView tvTopic;
    @BindView(R.id.weekly_mission_reading_practice_list)
    public ListView mListView;
    @BindView(R.id.weekly_mission_reading_practice_voice)
    public ImageView ivTopic;
    private ReadingPracticeAdapter adapter;
    private int position;
    private OnAnswerListener answerListener;
    /**
     * Set to true on the first answered tap; nothing in this class sets it back.
     */
    private boolean answered = false;


    public static ListenerTopicPracticeFragment newInstance(int position) {
        ListenerTopicPracticeFragment fragment = new ListenerTopicPracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_listener_topic_practice;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        position = getArguments().getInt(POSITION_KEY);
        String dir = CachePaths.getCacheSubDir("/bookReading");
        // Builds the recording path, e.g. bookId 12 and position 3 give <bookReading cache
        // dir>/book_12_/quiz/q3.mp3.
        dir = dir + "/book_" + bookId + "_";
        final String path = dir + "/quiz/q" + position + ".mp3";
        File voice = new File(path);
        // Without the file the icon is INVISIBLE, so it keeps its space in the layout rather than
        // collapsing.
        if (voice.exists()) {
            ivTopic.setVisibility(View.VISIBLE);
            ivTopic.setOnClickListener(view -> {
                //播放语音
                ivTopic.setImageResource(R.drawable.anim_quiz_sound_wave);
                // The cast relies on anim_quiz_sound_wave, set on the line before, being an
                // animation drawable; the running animation and this fragment go to the sound
                // callback.
                AnimationDrawable animationDrawable = (AnimationDrawable) ivTopic.getDrawable();
                animationDrawable.start();
                LyricDisplayUtils.getInstance().setQuizVoice(getActivity(), path, new TopicSoundCallback(this, animationDrawable));
            });

        } else {
            ivTopic.setVisibility(View.INVISIBLE);
        }

        mListView.setOnItemClickListener((parent, view, position2, id) -> {
            // position2 is the tapped option, while the field position is the question index; a
            // question already listed as answered disables the list instead of changing the
            // choice.
            if (QuizActivity.answeredPositions.contains(ListenerTopicPracticeFragment.this.position)) {
                mListView.setEnabled(false);
            } else {
                adapter.setSelectedPosition(position2);
                answered = true;
                // The host activity is cast to QuizActivity, which implements OnAnswerListener,
                // and used only while it is not finishing.
                if (answerListener == null) {
                    QuizActivity activity = (QuizActivity) getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        answerListener = activity;
                    }
                }
                if (ListenerTopicPracticeFragment.quizList != null && ListenerTopicPracticeFragment.quizList.size() != 0) {
                    if (ListenerTopicPracticeFragment.quizList.size() > position) {
                        // Reports the question index, the option index, the option's TDataEntity
                        // and the answered flag.
                        answerListener.onQuizAnswer(position, position2, ListenerTopicPracticeFragment.quizList.get(position).tdata.get(position2), answered);
                    }
                }
            }
        });
        tvTopic.setTypeface(TypefaceLoader.getTypeface(5));
        if (quizList != null && quizList.size() > 0) {
            if (quizList.size() > position) {
                tvTopic.setText(quizList.get(position).import_title);
                List<TDataEntity> data = quizList.get(position).tdata;
                adapter = new ReadingPracticeAdapter(getActivity(), data, bookId, position);
                mListView.setAdapter(adapter);
            }
        }
    }

    /**
     * Sets the listener explicitly; when it is left null, the first tap falls back to the host
     * activity.
     */
    public void setOnAnswerListener(OnAnswerListener listener) {
        this.answerListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示翻译
     */
    public void showTranslation(boolean isTranslation) {
        // Does nothing when the view is unbound or the question index is out of range; otherwise
        // true shows import_translation and false restores import_title.
        if (tvTopic != null) {
            if (quizList != null && quizList.size() != 0) {
                if (quizList.size() > position) {
                    if (isTranslation) {
                        tvTopic.setText(quizList.get(position).import_translation);
                    } else {
                        tvTopic.setText(quizList.get(position).import_title);
                    }
                }
            }
        }
    }

    /**
     * Implemented by QuizActivity, which the item-click handler uses as the default receiver.
     */
    public interface OnAnswerListener {
        void onQuizAnswer(int quizPosition, int itemPosition, TDataEntity itemEntity, boolean answered);
    }

}
