/*
 * Shows a list of school name strings. Each row's name text is set to the string, while the icon
 * view is looked up but left as laid out.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.List;

public class SchoolNameAdapter extends BaseRecyclerAdapter<String> {


    public SchoolNameAdapter(Context context, List<String> schoolNames) {
        super(context, R.layout.item_select_school, schoolNames);
    }

    @Override
    protected void bindItem(BaseViewHolder itemHolder, String item) {
        TextView school = itemHolder.findView(R.id.tvName);
        ImageView ivSchool = itemHolder.findView(R.id.iv);
        school.setText(item);
    }
}
