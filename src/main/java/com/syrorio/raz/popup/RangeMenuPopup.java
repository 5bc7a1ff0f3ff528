/*
 * Two-row drop-down menu that picks between the DAY and TOTAL ranges. The constructor stores the
 * starting choice, and initView inflates the layout, highlights the matching row and sends both
 * rows' clicks to onClick. onClick moves the highlight, stores the new range and calls the
 * listener only when the choice actually changes; it then dismisses in every case. Each show
 * overload dims the screen behind the menu to 0.4 after the window is up.
 */
package com.syrorio.raz.popup;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RangeMenuPopup extends PopupWindow implements View.OnClickListener {
    private Context context;
    /**
     * Holds the current RangeType value; it decides which row is highlighted and whether a click
     * counts as a change.
     */
    private int selectedRange;
    private TextView dayView, totalView;
    /**
     * Optional; while it is null, changes are stored but nobody is notified.
     */
    private OnRangeSelectedListener listener;

    public interface OnRangeSelectedListener {
        /**
         * Receives the tapped row view and the new RangeType value.
         */
        void onRangeSelected(View view, int range);
    }

    /**
     * A selectedRange other than DAY or TOTAL leaves both rows unhighlighted, and a later click on
     * either row then counts as a change.
     */
    public RangeMenuPopup(Context context, int selectedRange) {
        super(context);
        this.context = context;
        this.selectedRange = selectedRange;
        initView();
    }

    public void setListener(OnRangeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRangeDay:
                // Clicking the row that is already selected changes nothing and sends no callback,
                // but the menu still closes below.
                if (selectedRange != RangeType.DAY) {
                    // The chosen row gets orange text on a top-rounded light background; the other
                    // row goes back to grey text on a transparent background.
                    dayView.setTextColor(0xFFFF7700);
                    dayView.setBackgroundResource(R.drawable.round_top_f7f7f7_r8);
                    totalView.setTextColor(0xFF808080);
                    totalView.setBackgroundColor(Color.TRANSPARENT);
                    selectedRange = RangeType.DAY;
                    if (listener != null) {
                        listener.onRangeSelected(dayView, selectedRange);
                    }
                }
                break;
            case R.id.tvRangeTotal:
                if (selectedRange != RangeType.TOTAL) {
                    totalView.setTextColor(0xFFFF7700);
                    totalView.setBackgroundResource(R.drawable.round_bottom_f7f7f7_r8);
                    dayView.setTextColor(0xFF808080);
                    dayView.setBackgroundColor(Color.TRANSPARENT);
                    selectedRange = RangeType.TOTAL;
                    if (listener != null) {
                        listener.onRangeSelected(totalView, selectedRange);
                    }
                }
                break;
        }
        // Runs after any click, including a repeat of the current choice.
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims at 0.4, after super has added the window, because the container's layout params
        // exist only from then on.
        dimBackground(0.4f);
    }

    private void initView() {
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable with a background set, so the menu takes key input and a touch outside closes
        // it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Inflating with a null root means layout params declared on the layout's root element are
        // not applied; the size comes from the wrap-content settings above.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_reading_rank_range_drop_menu, null);
        setContentView(view);

        dayView = (TextView) view.findViewById(R.id.tvRangeDay);
        totalView = (TextView) view.findViewById(R.id.tvRangeTotal);

        // Applies the same highlight styles that onClick sets, so the first display matches later
        // ones.
        if (selectedRange == RangeType.DAY) {
            dayView.setTextColor(0xFFFF7700);
            dayView.setBackgroundResource(R.drawable.round_top_f7f7f7_r8);
        } else if (selectedRange == RangeType.TOTAL) {
            totalView.setTextColor(0xFFFF7700);
            totalView.setBackgroundResource(R.drawable.round_bottom_f7f7f7_r8);
        }

        dayView.setOnClickListener(this);
        totalView.setOnClickListener(this);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        dimBackground(0.4f);
    }

    @TargetApi(19)
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        dimBackground(0.4f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        dimBackground(0.4f);
    }

    private void dimBackground(float dimAmount) {
        final View container;
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 the view holding the window's LayoutParams is the content's grandparent;
            // before that, it is its parent.
            container = (View) getContentView().getParent().getParent();
        } else {
            container = (View) getContentView().getParent();
        }
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // Replaces all existing window flags with the dim flag instead of adding it.
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = dimAmount;
        wm.updateViewLayout(container, p);
    }

    /**
     * Source-only retention: the annotation is gone after compiling, and only the int values are
     * stored and passed around.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RangeType {
        int DAY = 0, TOTAL = 1;
    }
}
