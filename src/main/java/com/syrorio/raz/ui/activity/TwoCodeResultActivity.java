/*
 * Shows the book that a scanned code refers to: it reads the book id from the starting intent and
 * asks the injected TwoCodeResultPresenter for its details. When the details arrive through
 * TwoCodeResultView, it fills either a portrait or a landscape card. Tapping the root view then
 * opens the book's detail page. The presenter is attached in initView and detached in onDestroy,
 * which ties its callbacks to this activity's lifetime.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.LoadingDialog;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;
import com.syrorio.raz.ui.presenter.TwoCodeResultPresenter;
import com.syrorio.raz.ui.view.TwoCodeResultView;
import com.syrorio.raz.util.ImageUtils;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;

public class TwoCodeResultActivity extends BaseActivity implements TwoCodeResultView {

    /**
     * The id travels under the extra "bid", and initView reads it back with 0 as the default when
     * it is missing.
     */
    public static void start(Context c, int bid) {
        Intent intent = new Intent(c, TwoCodeResultActivity.class);
        intent.putExtra("bid", bid);
        c.startActivity(intent);
    }

    @BindView(R.id.textLandTitle)
    TextView textLandTitle;
    @BindView(R.id.imgLandPic)
    RoundedImageView imgLandPic;
    @BindView(R.id.redLandSaw)
    ImageView redLandSaw;
    @BindView(R.id.rLandRoot)
    RelativeLayout rLandRoot;
    @BindView(R.id.titleTxtLand)
    TextView titleTxtLand;
    @BindView(R.id.stageTxtLand)
    TextView stageTxtLand;
    @BindView(R.id.bookLandRLout)
    RelativeLayout bookLandRLout;
    @BindView(R.id.textPortTitle)
    TextView textPortTitle;
    @BindView(R.id.imgPortPic)
    RoundedImageView imgPortPic;
    @BindView(R.id.titleTxtPort)
    TextView titleTxtPort;
    @BindView(R.id.stageTxtPort)
    TextView stageTxtPort;
    @BindView(R.id.bookPortRLout)
    RelativeLayout bookPortRLout;

    @Inject
    TwoCodeResultPresenter presenter;

    private BookDetailEntity bookDetail;
    private LoadingDialog loadingDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.act_two_code_result;
    }

    @Override
    protected void initView() {
        setStatusBarColor(getResources().getColor(R.color.color_447ad0));
        // The view is attached before the request so that the presenter can report loading and
        // results back to it.
        presenter.attachView(this);
        int bid = getIntent().getIntExtra("bid", 0);
        presenter.getBookDetail(bid);
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards; hideLoading does nothing if
        // the dialog was never created.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showBookDetail(BookDetailEntity bookDetail) {
        // A null detail leaves the screen unchanged and bookDetail unset, so taps on the root view
        // then do nothing.
        if (bookDetail != null) {
            this.bookDetail = bookDetail;
            tvTitleTitle.setText(bookDetail.book_name);
            // Orientation 1 shows the portrait card and hides the landscape one, and any other
            // value does the opposite; the level label is the category name followed by 级别.
            if (bookDetail.orientation == 1) {//竖屏
                bookPortRLout.setVisibility(View.VISIBLE);
                bookLandRLout.setVisibility(View.GONE);
                textPortTitle.setText(bookDetail.book_name);
                titleTxtPort.setText(bookDetail.book_name);
                stageTxtPort.setText(bookDetail.cat_name + "级别");
                ImageUtils.loadImage(context, bookDetail.pic, imgPortPic);
            } else {//横屏
                bookLandRLout.setVisibility(View.VISIBLE);
                bookPortRLout.setVisibility(View.GONE);
                textLandTitle.setText(bookDetail.book_name);
                stageTxtLand.setText(bookDetail.cat_name + "级别");
                titleTxtLand.setText(bookDetail.book_name);
                ImageUtils.loadImage(context, bookDetail.pic, imgLandPic);
            }
        }
    }

    @OnClick(R.id.rlRoot)
    void click() {
        // The detail page opens only once details have loaded, and it receives the book id and the
        // source tag "bookstore".
        if (bookDetail != null) {
            BookDetailActivity.start(context, bookDetail.bid, "bookstore");
        }
    }


    @Override
    protected void onDestroy() {
        // Detaching before the parent teardown stops the presenter from calling back into a
        // destroyed view.
        presenter.detachView();
        super.onDestroy();
    }
}
