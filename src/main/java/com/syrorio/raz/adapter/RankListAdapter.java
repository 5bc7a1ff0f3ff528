/*
 * Binds subject entries for a ranking list. Subjects 1 and 3 load their icon from a URL, or use a
 * bundled icon when the URL is empty, and a divider line is shown only for subject 3. Every row
 * gets the subject name.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.entity.SubjectEntity;

public class RankListAdapter extends BaseRecyclerAdapter<SubjectEntity> {

    public RankListAdapter(Context context, List<SubjectEntity> data) {
        super(context, R.layout.item_ranklist, data);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, SubjectEntity item) {
        // Subject 1 hides viewline. Any subject other than 1 or 3 leaves the icon and line as they
        // were and only sets the name.
        if (item.subject == 1) {//语文
            if (TextUtils.isEmpty(item.icon)) {
                holder.setImageResource2(R.id.imgIcon, R.mipmap.chinese_icon);
            } else {
                holder.loadImage(R.id.imgIcon, item.icon);
            }
            holder.setVisible(R.id.viewline, false);
        } else if ("3".equals(item.subject + "")) {//英文
            if (TextUtils.isEmpty(item.icon)) {
                holder.setImageResource2(R.id.imgIcon, R.mipmap.english_icon);
            } else {
                holder.loadImage(R.id.imgIcon, item.icon);
            }
            holder.setVisible(R.id.viewline, true);
        }
        holder.setText(R.id.tvSubjectName, item.name);
    }
}
