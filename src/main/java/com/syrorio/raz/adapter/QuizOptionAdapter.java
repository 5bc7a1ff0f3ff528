/*
 * Shows the options of one quiz question and tracks which ones the learner picks. In select mode,
 * selectOption toggles options, keeping a single-answer question to at most one pick, then writes
 * back into the quiz whether anything is picked and whether the picks exactly match the correct
 * options. In review mode taps do nothing and rows are coloured to show right picks, wrong picks
 * and correct options. The picked list is the same object the quiz holds, so the quiz sees each
 * change as it happens.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrorio.raz.R;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.entity.QuizEntity;
import raz.syrorio.razcommonlib.entity.TDataEntity;

public class QuizOptionAdapter extends BaseRecyclerAdapter<TDataEntity> {

    public static final int MODE_SELECT = 0;        //选择模式
    public static final int MODE_REVIEW = 1;        //回顾模式

    /**
     * Handed to quiz.selectedAnswer in the constructor; it must be changed in place, not replaced,
     * or the quiz stops seeing the picks.
     */
    private List<TDataEntity> selectedList = new ArrayList<>();

    private int mode;   //模式

    QuizEntity quiz;

    public QuizOptionAdapter(Context context, QuizEntity quiz, int mode) {
        super(context, R.layout.item_quiz_cn, new ArrayList<>());
        this.mode = mode;
        this.quiz = quiz;
        // The quiz's selectedAnswer now refers to this adapter's list, empty at first, replacing
        // whatever list the quiz held before.
        quiz.selectedAnswer = selectedList;
    }

    //判断多选中所有的都是正确的
    private boolean isAllCorrect(QuizEntity quiz) {
        // Exact-match test: the pick count must equal the correct count and every pick must be a
        // correct option; e.g. correct {A,C}: picks {A,C} pass, {A,B} fail on B, {A} fails on
        // size. With no correct options and no picks the result is true.
        List<TDataEntity> correctList = collectCorrectAnswers(quiz);
        if (selectedList.size() == correctList.size()) {
            for (TDataEntity it : selectedList) {
                if (!it.is_answer) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    //判断是否是单选题
    private boolean hasSingleAnswer(QuizEntity quiz) {
        // Exactly one option flagged as an answer means single choice; zero or several send
        // selectOption down the multi-pick path.
        int count = 0;
        for (TDataEntity item : quiz.tdata) {
            if (item.is_answer) {
                count++;
            }
        }
        return count == 1;
    }

    @Override
    protected void bindItem(BaseViewHolder helper, TDataEntity item) {
        View convertView = helper.findView(R.id.root);
        bindItemState(convertView, item);

        helper.setText(R.id.tvOrder, StringUtils.indexToLetter(helper.getLayoutPosition()) + ".");
        helper.setText(R.id.tvTitle, item.title);
    }

    /**
     * 根据当前状态绑定布局
     */
    private void bindItemState(View view, TDataEntity item) {
        TextView tvOrder = (TextView) view.findViewById(R.id.tvOrder);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        ImageView ivState = (ImageView) view.findViewById(R.id.ivState);
        if (mode == MODE_SELECT) {
            if (item.isChose) {
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_quiz_cn_selected));
                tvOrder.setTextColor(context.getResources().getColor(R.color.color_2cb9ff));
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_2cb9ff));
            } else {
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_quiz_cn_normal));
                tvOrder.setTextColor(context.getResources().getColor(R.color.color_666666));
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_666666));
            }
        } else {
            // Review mode: a correct option gets the right style and icon whether or not it was
            // picked, a picked wrong option gets the error style, and an unpicked wrong option is
            // plain with the state icon hidden.
            if (item.isChose) {
                if (item.is_answer) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.bg_quiz_cn_right));
                    tvOrder.setTextColor(context.getResources().getColor(R.color.color_37bd8c));
                    tvTitle.setTextColor(context.getResources().getColor(R.color.color_37bd8c));
                    ivState.setVisibility(View.VISIBLE);
                    ivState.setImageResource(R.mipmap.icon_quiz_state_right);
                } else {
                    view.setBackground(context.getResources().getDrawable(R.drawable.bg_quiz_cn_error));
                    tvOrder.setTextColor(context.getResources().getColor(R.color.color_ef3e3e));
                    tvTitle.setTextColor(context.getResources().getColor(R.color.color_ef3e3e));
                    ivState.setVisibility(View.VISIBLE);
                    ivState.setImageResource(R.mipmap.icon_quiz_state_error);
                }
            } else {
                if (item.is_answer) {
                    view.setBackground(context.getResources().getDrawable(R.drawable.bg_quiz_cn_right));
                    tvOrder.setTextColor(context.getResources().getColor(R.color.color_37bd8c));
                    tvTitle.setTextColor(context.getResources().getColor(R.color.color_37bd8c));
                    ivState.setVisibility(View.VISIBLE);
                    ivState.setImageResource(R.mipmap.icon_quiz_state_right);
                } else {
                    view.setBackground(context.getResources().getDrawable(R.drawable.bg_quiz_cn_normal));
                    tvOrder.setTextColor(context.getResources().getColor(R.color.color_666666));
                    tvTitle.setTextColor(context.getResources().getColor(R.color.color_666666));
                    ivState.setVisibility(View.GONE);
                }
            }
        }
    }

    //收集正确答案
    private List<TDataEntity> collectCorrectAnswers(QuizEntity quiz) {
        List<TDataEntity> correctAnswer = new ArrayList<>();
        for (TDataEntity item : quiz.tdata) {
            if (item.is_answer) {
                correctAnswer.add(item);
            }
        }
        return correctAnswer;
    }

    /**
     * Does nothing unless mode is MODE_SELECT; posIndex must be a valid index into items.
     */
    public void selectOption(View view, int posIndex){
        TDataEntity item = items.get(posIndex);
        if (mode == MODE_SELECT){
            if (hasSingleAnswer(quiz)) {         //如果是单选题
                // Tapping the already-picked option of a single-answer question clears it, leaving
                // nothing picked.
                if (item.isChose){
                    item.isChose = false;
                    selectedList.remove(item);
                }else{
                    // A new pick is added, then every other item is removed from the list and
                    // isChose is set true only at posIndex; e.g. with B picked, tapping D leaves
                    // the list as [D].
                    selectedList.add(item);
                    for (int i = 0; i < items.size(); i++) {
                        if (i!=posIndex){
                            selectedList.remove(items.get(i));
                        }
                        items.get(i).isChose = posIndex==i;
                    }
                }
            } else {
                // Multi-answer path: a plain toggle of the tapped option, mirrored into the list.
                item.isChose = !item.isChose;
                if (item.isChose) {
                    selectedList.add(item);
                }else {
                    selectedList.remove(item);
                }
            }
            // Both flags are recomputed after each tap; is_yes is 1 only when the picks exactly
            // match the correct options.
            quiz.is_Choose = selectedList.size() > 0;
            quiz.is_yes = isAllCorrect(quiz) ? 1 : 0;
            notifyDataSetChanged();
        }

    }
}
