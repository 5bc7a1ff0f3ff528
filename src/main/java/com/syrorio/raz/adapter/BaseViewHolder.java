package com.syrorio.raz.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.syrorio.raz.util.ImageUtils;

/**
 * ViewHolder基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache of child views keyed by view id, so each id is searched in the item layout at most
     * once while found.
     */
    private final Context context;
    private final SparseArray<View> views;
    /**
     * Holds the same root view that is passed to super, so this field and the inherited itemView
     * always refer to the same view.
     */
    public View itemView;
    /**
     * Belongs to the holder itself, separate from any View tag set through setTag2 or
     * setTagWithKey.
     */
    Object tag;

    protected BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<>();
        this.itemView = itemView;
    }


    /**
     * Will set the text of a TextView.
     */
    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Will set the image of an ImageView from a resource id.
     *
     * @param viewId     The view id.
     * @param imageResId The image resource id.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setImageResource2(int viewId, int imageResId) {
        ImageView view = findView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * Sets the max value of a progress bar.
     *
     * @param viewId   The view id.
     * @param progress The max value.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setProgressMax(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setMax(progress);
        return this;
    }

    /**
     * Add an action to set the progress of a progress bar.
     *
     * @param viewId   The view id.
     * @param progress The progress.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setProgress2(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Will set the text color (not a resource id!) of a TextView.
     */
    public BaseViewHolder setTextColor2(int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Will set the text color of a TextView from a color resource id.
     *
     * @param viewId     The view id.
     * @param colorResId The color resource id.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setTextColorRes(int viewId, int colorResId) {
        TextView view = findView(viewId);
        // Resources.getColor(int) resolves the color without a theme, so theme-dependent color
        // attributes are not applied.
        view.setTextColor(context.getResources().getColor(colorResId));
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setTypeface2(int viewId, Typeface typeface) {
        TextView view = findView(viewId);
        view.setTypeface(typeface);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean show) {
        View view = findView(viewId);
        // False gives GONE, which removes the view from layout; use setInvisible to hide it but
        // keep its space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder loadImageNoCrop(int viewId, String imageURL, int defaultImg) {
        ImageView view = findView(viewId);
        // A layout without this id gets no image request and the call is simply chained on.
        if (view == null) return this;
        ImageUtils.loadImageOptionalCrop(context, imageURL, view, defaultImg, false);
        return this;
    }

    public BaseViewHolder setBackgroundColor2(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setInvisible(int viewId, boolean show) {// 控制为不可见
        View view = findView(viewId);
        // False gives INVISIBLE, so the view still takes up its space in the layout.
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }


    public BaseViewHolder linkify(int viewId) {
        TextView view = findView(viewId);
        // Links are built from the text present now; any later setText on this view drops them, so
        // call this after the text is set.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }


    /**
     * Will download the image given by the url and set it into the ImageView
     * identified by the viewId. Returns this viewholder for chaining.
     */
    public BaseViewHolder loadImage(int viewId, String imageURL) {
        ImageView view = findView(viewId);
        if (view == null) return this;
        Glide.with(context)
                .load(imageURL)
                .into(view);
        return this;
    }

    /**
     * Sets the typeface of a TextView and enables subpixel text.
     *
     * @param viewId      view id
     * @param typeface    font
     * @return this
     */
    public BaseViewHolder setSubpixelTypeface(int viewId, Typeface typeface) {
        TextView view = findView(viewId);
        view.setTypeface(typeface);
        // OR-ing keeps the paint flags already set and only adds subpixel positioning.
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    /**
     * Will download the image given by the url and set it into the ImageView
     * identified by the viewId. Returns this viewholder for chaining.
     */
    public BaseViewHolder loadImageWithPlaceholder(int viewId, String imageURL, int defaultImg) {
        ImageView view = findView(viewId);
        if (view == null) return this;
        ImageUtils.loadImageWithPlaceholderAndCrop(context, imageURL, view, defaultImg);
        return this;
    }

    /**
     * Download the image given by the url, apply the transformation and set it into the ImageView
     * identified by the viewId. Returns this viewholder for chaining.
     */
    public BaseViewHolder loadImageWithTransform(int viewId, String imageURL, int defaultImg, BitmapTransformation... transform) {
        ImageView view = findView(viewId);
        if (view == null) return this;
        // The placeholder shows while loading; the transformations are applied to the bitmap in
        // the order given.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(defaultImg)
                .transform(transform);
        Glide.with(context)
                .load(imageURL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(view);
        return this;
    }

    /**
     * Sets the rating (the number of stars filled)
     */
    public BaseViewHolder setRating2(int viewId, float value) {
        RatingBar view = findView(viewId);
        view.setRating(value);
        return this;
    }

    public BaseViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * Sets the alpha of the view.
     */
    public BaseViewHolder setAlpha2(int viewId, float value) {
        // View.setAlpha exists only from API 11; older versions get a zero-length animation that
        // keeps its end state through fillAfter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findView(viewId).setAlpha(value);
        } else {
            // Pre-honeycomb hack to set Alpha value
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }


    /**
     * Same as setSubpixelTypeface for each id; an empty id list changes nothing.
     */
    public BaseViewHolder setTypefaceForIds(Typeface typeface, int... viewIds) {
        TextView tv;
        for (int vId : viewIds) {
            tv = findView(vId);
            tv.setTypeface(typeface);
            tv.setPaintFlags(tv.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    /**
     * Add an action to set the progress of a progress bar.
     *
     * @param viewId      The view id.
     * @param progress    The progress.
     * @param progressMax The max value of a progress.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setProgressWithMax(int viewId, int progress, int progressMax) {
        ProgressBar view = findView(viewId);
        // Max must be set before progress, or progress is clamped to the old max: with old max 100
        // and new max 200, setting 150 first would leave it at 100.
        view.setMax(progressMax);
        view.setProgress(progress);
        return this;
    }

    /**
     * Sets the rating and the max of a RatingBar.
     */
    public BaseViewHolder setRatingWithMax(int viewId, float value, int maxValue) {
        RatingBar view = findView(viewId);
        // Max goes first for the same reason as in setProgressWithMax, so the rating is not cut
        // down to the previous max.
        view.setMax(maxValue);
        view.setRating(value);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }


    /**
     * Sets the on touch listener of the view.
     */
    public BaseViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }


    /**
     * Sets the on long click listener of the view.
     */
    public BaseViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }


    public BaseViewHolder setOnItemClickListener2(int viewId, AdapterView.OnItemClickListener listener) {
        // The view must be an AdapterView; any other type throws ClassCastException here.
        AdapterView view = findView(viewId);
        view.setOnItemClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemLongClickListener2(int viewId, AdapterView.OnItemLongClickListener listener) {
        AdapterView view = findView(viewId);
        view.setOnItemLongClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemSelectedListener2(int viewId, AdapterView.OnItemSelectedListener listener) {
        AdapterView view = findView(viewId);
        view.setOnItemSelectedListener(listener);
        return this;
    }


    /**
     * Sets the compound button's oncheckchangelistener
     */
    public BaseViewHolder setOnCheckedChangeListener2(int viewId, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        CompoundButton view = findView(viewId);
        view.setOnCheckedChangeListener(checkedChangeListener);
        return this;
    }

    public BaseViewHolder setTag2(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    public BaseViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = findView(viewId);
        // Android requires the key to be an application resource id, otherwise setTag throws
        // IllegalArgumentException.
        view.setTag(key, tag);
        return this;
    }

    /**
     * Sets the checked status of a checkable.
     *
     * @param viewId  The view id.
     * @param checked The checked status;
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder setChecked2(int viewId, boolean checked) {
        // Only CompoundButton and CheckedTextView change; any other view type is silently left as
        // it is.
        View view = findView(viewId);
        // View unable to cast to compound button, could cause error
        if (view instanceof CompoundButton)
            ((CompoundButton) view).setChecked(checked);
        else if (view instanceof CheckedTextView)
            ((CheckedTextView) view).setChecked(checked);

        return this;
    }

    /**
     * Add an action to set the adapter of a specific {@link Adapter}. The same
     * adapter may be used at multiple views.
     *
     * @param viewId The view id.
     */
    public BaseViewHolder setAdapter2(int viewId, Adapter adapter) {
        AdapterView view = findView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    /**
     * Retrieves a view associated with a particular resource ID.
     * <p/>
     * If the requested view is present, it is returned. Otherwise
     * the itemView is searched.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewResourceId) {
        // Returns the cached view, or searches itemView and caches the result. A miss stores null,
        // so the next call searches again. Callers other than the loadImage methods must get a
        // non-null view, and a wrong target type fails with ClassCastException at the caller's
        // assignment.
        View view = views.get(viewResourceId);
        if (view == null) {
            view = itemView.findViewById(viewResourceId);
            views.put(viewResourceId, view);
        }
        return (T) view;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Stores the tag on the holder, not on any view; getTag returns it.
     */
    public void setTag3(Object tag) {
        this.tag = tag;
    }
}
