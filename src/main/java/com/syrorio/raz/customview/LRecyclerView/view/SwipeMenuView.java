/*
 * A row whose first child is the content and whose other visible children are menus laid out just
 * past one edge of it; scrolling the row itself reveals the menus. dispatchTouchEvent turns a
 * horizontal drag into a clamped scroll. On release it picks expand or close from the fling speed
 * or from how far the row is open. The static openedMenu field is shared by all instances. In ios
 * mode, expanding one row snaps the previous one shut, and a touch down on another row closes the
 * open one and consumes the rest of that gesture.
 */
package com.syrorio.raz.customview.LRecyclerView.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单条目：第一个子 View 是内容，其余子 View 是藏在内容旁边的菜单（如“删除”）。
 * 横向滑动露出菜单；iOS 式交互时同一时间只展开一个菜单，点别处先收起已展开的菜单。
 */
public class SwipeMenuView extends ViewGroup {

    private static final int ANIM_DURATION = 200;
    /**
     * In pixels per second, matching the tracker velocity computed over 1000 ms on release.
     */
    private static final int FLING_VELOCITY = 1000;

    /**
     * 当前展开的菜单
     */
    private static SwipeMenuView openedMenu;

    /**
     * expand, close and closeMenu set this before their scroll starts, so it holds the target
     * state even while an animation is still running.
     */
    public boolean isExpanded;

