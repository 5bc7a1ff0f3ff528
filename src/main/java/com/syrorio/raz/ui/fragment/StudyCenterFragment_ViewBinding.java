/*
 * Connects the StudyCenterFragment fields to the views in its inflated layout and routes clicks on
 * sixteen views to the fragment's click method. The constructor runs the base class binding first,
 * then looks up each view by id, assigns it to the matching field and attaches a debouncing
 * listener where a click is bound. The view* fields keep each clicked view so that unbind can
 * remove its listener. unbind reverses all of this and may run only once.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.observablescrollview.MyNestedScrollView;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;

public class StudyCenterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value tells unbind that the bindings are
   * already gone.
   */
  private StudyCenterFragment target;

  /**
   * Each view* field holds a clicked view only so unbind can detach its listener; several of these
   * views also fill a fragment field.
   */
  private View viewFatherView;

  private View viewIvSet;

  private View viewTvCommend;

  private View viewRlStudent;

  private View viewIvBarSet;

  private View viewTvBindSchool;

  private View viewRlActivation;

  private View viewTvFAQ;

  private View viewTvFavouriteWords;

  private View viewTvGrowStep;

  private View viewTvMyBook;

  private View viewTvMyDownload;

  private View viewTvOpinion;

  private View viewRlSnowBean;

  private View viewRlTest;

  private View viewTvSignOut;

  /**
   * Must run on the UI thread, after the layout that contains every listed id has been inflated.
   */
  @UiThread
  public StudyCenterFragment_ViewBinding(final StudyCenterFragment target, View source) {
    // The base class binds its own views before the fields declared in StudyCenterFragment are
    // filled.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tvStudyCode = Utils.findRequiredViewAsType(source, R.id.tvStudyCode, "field 'tvStudyCode'", TextView.class);
    target.tvSchoolInfo = Utils.findRequiredViewAsType(source, R.id.tvSchoolInfo, "field 'tvSchoolInfo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivVipFlag = Utils.findRequiredViewAsType(source, R.id.ivVipFlag, "field 'ivVipFlag'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tvDeadline, "field 'tvDeadline'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.tvTestState = Utils.findRequiredViewAsType(source, R.id.tvTestState, "field 'tvTestState'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyNestedScrollView.class);
    target.rlStudentInfo = Utils.findRequiredView(source, R.id.rlStudentInfo, "field 'rlStudentInfo'");
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tvBarTitle, "field 'tvBarTitle'", TextView.class);
    target.rlBar = Utils.findRequiredView(source, R.id.rlBar, "field 'rlBar'");
    // Views that serve as both a field and a click target are found once, then cast for the field
    // and kept as the listener holder.
    view = Utils.findRequiredView(source, R.id.ivSet, "field 'ivSet' and method 'click'");
    target.ivSet = Utils.castView(view, R.id.ivSet, "field 'ivSet'", ImageView.class);
    viewIvSet = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding to the
    // fragment's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rlBindedSchool = Utils.findRequiredViewAsType(source, R.id.rlBindedSchool, "field 'rlBindedSchool'", RelativeLayout.class);
    target.framelayoutPersonal = Utils.findRequiredViewAsType(source, R.id.framelayoutPersonal, "field 'framelayoutPersonal'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fatherView, "field 'fatherView' and method 'click'");
    target.fatherView = view;
    viewFatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // ivBarSet has no fragment field; it is found only to attach the click handler and is kept in
    // viewIvBarSet so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ivBarSet, "method 'click'");
    viewIvBarSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyBook, "method 'click'");
    viewTvMyBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlStudent, "method 'click'");
    viewRlStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBindSchool, "method 'click'");
    viewTvBindSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyDownload, "method 'click'");
    viewTvMyDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpinion, "method 'click'");
    viewTvOpinion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFAQ, "method 'click'");
    viewTvFAQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommend, "method 'click'");
    viewTvCommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTest, "method 'click'");
    viewRlTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSnowBean, "method 'click'");
    viewRlSnowBean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFavouriteWords, "method 'click'");
    viewTvFavouriteWords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignOut, "method 'click'");
    viewTvSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGrowStep, "method 'click'");
    viewTvGrowStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlActivation, "method 'click'");
    viewRlActivation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields and every click listener, then lets the base class unbind
   * its own part.
   */
  @Override
  public void unbind() {
    StudyCenterFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails the null check above.
    this.target = null;

    // Nulling each field stops the fragment from holding views after unbind.
    target.tvStudyCode = null;
    target.tvSchoolInfo = null;
    target.tvName = null;
    target.ivVipFlag = null;
    target.ivAvatar = null;
    target.tvDeadline = null;
    target.refresh_layout = null;
    target.tvTestState = null;
    target.tvVersion = null;
    target.mScrollView = null;
    target.rlStudentInfo = null;
    target.tvBarTitle = null;
    target.rlBar = null;
    target.ivSet = null;
    target.rlBindedSchool = null;
    target.framelayoutPersonal = null;
    target.fatherView = null;

    // Removing the listeners stops the views from referencing the fragment through the anonymous
    // listener classes.
    viewIvSet.setOnClickListener(null);
    viewIvSet = null;
    viewFatherView.setOnClickListener(null);
    viewFatherView = null;
    viewIvBarSet.setOnClickListener(null);
    viewIvBarSet = null;
    viewTvMyBook.setOnClickListener(null);
    viewTvMyBook = null;
    viewRlStudent.setOnClickListener(null);
    viewRlStudent = null;
    viewTvBindSchool.setOnClickListener(null);
    viewTvBindSchool = null;
    viewTvMyDownload.setOnClickListener(null);
    viewTvMyDownload = null;
    viewTvOpinion.setOnClickListener(null);
    viewTvOpinion = null;
    viewTvFAQ.setOnClickListener(null);
    viewTvFAQ = null;
    viewTvCommend.setOnClickListener(null);
    viewTvCommend = null;
    viewRlTest.setOnClickListener(null);
    viewRlTest = null;
    viewRlSnowBean.setOnClickListener(null);
    viewRlSnowBean = null;
    viewTvFavouriteWords.setOnClickListener(null);
    viewTvFavouriteWords = null;
    viewTvSignOut.setOnClickListener(null);
    viewTvSignOut = null;
    viewTvGrowStep.setOnClickListener(null);
    viewTvGrowStep = null;
    viewRlActivation.setOnClickListener(null);
    viewRlActivation = null;

    // The base class unbinds last, reversing the order in which the constructor bound things.
    super.unbind();
  }
}
