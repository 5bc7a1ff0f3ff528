/*
 * Binds AudioPlayerActivity's player controls, text panel and progress views on top of the base
 * title-bar binding. Fifteen views become fields. A separate list of eight ids each gets a
 * debounced click listener, and all of them route to the single target.click, which tells them
 * apart by the view it receives. unbind nulls the fields, detaches every listener and then hands
 * off to the base unbind.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;

public class AudioPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AudioPlayerActivity target;

    /**
     * Holds the click-bound views in the same order as ids so unbind can remove each listener; it
     * covers ivRightIcon and imgCommitQuestion, which have no field in this class.
     */
    private View[] clickViews;

    @UiThread
    public AudioPlayerActivity_ViewBinding(AudioPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudioPlayerActivity_ViewBinding(final AudioPlayerActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id throws at bind time, and the quoted description
        // names the field.
        target.tvAudioName = Utils.findRequiredViewAsType(source, R.id.tvAudioName, "field 'tvAudioName'", TextView.class);
        target.rivDisk = Utils.findRequiredViewAsType(source, R.id.rivDisk, "field 'rivDisk'", RoundedImageView.class);
        target.ivPlayLast = Utils.findRequiredViewAsType(source, R.id.ivPlayLast, "field 'ivPlayLast'", ImageView.class);
        target.ivPlayType = Utils.findRequiredViewAsType(source, R.id.ivPlayType, "field 'ivPlayType'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        target.ivPlayNext = Utils.findRequiredViewAsType(source, R.id.ivPlayNext, "field 'ivPlayNext'", ImageView.class);
        target.ivPlayList = Utils.findRequiredViewAsType(source, R.id.ivPlayList, "field 'ivPlayList'", ImageView.class);
        target.svTextWrapper = Utils.findRequiredViewAsType(source, R.id.svTextWrapper, "field 'svTextWrapper'", ScrollView.class);
        target.llTextContainer = Utils.findRequiredViewAsType(source, R.id.llTextContainer, "field 'llTextContainer'", LinearLayout.class);
        target.tvTextTitle = Utils.findRequiredViewAsType(source, R.id.tvTextTitle, "field 'tvTextTitle'", TextView.class);
        target.tvAudioText = Utils.findRequiredViewAsType(source, R.id.tvAudioText, "field 'tvAudioText'", TextView.class);
        target.ivTextClose = Utils.findRequiredViewAsType(source, R.id.ivTextClose, "field 'ivTextClose'", ImageView.class);
        target.sbAudioProgress = Utils.findRequiredViewAsType(source, R.id.sbAudioProgress, "field 'sbAudioProgress'", SeekBar.class);
        target.tvConsumeTime = Utils.findRequiredViewAsType(source, R.id.tvConsumeTime, "field 'tvConsumeTime'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);

        // The player controls appear both here and above: the field gives the activity the view,
        // and this entry gives it a click route. The base binding also binds ivRightIcon, but as
        // optional; here it is required, so a layout lacking it fails.
        int[] ids = {R.id.ivPlay, R.id.ivPlayLast, R.id.ivPlayType, R.id.ivPlayNext, R.id.ivPlayList, R.id.ivRightIcon,
                R.id.ivTextClose, R.id.imgCommitQuestion};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The description mentions only the method because these ids are looked up for the
            // listener alone.
            View view = Utils.findRequiredView(source, ids[i], "method 'click'");
            clickViews[i] = view;
            // The debounced listener drops taps that arrive before the previous tap has been
            // handled, so a quick double tap reaches click once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.click(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        AudioPlayerActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAudioName = null;
        target.rivDisk = null;
        target.ivPlayLast = null;
        target.ivPlayType = null;
        target.ivPlay = null;
        target.ivPlayNext = null;
        target.ivPlayList = null;
        target.svTextWrapper = null;
        target.llTextContainer = null;
        target.tvTextTitle = null;
        target.tvAudioText = null;
        target.ivTextClose = null;
        target.sbAudioProgress = null;
        target.tvConsumeTime = null;
        target.tvTotalTime = null;

        // Walks all eight views, so clickViews must still be set when this loop runs.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;

        // The base fields are released after this page's fields, the reverse of binding.
        super.unbind();
    }
}
