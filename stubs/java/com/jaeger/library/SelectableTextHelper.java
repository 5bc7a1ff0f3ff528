// Stand-in for the selectable-text helper (com.jaeger.library SelectableTextHelper, a build with a menu layout; not served here): only what this app calls.
package com.jaeger.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 让 TextView 里的文字可选：长按选中手指下的一个字，两端出现可拖动的游标，选区上方弹出菜单；
 * 点菜单里的项时把该项和选中的文字交给 OnSelectListener。点文字别处取消选择。
 */
public class SelectableTextHelper {

    public interface OnSelectListener {
        /** @param view 被点的菜单项 */
        void onTextSelected(View view, String selectedText);
    }

    private static final int DEFAULT_SELECTION_LENGTH = 1;

    private final TextView textView;
    private final Context context;
    private final int menuLayoutRes;
    private final int selectedColor;
    private final int cursorHandleColor;
    private final int cursorHandleSize;
    private OnSelectListener selectListener;

    private int selectionStart = -1;
    private int selectionEnd = -1;
    private BackgroundColorSpan selectionSpan;
    private CursorHandle startHandle;
    private CursorHandle endHandle;
    private PopupWindow menuWindow;
    private float touchX;
    private float touchY;

    private SelectableTextHelper(Builder builder) {
        textView = builder.textView;
        context = textView.getContext();
        menuLayoutRes = builder.menuLayoutRes;
        selectedColor = builder.selectedColor;
        cursorHandleColor = builder.cursorHandleColor;
        cursorHandleSize = (int) (builder.cursorHandleSizeInDp * context.getResources().getDisplayMetrics().density + 0.5f);
        selectListener = builder.selectListener;
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        textView.setOnTouchListener((v, event) -> {
            touchX = event.getX();
            touchY = event.getY();
            return false;
        });
        textView.setOnLongClickListener(v -> {
            showSelectView((int) touchX, (int) touchY);
            return true;
        });
        textView.setOnClickListener(v -> {
            resetSelectionInfo();
            hideSelectView();
        });
    }

    /** 关掉游标和菜单。 */
    public void hideSelectView() {
        if (startHandle != null) {
            startHandle.dismiss();
        }
        if (endHandle != null) {
            endHandle.dismiss();
        }
        if (menuWindow != null) {
            menuWindow.dismiss();
        }
    }

    /** 清除选区。 */
    public void resetSelectionInfo() {
        if (selectionSpan != null && textView.getText() instanceof Spannable) {
            ((Spannable) textView.getText()).removeSpan(selectionSpan);
        }
        selectionSpan = null;
        selectionStart = -1;
        selectionEnd = -1;
    }

