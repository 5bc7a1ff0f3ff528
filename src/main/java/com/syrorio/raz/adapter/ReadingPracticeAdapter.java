/*
 * Lists the answer choices of one reading quiz question in a ListView, each row showing a letter
 * label, the answer text and, when a cached mp3 for that choice exists, a speaker icon that plays
 * it. The constructor shuffles the choices, getView builds each row from a reused holder, and
 * setSelectedPosition records the chosen row and redraws so only that row's label gets the
 * selected style.
 */
package com.syrorio.raz.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.LyricDisplayUtils;
import com.syrorio.raz.util.TypefaceLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import raz.syrorio.razcommonlib.entity.TDataEntity;

/**
 * 阅读练习答题
 */
public class ReadingPracticeAdapter extends BaseAdapter {

    class ReadingPracticeHolder {
        ImageView voiceIcon;

        TextView orderText;

        TextView answerText;
    }

    /**
     * Row labels by position, covering positions 0 to 8; getView reads labels[position] directly.
     */
    private String[] labels = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I"
    };

    private Activity activity;

    private LayoutInflater inflater;

    private List<TDataEntity> items = new ArrayList<TDataEntity>();//返回到页面展示的数据集合，根据这个数据集合的项目，最终展示出项目

    /**
     * -1 means no row is selected, so every label uses the unselected style.
     */
    private int selectedIndex = -1;

    private int bookId = 0;

    private int quizIndex = 0;

    //数据源 的 构造器
    public ReadingPracticeAdapter(Activity c, List<TDataEntity> data, int bookId, int quizIndex) {
        this.items = data;
        // items and data are the same list object, so the shuffle also reorders the caller's list
        // and every position refers to the shuffled order.
        Collections.shuffle(data);
        inflater = LayoutInflater.from(c);
        this.bookId = bookId;//书号

        this.quizIndex = quizIndex;//阅读题目号
        this.activity = c;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the answer title, not the entity.
        return items.get(position).title;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 自定义视图
        ReadingPracticeHolder holder;
        if (convertView == null) {

            holder = new ReadingPracticeHolder();
            // 获取listView对应的item布局   activity_reading_practice_item
            convertView = inflater.inflate(R.layout.activity_reading_practice_item, null);
            // 获取控件对象
            holder.voiceIcon = (ImageView) convertView.findViewById(R.id.weekly_mission_reading_practice_item_voice);
            holder.orderText = (TextView) convertView.findViewById(R.id.weekly_mission_reading_practice_item_order);
            holder.answerText = (TextView) convertView.findViewById(R.id.weekly_mission_reading_practice_item_answer);
            convertView.setTag(holder);

        } else {
            holder = (ReadingPracticeHolder) convertView.getTag();
        }

        // The file name uses the entity's one-based index minus one; for bookId 12, quizIndex 2
        // and index 3 the path ends in /book_12_/quiz/q2_2.mp3 under the /bookReading cache
        // subdirectory.
        String filePath = CachePaths.getCacheSubDir("/bookReading")
                + "/book_" + bookId + "_/quiz/q" + quizIndex + "_" + (items.get(position).index - 1) + ".mp3";

        boolean exist = new File(filePath).exists();
        if (exist) {
            holder.voiceIcon.setVisibility(View.VISIBLE);//喇叭播放音频
            // A click swaps the icon to the sound wave animation, starts it, and hands the
            // drawable and holder to the stop listener passed to LyricDisplayUtils with the file
            // path.
            holder.voiceIcon.setOnClickListener(v -> {
                holder.voiceIcon.setImageResource(R.drawable.anim_quiz_sound_wave);//帧动画，轮播
                final AnimationDrawable drawable = (AnimationDrawable) holder.voiceIcon.getDrawable();
                drawable.start();
                LyricDisplayUtils.getInstance().setQuizVoice(activity, filePath, new SoundStopListener(this, drawable, holder));
            });
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // audio exists.
            holder.voiceIcon.setVisibility(View.INVISIBLE);
        }

        holder.orderText.setText(labels[position]);
        holder.answerText.setTypeface(TypefaceLoader.getTypeface(3));
        holder.answerText.setText(items.get(position).title);
        //点击后，选中这个item
        if (selectedIndex == position) {
            holder.orderText.setTextColor(0xFFFFFFFF);
            holder.orderText.setBackgroundResource(R.drawable.round_conner_selected);
        } else {
            holder.orderText.setTextColor(0xFF999999);
            holder.orderText.setBackgroundResource(R.drawable.round_stroke_cccccc);
        }

        return convertView;
    }

    public void setSelectedPosition(int position) {
        // Redraws only when the selection actually changes.
        if (position != selectedIndex) {
            selectedIndex = position;
            notifyDataSetChanged();
        }
    }
}
