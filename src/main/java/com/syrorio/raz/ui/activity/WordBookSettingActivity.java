/*
 * Settings screen for the word book. initData loads the sort type, the paraphrase switch, the
 * review order and the review count from the injected UserPrefs and shows them. The user changes
 * them through option pickers, which are built on first use and then reused, or through the
 * switch. Each change is written back to UserPrefs at once. On finish the sort type and paraphrase
 * flag are compared with the values captured in initData, and a CategoryItem is posted on RxBus
 * only when either differs. Review order and count changes are saved but not announced, and
 * settings must be injected in initViews before initData reads it.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.syrorio.raz.R;
import com.syrorio.raz.util.event.CategoryItem;
import com.syrorio.raz.util.UserPrefs;

import app.util.RxBus;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class WordBookSettingActivity extends BaseActivity {

    @BindView(R.id.tvSortType)
    TextView tvSortType;
    @BindView(R.id.sbShowParaphrase)
    SwitchButton sbShowParaphrase;
    @BindView(R.id.tvReviewOrder)
    TextView tvReviewOrder;
    @BindView(R.id.tvReviewCount)
    TextView tvReviewCount;

    @Inject
    UserPrefs settings;

    /**
     * Each picker is null until its row is first tapped, then kept so later taps reuse it.
     */
    private OptionsPickerView reviewOrderPicker;

    private List<String> reviewOrderNames;
    private int reviewOrderIndex;

    private OptionsPickerView reviewCountPicker;
    private List<String> reviewCountOptions;
    private int reviewCount;

    private OptionsPickerView sortTypePicker;
    private List<String> sortTypeNames;
    /**
     * 排序方式
     */
    private int sortTypeIndex;
    /**
     * Value from initData, compared in finish to decide whether an update event is needed.
     */
    private int initialSortTypeIndex;


    private boolean showParaphrase;
    /**
     * Starting switch state, compared in finish the same way as initialSortTypeIndex.
     */
    private boolean initialShowParaphrase;

    public static void start(Context context) {
        Intent starter = new Intent(context, WordBookSettingActivity.class);
        context.startActivity(starter);
    }


    /**
     * Each row opens its own picker. The clWordCount row goes to resetSystemUi, which shows the
     * review count picker.
     */
    @OnClick({R.id.clSortType, R.id.clWordOrder, R.id.clWordCount})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.clSortType:
                showSortTypePicker();
                break;
            case R.id.clWordOrder:
                showReviewOrderPicker();
                break;
            case R.id.clWordCount:
                resetSystemUi();
                break;

        }
    }

    /**
     * Builds the count picker once and maps picker positions 0, 1 and 2 to counts 10, 20 and 30.
     * For example, choosing the second row sets reviewCount to 20, shows "20个" and saves 20. Any
     * other position keeps the old count but still saves and redraws it.
     */
    private void resetSystemUi() {
        if (reviewCountPicker == null) {
            reviewCountPicker = new OptionsPickerBuilder(WordBookSettingActivity.this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    reviewCount = 10;
                } else if (options1 == 1) {
                    reviewCount = 20;
                } else if (options1 == 2) {
                    reviewCount = 30;
                }
                updateReviewCountText();
                settings.setWordReviewCount(reviewCount);

            }).build();
            // The options come from reviewCountOptions, which initData fills, so the picker cannot
            // be opened before initData has run.
            reviewCountPicker.setPicker(reviewCountOptions);
        }
        // Preselects the row that matches the current count. A stored count other than 10, 20 or
        // 30 makes no preselection.
        if (reviewCount == 10) {
            reviewCountPicker.setSelectOptions(0);
        } else if (reviewCount == 20) {
            reviewCountPicker.setSelectOptions(1);
        } else if (reviewCount == 30) {
            reviewCountPicker.setSelectOptions(2);
        }
        reviewCountPicker.show();

    }

    private void showReviewOrderPicker() {
        if (reviewOrderPicker == null) {
            reviewOrderPicker = new OptionsPickerBuilder(WordBookSettingActivity.this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                reviewOrderIndex = options1;
                updateReviewOrderText();
                settings.setWordReviewOrder(reviewOrderIndex);

            }).build();
            reviewOrderPicker.setPicker(reviewOrderNames);
        }

        reviewOrderPicker.setSelectOptions(reviewOrderIndex);
        reviewOrderPicker.show();

    }

    private void showSortTypePicker() {

        if (sortTypePicker == null) {
            sortTypePicker = new OptionsPickerBuilder(WordBookSettingActivity.this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                sortTypeIndex = options1;
                updateSortTypeText();
                settings.setWordSortType(sortTypeIndex);

            }).build();
            sortTypePicker.setPicker(sortTypeNames);
        }

        sortTypePicker.setSelectOptions(sortTypeIndex);
        sortTypePicker.show();
    }


    @Override
    protected void initData() {
        tvTitleTitle.setText("单词本设置");

        //排序方式
        sortTypeIndex = settings.getWordSortType();
        initialSortTypeIndex = sortTypeIndex;

        sortTypeNames = Arrays.asList(getResources().getStringArray(R.array.word_sort_type));
        updateSortTypeText();

        //显示释义
        showParaphrase = settings.isShowParaphrase();
        initialShowParaphrase = showParaphrase;

        // The switch is set to the stored value without raising an event, and the listener is
        // attached only afterwards, so loading the screen never writes back to settings.
        sbShowParaphrase.setCheckedImmediatelyNoEvent(initialShowParaphrase);
        sbShowParaphrase.setOnCheckedChangeListener((view, isChecked) -> {
            showParaphrase = isChecked;
            settings.setWordShowParaphrase(isChecked);
        });

        //复习顺序
        reviewOrderIndex = settings.getWordReviewOrder();
        reviewOrderNames = Arrays.asList(getResources().getStringArray(R.array.word_review_order));
        updateReviewOrderText();

        //复习数量
        reviewCount = settings.getWordReviewCount();
        reviewCountOptions = Arrays.asList(getResources().getStringArray(R.array.word_review_count));
        updateReviewCountText();

    }


    private void updateReviewCountText() {
        // Locale.CHINA fixes the number format, e.g. a count of 30 shows "30个".
        tvReviewCount.setText(String.format(Locale.CHINA, "%d个", reviewCount));
    }

    private void updateReviewOrderText() {

        // Any index other than 0 or 1 leaves the previous text unchanged.
        if (reviewOrderIndex == 0) {
            tvReviewOrder.setText("随机");
        } else if (reviewOrderIndex == 1) {
            tvReviewOrder.setText("时间");
        }
    }

    private void updateSortTypeText() {
        // A stored sort type outside the word_sort_type array range throws
        // IndexOutOfBoundsException here.
        tvSortType.setText(sortTypeNames.get(sortTypeIndex));
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_word_book_setting;
    }

    @Override
    public void initViews() {
        // Fills settings, which initData and every picker callback depend on.
        activityComponent.inject(this);
    }

    @Override
    public void finish() {
        //显示释义或排序方式发生变化时,发送更新事件

        if (sortTypeIndex != initialSortTypeIndex || showParaphrase != initialShowParaphrase) {
            RxBus.getInstance().post(new CategoryItem(sortTypeIndex, showParaphrase));
        }

        super.finish();
    }

}
