/*
 * Three-row drop-down menu that picks a ranking scope: CLASS, SCHOOL or COUNTRY. The constructor
 * stores the starting type, and initView inflates the layout, highlights the matching row and
 * sends all three rows' clicks to onClick. When the choice changes, onClick highlights the tapped
 * row, resets only the row that was selected before, stores the new type and calls the listener;
 * the menu is dismissed after every click. Each show overload dims the screen behind the menu to
 * 0.4 after the window is up.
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

public class RankTypePopup extends PopupWindow implements View.OnClickListener {
    private Context context;
    /**
     * Holds the current TypeKind value; since the constants start at 1, a value of 0 or any other
     * unknown value matches no row.
     */
    private int selectedType;
    private TextView classView, schoolView, countryView;
    /**
     * Optional; while it is null, the selection still changes but no callback is made.
     */
    private OnTypeSelectedListener listener;

    public interface OnTypeSelectedListener {
        /**
         * Receives the tapped row view and the new TypeKind value.
         */
        void onTypeSelected(View view, int type);
    }

    /**
     * With an unknown selectedType, no row is highlighted and the first click on any row counts as
     * a change.
     */
    public RankTypePopup(Context context, int selectedType) {
        super(context);
        this.context = context;
        this.selectedType = selectedType;
        initView();
    }

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each case resets only the row recorded in selectedType, so exactly one row stays
        // highlighted as long as the value was valid beforehand.
        switch (v.getId()) {
            case R.id.tvTypeClass:
                // Re-tapping the current row skips all styling and the callback; the menu is still
                // dismissed below.
                if (selectedType != TypeKind.CLASS) {
                    classView.setTextColor(0xFFFF7700);
                    // The top row uses a top-rounded drawable, the middle row a flat 0xFFF7F7F7
                    // fill and the bottom row a bottom-rounded drawable, so the highlight fits the
                    // menu's rounded outline.
                    classView.setBackgroundResource(R.drawable.round_top_f7f7f7_r8);
                    if (selectedType == TypeKind.SCHOOL) {
                        schoolView.setTextColor(0xFF808080);
                        schoolView.setBackgroundColor(Color.TRANSPARENT);
                    } else if (selectedType == TypeKind.COUNTRY) {
                        countryView.setTextColor(0xFF808080);
                        countryView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    // The state must be updated after the old row is reset, because the reset
                    // branch reads the previous value; for example, going from SCHOOL to CLASS
                    // greys the school row and then stores 1.
                    selectedType = TypeKind.CLASS;
                    if (listener != null) {
                        listener.onTypeSelected(classView, selectedType);
                    }
                }
                break;
            case R.id.tvTypeSchool:
                if (selectedType != TypeKind.SCHOOL) {
                    schoolView.setTextColor(0xFFFF7700);
                    // The middle row has no rounded corners, so a plain color is used here instead
                    // of a drawable.
                    schoolView.setBackgroundColor(0xFFF7F7F7);
                    if (selectedType == TypeKind.CLASS) {
                        classView.setTextColor(0xFF808080);
                        classView.setBackgroundColor(Color.TRANSPARENT);
                    } else if (selectedType == TypeKind.COUNTRY) {
                        countryView.setTextColor(0xFF808080);
                        countryView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    selectedType = TypeKind.SCHOOL;
                    if (listener != null) {
                        listener.onTypeSelected(schoolView, selectedType);
                    }
                }
                break;
            case R.id.tvTypeCountry:
                if (selectedType != TypeKind.COUNTRY) {
                    countryView.setTextColor(0xFFFF7700);
                    countryView.setBackgroundResource(R.drawable.round_bottom_f7f7f7_r8);
                    if (selectedType == TypeKind.SCHOOL) {
                        schoolView.setTextColor(0xFF808080);
                        schoolView.setBackgroundColor(Color.TRANSPARENT);
                    } else if (selectedType == TypeKind.CLASS) {
                        classView.setTextColor(0xFF808080);
                        classView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    selectedType = TypeKind.COUNTRY;
                    if (listener != null) {
                        listener.onTypeSelected(countryView, selectedType);
                    }
                }
                break;
        }
        // Dismisses after every click, whether or not the type changed.
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims at 0.4 only after super has added the window, because the container's layout params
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

        // Inflated with a null root, so the root element's own layout params are ignored and the
        // wrap-content size set above applies.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rank_drop_menu, null);
        setContentView(view);

        classView = (TextView) view.findViewById(R.id.tvTypeClass);
        schoolView = (TextView) view.findViewById(R.id.tvTypeSchool);
        countryView = (TextView) view.findViewById(R.id.tvTypeCountry);

        // Gives the first display the same highlight that onClick would set for this type.
        if (selectedType == TypeKind.CLASS) {
            classView.setTextColor(0xFFFF7700);
            classView.setBackgroundResource(R.drawable.round_top_f7f7f7_r8);
        } else if (selectedType == TypeKind.SCHOOL) {
            schoolView.setTextColor(0xFFFF7700);
            schoolView.setBackgroundColor(0xFFF7F7F7);
        } else if (selectedType == TypeKind.COUNTRY) {
            countryView.setTextColor(0xFFFF7700);
            countryView.setBackgroundResource(R.drawable.round_bottom_f7f7f7_r8);
        }

        classView.setOnClickListener(this);
        schoolView.setOnClickListener(this);
        countryView.setOnClickListener(this);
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
        // From API 23 the view holding the window's LayoutParams is the content's grandparent; on
        // earlier versions it is the direct parent.
        if (Build.VERSION.SDK_INT >= 23) {
            container = (View) getContentView().getParent().getParent();
        } else {
            container = (View) getContentView().getParent();
        }
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // Overwrites every existing window flag with only the dim flag.
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = dimAmount;
        wm.updateViewLayout(container, p);
    }

    /**
     * Source-only retention: only the int values 1 to 3 remain after compiling, and they are
     * compared directly in onClick and initView.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeKind {
        int CLASS = 1, SCHOOL = 2, COUNTRY = 3;
    }
}
