/*
 * Lets the image picker load local image files through Glide, turning each path into a file Uri.
 * Grid thumbnails get a default image both while loading and on failure; previews load with no
 * placeholder. Both requests use Glide's full disk caching, and clearMemoryCache does nothing.
 */
package com.syrorio.raz.imgpicker;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;
import com.syrorio.raz.R;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // path is treated as a local file path; a path that cannot be loaded shows the default
        // image through the error option.
        Glide.with(activity).load(Uri.fromFile(new File(path))).apply(options).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // No placeholder or error image is set, so the preview stays empty until the image loads
        // or when it fails.
        Glide.with(activity).load(Uri.fromFile(new File(path))).apply(options).into(imageView);

    }

    @Override
    public void clearMemoryCache() {
    }
}
