/*
 * Adds gaps between RecyclerView items laid out by FlexboxLayoutManager. For each child except the
 * adapter's first, applyLineOffsets puts a gap on the leading side of the main axis unless the
 * item starts a line. applyEdgeOffsets then puts a gap on the leading side of the cross axis
 * unless the item is in the first line. Line boundaries and an item's line index come from the
 * Flexbox classes through reflection.
 */
package com.syrorio.raz.customview;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.FlexLine;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class FlexboxDividerDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpacing;
    private int verticalSpacing;

    public FlexboxDividerDecoration(int hs, int vs) {
        horizontalSpacing = hs;
        verticalSpacing = vs;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        // Position 0 returns with outRect untouched, so the first item never gets leading spacing.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            return;
        }

        // The cast requires a FlexboxLayoutManager; with any other layout manager it throws
        // ClassCastException.
        FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
        List<FlexLine> flexLines = layoutManager.getFlexLines();
        int flexDirection = layoutManager.getFlexDirection();
        // Line offsets write only main-axis sides and edge offsets only cross-axis sides, so the
        // second call never overwrites the first.
        applyLineOffsets(outRect, position, layoutManager, flexLines, flexDirection);
        applyEdgeOffsets(outRect, position, layoutManager, flexLines);
    }

    /**
     * Adjust the outRect to have the correct offsets for the first item within each line.
     *
     * @param outRect       the original outRect to be applied
     * @param position      the position of the child within the RecyclerView
     * @param layoutManager the layout manager of the RecyclerView
     * @param flexLines     the list of {@link FlexLine} to be used
     * @param orientation   the orientation of the layout direction
     */
    private void applyLineOffsets(Rect outRect, int position, FlexboxLayoutManager layoutManager,
                                  List<FlexLine> flexLines, int orientation) {
        // Does not care about the scrolling direction (RtoL and LtoR). Only dealing with
        // FlexDirection
        if (isFirstItemInLine(position, flexLines, layoutManager)) {
            return;
        }

        // Only the leading side gets the gap and the trailing side is zeroed, so two neighbours
        // are separated by one gap instead of two.
        if (layoutManager.isMainAxisDirectionHorizontal()) {
            outRect.left = horizontalSpacing;
            outRect.right = 0;
        } else if (orientation == 3) { // column-reverse
            outRect.bottom = verticalSpacing;
            outRect.top = 0;
        } else {
            outRect.top = verticalSpacing;
            outRect.bottom = 0;
        }
    }

    /**
     * The exact test compares the position with the first index of its computed line. If that does
     * not return true, position 0 counts as a start. An item right after the last computed line
     * also counts as opening a new one: if that line ends at index 7, position 8 returns true.
     */
    private boolean isFirstItemInLine(int position, List<FlexLine> flexLines,
                                      FlexboxLayoutManager layoutManager) {
        int flexLineIndex = getFlexLineIndex(layoutManager, position);
        if (flexLineIndex != -1 && flexLineIndex < layoutManager.getFlexLinesInternal().size()) {
            int firstIndex = getFirstIndex(layoutManager.getFlexLinesInternal().get(flexLineIndex));
            if (firstIndex == position) {
                return true;
            }
        }

        if (position == 0) {
            return true;
        }
        if (flexLines.size() == 0) {
            return false;
        }
        int lastIndexOfLine = getLastIndex(flexLines.get(flexLines.size() - 1));
        if (lastIndexOfLine == position - 1) {
            return true;
        }
        return false;
    }

    /**
     * Reads FlexLine's mFirstIndex by reflection; if the field is missing or unreadable it prints
     * the stack trace and returns 0.
     */
    private int getFirstIndex(FlexLine line) {
        Class clazz = line.getClass();
        try {
            Field field = clazz.getDeclaredField("mFirstIndex");
            field.setAccessible(true);
            int index = field.getInt(line);
            return index;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Calls the layout manager's getPositionToFlexLineIndex(int) by reflection. On any reflection
     * failure it returns 0, which applyEdgeOffsets treats as the first line.
     */
    private int getFlexLineIndex(FlexboxLayoutManager layout, int position) {
        Class layoutManager = layout.getClass();
        try {
            Method method = layoutManager.getDeclaredMethod("getPositionToFlexLineIndex", Integer.TYPE);
            method.setAccessible(true);
            Object invoke = method.invoke(layout, position);
            return (int) invoke;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same reflective read as getFirstIndex but for mLastIndex, also returning 0 on failure.
     */
    private int getLastIndex(FlexLine line) {
        Class clazz = line.getClass();
        try {
            Field field = clazz.getDeclaredField("mLastIndex");
            field.setAccessible(true);
            int index = field.getInt(line);
            return index;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void applyEdgeOffsets(Rect outRect, int position, FlexboxLayoutManager layoutManager,
                                  List<FlexLine> flexLines) {
        // With no computed lines there is nothing to compare against, so no cross-axis gap is
        // added.
        if (flexLines.size() == 0) {
            return;
        }

        int flexLineIndex = getFlexLineIndex(layoutManager, position);
        if (flexLineIndex == 0) {
            // Apply no top nor bottom for the edge of the RecyclerView
            return;
        }

        // Lines after the first are separated on the cross axis: rows by verticalSpacing above,
        // columns by horizontalSpacing to the left.
        if (layoutManager.isMainAxisDirectionHorizontal()) {
            outRect.top = verticalSpacing;
            outRect.bottom = 0;
        } else {
            outRect.left = horizontalSpacing;
            outRect.right = 0;
        }
    }

}
