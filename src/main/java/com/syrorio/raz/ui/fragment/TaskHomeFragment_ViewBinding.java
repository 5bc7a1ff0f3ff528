/*
 * Connects TaskHomeFragment's layout to its fields and routes clicks on four views to its onClick,
 * then undoes all of it in unbind. The constructor looks up each required view in the source view
 * and stores it on the fragment, and keeps the four clickable views in its own fields so unbind
 * can detach their listeners. unbind may run only once per binding.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TaskHomeFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the tvJoin view has no
   * fragment field, so this is its only reference.
   */
  private View view2131297664;

  private View view2131297470;

  private View view2131296882;

  private View view2131296874;

  /**
   * findRequiredView fails when an id is missing from the layout, and castView or
   * findRequiredViewAsType also checks the view's type. DebouncingOnClickListener drops rapid
   * repeat clicks, so a double tap does not toggle the panel twice.
   */
  @UiThread
  public TaskHomeFragment_ViewBinding(final TaskHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llRightWrapper, "field 'llRightWrapper' and method 'onClick'");
    target.llRightWrapper = Utils.castView(view, R.id.llRightWrapper, "field 'llRightWrapper'", LinearLayout.class);
    view2131297664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.ivTitleBack, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleTitle, "field 'tvTitleTitle'", TextView.class);
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rlCommonTitle, "field 'rlCommonTitle'", RelativeLayout.class);
    target.viewPagerAll = Utils.findRequiredViewAsType(source, R.id.viewPagerAll, "field 'viewPagerAll'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.pageTab, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.llTaskState, "field 'llTaskState' and method 'onClick'");
    target.llTaskState = view;
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgTaskState = Utils.findRequiredViewAsType(source, R.id.rgTaskState, "field 'rgTaskState'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tvTaskState, "field 'tvTaskState' and method 'onClick'");
    target.tvTaskState = Utils.castView(view, R.id.tvTaskState, "field 'tvTaskState'", TextView.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llJoinClass = Utils.findRequiredViewAsType(source, R.id.llJoinClass, "field 'llJoinClass'", LinearLayout.class);
    target.llTaskView = Utils.findRequiredViewAsType(source, R.id.llTaskView, "field 'llTaskView'", LinearLayout.class);
    target.rbUnFinish = Utils.findRequiredViewAsType(source, R.id.rbUnFinish, "field 'rbUnFinish'", RadioButton.class);
    target.rbFinish = Utils.findRequiredViewAsType(source, R.id.rbFinish, "field 'rbFinish'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.tvClassInfo = Utils.findRequiredViewAsType(source, R.id.tvClassInfo, "field 'tvClassInfo'", TextView.class);
    // tvJoin is bound for its click only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tvJoin, "method 'onClick'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw "Bindings already cleared."; then the
   * fragment's view fields are nulled, listeners removed and the superclass bindings released
   * last.
   */
  @Override
  public void unbind() {
    TaskHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRightWrapper = null;
    target.ivRightIcon = null;
    target.tvTitleRight = null;
    target.ivTitleBack = null;
    target.tvTitleTitle = null;
    target.rlCommonTitle = null;
    target.viewPagerAll = null;
    target.magicIndicator = null;
    target.llTaskState = null;
    target.rgTaskState = null;
    target.tvTaskState = null;
    target.llJoinClass = null;
    target.llTaskView = null;
    target.rbUnFinish = null;
    target.rbFinish = null;
    target.rbAll = null;
    target.tvClassInfo = null;

    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;

    super.unbind();
  }
}