    private int offsetAt(int x, int y) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return -1;
        }
        int line = layout.getLineForVertical(y - textView.getTotalPaddingTop() + textView.getScrollY());
        return layout.getOffsetForHorizontal(line, x - textView.getTotalPaddingLeft() + textView.getScrollX());
    }

    private void showSelectView(int x, int y) {
        hideSelectView();
        resetSelectionInfo();
        int start = offsetAt(x, y);
        int length = textView.getText().length();
        if (start < 0 || start >= length) {
            return;
        }
        select(start, Math.min(start + DEFAULT_SELECTION_LENGTH, length));
        if (startHandle == null) {
            startHandle = new CursorHandle(true);
            endHandle = new CursorHandle(false);
        }
        startHandle.show();
        endHandle.show();
        showMenu();
    }

    private void select(int start, int end) {
        if (!(textView.getText() instanceof Spannable)) {
            textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        }
        Spannable text = (Spannable) textView.getText();
        if (selectionSpan == null) {
            selectionSpan = new BackgroundColorSpan(selectedColor);
        }
        selectionStart = Math.min(start, end);
        selectionEnd = Math.max(start, end);
        text.setSpan(selectionSpan, selectionStart, selectionEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private String selectedText() {
        if (selectionStart < 0 || selectionEnd > textView.getText().length()) {
            return "";
        }
        return textView.getText().subSequence(selectionStart, selectionEnd).toString();
    }

    /** 文字中某位置在窗口中的坐标：[x, 该行顶, 该行底]。 */
    private int[] positionOf(int offset) {
        Layout layout = textView.getLayout();
        int[] loc = new int[2];
        textView.getLocationInWindow(loc);
        int line = layout.getLineForOffset(offset);
        int baseX = loc[0] + textView.getTotalPaddingLeft() - textView.getScrollX();
        int baseY = loc[1] + textView.getTotalPaddingTop() - textView.getScrollY();
        return new int[]{baseX + (int) layout.getPrimaryHorizontal(offset), baseY + layout.getLineTop(line), baseY + layout.getLineBottom(line)};
    }

    private void showMenu() {
        if (menuLayoutRes == 0 || textView.getLayout() == null) {
            return;
        }
        if (menuWindow == null) {
            View menu = LayoutInflater.from(context).inflate(menuLayoutRes, null);
            bindMenuItems(menu);
            menuWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            menuWindow.setClippingEnabled(false);
        }
        View menu = menuWindow.getContentView();
        menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] pos = positionOf(selectionStart);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int x = Math.max(0, Math.min(pos[0], screenWidth - menu.getMeasuredWidth()));
        int y = pos[1] - menu.getMeasuredHeight() - cursorHandleSize / 2;
        if (y < 0) {
            y = pos[2] + cursorHandleSize;
        }
        if (menuWindow.isShowing()) {
            menuWindow.update(x, y, -1, -1);
        } else {
            menuWindow.showAtLocation(textView, Gravity.NO_GRAVITY, x, y);
        }
    }

    private void bindMenuItems(View view) {
        if (view.getId() != View.NO_ID && view.getParent() != null) {
            view.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onTextSelected(v, selectedText());
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindMenuItems(group.getChildAt(i));
            }
        }
    }

    /** 选区一端的可拖动游标。 */
    private class CursorHandle extends View {
        private final boolean isStart;
        private final PopupWindow window;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CursorHandle(boolean isStart) {
            super(context);
            this.isStart = isStart;
            paint.setColor(cursorHandleColor);
            window = new PopupWindow(this, cursorHandleSize, cursorHandleSize, false);
            window.setClippingEnabled(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = cursorHandleSize / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (isStart) {
                canvas.drawRect(r, 0, cursorHandleSize, r, paint);
            } else {
                canvas.drawRect(0, 0, r, r, paint);
            }
        }

        void show() {
            if (textView.getLayout() == null || selectionStart < 0) {
                return;
            }
            int[] pos = positionOf(isStart ? selectionStart : selectionEnd);
            int x = isStart ? pos[0] - cursorHandleSize : pos[0];
            if (window.isShowing()) {
                window.update(x, pos[2], -1, -1);
            } else {
                window.showAtLocation(textView, Gravity.NO_GRAVITY, x, pos[2]);
            }
        }

        void dismiss() {
            window.dismiss();
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                int[] loc = new int[2];
                textView.getLocationOnScreen(loc);
                int x = (int) event.getRawX() - loc[0];
                int y = (int) event.getRawY() - loc[1] - cursorHandleSize;
                int offset = offsetAt(x, y);
                if (offset >= 0) {
                    if (isStart && offset < selectionEnd) {
                        select(offset, selectionEnd);
                    } else if (!isStart && offset > selectionStart) {
                        select(selectionStart, offset);
                    }
                    startHandle.show();
                    endHandle.show();
                    showMenu();
                }
            }
            return true;
        }
    }

    public static class Builder {
        private final TextView textView;
        private final int menuLayoutRes;
        private int selectedColor = 0xFFAFE1F4;
        private int cursorHandleColor = 0xFF1379D6;
        private float cursorHandleSizeInDp = 24;
        private OnSelectListener selectListener;

        /** @param menuLayoutRes 选中后弹出的菜单布局，其中带 id 的视图是菜单项 */
        public Builder(TextView textView, int menuLayoutRes) {
            this.textView = textView;
            this.menuLayoutRes = menuLayoutRes;
        }

        public Builder setSelectedColor(int selectedBgColor) {
            selectedColor = selectedBgColor;
            return this;
        }

        public Builder setSelectListener(OnSelectListener listener) {
            selectListener = listener;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float cursorHandleSizeInDp) {
            this.cursorHandleSizeInDp = cursorHandleSizeInDp;
            return this;
        }

        public Builder setCursorHandleColor(int cursorHandleColor) {
            this.cursorHandleColor = cursorHandleColor;
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
