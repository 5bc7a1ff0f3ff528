/*
 * Shows recommended books in tabs, one tab for each recommend type passed in the launch intent.
 * initData reads the extras through resetSystemUi and stops early when the list is missing.
 * Otherwise it wires a HomePagerAdapter to the ViewPager and a MagicIndicator strip of type names.
 * It then opens the page whose type matches the requested one. The back view closes the screen,
 * and the search view starts SearchActivity.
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
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.ScaleTransitionPagerTitleView;
import com.syrorio.raz.adapter.HomePagerAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import raz.syrorio.razcommonlib.entity.HomeInfoEntity;

public class RecommendBookActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.pageTab)
    MagicIndicator pageTab;
    private HomePagerAdapter pagerAdapter;
    /**
     * The type key to open first; indexOfType compares it with each bean's type.
     */
    private String type;

    /**
     * Both the pager adapter and the tab count read this list, so they show the same number of
     * entries.
     */
    private ArrayList<HomeInfoEntity.RecommendTypeBean> recommendTypeBeans;

    @Override
    public int getLayoutResId() {
        return R.layout.act_recommended;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // This call must come before the null check, because it fills recommendTypeBeans and type
        // from the intent.
        resetSystemUi();

        // Without the list extra, the screen keeps an empty pager and no tabs.
        if (recommendTypeBeans == null) {
            return;
        }
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), recommendTypeBeans);
        viewPager.setAdapter(pagerAdapter);

        //指示器
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return recommendTypeBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(context);
                commonPagerTitleView.setText(recommendTypeBeans.get(index).name);
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                commonPagerTitleView.setGravity(Gravity.BOTTOM);
                commonPagerTitleView.setSelectedColor(Color.BLACK);
                commonPagerTitleView.setNormalColor(Color.BLACK);
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the tab titles.
                return null;

            }
        });

        pageTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(pageTab, viewPager);

        // Keeps up to 4 pages on each side alive once they have been created.
        viewPager.setOffscreenPageLimit(4);
        // For example, with types [a, b, c] and type b, the pager opens on page 1; a type that
        // matches nothing, including null, opens page 0.
        viewPager.setCurrentItem(indexOfType(type));
    }

    /**
     * Searches in order for the first bean whose type equals the argument and returns 0 when none
     * matches, so the first tab is the fallback.
     */
    private int indexOfType(String type) {
        for (int i = 0; i < recommendTypeBeans.size(); i++) {
            if (recommendTypeBeans.get(i).type.equals(type)) {
                return i;
            }
        }

        return 0;
    }

    @OnClick({R.id.img_back, R.id.tv_search})
    void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                SearchActivity.start(context);
                break;
        }
    }

    /**
     * Reads the two launch extras into type and recommendTypeBeans; a missing list extra gives
     * null, which initData checks.
     */
    private void resetSystemUi() {
        type = getIntent().getStringExtra("type");
        recommendTypeBeans = getIntent().getParcelableArrayListExtra("recommendTypeBeans");
    }

    /**
     * These extra keys must match the ones read in resetSystemUi.
     */
    public static void start(Context context,
                             ArrayList<HomeInfoEntity.RecommendTypeBean> topics,
                             String type) {
        Intent intent = new Intent(context, RecommendBookActivity.class);
        intent.putParcelableArrayListExtra("recommendTypeBeans", topics);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
