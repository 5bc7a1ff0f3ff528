/*
 * Binds the study-info screen's views into a StudyInfoActivity. The constructors let the base
 * binding do its own lookups first, then find nine text and image views by resource id and store
 * them in the activity's fields. unbind reverses this by clearing those fields before handing off
 * to the base unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class StudyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between binding and unbind; null afterwards marks the binding as spent.
   */
  private StudyInfoActivity target;

  @UiThread
  public StudyInfoActivity_ViewBinding(StudyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyInfoActivity_ViewBinding(StudyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class, so a layout
    // missing any of these ids fails at bind time.
    target.tvStudyCode = Utils.findRequiredViewAsType(source, R.id.tvStudyCode, "field 'tvStudyCode'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The avatar field is filled from the view with id civAvatar, not an id matching the field
    // name.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.civAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tvReadCount, "field 'tvReadCount'", TextView.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tvWordCount, "field 'tvWordCount'", TextView.class);
    target.tvReadingCount = Utils.findRequiredViewAsType(source, R.id.tvReadingCount, "field 'tvReadingCount'", TextView.class);
    target.tvQuizPercent = Utils.findRequiredViewAsType(source, R.id.tvQuizPercent, "field 'tvQuizPercent'", TextView.class);
    target.tvPassPercent = Utils.findRequiredViewAsType(source, R.id.tvPassPercent, "field 'tvPassPercent'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyInfoActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvStudyCode = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvReadCount = null;
    target.tvWordCount = null;
    target.tvReadingCount = null;
    target.tvQuizPercent = null;
    target.tvPassPercent = null;
    target.ivCover = null;

    super.unbind();
  }
}
