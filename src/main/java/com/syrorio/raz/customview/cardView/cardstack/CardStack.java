/*
 * A FrameLayout that shows up to visibleCardNum adapter views starting at topIndex, stacked so
 * that each lower layer is smaller and shifted down. loadCards rebuilds every child from scratch
 * whenever the adapter, its data, the layer count or the top index changes. Touch handling drags
 * the top card sideways. onRelease either animates the card back or flies it out through
 * dismissTopCard, whose end action advances topIndex modulo the count and rebuilds. Positions
 * wrap, so after the last card the first comes back on top.
 */
package com.syrorio.raz.customview.cardView.cardstack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片堆叠：adapter 的条目一张压一张地显示，顶上一张可以左右滑走，
 * 滑走后下一张成为顶牌，滑到最后一张后从头循环。
 */
public class CardStack extends FrameLayout {

    public static final int SWIPE_LEFT = 0;
    public static final int SWIPE_RIGHT = 1;

    private static final int DEFAULT_VISIBLE_CARDS = 4;
    /**
     * In milliseconds, used for both the snap-back and the fly-out.
     */
    private static final long ANIM_DURATION = 250;
    /**
     * 下面每一层卡片缩小的比例和下移的距离（dp）
     */
    private static final float LAYER_SCALE = 0.05f;
    /**
     * Layer n is scaled by 1 − 0.05n and moved down 8n dp; with four layers, the bottom card sits
     * at 0.85 scale, 24 dp lower.
     */
    private static final float LAYER_OFFSET_DP = 8;

    public interface OnCardSwipeListener {
        /**
         * 松手时的横向速度（像素/秒）是否足以把卡片甩走
         */
        boolean canDismissCard(int index, float velX);

        /**
         * Consulted only for leftward releases; returning false keeps the card from leaving to the
         * left however far it was dragged.
         */
        boolean canSwipeLeft(int index, float velX);

        /**
         * Together with canDismissCard and a velocity pointing the same way as the drag, this
         * decides whether a short but fast release still dismisses. Both methods receive absolute
         * speeds.
         */
        boolean canFling(int index, float velX, float velocityY);

        void onCardsReset();

        /**
         * Called from loadCards when an adapter is set but has no items.
         */
        void onStackEmpty();

        /**
         * @param type SWIPE_LEFT / SWIPE_RIGHT
         */
        void onCardSwiped(int index, int type);

        /**
         * Called first on every adapter change notice, before topIndex is checked and the cards
         * are rebuilt.
         */
        void onCardsChanged();
    }

