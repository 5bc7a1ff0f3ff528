/*
 * Shows a student's books as two kinds of row, each item wrapping a TaskEntity: learning rows and
 * finished rows, each with its own layout. Both kinds pick a portrait or landscape cover block
 * from the book's subject and orientation. Both also attach a cancel button that posts a
 * BookCancelEvent through RxBus, carrying the book id and the row's index. Learning rows show
 * reading progress from score_detail, and finished rows show read and quiz scores. checkedStates
 * holds per-row flags that fill or empty a progress bar when the row's index is in range.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.bean.SubjectLearnItem;
import com.syrorio.raz.util.TimeUtils;
import com.syrorio.raz.util.event.BookCancelEvent;

import app.util.RxBus;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.ScoreInfoEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public class SubjectLearnAdapter extends MultipleItemAdapter<SubjectLearnItem> {
    /**
     * Indexed by adapter position minus one; a true flag sets the row's bar to 100 and false sets
     * it to 0, and indices outside the range are not read.
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    /**
     * SUBJECT_LEARNED items use the finished-task layout and SUBJECT_LEARNING items use the
     * learning layout.
     */
    public SubjectLearnAdapter(Context context) {
        super(context, new ArrayList<>());
        putLayoutRes(SubjectLearnItem.SUBJECT_LEARNED, R.layout.item_task_finish);
        putLayoutRes(SubjectLearnItem.SUBJECT_LEARNING, R.layout.item_mybooks_learning);
    }

    //学习中的作业不展示分数
    @Override
    protected void bindItem(@NonNull BaseViewHolder holder, @NonNull SubjectLearnItem item) {
        if (item == null)
            return;
        // getData must return a TaskEntity for every item, or this cast throws ClassCastException.
        TaskEntity data = (TaskEntity) item.getData();
        // Any item type other than SUBJECT_LEARNING is bound as a finished task.
        if (item.getItemType()== SubjectLearnItem.SUBJECT_LEARNING) {//正在学习的作业
            BookDetailEntity book_detail = data.book_detail;
            ScoreInfoEntity score_detail = data.score_detail;

            holder.setVisible(R.id.rlPB, false);
            // With no book_detail, both progress bars and the score row are hidden and binding
            // stops before any title, cover or cancel button is set.
            if (book_detail == null) {//详情可能为空
                holder.setVisible(R.id.porPro, false);
                holder.setVisible(R.id.proLandscape, false);
                holder.setVisible(R.id.llScore, false);
                return;
            }
            // update_time is put in month-day form and then passed to formatTime; with no
            // score_detail the time text is blanked.
            if (score_detail != null) {//更新时间
                holder.setText(R.id.tvTime, TimeUtils.formatTime(TimeUtils.formatMonthDayTime(score_detail.update_time), false));
            } else {
                holder.setText(R.id.tvTime, "");
            }

            // Building the text with "" + makes the subject check match 1 whatever subject's type;
            // subject 1 or orientation 1 selects the portrait block, and anything else selects the
            // landscape block.
            holder.setText(R.id.textTitle, book_detail.book_name);
            // subject为1 或 orientation为1时, 按竖屏样式显示
            if ("1".equals("" + book_detail.subject) || book_detail.orientation == 1) {
                holder.setVisible(R.id.rPortRoot, true);
                holder.setInvisible(R.id.rLandRoot, false);
                holder.loadImage(R.id.imgPortPic, book_detail.pic);
                holder.setVisible(R.id.ivPortLock, book_detail.is_locked == 1);
                ProgressBar porPro = (ProgressBar) holder.findView(R.id.porPro);
                // progress is text. "100" blanks the label and hides the bar; otherwise the label
                // shows progress plus "%" and the bar takes the parsed number, so "45" gives 45%
                // and 45. A non-empty progress must be an integer string for parseInt.
                if (score_detail != null) {
                    if ("100".equals(score_detail.progress)) {
                        holder.setText(R.id.tvBookReadingPro, "");
                        porPro.setVisibility(View.INVISIBLE);
                    } else {
                        holder.setText(R.id.tvBookReadingPro, score_detail.progress + "%");
                        if (TextUtils.isEmpty(score_detail.progress)) {
                            porPro.setProgress(0);
                        } else {
                            porPro.setProgress(Integer.parseInt(data.score_detail.progress));
                        }
                        porPro.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without score_detail the label reads 0% and the bar is emptied, while its
                    // visibility is left as it was.
                    holder.setText(R.id.tvBookReadingPro, "0%");
                    porPro.setProgress(0);
                }
                holder.setVisible(R.id.ivPortNewFlag, data.book_detail.is_new == 1);
            } else {
                holder.setVisible(R.id.rPortRoot, false);
                holder.setInvisible(R.id.rLandRoot, true);
                holder.loadImage(R.id.imgLandPic, book_detail.pic);
                holder.setVisible(R.id.ivLandLock, book_detail.is_locked == 1);
                // The same progress rules as the portrait block, applied to the landscape bar.
                ProgressBar proLandscape = (ProgressBar) holder.findView(R.id.proLandscape);
                if (score_detail != null) {
                    if ("100".equals(score_detail.progress)) {
                        holder.setText(R.id.tvBookReadingPro, "");
                        proLandscape.setVisibility(View.INVISIBLE);
                    } else {
                        holder.setText(R.id.tvBookReadingPro, score_detail.progress + "%");
                        if (TextUtils.isEmpty(score_detail.progress)) {
                            proLandscape.setProgress(0);
                        } else {
                            proLandscape.setProgress(Integer.parseInt(score_detail.progress));
                        }
                        proLandscape.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.setText(R.id.tvBookReadingPro, "0%");
                    proLandscape.setProgress(0);
                }
                holder.setVisible(R.id.ivLandNewFlag, data.book_detail.is_new == 1);
            }
            holder.setVisible(R.id.imgCancel, true);
            // The index is one less than the adapter position, so adapter position 3 maps to index
            // 2 in both the cancel event and checkedStates, fixed at bind time.
            int position = holder.getAdapterPosition() - 1;
            holder.setOnClickListener(R.id.imgCancel, v -> {
                RxBus.getInstance().post(new BookCancelEvent(data.book_detail.bid + "", position));
            });

            // A flag is read only while position is below size minus one, so with 4 flags indices
            // 0 to 2 are read and index 3 is not.
            if (position < checkedStates.size() - 1) {//防止越界
                boolean checked = checkedStates.get(position);
                ProgressBar pro_task = (ProgressBar) holder.findView(R.id.pbMyBookLearning);
                if (checked) {
                    pro_task.setProgress(100);
                } else {
                    pro_task.setProgress(0);
                }
            }
            // These run last for every learning row, so whatever the progress code above set, both
            // cover bars and the score row end up hidden.
            holder.setVisible(R.id.porPro, false);
            holder.setVisible(R.id.proLandscape, false);
            holder.setVisible(R.id.llScore, false);
        } else {//完成的作业
            bindFinishedTask(holder, data);
        }
    }

    /**
     * Fills a finished row in this order: score texts, cover block, cancel button, progress flag,
     * then a second score pass that overwrites the first.
     */
    protected void bindFinishedTask(@NonNull BaseViewHolder holder, @NonNull TaskEntity entity) {
        BookDetailEntity book_detail = entity.book_detail;
        if (entity == null || book_detail == null) {
            return;
        }
        ScoreInfoEntity score_detail = entity.score_detail;

        // The read score goes through parseInt0 with a 分 suffix, and the quiz text shows
        // quiz_score over the quiz count, e.g. "3/5", or "-/-" when the book has no quiz items.
        if (score_detail != null && !TextUtils.isEmpty(String.valueOf(score_detail.read_score))) {//作业分数
            holder.setText(R.id.tvScore, StringUtils.parseInt0(entity.score_detail.read_score + "") + "分");
            if (entity.book_detail.quiz.size() > 0) {//测试分数
                holder.setText(R.id.tvQuizPercent, entity.score_detail.quiz_score + "/" + entity.book_detail.quiz.size());
            } else {
                holder.setText(R.id.tvQuizPercent, "-/-");
            }
        }

        // Here the score row is shown only for score subject "3"; the later block can still show
        // it when the book has quiz items.
        if (score_detail != null && "3".equals(entity.score_detail.subject)) {
            holder.setVisible(R.id.llScore, true);
        } else {
            holder.setVisible(R.id.llScore, false);
        }

        holder.setVisible(R.id.rlDownload, false);
        // Uses the same time formatting as learning rows, and a blank time when score_detail is
        // missing.
        holder.setText(R.id.tvTime, score_detail != null ? TimeUtils.formatTime(TimeUtils.formatMonthDayTime(entity.score_detail.update_time), false) : "");

        holder.setText(R.id.textTitle, entity.book_detail.book_name);
        // subject为1 或 orientation为1时, 按竖屏样式显示
        if ("1".equals("" + book_detail.subject) || book_detail.orientation == 1) {
            holder.setVisible(R.id.rPortRoot, true);
            holder.setVisible(R.id.rLandRoot, false);
            holder.setText(R.id.textPortTitle, book_detail.book_name);
            holder.loadImage(R.id.imgPortPic, book_detail.pic);
            holder.setVisible(R.id.ivPortLock, book_detail.is_locked == 1);
            holder.setVisible(R.id.ivPortNewFlag, book_detail.is_new == 1);
            holder.setVisible(R.id.iv_portbook_readed, false);
        } else {
            holder.setVisible(R.id.rPortRoot, false);
            holder.setVisible(R.id.rLandRoot, true);
            holder.setText(R.id.textLandTitle, book_detail.book_name);
            holder.loadImage(R.id.imgLandPic, book_detail.pic);
            holder.setVisible(R.id.ivLandLock, book_detail.is_locked == 1);
            holder.setVisible(R.id.ivLandNewFlag, book_detail.is_new == 1);
            holder.setVisible(R.id.iv_landbook_readed, false);
        }
        holder.setVisible(R.id.imgCancel, true);
        int position = holder.getAdapterPosition() - 1;
        holder.setOnClickListener(R.id.imgCancel, v -> {
            RxBus.getInstance().post(new BookCancelEvent(entity.book_detail.bid + "", position));
        });
        // Unlike learning rows, every index below size is read here, so 4 flags allow indices 0 to
        // 3.
        if (position < checkedStates.size()) {//防止越界
            boolean checked = checkedStates.get(position);
            ProgressBar pro_task = (ProgressBar) holder.findView(R.id.pb);
            if (checked) {
                pro_task.setProgress(100);
            } else {
                pro_task.setProgress(0);
            }
        }

        // Because this runs after the earlier score code, when score_detail is present tvScore
        // ends as read_score cast to int with no suffix (87.6 becomes 87), and an empty quiz_score
        // shows "-/-".
        if (entity.score_detail != null) {
            holder.setText(R.id.tvScore, String.valueOf((int) entity.score_detail.read_score));
            if (entity.book_detail.quiz.size() > 0) {
                holder.setVisible(R.id.llScore, true);
                if (TextUtils.isEmpty(entity.score_detail.quiz_score)) {
                    holder.setText(R.id.tvQuizPercent, "-/-");
                } else {
                    holder.setText(R.id.tvQuizPercent, entity.score_detail.quiz_score + "/" + entity.book_detail.quiz.size());
                }
            } else {
                holder.setText(R.id.tvQuizPercent, "-/-");
            }
        }
    }

    /**
     * Payload-only updates leave these rows unchanged.
     */
    @Override
    protected void bindItemWithPayloads(BaseViewHolder holder, SubjectLearnItem item, List<Object> payLoads) {
    }

}