    /**
     * When false, horizontal drags never start a swipe, but an expanded row still runs the touch
     * logic so a tap can close it.
     */
    private boolean swipeEnable = true;
    private boolean ios = true;
    private boolean leftSwipe = true;
    /**
     * The sum of the measured widths of the visible menu children, recomputed in every onMeasure;
     * it is both the scroll limit and the scroll target of expand.
     */
    private int menuWidth;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean swiping;
    /**
     * Set when a touch down only closed another row's menu; the remaining events of that gesture
     * are consumed here and do nothing else.
     */
    private boolean blockTouch;
    private ValueAnimator animator;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
    }

    public SwipeMenuView setSwipeEnabled(boolean enabled) {
        swipeEnable = enabled;
        return this;
    }

    /**
     * iOS 式交互：展开时拦截其它条目的触摸，只收起菜单
     */
    public SwipeMenuView setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    /**
     * Has the same effect as setIos.
     */
    public SwipeMenuView setBounceEnabled(boolean enabled) {
        return setIos(enabled);
    }

    /**
     * true：向左滑露出右侧菜单；false：向右滑露出左侧菜单
     */
    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        // onLayout moves the menus to the other side of the content, so a layout pass is
        // requested.
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // Only the content is measured against the parent's spec, and the row's height is taken
        // from it.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int width = resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        // Each menu is forced to the content's height, while its width comes from the menu's own
        // layout width resolved against the parent's spec.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY);
        menuWidth = 0;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width), menuHeightSpec);
            menuWidth += menu.getMeasuredWidth();
        }
        // The row's width is the content width plus padding; menus add nothing to it because they
        // lie outside the visible area.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getChildAt(0);
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        int right = content.getRight();
        int start = left;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            if (leftSwipe) {
                // With leftSwipe, menus run rightward from the content's right edge. For example,
                // content at 0..300 and menus 80 and 60 wide land at 300..380 and 380..440, so
                // scrollX 140 shows both.
                menu.layout(right, top, right + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
                right += menu.getMeasuredWidth();
            } else {
                // Otherwise menus stack leftward from the left padding at negative x, which is why
                // the expanded scroll is -menuWidth.
                menu.layout(start - menu.getMeasuredWidth(), top, start, top + menu.getMeasuredHeight());
                start -= menu.getMeasuredWidth();
            }
        }
        // 展开状态下重新布局（如还没测量时就调用了 expand）保持菜单露出
        if (isExpanded && (animator == null || !animator.isRunning())) {
            // While an animation is running, it is left to set the scroll itself rather than being
            // overridden here.
            scrollTo(leftSwipe ? menuWidth : -menuWidth, 0);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children get margin params so measureChildWithMargins can read them; checkLayoutParams
        // sends any other type through generateLayoutParams for conversion.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With swiping off and the menu closed, all handling goes to the default dispatch.
        if (!swipeEnable && !isExpanded) {
            return super.dispatchTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swiping = false;
                blockTouch = false;
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                // Only in ios mode. Returning true without calling super means no child sees this
                // down event.
                if (ios && openedMenu != null && openedMenu != this) {
                    // 先收起别的已展开菜单，这次触摸不再往下传
                    openedMenu.close();
                    blockTouch = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (blockTouch) {
                    return true;
                }
                // dx is measured from the previous event, not from the down, so each move adds
                // only its own step to the scroll.
                float dx = ev.getRawX() - lastX;
                // A swipe starts once horizontal travel passes touch slop and exceeds vertical
                // travel; the parent is then told not to intercept, so a vertical list cannot take
                // the gesture.
                if (!swiping && swipeEnable && Math.abs(ev.getRawX() - downX) > touchSlop
                        && Math.abs(ev.getRawX() - downX) > Math.abs(ev.getRawY() - downY)) {
                    swiping = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (swiping) {
                    // The scroll moves opposite to the finger. Dragging left (dx < 0) raises
                    // scrollX and reveals right-side menus; clampScroll keeps the value in range.
                    scrollTo(clampScroll(getScrollX() - (int) dx), 0);
                }
                lastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (blockTouch) {
                    recycleVelocityTracker();
                    return true;
                }
                if (swiping) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    boolean open;
                    // Example with menuWidth 140 and leftSwipe: a release moving left at 1500 px/s
                    // opens whatever the position, while at 500 px/s the row opens only if
                    // |scrollX| > 70.
                    if (Math.abs(velocityX) > FLING_VELOCITY) {
                        open = leftSwipe ? velocityX < 0 : velocityX > 0;
                    } else {
                        open = Math.abs(getScrollX()) > menuWidth / 2;
                    }
                    if (open) {
                        expand();
                    } else {
                        close();
                    }
                } else if (isExpanded && isTouchOnContent(ev)) {
                    // 展开时点内容区域只收起菜单
                    close();
                    recycleVelocityTracker();
                    return true;
                }
                recycleVelocityTracker();
                break;
        }
        // Events not consumed above, the normal down included, still reach the children and
        // onInterceptTouchEvent through the standard dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once swiping or blocking, the row takes the remaining events from its children, and
        // onTouchEvent then consumes them.
        if (swiping || blockTouch) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swiping || blockTouch) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isTouchOnContent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        // Adds scrollX to turn the view-relative x into layout coordinates, because children keep
        // their layout positions while the row scrolls.
        float x = ev.getX() + getScrollX();
        View content = getChildAt(0);
        return x >= content.getLeft() && x <= content.getRight();
    }

    private int clampScroll(int scrollX) {
        if (leftSwipe) {
            // With leftSwipe the range is 0..menuWidth; otherwise it is -menuWidth..0.
            return Math.max(0, Math.min(menuWidth, scrollX));
        }
        return Math.max(-menuWidth, Math.min(0, scrollX));
    }

    /**
     * Called on every up or cancel path, so the next gesture obtains a fresh tracker.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 平滑展开菜单
     */
    public void expand() {
        // In ios mode the previously open row snaps shut without animation before this one
        // animates open.
        if (ios && openedMenu != null && openedMenu != this) {
            openedMenu.closeMenu();
        }
        openedMenu = this;
        isExpanded = true;
        smoothScrollTo(leftSwipe ? menuWidth : -menuWidth);
    }

    /**
     * 平滑收起菜单
     */
    public void close() {
        // Clears the shared field only if it points at this row, so closing a row that is not the
        // open one leaves the open row recorded.
        if (openedMenu == this) {
            openedMenu = null;
        }
        isExpanded = false;
        smoothScrollTo(0);
    }

    /**
     * 立即收起菜单（不做动画），如条目将被删除时
     */
    public void closeMenu() {
        if (openedMenu == this) {
            openedMenu = null;
        }
        isExpanded = false;
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
    }

    private void smoothScrollTo(int destX) {
        // Cancelling the previous animator first keeps two animations from writing scrollX at the
        // same time.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current scroll, so a release mid-drag animates only the remaining
        // distance, always over 200 ms.
        animator = ValueAnimator.ofInt(getScrollX(), destX);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the static reference to a row that is leaving the window and resets its scroll at
        // once.
        if (openedMenu == this) {
            closeMenu();
        }
        super.onDetachedFromWindow();
    }
}