    private ArrayAdapter<?> adapter;
    private OnCardSwipeListener listener;
    private int visibleCardNum = DEFAULT_VISIBLE_CARDS;
    /**
     * 顶牌在 adapter 中的位置
     */
    private int topIndex;
    /**
     * 从顶到底的卡片 View
     */
    private final List<View> cardViews = new ArrayList<>();
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean animating;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (listener != null) {
                listener.onCardsChanged();
            }
            // If the data shrank below the current top, the stack restarts at position 0 so every
            // position stays valid.
            if (topIndex >= getCount()) {
                topIndex = 0;
            }
            loadCards();
        }

        @Override
        public void onInvalidated() {
            loadCards();
        }
    };

    public CardStack(Context context) {
        this(context, null);
    }

    public CardStack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(false);
    }

    /**
     * Moves the observer from the old adapter to the new one, so only one adapter drives rebuilds,
     * and restarts at the first item. A null adapter would throw at the register call.
     */
    public void setAdapter(ArrayAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        topIndex = 0;
        loadCards();
    }

    public void setListener(OnCardSwipeListener listener) {
        this.listener = listener;
    }

    /**
     * 同时显示的卡片层数
     */
    public void setVisibleCardNum(int visibleCardNum) {
        // Values below 1 are raised to 1.
        this.visibleCardNum = Math.max(1, visibleCardNum);
        loadCards();
    }

    /**
     * 回到 adapter 的第一张重新摆放卡片
     *
     * @param resetIndex 是否把顶牌重置为第 0 张
     */
    public void reset(boolean resetIndex) {
        if (resetIndex) {
            topIndex = 0;
        }
        // Clears animating so touches are handled again even if reset is called during a fly-out.
        animating = false;
        loadCards();
        if (listener != null) {
            listener.onCardsReset();
        }
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void loadCards() {
        // Every call discards all children and asks the adapter for new views with a null
        // convertView, so no card view is reused.
        removeAllViews();
        cardViews.clear();
        int count = getCount();
        if (count == 0) {
            if (adapter != null && listener != null) {
                listener.onStackEmpty();
            }
            return;
        }
        // With 10 items, topIndex 8 and 4 layers, the positions are 8, 9, 0 and 1; with only 2
        // items, just 2 layers are shown.
        int layers = Math.min(visibleCardNum, count);
        for (int layer = 0; layer < layers; layer++) {
            int position = (topIndex + layer) % count;
            View card = adapter.getView(position, null, this);
            cardViews.add(card);
        }
        // 底下的先加，顶牌最后加在最上层
        for (int layer = layers - 1; layer >= 0; layer--) {
            View card = cardViews.get(layer);
            // Keeps FrameLayout params the card already has; otherwise uses a full-width param
            // with the card's own height, or wrap_content if it has no params.
            LayoutParams lp = card.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) card.getLayoutParams()
                    : new LayoutParams(LayoutParams.MATCH_PARENT, card.getLayoutParams() != null ? card.getLayoutParams().height : LayoutParams.WRAP_CONTENT);
            addView(card, lp);
            placeLayer(card, layer);
        }
    }

    private void placeLayer(View card, int layer) {
        float scale = 1f - LAYER_SCALE * layer;
        card.setScaleX(scale);
        card.setScaleY(scale);
        // Also clears the translation, rotation and alpha left over from a drag.
        card.setTranslationX(0);
        card.setRotation(0);
        card.setAlpha(1f);
        card.setTranslationY(layer * LAYER_OFFSET_DP * getResources().getDisplayMetrics().density);
    }

    private View getTopCard() {
        return cardViews.isEmpty() ? null : cardViews.get(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While no card is shown or a fly-out is running, touches go to the default handling.
        if (getTopCard() == null || animating) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                trackVelocity(ev, true);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Takes the gesture from the children once horizontal travel beats both touch slop
                // and vertical travel; the parent is also told not to intercept.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        // Returning false lets children receive the down and small moves, such as taps on card
        // content.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = getTopCard();
        if (top == null || animating) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                trackVelocity(ev, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                float dx = ev.getRawX() - downX;
                // When the down lands on this view directly, no intercept decided dragging, so it
                // is decided here from horizontal travel alone.
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    top.setTranslationX(dx);
                    // Rotation grows with the drag: a third of the width tilts the card 5 degrees,
                    // and a full width tilts it 15.
                    top.setRotation(dx / getWidth() * 15f);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                trackVelocity(ev, false);
                if (dragging) {
                    onRelease(top, ev.getRawX() - downX);
                }
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void trackVelocity(MotionEvent ev, boolean restart) {
        // On a down, the existing tracker is cleared rather than replaced, so samples from the
        // last gesture do not leak in.
        if (restart && velocityTracker != null) {
            velocityTracker.clear();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void onRelease(View top, float distanceX) {
        float velX = 0;
        float velY = 0;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            velX = velocityTracker.getXVelocity();
            velY = velocityTracker.getYVelocity();
        }
        boolean toLeft = distanceX < 0;
        // Rightward releases are always allowed; leftward ones also need canSwipeLeft to agree
        // when a listener is set.
        boolean allowed = !toLeft || listener == null || listener.canSwipeLeft(topIndex, Math.abs(velX));
        // Distance rule: on a 900 px wide stack, a drag beyond 300 px dismisses the card whatever
        // its speed.
        boolean farEnough = Math.abs(distanceX) > getWidth() / 3f;
        // Fling rule: both listener checks must pass and the sign of the horizontal velocity must
        // match the drag direction. Without a listener, only the direction check remains.
        boolean flung = (listener == null || listener.canFling(topIndex, Math.abs(velX), Math.abs(velY)))
                && (listener == null || listener.canDismissCard(topIndex, Math.abs(velX)))
                && (velX < 0) == toLeft;
        if (allowed && (farEnough || flung)) {
            dismissTopCard(top, toLeft);
        } else {
            // Snaps the card back; the caller resets dragging.
            top.animate().translationX(0).rotation(0).setDuration(ANIM_DURATION).start();
        }
    }

    private void dismissTopCard(View top, boolean toLeft) {
        // Blocks touch handling until the end action runs.
        animating = true;
        // Sends the card 1.5 widths off the chosen side; at width 900 that is -1350 for a left
        // swipe.
        float target = (toLeft ? -1 : 1) * getWidth() * 1.5f;
        // Captured before the end action changes topIndex, so the listener gets the index of the
        // card that left.
        final int swipedIndex = topIndex;
        top.animate().translationX(target).setDuration(ANIM_DURATION).withEndAction(() -> {
            animating = false;
            int count = getCount();
            // Wraps around: with 5 items, swiping index 4 puts 0 on top. A count that dropped to
            // zero meanwhile resets to 0 instead of dividing by zero.
            topIndex = count == 0 ? 0 : (topIndex + 1) % count;
            loadCards();
            if (listener != null) {
                listener.onCardSwiped(swipedIndex, toLeft ? SWIPE_LEFT : SWIPE_RIGHT);
            }
        }).start();
    }
}
