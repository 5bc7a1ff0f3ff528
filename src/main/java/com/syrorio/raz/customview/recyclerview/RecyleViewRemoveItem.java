/*
 * A RecyclerView in which, when enableRemove is set, swiping an item left slides its item_root
 * layout to reveal a delete area as wide as its title view. dispatchTouchEvent picks the item on
 * ACTION_DOWN, decides on ACTION_MOVE whether the gesture is a swipe, and reports clicks on
 * ACTION_UP. onTouchEvent then drags the row while swiping is true. settleScroll, openMenu and
 * closeMenu start Scroller animations that computeScroll applies frame by frame. scrollState moves
 * from 0 (closed) through 1 or 2 (closing or opening) to 0 or 3 (open). The target row, its menu
 * width and its adapter position are kept in fields between events.
 */
package com.syrorio.raz.customview.recyclerview;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.BaseViewHolder;

public class RecyleViewRemoveItem extends RecyclerView {

    private VelocityTracker velocityTracker;
    /**
     * When false, every event goes straight to the plain RecyclerView handling.
     */
    boolean enableRemove ;

    private boolean swiping = false;

    private int downX,    downY;

    private Scroller scroller;

    // 侧滑菜单状态
    private int scrollState;
    //侧滑打开
    private static final int MENU_OPEN   = 2;

    /**
     * Movement in pixels below which a finger is treated as not moving in that direction.
     */
    private int touchSlop;

    //RecyclerView中的Item布局
    private LinearLayout itemRoot;
    private TextView    titleView;

    private int menuWidth;

    private int position;

    private OnItemClickListener itemClickListener;

    public RecyleViewRemoveItem(Context context) {
        this(context, null);
    }

