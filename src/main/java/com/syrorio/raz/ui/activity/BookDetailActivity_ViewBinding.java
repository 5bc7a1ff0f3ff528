/*
 * Looks up the views of a book detail screen by resource id, stores them in fields of a
 * BookDetailActivity, and wires eight clickable views to that activity's single onClick method
 * through ButterKnife's debouncing listener. The constructor runs the base binding first and then
 * resolves each view under a source view. It fails at once if any id is absent or, for typed
 * lookups, of the wrong class. The binding keeps the activity and the clickable views in its own
 * fields. unbind later uses them to null every target field, detach every listener and finally
 * clear the base bindings, and it is meant to run at most once per instance.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class BookDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity stays set until unbind. Nulling it there marks the binding as cleared, so a
   * second unbind call fails.
   */
  private BookDetailActivity activity;

  /**
   * This and the following View fields hold each view that was given a click listener. unbind uses
   * them to remove those listeners, because the activity's own fields are nulled before that step.
   */
  private View rlDownloadView;

  private View rlWordView;

  private View rlLookView;

  private View rlReadView;

  private View rlQuizView;

  private View rlWordPracticeView;

  /**
   * ivRank and ivHint have no field on the activity, so these two references are the only handle
   * unbind has for clearing their listeners.
   */
  private View ivRankView;

  private View ivHintView;

  /**
   * Uses the window's decor view as the search root, so every id must be found somewhere in the
   * activity's window. The activity's layout must already be set, or the required lookups fail.
   */
  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Touches views and sets listeners, so it belongs on the UI thread. source is the root searched
   * for every id, and target receives the found views.
   */
  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's lookups. A missing
    // base view fails before any of these.
    super(target, source);

    this.activity = target;

    // Reused holder for each view that also gets a click listener. It is assigned anew before
    // every listener registration.
    View view;
    // findRequiredView throws if the id is not found under source. The quoted text names the field
    // in that error.
    target.largeBook = Utils.findRequiredView(source, R.id.largeBook, "field 'largeBook'");
    target.smallBook = Utils.findRequiredView(source, R.id.smallBook, "field 'smallBook'");
    target.rlLargeLand = Utils.findRequiredView(source, R.id.rlLargeLand, "field 'rlLargeLand'");
    target.rlLargePort = Utils.findRequiredView(source, R.id.rlLargePort, "field 'rlLargePort'");
    target.rlSmallLand = Utils.findRequiredView(source, R.id.rlSmallLand, "field 'rlSmallLand'");
    target.rlSmallPort = Utils.findRequiredView(source, R.id.rlSmallPort, "field 'rlSmallPort'");
    target.largeBookDetail = Utils.findRequiredView(source, R.id.largeBookDetail, "field 'largeBookDetail'");
    target.smallBookDetail = Utils.findRequiredView(source, R.id.smallBookDetail, "field 'smallBookDetail'");
    // The AsType variant also casts to the given class and fails if the view found has another
    // type, for example an ImageView under a TextView field's id.
    target.tvLargeLandCoverTitle = Utils.findRequiredViewAsType(source, R.id.tvLargeLandCoverTitle, "field 'tvLargeLandCoverTitle'", TextView.class);
    target.tvLargePortCoverTitle = Utils.findRequiredViewAsType(source, R.id.tvLargePortCoverTitle, "field 'tvLargePortCoverTitle'", TextView.class);
    target.ivLargeLandCover = Utils.findRequiredViewAsType(source, R.id.ivLargeLandCover, "field 'ivLargeLandCover'", ImageView.class);
    target.ivLargePortCover = Utils.findRequiredViewAsType(source, R.id.ivLargePortCover, "field 'ivLargePortCover'", ImageView.class);
    target.ivSmallLandCover = Utils.findRequiredViewAsType(source, R.id.ivSmallLandCover, "field 'ivSmallLandCover'", ImageView.class);
    target.ivSmallPortCover = Utils.findRequiredViewAsType(source, R.id.ivSmallPortCover, "field 'ivSmallPortCover'", ImageView.class);
    target.ivLargeLandTaskFlag = Utils.findRequiredViewAsType(source, R.id.ivLargeLandTaskFlag, "field 'ivLargeLandTaskFlag'", ImageView.class);
    target.ivLargePortTaskFlag = Utils.findRequiredViewAsType(source, R.id.ivLargePortTaskFlag, "field 'ivLargePortTaskFlag'", ImageView.class);
    target.ivSmallLandTaskFlag = Utils.findRequiredViewAsType(source, R.id.ivSmallLandTaskFlag, "field 'ivSmallLandTaskFlag'", ImageView.class);
    target.ivSmallPortTaskFlag = Utils.findRequiredViewAsType(source, R.id.ivSmallPortTaskFlag, "field 'ivSmallPortTaskFlag'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    // The message names both the field and the onClick method, because this view is stored on the
    // activity and also used as a click source.
    view = Utils.findRequiredView(source, R.id.rlDownload, "field 'rlDownload' and method 'onClick'");
    target.rlDownload = view;
    rlDownloadView = view;
    // ButterKnife's debouncing listener drops a click that arrives while its shared gate is still
    // closed. The gate is reopened by a posting to the main thread, so rapid taps yield one call
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click view forwards here, so onClick must tell the eight sources apart by
        // the view's id.
        target.onClick(v);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvSmallLevel = Utils.findRequiredViewAsType(source, R.id.tvSmallLevel, "field 'tvSmallLevel'", TextView.class);
    target.tvSmallSubject = Utils.findRequiredViewAsType(source, R.id.tvSmallSubject, "field 'tvSmallSubject'", TextView.class);
    target.tvSmallWordCount = Utils.findRequiredViewAsType(source, R.id.tvSmallWordCount, "field 'tvSmallWordCount'", TextView.class);
    target.relativeLayout = Utils.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.llBookPractice = Utils.findRequiredView(source, R.id.llBookPractice, "field 'llBookPractice'");
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvWord'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tvRead, "field 'tvRead'", TextView.class);
    target.tvReadScore = Utils.findRequiredViewAsType(source, R.id.tvReadScore, "field 'tvReadScore'", TextView.class);
    target.tvQuiz = Utils.findRequiredViewAsType(source, R.id.tvQuiz, "field 'tvQuiz'", TextView.class);
    target.tvQuizScore = Utils.findRequiredViewAsType(source, R.id.tvQuizScore, "field 'tvQuizScore'", TextView.class);
    target.tvWordPractice = Utils.findRequiredViewAsType(source, R.id.tvWordPractice, "field 'tvWordPractice'", TextView.class);
    target.tvWordScore = Utils.findRequiredViewAsType(source, R.id.tvWordScore, "field 'tvWordScore'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPb = Utils.findRequiredViewAsType(source, R.id.tvPb, "field 'tvPb'", TextView.class);
    target.llWord = Utils.findRequiredView(source, R.id.llWord, "field 'llWord'");
    target.llLook = Utils.findRequiredView(source, R.id.llLook, "field 'llLook'");
    target.llRead = Utils.findRequiredView(source, R.id.llRead, "field 'llRead'");
    target.llQuiz = Utils.findRequiredView(source, R.id.llQuiz, "field 'llQuiz'");
    target.llWordPractice = Utils.findRequiredView(source, R.id.llWordPractice, "field 'llWordPractice'");
    // Same pattern as rlDownload: the view is stored on the activity, kept here for unbind, and
    // its clicks are forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.rlWord, "field 'rlWord' and method 'onClick'");
    target.rlWord = view;
    rlWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLook, "field 'rlLook' and method 'onClick'");
    target.rlLook = view;
    rlLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRead, "field 'rlRead' and method 'onClick'");
    target.rlRead = view;
    rlReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlQuiz, "field 'rlQuiz' and method 'onClick'");
    target.rlQuiz = view;
    rlQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWordPractice, "field 'rlWordPractice' and method 'onClick'");
    target.rlWordPractice = view;
    rlWordPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The completion marks are bound as plain View, so no type check is made for them.
    target.ivWordComplete = Utils.findRequiredView(source, R.id.ivWordComplete, "field 'ivWordComplete'");
    target.ivLookComplete = Utils.findRequiredView(source, R.id.ivLookComplete, "field 'ivLookComplete'");
    // The five step icons are cast to ImageView, while the connectors that follow stay untyped.
    // step1 has only a bottom connector in this set, and steps 2 to 5 have both top and bottom.
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.ivStep1, "field 'ivStep1'", ImageView.class);
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.ivStep2, "field 'ivStep2'", ImageView.class);
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.ivStep3, "field 'ivStep3'", ImageView.class);
    target.ivStep4 = Utils.findRequiredViewAsType(source, R.id.ivStep4, "field 'ivStep4'", ImageView.class);
    target.ivStep5 = Utils.findRequiredViewAsType(source, R.id.ivStep5, "field 'ivStep5'", ImageView.class);
    target.step1Bottom = Utils.findRequiredView(source, R.id.step1Bottom, "field 'step1Bottom'");
    target.step2Top = Utils.findRequiredView(source, R.id.step2Top, "field 'step2Top'");
    target.step2Bottom = Utils.findRequiredView(source, R.id.step2Bottom, "field 'step2Bottom'");
    target.step3Top = Utils.findRequiredView(source, R.id.step3Top, "field 'step3Top'");
    target.step3Bottom = Utils.findRequiredView(source, R.id.step3Bottom, "field 'step3Bottom'");
    target.step4Top = Utils.findRequiredView(source, R.id.step4Top, "field 'step4Top'");
    target.step4Bottom = Utils.findRequiredView(source, R.id.step4Bottom, "field 'step4Bottom'");
    target.step5Top = Utils.findRequiredView(source, R.id.step5Top, "field 'step5Top'");
    target.step5Bottom = Utils.findRequiredView(source, R.id.step5Bottom, "field 'step5Bottom'");
    target.cbLike = Utils.findRequiredViewAsType(source, R.id.cbLike, "field 'cbLike'", CheckBox.class);
    // Only a listener is attached here. The message names just the method because the activity has
    // no ivRank field; ivHint below works the same way.
    view = Utils.findRequiredView(source, R.id.ivRank, "method 'onClick'");
    ivRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHint, "method 'onClick'");
    ivHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls the activity's view fields, detaches all eight listeners,
   * then delegates to the base.
   */
  @Override
  public void unbind() {
    BookDetailActivity target = this.activity;
    // A second call finds activity already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any repeated call hits the check above.
    this.activity = null;

    // Nulling these fields drops the activity's view references. Any activity code that reads them
    // afterwards sees null.
    target.largeBook = null;
    target.smallBook = null;
    target.rlLargeLand = null;
    target.rlLargePort = null;
    target.rlSmallLand = null;
    target.rlSmallPort = null;
    target.largeBookDetail = null;
    target.smallBookDetail = null;
    target.tvLargeLandCoverTitle = null;
    target.tvLargePortCoverTitle = null;
    target.ivLargeLandCover = null;
    target.ivLargePortCover = null;
    target.ivSmallLandCover = null;
    target.ivSmallPortCover = null;
    target.ivLargeLandTaskFlag = null;
    target.ivLargePortTaskFlag = null;
    target.ivSmallLandTaskFlag = null;
    target.ivSmallPortTaskFlag = null;
    target.tvLevel = null;
    target.tvSubject = null;
    target.rlDownload = null;
    target.pb = null;
    target.tvSmallLevel = null;
    target.tvSmallSubject = null;
    target.tvSmallWordCount = null;
    target.relativeLayout = null;
    target.llBookPractice = null;
    target.tvWord = null;
    target.tvLook = null;
    target.tvRead = null;
    target.tvReadScore = null;
    target.tvQuiz = null;
    target.tvQuizScore = null;
    target.tvWordPractice = null;
    target.tvWordScore = null;
    target.tvName = null;
    target.tvPb = null;
    target.llWord = null;
    target.llLook = null;
    target.llRead = null;
    target.llQuiz = null;
    target.llWordPractice = null;
    target.rlWord = null;
    target.rlLook = null;
    target.rlRead = null;
    target.rlQuiz = null;
    target.rlWordPractice = null;
    target.ivWordComplete = null;
    target.ivLookComplete = null;
    target.ivStep1 = null;
    target.ivStep2 = null;
    target.ivStep3 = null;
    target.ivStep4 = null;
    target.ivStep5 = null;
    target.step1Bottom = null;
    target.step2Top = null;
    target.step2Bottom = null;
    target.step3Top = null;
    target.step3Bottom = null;
    target.step4Top = null;
    target.step4Bottom = null;
    target.step5Top = null;
    target.step5Bottom = null;
    target.cbLike = null;

    // Listeners are removed through the binding's own references, because the activity fields were
    // nulled above and ivRank and ivHint never had any. Each reference is then dropped.
    rlDownloadView.setOnClickListener(null);
    rlDownloadView = null;
    rlWordView.setOnClickListener(null);
    rlWordView = null;
    rlLookView.setOnClickListener(null);
    rlLookView = null;
    rlReadView.setOnClickListener(null);
    rlReadView = null;
    rlQuizView.setOnClickListener(null);
    rlQuizView = null;
    rlWordPracticeView.setOnClickListener(null);
    rlWordPracticeView = null;
    ivRankView.setOnClickListener(null);
    ivRankView = null;
    ivHintView.setOnClickListener(null);
    ivHintView = null;

    // Base cleanup runs last, the mirror of the constructor, where the base ran first.
    super.unbind();
  }
}
