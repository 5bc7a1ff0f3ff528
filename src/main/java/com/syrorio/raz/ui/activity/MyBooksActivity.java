/*
 * Shows the user's books in three swipeable pages under a MagicIndicator title strip: learning,
 * learned and collection, in that order. A search icon in the inherited title bar opens
 * SearchActivity. The titles come from a string array indexed in step with the fragment list.
 * ViewPagerHelper.bind keeps the strip in step with swipes, while a tap on a title sets the pager
 * page. onPageSelected hides the search icon on the collection page.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.ScaleTransitionPagerTitleView;
import com.syrorio.raz.adapter.TabFragmentAdapter;
import com.syrorio.raz.ui.fragment.BaseFragment;
import com.syrorio.raz.ui.fragment.MyBooksCollectionFragment;
import com.syrorio.raz.ui.fragment.MyBooksLearnedFragment;
import com.syrorio.raz.ui.fragment.MyBooksLearningFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MyBooksActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.pageTab)
    MagicIndicator pageTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<BaseFragment> fragments = new ArrayList<>();
    private int selectedPosition = 0;

    /**
     * The fragments are built once per activity instance at field initialisation, before initData
     * adds them to the list.
     */
    private MyBooksLearnedFragment learnedFragment = MyBooksLearnedFragment.newInstance();
    private MyBooksLearningFragment learningFragment = MyBooksLearningFragment.newInstance();
    private MyBooksCollectionFragment collectionFragment = MyBooksCollectionFragment.newInstance();

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        tvTitleTitle.setText(R.string.title_mybooks);
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.drawable.icon_search_black);
        ivRightIcon.setOnClickListener(view -> {
            SearchActivity.start(context, "MyBooksActivity");
        });
        // The order of these adds sets the page indexes, so the collection page is index 2, which
        // onPageSelected checks.
        fragments.add(learningFragment);
        fragments.add(learnedFragment);
        fragments.add(collectionFragment);
        //创建指示器
        final String[] titles = getResources().getStringArray(R.array.myboos_title);
        TabFragmentAdapter mAdapter = new TabFragmentAdapter(getSupportFragmentManager(), viewPager, fragments, Arrays.asList(titles));
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(this);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows the fragment list, so the strip and the pager have the
                // same number of pages.
                return fragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator bar is drawn; only the title views show.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                simplePagerTitleView.setGravity(Gravity.BOTTOM);
                // Selected and normal colours are both black, so the colour gives no selection
                // cue; any difference comes from the title view itself.
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }
        });
        pageTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(pageTab, viewPager);
        // A limit of 3 is more than the two other pages, so all three fragments stay alive once
        // created.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The icon is made INVISIBLE rather than GONE, so it keeps its space and the title bar
        // layout does not shift.
        if (position == 2) {
            ivRightIcon.setVisibility(View.INVISIBLE);
        } else {
            ivRightIcon.setVisibility(View.VISIBLE);
        }
    }

    public static void start(Context context) {
        // No flags are added, so callers start it from an activity context.
        Intent intent = new Intent(context, MyBooksActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_mybooks;
    }
}
