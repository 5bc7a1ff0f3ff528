/*
 * Shows the bean task list as category headers followed by task rows, each row reporting a tap on
 * its action button through OnReceiveClickListener. The click handler is attached once in
 * onCreateViewHolder and reads the holder's current position when tapped. bindItem fills headers
 * with bold titles and rows with icon, progress or description, reward and a button styled by
 * status.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.bean.BeanTaskViewData;
import com.syrorio.raz.util.DebounceClickListener;
import com.syrorio.raz.util.ImageUtils;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BeanTaskEntity;

public class SnowBeanTaskAdapter extends MultipleItemAdapter<BeanTaskViewData> {
    /**
     * Set through setOnItemClickListener; while null, taps on the action button are ignored.
     */
    private OnReceiveClickListener listener;
    public SnowBeanTaskAdapter(Context context, @Nullable List<BeanTaskViewData> items) {
        super(context, items);
        putLayoutRes(BeanTaskViewData.SNOW_BEAN_TASK_CATEGORY, R.layout.layout_snow_bean_task_section);
        putLayoutRes(BeanTaskViewData.SNOW_BEAN_TASK_ITEM, R.layout.layout_snow_bean_task_item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = createItemViewHolder(parent, getLayoutRes(viewType));
        bindClickListener(holder);
        if(viewType == BeanTaskViewData.SNOW_BEAN_TASK_ITEM){
            // Attached when the holder is created instead of in bindItem, so a recycled holder
            // keeps a single listener. The position is read at tap time so it matches the row now
            // shown.
            holder.itemView.findViewById(R.id.tvReceiveAction).setOnClickListener(new DebounceClickListener(view->{
                if(listener!=null){
                    int position = holder.getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, as for a holder that is being removed, so
                    // there is no item to send.
                    if(position==-1){
                        return;
                    }
                    // Adapter positions index items directly, and the data of a task row must be a
                    // BeanTaskEntity.
                    BeanTaskViewData viewData = items.get(position);
                    BeanTaskEntity entity = (BeanTaskEntity)viewData.getData();
                    listener.onReceiveClick(entity,position);
                }
            }));
        }
        return holder;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, BeanTaskViewData item) {
        int viewType = holder.getItemViewType();
        if(viewType == BeanTaskViewData.SNOW_BEAN_TASK_CATEGORY){//分类
            TextView tvCategoryName = holder.findView(R.id.tvSectionTitle);
            TextView tvSectionIntro = holder.findView(R.id.tvSectionIntro);
            // Header data must be a String; the intro line shows only when the title contains
            // "每日".
            String title = (String) item.getData();
            tvCategoryName.getPaint().setFakeBoldText(true);
            tvCategoryName.setText(title);
            //只有是每日任务在显示
            tvSectionIntro .setVisibility(title.contains("每日")?View.VISIBLE:View.GONE);
        }else if(viewType == BeanTaskViewData.SNOW_BEAN_TASK_ITEM){//项目
            ImageView ivTaskIcon= holder.findView(R.id.ivTaskIcon);
            TextView tvTaskName= holder.findView(R.id.tvTaskName);
            TextView tvTaskExplain= holder.findView(R.id.tvTaskExplain);
            TextView tvAddCount= holder.findView(R.id.tvAddCount);
            TextView tvReceiveAction= holder.findView(R.id.tvReceiveAction);
            ImageView ivFinishFlag= holder.findView(R.id.ivFinishFlag);

            BeanTaskEntity data = (BeanTaskEntity) item.getData();
            ImageUtils.loadImage(holder.itemView.getContext(),data.pic,ivTaskIcon);
            tvTaskName.setText(data.name);
            // With no description the row shows progress as "完成 done/limit", and the done count is
            // coloured orange. The prefix "完成 " is 3 characters, so the span starts at index 3 and
            // covers the count's digits. Example: 12 of 20 gives "完成 12/20" with indices 3 to 5
            // coloured, that is "12".
            if(TextUtils.isEmpty(data.description)){
                String description = "完成 "+data.taskFinishNum+"/"+data.limitNum;
                SpannableString spannableString = new SpannableString(description);
                spannableString.setSpan(new ForegroundColorSpan(0xFFFF9100),3,3+String.valueOf(data.taskFinishNum).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTaskExplain.setText(spannableString);
            }else {
                tvTaskExplain.setText(data.description);
            }

            // TextUtils.concat builds the reward label, e.g. a score of 5 shows "+5".
            tvAddCount.setText(TextUtils.concat("+", String.valueOf(data.score)));
            // Status 2 swaps the button for the finished flag. Status 1 shows a filled "领取" button
            // and status 0 an outlined button with buttonTitle, both with the flag hidden. Other
            // values change neither view.
            switch (data.status) {
                case 2://任务已完成
                    tvReceiveAction.setVisibility(View.GONE);
                    ivFinishFlag.setVisibility(View.VISIBLE);
                    break;
                case 1://可领取
                    ivFinishFlag.setVisibility(View.GONE);
                    tvReceiveAction.setVisibility(View.VISIBLE);
                    tvReceiveAction.setText("领取");
                    tvReceiveAction.setTextColor(0xffffffff);
                    tvReceiveAction.setBackgroundResource(R.drawable.round_fill_29cea3_r25);
                    break;
                case 0://不可领取
                    ivFinishFlag.setVisibility(View.GONE);
                    tvReceiveAction.setVisibility(View.VISIBLE);
                    tvReceiveAction.setText(data.buttonTitle);
                    tvReceiveAction.setTextColor(0xff29cea3);
                    tvReceiveAction.setBackgroundResource(R.drawable.round_stroke_29cea3_bg_ffffff_r25);
                    break;
            }
        }
    }

    @Override
    protected void bindItemWithPayloads(BaseViewHolder holder, BeanTaskViewData item, List<Object> payloads) {

    }
    /**
     * Replaces any earlier listener; the click handlers read this field when tapped, so setting it
     * after the holders exist still takes effect.
     */
    public void setOnItemClickListener(OnReceiveClickListener listener){
        this.listener = listener;
    }
    public interface OnReceiveClickListener{
        /**
         * Receives the tapped task and its adapter position.
         */
        void onReceiveClick(BeanTaskEntity data,int position);
    }
}