    public RecyleViewRemoveItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyleViewRemoveItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context, new LinearInterpolator());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        normalColor= Color.parseColor("#ffffff");
        pressedColor= Color.parseColor("#f4f4f4");
    }
    /**
     * True while the RecyclerView itself is being dragged, which stops ACTION_UP from reporting an
     * item click.
     */
    private boolean dragging;

    int normalColor;
    int pressedColor;

    private void settleScroll() {
        // For example, with menuWidth 200, a release at scrollX 120 (at least 100) animates the
        // remaining 80px open, while a release at 60 snaps back to 0 without animation.
        if (itemRoot.getScrollX() >= menuWidth / 2) {
            openMenu();
        } else if (itemRoot.getScrollX() <= -menuWidth / 2) {
            closeMenu();
        } else {
            itemRoot.scrollTo(0, 0);
        }
    }

    private void trackVelocity(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    private void openMenu() {
        // Animates from the current offset to exactly menuWidth in 200ms; postInvalidate triggers
        // computeScroll, which drives the frames.
        int diff = menuWidth - itemRoot.getScrollX();
        scrollState = MENU_OPEN;
        scroller.startScroll(itemRoot.getScrollX(), 0, diff, 0, 200);
        postInvalidate();
    }

    //关闭侧边可视菜单
    private void closeMenu() {
        int diff = menuWidth + itemRoot.getScrollX();
        // Unlike openMenu, the duration equals the distance in pixels, read as milliseconds.
        scrollState = 1;
        scroller.startScroll(itemRoot.getScrollX(), 0, -diff, 0, Math.abs(diff));
        postInvalidate();
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int getScrollVelocity() {
        // Units of 1000 give pixels per second. This needs velocityTracker, which trackVelocity
        // obtains on ACTION_DOWN.
        velocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) velocityTracker.getXVelocity();
        return velocity;
    }

    private boolean settling;


    @Override
    public void computeScroll() {
        // While the animation runs, each frame moves the row and invalidates again to request the
        // next frame.
        if (scroller.computeScrollOffset()) {
            itemRoot.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else if (settling) {
            settling = false;
            if (scrollState == 1) {
                scrollState = 0;
            }
            if (scrollState == MENU_OPEN) {
                scrollState = 3;
            }
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        boolean b = false;
        if (enableRemove){
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    trackVelocity(e);

                    downX = (int) e.getX();
                    downY = (int) e.getY();
                    //如果scroller还未完成，手指按下则强制结束动画
                    if (!scroller.isFinished()) {
                        scroller.forceFinished(true);
                        // A touch during an animation only stops it at its current offset; no new
                        // item is chosen.
                        return super.dispatchTouchEvent(e);
                    }
                    if (scrollState == 0) {
                        //获取当前手指的点的item
                        View v = findChildViewUnder(downX, downY);
                        if (v != null) {
                            BaseViewHolder v_holder = (BaseViewHolder) getChildViewHolder(v);
                            itemRoot = (LinearLayout) v_holder.findView(R.id.item_root);
                            titleView=(TextView) itemRoot.findViewById(R.id.textLandTitle);
                            //获取删除View的宽度
                            menuWidth = titleView.getWidth();
                            //记住当前处理Item的位置
                            position = v_holder.getAdapterPosition();
                            // -1 means the holder has no adapter position, for example while it is
                            // being removed.
                            if (position == -1) {
                                return super.dispatchTouchEvent(e);
                            }
                            break;
                        }
                        // A down on empty space returns false, so the view declines this gesture.
                        return false;
                    } else if (scrollState == 3) {
                        scrollState = 0;
                        // Left edge of the revealed delete area; for example, with a row 1080 wide
                        // and menuWidth 200, downX above 880 counts as a delete tap.
                        int left = itemRoot.getWidth() - menuWidth;
                        itemRoot.getHeight();
                        if (itemClickListener != null && downX > left
                                && downY>=itemRoot.getTop() &&downY<=itemRoot.getBottom() ) {
                            itemClickListener.onDeleteClick(position);
                            itemRoot.scrollTo(0, 0);
                            scrollState = 0;
                            return false;
                        }


                        //当menu处于打开状态，点击item时关闭menu
                        if (itemRoot.getScrollX() > 0) {
                            int scrollX = itemRoot.getScrollX();
                            // Slides the open row back by a full menuWidth; scrollState is already
                            // 0, so computeScroll changes nothing when this finishes.
                            scroller.startScroll(scrollX, 0, -menuWidth, 0, 200);
                            invalidate();
                        }
                        return false;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:{
                    // Clears the pressed highlight set during ACTION_MOVE.
                    itemRoot.setBackgroundColor(normalColor);
                    if (!dragging&&itemClickListener != null&&!swiping) {
                        itemClickListener.onItemClick(itemRoot, position);
                    }
                    releaseVelocityTracker();
                    break;
                }
                case MotionEvent.ACTION_MOVE:{
                    // Since && binds tighter than ||, the gesture is a swipe if it is faster than
                    // 100px/s, or if it moved more than touchSlop across and less than touchSlop
                    // down.
                    if (Math.abs(getScrollVelocity()) > 100 || Math.abs(e.getX() - downX) > touchSlop && Math.abs(e.getY() - downY) < touchSlop) {
                        swiping = true;
                    }
                    if (swiping) {
                        itemRoot.setBackgroundColor(normalColor);
                    } else {
                        itemRoot.setBackgroundColor(pressedColor);
                    }

                    break;
                }
            }

            return super.dispatchTouchEvent(e);
        }else {
            b= super.dispatchTouchEvent(e);
        }

        return b;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        dragging=state==RecyclerView.SCROLL_STATE_DRAGGING;//0静止 1被拖动 2惯性滚动
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (swiping) {
            requestDisallowInterceptTouchEvent(true);
            trackVelocity(e);
            int x = (int) e.getX();

            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    MotionEvent cancelEvent = MotionEvent.obtain(e);
                    // Keeps the pointer index in the action's index bits.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (e.getActionIndex() << 8));
                    // swiping is still true, so this call falls through to super.onTouchEvent,
                    // which cancels RecyclerView's own drag or scroll.
                    onTouchEvent(cancelEvent);
                    // A finger moving left gives a positive dx, which scrolls the row left to show
                    // the menu. Resetting downX makes each move apply only its own delta.
                    int dx = (int) (downX-x);
                    downX = x;
                    // The row's tag must be an Integer; a tag of 1 stops this row from sliding.
                    int flag =  ((Integer)itemRoot.getTag()).intValue();
                    if ( flag== 1) {
                        return true;
                    }
                    int curScrollX = itemRoot.getScrollX();
                    // Keeps scrollX within 0 to menuWidth; for example, with menuWidth 200,
                    // scrollX 150 and dx 80, the row stops at 200.
                    if (curScrollX + dx <= 0) {
                        //不能向左滑动
                        itemRoot.scrollTo(0, 0);
                        return true;
                    } else if (curScrollX + dx >= menuWidth) {
                        //不能向右滑动
                        itemRoot.scrollTo(menuWidth, 0);
                        return true;
                    }
                    itemRoot.scrollBy(dx, 0);
                    return true;
                case MotionEvent.ACTION_UP:
                    // Tells computeScroll to finish the state change once the settle animation
                    // ends.
                    settling = true;
                    settleScroll();
                    releaseVelocityTracker();
                    swiping = false;
                    break;
            }
        }

        return super.onTouchEvent(e);
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onDeleteClick(int position);
    }



    public void setEnableRemove(boolean enableRemove) {
        this.enableRemove = enableRemove;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
