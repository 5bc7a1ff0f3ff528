/*
 * Wires the dictionary screen's views into the activity's fields and sends taps on four views to
 * the activity's click(View) method, then undoes all of it in unbind. The constructor looks each
 * id up under the given root view, casts it to the field's type and stores it on the target. The
 * four tappable views are also kept in this object so unbind can detach their listeners. unbind
 * clears the activity fields and listeners before handing over to the parent binding, and may run
 * only once per instance.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.cardView.cardstack.CardStack;

public class DictionaryActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the bindings as already
     * cleared.
     */
    private DictionaryActivity target;

    /**
     * Each of these four views is held so that unbind can detach its listener; the activity fields
     * alone would not cover the back button, which has no field.
     */
    private View pronounceClickView;
    private View recordClickView;
    private View audioClickView;
    private View backClickView;

    @UiThread
    public DictionaryActivity_ViewBinding(DictionaryActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DictionaryActivity_ViewBinding(final DictionaryActivity target, View source) {
        // The parent binding binds its own views on the same root before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // Throws if the id is absent from the layout; the quoted text names the field and method
        // in that error message.
        view = Utils.findRequiredView(source, R.id.llPronounceButton, "field 'llPronounceButton' and method 'click'");
        target.llPronounceButton = Utils.castView(view, R.id.llPronounceButton, "field 'llPronounceButton'", ViewGroup.class);
        pronounceClickView = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a rapid double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound button calls the same handler, which has to tell them apart by view
                // id.
                target.click(p0);
            }
        });
        target.ivPronounce = Utils.findRequiredViewAsType(source, R.id.ivPronounce, "field 'ivPronounce'", ImageView.class);
        target.tvPronounceTitle = Utils.findRequiredViewAsType(source, R.id.tvPronounceTitle, "field 'tvPronounceTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivRecordButton, "field 'ivRecordButton' and method 'click'");
        target.ivRecordButton = Utils.castView(view, R.id.ivRecordButton, "field 'ivRecordButton'", ImageView.class);
        recordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAudioButton, "field 'llAudioButton' and method 'click'");
        target.llAudioButton = Utils.castView(view, R.id.llAudioButton, "field 'llAudioButton'", ViewGroup.class);
        audioClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.ivAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
        target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tvAudioTitle, "field 'tvAudioTitle'", TextView.class);
        target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardStack.class);
        target.llAudioStar = Utils.findRequiredViewAsType(source, R.id.llAudioStar, "field 'llAudioStar'", ViewGroup.class);
        target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.ivStar1, "field 'ivStar1'", ImageView.class);
        target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.ivStar2, "field 'ivStar2'", ImageView.class);
        target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.ivStar3, "field 'ivStar3'", ImageView.class);
        target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.ivStar4, "field 'ivStar4'", ImageView.class);
        target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.ivStar5, "field 'ivStar5'", ImageView.class);

        // Only a listener is bound here; the activity holds no field for this view.
        view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'click'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DictionaryActivity target = this.target;
        // A second call fails fast instead of working on a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPronounceButton = null;
        target.ivPronounce = null;
        target.tvPronounceTitle = null;
        target.ivRecordButton = null;
        target.llAudioButton = null;
        target.ivAudio = null;
        target.tvAudioTitle = null;
        target.cardContainer = null;
        target.llAudioStar = null;
        target.ivStar1 = null;
        target.ivStar2 = null;
        target.ivStar3 = null;
        target.ivStar4 = null;
        target.ivStar5 = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        pronounceClickView.setOnClickListener(null);
        pronounceClickView = null;
        recordClickView.setOnClickListener(null);
        recordClickView = null;
        audioClickView.setOnClickListener(null);
        audioClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;

        // The parent's bindings are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
