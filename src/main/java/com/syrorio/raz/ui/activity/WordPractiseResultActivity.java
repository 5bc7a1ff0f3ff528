/*
 * Shows the outcome of a word practice round. start packs the answered options, the upload records
 * and the ids into an Intent. initData reads them back, asks the presenter to upload the results
 * and add the wrong words, shows the word count in a styled line and lists the options in a
 * RecyclerView. refreshList, the RefreshCallback hook, counts the options whose isAnswer flag is
 * set and posts that count with the total on the RxBus.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.WordOptionAdapter2;
import com.syrorio.raz.customview.EdgeSpaceItemDecoration;
import com.syrorio.raz.customview.MarginTextSpan;
import com.syrorio.raz.presenter.WordPractisePresenter;
import com.syrorio.raz.ui.bean.WordPractiseUpload;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.event.FilterOption;
import com.syrorio.raz.view.RefreshCallback;

import app.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.WordPractiseEntity;

/**
 * Summary:单词练习结果的界面
 */
public class WordPractiseResultActivity extends BaseLoadingActivity implements RefreshCallback {

    /**
     * The extra keys written here must match those read in initData; errorList and uploadList are
     * read back there as parcelable lists.
     */
    public static void start(Context context, ArrayList<WordPractiseEntity.QuestionOption> errorList, ArrayList<WordPractiseUpload> uploadList, int bid, int eventId, String taskId) {
        Intent starter = new Intent(context, WordPractiseResultActivity.class);
        starter.putExtra("correctErrorList",errorList);
        starter.putExtra("uploadList",uploadList);
        starter.putExtra("bid",bid);
        starter.putExtra("eventId",eventId);
        starter.putExtra("taskId",taskId);
        context.startActivity(starter);
    }

    @Inject
    WordPractisePresenter presenter;

    @BindView(R.id.tvWordCount)
    TextView tvWordCount;

    @BindView(R.id.rvPractiseContainer)
    RecyclerView rvPractiseContainer;

    @BindView(R.id.rootView)
    View rootView;

    private List<WordPractiseEntity.QuestionOption> correctErrorList;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_word_practise_result;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        setImmersiveFlags(true,false);
        // The view is attached before any upload or wrong-word call is made on the presenter.
        presenter.attachView(this);

        ImageUtils.setBackgroundFromResource(context,R.drawable.image_practise_result_bg,rootView);
        correctErrorList = getIntent().getParcelableArrayListExtra("correctErrorList");
        ArrayList<WordPractiseUpload> uploadList = getIntent().getParcelableArrayListExtra("uploadList");
        // Missing extras fall back to bid 0 and eventId -1, and taskId is null when absent.
        int bid = getIntent().getIntExtra("bid",0);
        int eventId = getIntent().getIntExtra("eventId",-1);
        String taskId = getIntent().getStringExtra("taskId");
        presenter.uploadPractise(bid,uploadList,eventId,taskId);

        presenter.addWrongWords(bid,correctErrorList);

        // The number starts right after the three-character prefix, so the span runs from index 3
        // for as many characters as the count has digits. With 12 words the text holds "12" at
        // indices 3 and 4, and the span ends at 5 (exclusive).
        SpannableString ss = new SpannableString("我学了" + correctErrorList.size() + "个单词");
        MarginTextSpan marginTextSpan = new MarginTextSpan(0xff2CBAFF, 20, 10.0F, 10.0F);
        ss.setSpan(marginTextSpan, 3, 3 + String.valueOf(correctErrorList.size()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWordCount.setText(ss);

        rvPractiseContainer.setLayoutManager(new LinearLayoutManager(this));

        // 25dp converted to pixels for the current screen density.
        EdgeSpaceItemDecoration spaceItemDecoration = new EdgeSpaceItemDecoration(ScreenUtil.dp2px(25.0F));
        rvPractiseContainer.addItemDecoration(spaceItemDecoration);

        WordOptionAdapter2 wordOptionAdapter2 = new WordOptionAdapter2(this, correctErrorList);
        rvPractiseContainer.setAdapter(wordOptionAdapter2);
    }

    @OnClick({R.id.tvFinish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvFinish:
                finish();
                break;

        }
    }

    /**
     * Counts the options flagged isAnswer and posts that count with the list size; for example, 10
     * options with 7 flagged post withCounts(7, 10).
     */
    @Override
    public void refreshList() {
        int size = 0;
        for (WordPractiseEntity.QuestionOption entity : correctErrorList) {
            if(entity.isAnswer){
                size++;
            }
        }

        RxBus.getInstance().post(new FilterOption(1).withCounts(size,correctErrorList.size()));
    }

}
