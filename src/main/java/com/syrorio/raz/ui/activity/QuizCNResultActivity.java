/*
 * Shows the result of a book quiz. It reads the book detail and an activity id from the launching
 * intent. It counts the answers flagged correct to choose a success or fail header image at a 60%
 * threshold, and lays out every quiz entry in a three-column grid. Its two buttons either reopen
 * the quiz screen for the same book and activity id, or close this screen.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.GridSpacingItemDecoration;
import com.syrorio.raz.adapter.QuizResultAdapter;
import com.syrorio.raz.util.ScreenUtil;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.QuizEntity;

public class QuizCNResultActivity extends BaseActivity {

    @BindView(R.id.ivTitleImage)
    ImageView ivTitleImage;
    @BindView(R.id.tvBookName)
    TextView tvBookName;
    @BindView(R.id.rvResultGrid)
    RecyclerView rvResultGrid;

    List<QuizEntity> quizList;

    BookDetailEntity bookDetail;
    int actId;

    /**
     * The extra keys "bookDetail" and "act_id" must match the keys that initData reads back.
     */
    public static void launch(Context context, BookDetailEntity bookDetail, int actId) {
        Intent intent = new Intent(context, QuizCNResultActivity.class);
        intent.putExtra("bookDetail", bookDetail);
        intent.putExtra("act_id", actId);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_quiz_cn_result;
    }

    @Override
    protected void initData() {
        bookDetail = getIntent().getParcelableExtra("bookDetail");
        // -1 is used when the caller supplied no "act_id". The value is passed on unchanged when
        // the user opens the quiz screen again.
        actId = getIntent().getIntExtra("act_id", -1);
        tvBookName.setText(bookDetail.book_name);
        quizList = bookDetail.quiz;
        // Both counts are floats, so the division below is not integer division. With an empty
        // quiz list, 0/0 gives NaN, the comparison with 0.6 is false, and the fail image is shown.
        float wholeCount = quizList.size();
        float correctCount = 0f;
        for (QuizEntity quizEntity : quizList) {
            if (quizEntity.is_yes == 1) {
                correctCount++;
            }
        }
        // For example, 3 correct out of 5 gives 0.6, which meets the threshold and shows the
        // success image. 2 out of 5 gives 0.4 and shows the fail image.
        float percent = correctCount / wholeCount;
        if (percent >= 0.6) {
            ivTitleImage.setImageResource(R.drawable.icon_quiz_cn_result_success);
        } else {
            ivTitleImage.setImageResource(R.drawable.icon_quiz_cn_result_fail);
        }
        rvResultGrid.setLayoutManager(new GridLayoutManager(this, 3));
        rvResultGrid.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(30.0F), ScreenUtil.dp2px(20.0F), false));
        QuizResultAdapter adapter = new QuizResultAdapter(this, quizList);
        rvResultGrid.setAdapter(adapter);
    }

    @OnClick({R.id.tvResolution, R.id.tvBack})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvResolution: //查看解析
                // Reopens QuizCNActivity with the same book and activity id, passing 1 as its last
                // argument.
                QuizCNActivity.start(context, bookDetail, actId, 1);
                break;
            case R.id.tvBack: //返回
                finish();
                break;
        }
    }
}
