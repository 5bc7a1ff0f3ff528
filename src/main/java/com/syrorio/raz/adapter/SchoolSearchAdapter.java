/*
 * Shows school search results and colours the current keyword inside each name. Each occurrence is
 * wrapped in a coloured font tag and the result is rendered through Html.fromHtml.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.entity.SchoolEntity;

public class SchoolSearchAdapter extends BaseRecyclerAdapter<SchoolEntity> {
    private String keyword;

    public SchoolSearchAdapter(Context context, List<SchoolEntity> schools) {
        super(context, R.layout.item_select_school, schools);
    }

    @Override
    protected void bindItem(BaseViewHolder itemHolder, SchoolEntity item) {
        TextView school = itemHolder.findView(R.id.tvName);
        // A null or empty keyword shows the plain name.
        if (TextUtils.isEmpty(keyword)) {
            school.setText(item.schoolname);
        } else {
            String repalceText = "<html><body><font color=\"#EB3232\">" + keyword + "</body></html>";
            // String.replace is literal and case-sensitive, e.g. keyword "ab" marks only the
            // second match in "Abc ab".
            String finalStr = item.schoolname.replace(keyword, repalceText);
            school.setText(Html.fromHtml(finalStr));
        }
    }

    public void setKeyword(String keyword) {
        // Changing the keyword doesn't rebind rows; callers refresh the list themselves.
        this.keyword = keyword;
    }
}
