/*
 * Binds WordCardFragment's four view fields and sends clicks on the audio icon to its click
 * method. The audio view is kept in audioView because unbind must remove the listener installed
 * here; the other views only need their fields cleared. Lookups fail when an id is missing or a
 * view has the wrong type.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;

public class WordCardFragment_ViewBinding extends BaseFragment_ViewBinding {
    private WordCardFragment target;

    private View audioView;

    @UiThread
    public WordCardFragment_ViewBinding(final WordCardFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rivIllustration = Utils.findRequiredViewAsType(source, R.id.rivIllustration, "field 'rivIllustration'", RoundedImageView.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvWord'", TextView.class);
        View view;
        // The view is looked up untyped first so the same View can be cast for the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.ivAudio, "field 'ivAudio' and method 'click'");
        target.ivAudio = Utils.castView(view, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
        audioView = view;
        // DebouncingOnClickListener filters out rapid repeated taps before they reach click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        target.tvParaphrase = Utils.findRequiredViewAsType(source, R.id.tvParaphrase, "field 'tvParaphrase'", TextView.class);
    }

    @Override
    public void unbind() {
        WordCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivIllustration = null;
        target.tvWord = null;
        target.ivAudio = null;
        target.tvParaphrase = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        audioView.setOnClickListener(null);
        audioView = null;

        super.unbind();
    }
}
