/*
 * Shows one page image of a book in a zoomable SubsamplingScaleImageView. The page index and
 * folder name come from the arguments, and the image is loaded from the cache directory under that
 * folder. A tap on the image toggles the title bar of the host ChReadActivity.
 */
package com.syrorio.raz.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.syrorio.raz.R;
import com.syrorio.raz.view.LoadableCallback;
import com.syrorio.raz.ui.activity.ChReadActivity;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.LogUtils;

public class ChReadFragment extends BaseFragment implements LoadableCallback {
    private int position;//页号
    private String fileName;
    private int modelType;
    @BindView(R.id.scaleImageView)
    SubsamplingScaleImageView imgPic;

    public static ChReadFragment newInstance(int position, String fileName) {
        ChReadFragment instance = new ChReadFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("fileName", fileName);

        instance.setArguments(args);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_ch_book_read;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        loadImage();
    }

    private void loadImage(){
        readArguments();
        // A bundled placeholder is set first, then replaced by the cached page file.
        imgPic.setImage(ImageSource.resource(R.mipmap.def_test_img));

        if(imgPic!=null){
            // Page files are numbered from 1 while position starts at 0. For example, position 0
            // with fileName "abc" loads <bookReading cache>/abc/pic/p1.png.
            String  url = CachePaths.getCacheSubDir("/bookReading")+"/"+fileName+"/pic/p"+(position+1)+".png";
            imgPic.setImage(ImageSource.uri(url));
        }
    }
    private void readArguments(){
        position = getArguments().getInt("position");
        fileName = getArguments().getString("fileName");
    }

    /**
     * modelType 9 shows the landscape container and switches imgPic to include9, and 10 shows the
     * portrait one with include10; any other value only logs. The page text from
     * ListenLookPractiseActivity.bookPages is read only so its length can be logged.
     */
    private void setupLayoutByModelType(){
        String pageContent = ListenLookPractiseActivity.bookPages.get(position).page_content;
        int textContentSize = pageContent!=null?pageContent.length(): 0;
        LogUtils.logWarning("----------------modelType:"+modelType);
        LogUtils.logWarning("--------textContentSize:"+textContentSize);
        switch (modelType){
            case 9:
                getView().findViewById(R.id.rLandSpace).setVisibility(View.VISIBLE);
                imgPic = (SubsamplingScaleImageView) getView().findViewById(R.id.include9);
                imgPic.setVisibility(View.VISIBLE);
                break;
            case 10:
                getView().findViewById(R.id.rPortrait).setVisibility(View.VISIBLE);
                imgPic = (SubsamplingScaleImageView) getView().findViewById(R.id.include10);
                imgPic.setVisibility(View.VISIBLE);
                break;
            default:
                LogUtils.logWarning("没有这种类型--"+modelType);
        }
    }

    @OnClick({R.id.scaleImageView})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.scaleImageView:
                ((ChReadActivity)activity).toggleTitle();
                break;
        }
    }
}
