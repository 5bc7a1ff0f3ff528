/*
 * Binds the daily check-in grid, where each day is a point image, an optional bean bubble, a day
 * label and line segments to its neighbours. The index of today, found once, decides for each
 * adapter position whether its point and lines show as done, undone or future. Positions 0 to 6, 7
 * to 13 and 14 onward form rows, with the middle one running the other way. For that reason its
 * comparisons are mirrored, and positions 6, 7, 13 and 14 get corner pieces.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;

import java.util.List;

import raz.syrorio.razcommonlib.entity.WakeEarsStarBeanEntity;

/**
 * @Description: 打卡列表
 */

public class WakeEarsPunchAdapter extends BaseRecyclerAdapter<WakeEarsStarBeanEntity> {

    /**
     * Index of the first item whose isToday is 1, or -1 when no item is today; it is computed only
     * in the constructor, so later changes to the data do not update it.
     */
    private int todayIndex=-1;

    public WakeEarsPunchAdapter(Context context, List<WakeEarsStarBeanEntity> data) {
        super(context, R.layout.layout_wake_ears_punch_item, data);

        for(int i=0;i<data.size();i++){
            if(data.get(i).isToday==1){
                todayIndex=i;
                break;
            }
        }
    }


    @Override
    protected void bindItem(BaseViewHolder holder, WakeEarsStarBeanEntity bean) {
        ImageView constellationBg = (ImageView) holder.findView(R.id.ivConstellation);
        ImageView beanBubbleBg = (ImageView) holder.findView(R.id.ivBeanBubble);
        ImageView beanIcon = (ImageView) holder.findView(R.id.ivBeanIcon);
        TextView beanCount = (TextView) holder.findView(R.id.tvBeanCount);
        TextView dayInfo = (TextView) holder.findView(R.id.tvDayInfo);

        ImageView stepLineL = (ImageView) holder.findView(R.id.ivStepLineL);
        ImageView stepLineR = (ImageView) holder.findView(R.id.ivStepLineR);
        ImageView stepBrokenLineLT = (ImageView) holder.findView(R.id.ivStepBrokenLineLT);
        ImageView stepBrokenLineLB = (ImageView) holder.findView(R.id.ivStepBrokenLineLB);
        ImageView stepBrokenLineRT = (ImageView) holder.findView(R.id.ivStepBrokenLineRT);
        ImageView stepBrokenLineRB = (ImageView) holder.findView(R.id.ivStepBrokenLineRB);
        int pos = holder.getAdapterPosition();

        // Computed point images are used only when starPic is empty; otherwise the picture at
        // starPic is loaded instead.
        if (TextUtils.isEmpty(bean.starPic)) {
            if (bean.lightToady == 1) {
                constellationBg.setImageResource(R.drawable.point_wake_ears_done);
            } else {
                if (todayIndex == -1) {
                    constellationBg.setImageResource(R.drawable.point_wake_ears_future_do);
                } else {
                    // In the middle row with today inside it, points before today's index show
                    // future and the rest undone, so today 10 gives future at 8 and undone at 12;
                    // with today outside that row the comparison flips.
                    if (pos >= 7 && pos <= 13) {
                        if (todayIndex > 6 && todayIndex < 14) {
                            if (pos < todayIndex) {
                                constellationBg.setImageResource(R.drawable.point_wake_ears_future_do);
                            } else {
                                constellationBg.setImageResource(R.drawable.point_wake_ears_undo);
                            }
                        } else {
                            if (pos < todayIndex) {
                                constellationBg.setImageResource(R.drawable.point_wake_ears_undo);
                            } else {
                                constellationBg.setImageResource(R.drawable.point_wake_ears_future_do);
                            }
                        }
                    } else {
                        // Outside the middle row, positions after today show future and the rest
                        // undone; with today 3, position 5 is future and position 2 undone.
                        if (pos > todayIndex) {
                            constellationBg.setImageResource(R.drawable.point_wake_ears_future_do);
                        } else {
                            constellationBg.setImageResource(R.drawable.point_wake_ears_undo);
                        }
                    }
                }
            }
        } else {
            ImageUtils.loadImage(context, bean.starPic, constellationBg);
        }

        // Bubble, icon and count appear only for a positive bean count, coloured orange for a day
        // lit today and grey otherwise.
        if (bean.beanNum > 0) {
            beanBubbleBg.setVisibility(View.VISIBLE);
            beanIcon.setVisibility(View.VISIBLE);
            beanCount.setVisibility(View.VISIBLE);
            if (bean.lightToady == 1) {
                beanBubbleBg.setImageResource(R.drawable.icon_wake_ears_bubble);
                beanIcon.setImageResource(R.drawable.icon_wake_ears_bean);
                beanCount.setTextColor(0xFFFF9100);
            } else {
                beanBubbleBg.setImageResource(R.drawable.icon_wake_ears_bubble_gray);
                beanIcon.setImageResource(R.drawable.icon_wake_ears_bean_gray);
                beanCount.setTextColor(0xFFCBC5D3);
            }
            beanCount.setText(String.valueOf(bean.beanNum));
        } else {
            beanCount.setVisibility(View.GONE);
            beanIcon.setVisibility(View.GONE);
            beanBubbleBg.setVisibility(View.GONE);
        }


        // Today's item is labelled with the word for today in orange; the others show their
        // chineseDay text.
        if (bean.isToday == 1) {
            dayInfo.setTextColor(0xFFFF9100);
            dayInfo.setText("今日");
        } else {
            dayInfo.setTextColor(0xFF696387);
            dayInfo.setText(bean.chineseDay);
        }

        // Every connector is reset before each bind because holders are reused, and a corner or
        // hidden line from an earlier position would otherwise stay visible.
        stepLineL.setVisibility(View.VISIBLE);
        stepLineR.setVisibility(View.VISIBLE);
        stepBrokenLineLT.setVisibility(View.INVISIBLE);
        stepBrokenLineLB.setVisibility(View.INVISIBLE);
        stepBrokenLineRT.setVisibility(View.INVISIBLE);
        stepBrokenLineRB.setVisibility(View.INVISIBLE);

        // 第二行（7-13）方向相反，左右连线互换
        if (pos >= 7 && pos <= 13) {
            // With today in this row the split is mirrored: for today 10, positions 7 to 9 get
            // f0f4f7 on both sides, position 10 gets f0f4f7 left and ffe2bb right, and 11 to 13
            // get ffe2bb on both.
            if (todayIndex > 6 && todayIndex < 14) {
                if (pos < todayIndex) {
                    stepLineR.setImageResource(R.drawable.round_left_f0f4f7_r3);
                    stepLineL.setImageResource(R.drawable.round_right_f0f4f7_r3);
                } else if (pos == todayIndex) {
                    stepLineL.setImageResource(R.drawable.round_right_f0f4f7_r3);
                    stepLineR.setImageResource(R.drawable.round_left_ffe2bb_r3);
                } else {
                    stepLineR.setImageResource(R.drawable.round_left_ffe2bb_r3);
                    stepLineL.setImageResource(R.drawable.round_right_ffe2bb_r3);
                }
            } else {
                // With today outside the middle row, the whole row takes one colour: ffe2bb when
                // today lies beyond it, such as index 16, and f0f4f7 when today is before it or
                // absent.
                if (pos < todayIndex) {
                    stepLineR.setImageResource(R.drawable.round_left_ffe2bb_r3);
                    stepLineL.setImageResource(R.drawable.round_right_ffe2bb_r3);
                } else {
                    stepLineR.setImageResource(R.drawable.round_left_f0f4f7_r3);
                    stepLineL.setImageResource(R.drawable.round_right_f0f4f7_r3);
                }
            }
        } else {
            // Segments use ffe2bb on both sides before today, on the left only at today, and on
            // neither side after; with todayIndex -1 no position passes either test, so all are
            // f0f4f7.
            if (pos < todayIndex) {
                stepLineR.setImageResource(R.drawable.round_left_ffe2bb_r3);
                stepLineL.setImageResource(R.drawable.round_right_ffe2bb_r3);
            } else if (pos == todayIndex) {
                stepLineL.setImageResource(R.drawable.round_right_ffe2bb_r3);
                stepLineR.setImageResource(R.drawable.round_left_f0f4f7_r3);
            } else {
                stepLineR.setImageResource(R.drawable.round_left_f0f4f7_r3);
                stepLineL.setImageResource(R.drawable.round_right_f0f4f7_r3);
            }
        }


        // Row ends hide their outward segment: positions 0 and 20 just lose one straight line,
        // while 6, 7, 13 and 14 swap it for a corner piece joining the next row.
        if (pos == 0) {
            stepLineL.setVisibility(View.INVISIBLE);
        } else if (pos == 6) {
            stepLineR.setVisibility(View.INVISIBLE);
            stepBrokenLineRB.setVisibility(View.VISIBLE);
            // The corner after position 6 is coloured only when today lies past it.
            if (pos < todayIndex) {
                stepBrokenLineRB.setImageResource(R.drawable.icon_wake_ears_round_right_top_line);
            } else {
                stepBrokenLineRB.setImageResource(R.drawable.icon_wake_ears_round_right_top_line_gray);
            }
        } else if (pos == 13) {
            stepLineR.setVisibility(View.INVISIBLE);
            stepBrokenLineRT.setVisibility(View.VISIBLE);

            // Position 13's corner ends up coloured whenever todayIndex is 7 or more: inside the
            // middle row 13 is always at or after today, and beyond it 13 is before today.
            if (todayIndex > 6 && todayIndex < 14) {
                if (pos >= todayIndex) {
                    stepBrokenLineRT.setImageResource(R.drawable.icon_wake_ears_round_right_bottom_line);
                } else {
                    stepBrokenLineRT.setImageResource(R.drawable.icon_wake_ears_round_right_bottom_line_gray);
                }
            } else {
                if (pos < todayIndex) {
                    stepBrokenLineRT.setImageResource(R.drawable.icon_wake_ears_round_right_bottom_line);
                } else {
                    stepBrokenLineRT.setImageResource(R.drawable.icon_wake_ears_round_right_bottom_line_gray);
                }
            }
        } else if (pos == 7) {
            stepLineL.setVisibility(View.INVISIBLE);
            stepBrokenLineLB.setVisibility(View.VISIBLE);
            // Position 7's corner stays grey while today is inside the middle row, and outside it
            // is coloured only when today is 14 or later.
            if (todayIndex > 6 && todayIndex < 14) {
                stepBrokenLineLB.setImageResource(R.drawable.icon_wake_ears_round_left_top_line_gray);
            } else {
                if (pos < todayIndex) {
                    stepBrokenLineLB.setImageResource(R.drawable.icon_wake_ears_round_left_top_line);
                } else {
                    stepBrokenLineLB.setImageResource(R.drawable.icon_wake_ears_round_left_top_line_gray);
                }
            }
        } else if (pos == 14) {
            stepLineL.setVisibility(View.INVISIBLE);
            stepBrokenLineLT.setVisibility(View.VISIBLE);
            // Position 14's corner is coloured once today reaches 14 or later.
            if (pos <= todayIndex) {
                stepBrokenLineLT.setImageResource(R.drawable.icon_wake_ears_round_left_bottom_line);
            } else {
                stepBrokenLineLT.setImageResource(R.drawable.icon_wake_ears_round_left_bottom_line_gray);
            }
        }else if (pos == 20) {
            stepLineR.setVisibility(View.INVISIBLE);
        }

    }
}
