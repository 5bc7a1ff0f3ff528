/*
 * Shows the word book: tab titles from a string array drive both a fragment pager and a
 * MagicIndicator tab strip, which are bound together so selection stays in sync. Swiping the pager
 * is disabled, so pages change only by tapping a tab. The title bar's right icon opens the word
 * book settings, and the tip icon opens a dialog explaining the word categories.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.WordFragmentPagerAdapter;
import com.syrorio.raz.customview.ScaleTransitionPagerTitleView;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.viewpager.NoScrollViewPager;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class WordBookActivity extends BaseActivity {

    @BindView(R.id.ivTip)
    ImageView ivTip;
    @BindView(R.id.pageTab)
    MagicIndicator pageTab;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    private WordFragmentPagerAdapter pagerAdapter;
    private List<String> tabTitles;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_word_book;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        tvTitleTitle.setText("单词本");
        tvTitleRight.setVisibility(View.GONE);
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.drawable.icon_setting);

        bottomLine.setVisibility(View.GONE);

        // The same list feeds the adapter and the navigator's getCount, so tabs and pages always
        // match in number.
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.word_book_tab_title));
        pagerAdapter = new WordFragmentPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setNoScroll(true);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                simplePagerTitleView.setGravity(Gravity.BOTTOM);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        pageTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(pageTab, viewPager);
    }

    @OnClick({R.id.ivTip, R.id.llRightWrapper})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivTip: {
                // The HTML text explains the categories: learned words from read-along, curriculum
                // words, words scoring below 60 in read-along that need pronunciation practice,
                // and wrong words from vocabulary practice.
                String msg = "<b><font color=\"#333333\">已学词</font></b>是你在绘本【跟读】中学习到的词，其中<b><font color=\"#333333\">课标词</font></b>是课标要求的小学基础词汇；<b><font color=\"#333333\">发音需加强词</font></b>是【跟读】中得分低于60分的单词，可以多练习巩固发音。<br><b><font color=\"#333333\">错词</font></b>是你在【词汇练习】里未选对的词，可以进行错词复习。";
                DialogFactory.showCommonDialog(this,
                        null,
                        msg,
                        "知道了",
                        false,
                        null);
                break;
            }
            case R.id.llRightWrapper: {
                WordBookSettingActivity.start(this);
                break;
            }
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WordBookActivity.class));
    }
}
