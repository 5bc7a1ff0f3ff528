package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.ScreenUtil;

import java.util.List;

public class TestImageAdapter extends BaseRecyclerAdapter<String> {
    public TestImageAdapter(Context context, List<String> data) {
        super(context, R.layout.item_test_img, data);

    }

    @Override
    protected void bindItem(BaseViewHolder helper, String item) {
        View llItem = helper.findView(R.id.llItem);
        ImageView ivTestImage = (ImageView) helper.findView(R.id.ivTestImage);

        ImageUtils.loadImageOptionalCrop(context,item, ivTestImage, R.mipmap.def_test_img,false);
        int w = ScreenUtil.screenWidth;
        // The height keeps a 1275:1650 width-to-height ratio at full screen width. For example,
        // width 1080 gives 1080*1650/1275 = 1397 after integer division.
        ImageUtils.setViewSize(llItem,w,w*1650/1275);
    }
}
