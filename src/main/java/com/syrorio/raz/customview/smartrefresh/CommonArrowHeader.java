/*
 * Builds a pull-to-refresh header for the SmartRefresh layout: a status text centred in the view,
 * with an arrow image and a loading indicator placed in the same spot to its left. The refresh
 * layout calls onStateChanged as the user pulls and releases, and that method swaps the text,
 * rotates the arrow and switches between the arrow and the loading indicator. The other header
 * callbacks do nothing. Every constructor runs initView, so the three child views exist before any
 * callback uses them.
 */
package com.syrorio.raz.customview.smartrefresh;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.AVLoadingIndicatorView;
import com.syrorio.raz.customview.LRecyclerView.view.SimpleViewSwitcher;
import com.syrorio.raz.util.DisplayUtils;

public class CommonArrowHeader extends RelativeLayout implements RefreshHeader{

    /**
     * The three children are created once in initView and reused for every refresh cycle, never
     * rebuilt.
     */
    private TextView stateText;
    private  ImageView arrowImage;
    private SimpleViewSwitcher loadingView;

    public CommonArrowHeader(Context context) {
        super(context);
        initView(context);
    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only PullDownToRefresh shows the arrow again and hides the loader, so a new pull after
        // RefreshFinish, which leaves the loader showing, resets the view. ReleaseToRefresh relies
        // on the arrow already being visible from that case. States not listed leave the view
        // unchanged.
        switch (newState){
            case PullDownToRefresh:
               stateText.setText("下拉刷新");
                arrowImage.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                // Rotation is absolute, so going from release back to pull (180 to 0) turns the
                // arrow back upright.
                arrowImage.animate().rotation(0);
                break;
            case ReleaseToRefresh:
                stateText.setText("释放立即刷新");
                arrowImage.animate().rotation(180);
                break;
            case Refreshing:
                stateText.setText("正在刷新...");
                arrowImage.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case RefreshFinish:
                stateText.setText("刷新完成");
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Returning 0 asks for no extra delay before the header closes after a refresh ends.
        return 0;
    }

    @Override
    public void onPulling(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move with the content as it is pulled, instead of staying
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Top and bottom padding is forced to 20dp on every measure, before the parent measures.
        // It overrides any vertical padding set in XML but keeps the left and right padding, so
        // the header's height is the tallest child plus 40dp.
        this.setPadding(this.getPaddingLeft(),  DisplayUtils.dpToPx(20), this.getPaddingRight(), DisplayUtils.dpToPx(20));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    public CommonArrowHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonArrowHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommonArrowHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        //添加显示状态的TextView
        stateText = new TextView(context);
        stateText.setTextColor(0xff666666);
        // The initial text matches the PullDownToRefresh text, so the header reads correctly
        // before the first state change.
        stateText.setText("下拉刷新");
        // The id is needed because the arrow and loader are positioned with LEFT_OF rules that
        // point at this view.
        stateText.setId(R.id.refreshStateText);

        LayoutParams stateParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stateParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(stateText,stateParams);

        //添加箭头提示图片，在stateText的左边
        arrowImage = new ImageView(context);;
        arrowImage.setImageResource(R.mipmap.default_ptr_flip);

        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(CENTER_VERTICAL, TRUE);
        // The arrow and the loader share this position; onStateChanged keeps only one of them
        // visible during a refresh.
        arrowParams.addRule(LEFT_OF, R.id.refreshStateText);
        arrowParams.setMargins(0,0, DisplayUtils.dpToPx(context,20),0);
        addView(arrowImage,arrowParams);

        loadingView = new SimpleViewSwitcher(context);
        //loading从inflate导
        AVLoadingIndicatorView loadingProgressBar = (AVLoadingIndicatorView) LayoutInflater.from(context).inflate(R.layout.layout_indicator_view, null);
        loadingProgressBar.setIndicatorId(22);
        loadingProgressBar.setIndicatorColor(0xff666666);
        loadingView.setView(loadingProgressBar);

        // The loader gets a fixed 30dp square, unlike the arrow, which wraps its image.
        int size = DisplayUtils.dpToPx(30);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(size,size);
        loadingParams.addRule(CENTER_VERTICAL,TRUE);
        loadingParams.addRule(LEFT_OF, R.id.refreshStateText);
        loadingParams.setMargins(0,0,DisplayUtils.dpToPx(context,20),0);
        addView(loadingView,loadingParams);


    }
}
