// Stand-in for ConvenientBanner 2.x (not served here): only what this app calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 显示每页（由 Holder 创建并填数据），可循环、可定时自动翻页（按住时暂停），
 * 底部一排圆点指示当前页。
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    /** 循环时页数放大的倍数，从中间开始。 */
    private static final int LOOP_MULTIPLE = 300;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final List<ImageView> indicatorViews = new ArrayList<>();
    private final BannerAdapter adapter = new BannerAdapter();

    private CBViewHolderCreator holderCreator;
    private final List<T> data = new ArrayList<>();
    private boolean canLoop = true;
    private int[] indicatorRes;
    private long turningTime;
    private boolean turning;
    private boolean pausedByTouch;
    private OnItemClickListener itemClickListener;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < adapter.getCount() ? next : startPosition(), next < adapter.getCount());
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        // XML attributes are not read in this stub, so looping starts on, unlike the library,
        // which takes canLoop from its styleable attributes.
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(ALIGN_PARENT_RIGHT);
        indicatorParams.bottomMargin = dp(10);
        addView(indicatorContainer, indicatorParams);
    }

    public ConvenientBanner setPages(CBViewHolderCreator creator, List<T> datas) {
        holderCreator = creator;
        data.clear();
        if (datas != null) {
            data.addAll(datas);
        }
        refreshPages();
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        refreshPages();
    }

    /** 开始每隔 autoTurningTime 毫秒自动翻到下一页。 */
    public ConvenientBanner startTurning(long autoTurningTime) {
        removeCallbacks(turnTask);
        turningTime = autoTurningTime;
        turning = true;
        postDelayed(turnTask, turningTime);
        return this;
    }

    /** @param pageIndicatorId 未选中、选中两张圆点图 */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        indicatorRes = pageIndicatorId;
        buildIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        // This stub ignores the align argument and always centers the dots, while the library's
        // enum also has left and right alignments and applies whichever is passed.
        LayoutParams params = (LayoutParams) indicatorContainer.getLayoutParams();
        params.removeRule(ALIGN_PARENT_RIGHT);
        params.removeRule(ALIGN_PARENT_LEFT);
        params.addRule(CENTER_HORIZONTAL);
        indicatorContainer.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
        return this;
    }

    private void refreshPages() {
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(startPosition(), false);
        buildIndicator();
    }

    private int startPosition() {
        return canLoop && data.size() > 0 ? data.size() * (LOOP_MULTIPLE / 2) : 0;
    }

    private void buildIndicator() {
        indicatorContainer.removeAllViews();
        indicatorViews.clear();
        if (indicatorRes == null || data.size() <= 1) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(5), 0, dp(5), 0);
            indicatorContainer.addView(dot);
            indicatorViews.add(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicatorRes == null || data.isEmpty()) {
            return;
        }
        int current = viewPager.getCurrentItem() % data.size();
        for (int i = 0; i < indicatorViews.size(); i++) {
            indicatorViews.get(i).setImageResource(indicatorRes[i == current ? 1 : 0]);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && turning) {
            pausedByTouch = true;
            removeCallbacks(turnTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
            pausedByTouch = false;
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningTime);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return canLoop ? data.size() * LOOP_MULTIPLE : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = position % data.size();
            Holder<T> holder = holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), realPosition, data.get(realPosition));
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(realPosition);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
