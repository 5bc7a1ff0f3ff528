/*
 * Binds the views of TwoCodeResultActivity, or a subclass through the type parameter, by id into
 * its fields and sends clicks on the root view to its click method; unbind clears the fields and
 * the listener.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;

public class TwoCodeResultActivity_ViewBinding<T extends TwoCodeResultActivity> extends BaseActivity_ViewBinding {
  private View rlRootView;
  private T target;

  public TwoCodeResultActivity_ViewBinding(final T target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so the
    // landscape and portrait cards must both exist in the layout even though only one is shown.
    target.textLandTitle = Utils.findRequiredViewAsType(source, R.id.textLandTitle, "field 'textLandTitle'", TextView.class);
    target.imgLandPic = Utils.findRequiredViewAsType(source, R.id.imgLandPic, "field 'imgLandPic'", RoundedImageView.class);
    target.redLandSaw = Utils.findRequiredViewAsType(source, R.id.redLandSaw, "field 'redLandSaw'", ImageView.class);
    target.rLandRoot = Utils.findRequiredViewAsType(source, R.id.rLandRoot, "field 'rLandRoot'", RelativeLayout.class);
    target.titleTxtLand = Utils.findRequiredViewAsType(source, R.id.titleTxtLand, "field 'titleTxtLand'", TextView.class);
    target.stageTxtLand = Utils.findRequiredViewAsType(source, R.id.stageTxtLand, "field 'stageTxtLand'", TextView.class);
    target.bookLandRLout = Utils.findRequiredViewAsType(source, R.id.bookLandRLout, "field 'bookLandRLout'", RelativeLayout.class);
    target.textPortTitle = Utils.findRequiredViewAsType(source, R.id.textPortTitle, "field 'textPortTitle'", TextView.class);
    target.imgPortPic = Utils.findRequiredViewAsType(source, R.id.imgPortPic, "field 'imgPortPic'", RoundedImageView.class);
    target.titleTxtPort = Utils.findRequiredViewAsType(source, R.id.titleTxtPort, "field 'titleTxtPort'", TextView.class);
    target.stageTxtPort = Utils.findRequiredViewAsType(source, R.id.stageTxtPort, "field 'stageTxtPort'", TextView.class);
    target.bookPortRLout = Utils.findRequiredViewAsType(source, R.id.bookPortRLout, "field 'bookPortRLout'", RelativeLayout.class);
    View view;
    // The root view has no field; it is looked up only to attach the click handler and is kept in
    // rlRootView so that unbind can remove the handler.
    view = Utils.findRequiredView(source, R.id.rlRoot, "method 'click'");
    rlRootView = view;
    // Debouncing drops rapid repeat taps, so a burst of taps opens the detail page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the parent unbinds, and then every bound field is
    // nulled.
    T target = this.target;

    super.unbind();
    target.textLandTitle = null;
    target.imgLandPic = null;
    target.redLandSaw = null;
    target.rLandRoot = null;
    target.titleTxtLand = null;
    target.stageTxtLand = null;
    target.bookLandRLout = null;
    target.textPortTitle = null;
    target.imgPortPic = null;
    target.titleTxtPort = null;
    target.stageTxtPort = null;
    target.bookPortRLout = null;

    // Removing the listener stops the view from referring back to the activity; rlRootView is
    // cleared here, so unbind is meant to run once per binding.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
