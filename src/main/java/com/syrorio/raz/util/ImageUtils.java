/*
 * Collects static image helpers. Glide loaders put URLs or resources into ImageViews and view
 * backgrounds. The decode pipeline reads file bounds first, caps the size with computeTargetSize,
 * and picks a cover factor with computeScale. scaleBitmap, and in the Fit variant cropCenter, then
 * build the final bitmap. Other helpers write a subsampled JPEG copy for upload, launch camera and
 * gallery intents, save view screenshots as PNG, and copy a Glide-downloaded image into the public
 * Pictures folder. scaleBitmap and cropCenter recycle their input whenever they return a different
 * bitmap, so callers must keep only the returned one. openCamera leaves the photo path in the
 * static cameraImagePath for use once the camera returns.
 */
package com.syrorio.raz.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrorio.raz.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageUtils {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALTERNATE = 1;
    /**
     * Caps that computeTargetSize applies to any requested or original size in the decode helpers.
     */
    public static final int MAX_WIDTH = 2048;
    public static final int MAX_HEIGHT = 2048;
    /**
     * Written by openCamera before the camera starts; it is one shared static slot, so a later
     * openCamera call overwrites an earlier path.
     */
    static public String cameraImagePath;


    /**
     * Despite its name, crop only adds a cross-fade transition, and neither branch crops.
     * Glide.with throws IllegalArgumentException for a destroyed Activity; that case is logged and
     * the load skipped.
     */
    public static void loadImageOptionalCrop(Context context, String url, ImageView imageView, int defDrawableRes, boolean crop) {
        try {
            if (crop) {
                Glide
                        .with(context)
                        .load(url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().placeholder(defDrawableRes))
                        .into(imageView);
            } else {
                Glide
                        .with(context)
                        .load(url)
                        .apply(new RequestOptions().placeholder(defDrawableRes))
                        .into(imageView);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int defDrawableRes) {
        Glide
                .with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(defDrawableRes))
                .into(imageView);
    }

    /**
     * Loads through the caller's RequestManager, so the request follows that manager's lifecycle;
     * the image is center-cropped to fill the view.
     */
    public static void loadImageWithRequestManager(RequestManager requestManager, String url, ImageView imageView, int defDrawableRes) {
        requestManager
                .load(url)
                .apply(new RequestOptions().placeholder(defDrawableRes)
                        .transform(new CenterCrop()))
                .into(imageView);
    }


    /**
     * 图片缓存路径
     */
    private static String saveBitmapForUpload(Bitmap bm, String filePath) {
        // Splits the path into base name and suffix, e.g. /sd/a/photo.png gives photo and .png and
        // the copy photo_upload.png. A path with no dot after its last slash throws
        // StringIndexOutOfBoundsException, which compressImageFile catches and turns into a null
        // return.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."));
        String suffix = filePath.substring(filePath.lastIndexOf("."));
        String fileUrl = CachePaths.getCacheSubDir("/imageUpLoad") + "/" + fileName + "_upload" + suffix;
        File file = new File(CachePaths.getCacheSubDir("/imageUpLoad"), fileName + "_upload" + suffix);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The bytes are JPEG at quality 50 whatever suffix the name keeps; a null bm throws
            // here, which compressImageFile also catches.
            bm.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileUrl;
    }

    /**
     * SimpleTarget receives the drawable at its loaded size, which then replaces the view's
     * current background.
     */
    public static void setBackgroundFromUrl(Context context, String url, View target) {
        Glide
                .with(context)
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource != null) {
                            target.setBackground(resource);
                        }
                    }
                });
    }

    public static void setBackgroundFromResource(Context context, int resId, View target) {
        Glide
                .with(context)
                .load(Integer.valueOf(resId))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource != null) {
                            target.setBackground(resource);
                        }
                    }
                });
    }

    public static void loadImage(Context context, String uriString, ImageView imageView) {
        Glide
                .with(context)
                .load(uriString)
                .into(imageView);
    }

    public static void loadImageResource(Context context, int drawableRes, ImageView imageView) {
        Glide
                .with(context)
                .load(Integer.valueOf(drawableRes))
                .into(imageView);
    }

    public static void loadImageWithPlaceholderAndCrop(Context context, String url, ImageView imageView, int defDrawableRes) {
        Glide
                .with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(defDrawableRes)
                        .transform(new CenterCrop()))
                .into(imageView);
    }


    /**
     * 读取图片文件到内存中，并根据条件进行缩放
     *
     * @param bitmapFile 图片文件
     * @param maxWidth   图片最大宽度
     * @param maxHeight  图片最大高度
     * @return Bitmap 对象
     */
    public static Bitmap decodeScaledBitmap(File bitmapFile, int maxWidth, int maxHeight) {
        // Read bitmap size
        BitmapFactory.Options optsOnlyGetBitmapSize = new BitmapFactory.Options();
        // First pass fills only outWidth and outHeight without allocating pixels, so sizes can be
        // planned before the real decode.
        optsOnlyGetBitmapSize.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapFile.getPath(), optsOnlyGetBitmapSize);

        // Compute final image size
        int originWidth = optsOnlyGetBitmapSize.outWidth;
        int originHeight = optsOnlyGetBitmapSize.outHeight;
        // computeScale takes the larger ratio so the result covers the target in both dimensions,
        // e.g. 4000x3000 into 2048x2048 gives max(0.512, 0.683) = 0.683.
        int[] targetSize = computeTargetSize(originWidth, originHeight, maxWidth, maxHeight);
        int targetWidth = targetSize[0];
        int targetHeight = targetSize[1];

        // Compute sample size (scale)
        float scale = computeScale(originWidth, originHeight, targetWidth, targetHeight);
        if (scale != 0) {
            originWidth = (int) (originWidth * scale);
            originHeight = (int) (originHeight * scale);
        }

        // Reuses the bounds-only options object; inJustDecodeBounds must be reset to false below
        // or the second decode returns no pixels again.
        BitmapFactory.Options optsDecodeBitmapWithScale = optsOnlyGetBitmapSize;
        // RGB_565 stores two bytes per pixel instead of four and drops alpha, halving memory for
        // large photos.
        optsDecodeBitmapWithScale.inPreferredConfig = Bitmap.Config.RGB_565;
        optsDecodeBitmapWithScale.inPurgeable = true;
        optsDecodeBitmapWithScale.inInputShareable = true;
        if (scale < 0.25) {
            optsDecodeBitmapWithScale.inSampleSize = 2;
        } else if (scale < 0.125) {
            optsDecodeBitmapWithScale.inSampleSize = 4;
        } else {
            optsDecodeBitmapWithScale.inSampleSize = 1;
        }
        optsDecodeBitmapWithScale.outWidth = originWidth;
        optsDecodeBitmapWithScale.outHeight = originHeight;
        optsDecodeBitmapWithScale.inJustDecodeBounds = false;
        optsDecodeBitmapWithScale.inDither = false;
        Bitmap bitmap = BitmapFactory.decodeFile(bitmapFile.getPath(), optsDecodeBitmapWithScale);

        // inSampleSize already shrank the decode, so the remaining factor is scale times sample
        // size: a 4000-pixel-wide file with scale 0.2 and sample size 2 decodes to 2000 and scales
        // by 0.4 to 800. A failed decode passes null, which scaleBitmap returns as null.
        bitmap = scaleBitmap(bitmap, scale * optsDecodeBitmapWithScale.inSampleSize);

        return bitmap;
    }

    /**
     * Glide blurs the loaded image with radius 25; the placeholder is shown untransformed while
     * loading.
     */
    public static void loadBlurredImage(RequestManager requestManager, String url, ImageView imageView, int defDrawableRes) {
        requestManager
                .load(url)
                .apply(new RequestOptions().placeholder(defDrawableRes)
                        .transform(new BlurTransformation(25)))
                .into(imageView);
    }


    /**
     * Needs a left compound drawable, else NullPointerException; it gets fixed 40x40 pixel bounds,
     * the right drawable is kept and top and bottom are cleared.
     */
    public static void setDrawableSize(TextView view, int height) {
        Drawable[] drawables = view.getCompoundDrawables();
        Drawable drawable = drawables[0];
        drawable.setBounds(0, 0, 40, 40);
        view.setCompoundDrawables(drawable, null, drawables[2], null);
    }

    /**
     * 读取图片文件到内存中
     *
     * @param bitmapFile 图片文件
     * @return Bitmap 对象
     */
    public static Bitmap decodeBitmap(File bitmapFile) {
        Bitmap bitmap = null;
        try {
            // Full-size decode with default options; returns null when the file can't be decoded.
            bitmap = BitmapFactory.decodeFile(bitmapFile.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 动态设置控件宽高
     */
    public static void setViewSize(View view, int width, int height) {
        // getLayoutParams is null until the view has params from inflation or a parent, and then
        // this line throws.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 根据给出的目标宽高，居中裁剪原图Bitmap，该方法会调用Bitmap recycle()方法
     *
     * @param bitmap       原始Bitmap，传入后不能再使用该Bitmap
     * @param targetWidth  目标宽度
     * @param targetHeight 目标高度
     * @return 返回裁剪后的Bitmap
     */
    public static Bitmap cropCenter(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (!isValidBitmap(bitmap)) {
            return null;
        }

        if (!isPositiveSize(targetWidth, targetHeight)) {
            return null;
        }

        Bitmap resultBitmap = null;
        try {
            try {
                int oldWidth = bitmap.getWidth();
                int oldHeight = bitmap.getHeight();
                int newWidth = oldWidth;
                int newHeight = oldHeight;
                int xOffset = 0;
                int yOffset = 0;
                // Each side is cropped only when larger than the target, centered by half the
                // excess; a smaller side stays whole. E.g. 2730x2048 to 2048x2048 gives xOffset
                // 341 and yOffset 0.
                if (oldWidth > targetWidth) {
                    newWidth = targetWidth;
                    xOffset = (oldWidth - targetWidth) / 2;
                }
                if (oldHeight > targetHeight) {
                    newHeight = targetHeight;
                    yOffset = (oldHeight - targetHeight) / 2;
                }
                resultBitmap = Bitmap.createBitmap(bitmap, xOffset, yOffset, newWidth, newHeight);
                // createBitmap can hand back the source object itself when the region is the whole
                // bitmap; then finally sees them equal and skips recycling.
                if (resultBitmap == bitmap) {
                    return resultBitmap;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // The source is recycled whenever a different bitmap or nothing came back, so after an
            // exception the caller gets null and its bitmap is already recycled.
            if (bitmap != null && resultBitmap != bitmap) {
                bitmap.recycle();
            }
        }
        return resultBitmap;
    }

    /**
     * Rejects null or zero-sized bitmaps with a log before any createBitmap call would throw on
     * them.
     */
    private static boolean isValidBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            LogUtils.logWarning("原图Bitmap为空了");
            return false;
        }

        if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            LogUtils.logWarning("原图Bitmap大小为0");
            return false;
        }

        return true;
    }


    /**
     * 打开摄像机
     */
    public static void openCamera(Activity context, int requestCode) {
        // Warns with a toast and returns without launching when external storage isn't mounted.
        if (!FileUtils.isExternalStorageMounted()) {
            ToastUtils.showWarningToast(context.getString(R.string.SDCard_not_found));
            return;
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        File file;
        Uri imgUri;
        try {
            // The path is stored before launch because the camera writes the photo there, and it
            // must be known when the result comes back.
            cameraImagePath = FileUtils.createExternalFile("avatar.jpg", FileUtils.getImageUploadDir()).getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);

            if (sdkVersion < Build.VERSION_CODES.N) {
                // 从文件中创建uri
                imgUri = Uri.fromFile(new File(cameraImagePath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            } else {
                //兼容android7.0 使用共享文件的形式
                file = new File(cameraImagePath);
                if (!file.getParentFile().exists()) {
                    // 判断目录是否存在，创建目录
                    file.getParentFile().mkdirs();
                }
                //获取文件uri
                imgUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                //跳转到调用系统相机
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                //设置拍摄照片保存地址
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);

            }
            context.startActivityForResult(intent, requestCode);

        } catch (Exception e) {
            // Every failure, from file creation to a missing camera app, ends in this same toast.
            ToastUtils.showWarningToast(context.getString(R.string.not_find_camera));
            return;
        }
    }


    private static boolean isPositiveSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            LogUtils.logWarning("请求Bitmap的宽高参数必须大于0");
            return false;
        }
        return true;
    }

    /**
     * 读取图片文件到内存中，并根据条件进行缩放，最后进行Crop操作
     *
     * @param bitmapFile 图片文件
     * @param maxWidth   图片最大宽度
     * @param maxHeight  图片最大高度
     * @return Bitmap 对象
     */
    public static Bitmap decodeScaledBitmapFit(File bitmapFile, int maxWidth, int maxHeight) {
        // Read bitmap size
        BitmapFactory.Options optsOnlyGetBitmapSize = new BitmapFactory.Options();
        optsOnlyGetBitmapSize.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapFile.getPath(), optsOnlyGetBitmapSize);

        // Compute final image size
        int originWidth = optsOnlyGetBitmapSize.outWidth;
        int originHeight = optsOnlyGetBitmapSize.outHeight;
        int[] targetSize = computeTargetSize(originWidth, originHeight, maxWidth, maxHeight);
        int targetWidth = targetSize[0];
        int targetHeight = targetSize[1];

        // Compute sample size (scale)
        float scale = computeScale(originWidth, originHeight, targetWidth, targetHeight);
        if (scale != 1.0f) {
            originWidth = (int) (originWidth * scale);
            originHeight = (int) (originHeight * scale);
        }

        BitmapFactory.Options optsDecodeBitmapWithScale = optsOnlyGetBitmapSize;
        optsDecodeBitmapWithScale.inPreferredConfig = Bitmap.Config.RGB_565;
        optsDecodeBitmapWithScale.inPurgeable = true;
        optsDecodeBitmapWithScale.inInputShareable = true;
        if (scale < 0.25) {
            optsDecodeBitmapWithScale.inSampleSize = 2;
        } else if (scale < 0.125) {
            optsDecodeBitmapWithScale.inSampleSize = 4;
        } else {
            optsDecodeBitmapWithScale.inSampleSize = 1;
        }
        optsDecodeBitmapWithScale.outWidth = originWidth;
        optsDecodeBitmapWithScale.outHeight = originHeight;
        optsDecodeBitmapWithScale.inJustDecodeBounds = false;
        optsDecodeBitmapWithScale.inDither = false;
        Bitmap bitmap = BitmapFactory.decodeFile(bitmapFile.getPath(), optsDecodeBitmapWithScale);

        // Scales to cover the target and center-crops the overflow: a 4000x3000 file capped at
        // 2048x2048 scales by 0.683 to about 2731x2048 and cropCenter trims it to 2048x2048.
        if (bitmap != null) {
            bitmap = cropCenter(scaleBitmap(bitmap, scale * optsDecodeBitmapWithScale.inSampleSize), targetWidth, targetHeight);
        }
        return bitmap;
    }


    /**
     * Doubles the sample size while both half-dimensions divided by it stay at or above the
     * request, so the decode doesn't fall below it. E.g. 4000x3000 for 1000x1000: halves 2000 and
     * 1500 pass at size 1, fail at 2, so 2 is returned and the decode is 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image already within both limits keeps sample size 1.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            while ((heightRatio / inSampleSize) >= reqHeight && (widthRatio / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        LogUtils.logWarning("size:" + inSampleSize);
        return inSampleSize;
    }

    /**
     * 按照一定的比例压缩图片
     */
    public static String compressImageFile(String imgPath, int reqWidth, int reqHeight) {
        // Read bitmap size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outMimeType = "image/jpg";
        options.inJustDecodeBounds = true;
        // Bounds-only pass: the returned bitmap is null and is replaced by the real decode below.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;

        // A failed decode yields null, making saveBitmapForUpload throw inside the try so the
        // method returns null; on success the upload copy's path comes back and the source file is
        // untouched.
        bitmap = BitmapFactory.decodeFile(imgPath, options);
        String filePath = null;
        try {
            filePath = saveBitmapForUpload(bitmap, imgPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (!isValidBitmap(bitmap)) {
            return null;
        }

        // Scale 1 returns the very same bitmap, neither copied nor recycled.
        if (scale == 1.0f) {
            return bitmap;
        }

        Bitmap bitmapResult = null;
        try {
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                // filter=true smooths the resampling; as in cropCenter, the input is recycled
                // unless createBitmap returned it, including after an exception.
                bitmapResult = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                if (bitmapResult == bitmap) {
                    return bitmapResult;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (bitmap != null && bitmapResult != bitmap) {
                bitmap.recycle();
            }
        }
        return bitmapResult;
    }

    /**
     * 打开相册
     */
    public static void openGallery(Activity context, int requestCode) {
        try {
            // ACTION_PICK on the external images collection; the chosen image's Uri comes back as
            // the result Intent's data.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            context.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showWarningToast(context.getString(R.string.can_not_find_file));
        }
    }


    /**
     * 将控件截图保存为PNG文件，失败时返回空字符串
     */
    public static String saveViewAsImage(View view, String path, boolean addWatermark, String str) {
        // The empty string is the failure value returned when no file can be chosen or written.
        String filePath = "";
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(1048576);
        view.setDrawingCacheBackgroundColor(-1);
        // captureView draws the view into a new bitmap over a white background.
        Bitmap bitmap = captureView(view);
        if (addWatermark)
            bitmap = Bitmap.createBitmap(drawWatermark(bitmap, str));
        FileOutputStream outMg = null;
        try {
            File file;
            // An explicit path wins and its parent folders are created; otherwise share.png in
            // external storage's root, and with no storage mounted the thrown exception leads to
            // the empty-string return.
            if (!TextUtils.isEmpty(path)) {
                file = new File(path);
                if (file.getParentFile() != null && !file.getParentFile().exists()) file.getParentFile().mkdirs();
            } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = Environment.getExternalStorageDirectory();
                file = new File(sdCardDir, "share.png");
            } else {
                throw new Exception("Failed to create file!");
            }
            outMg = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outMg);
            outMg.flush();
            filePath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (outMg != null) {
                try {
                    outMg.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The bitmap is recycled on every path, success or failure.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            System.gc();
        }
        view.destroyDrawingCache();
        return filePath;
    }

    /**
     * 截图方法：遍历子View，累加高度
     */
    private static Bitmap captureView(View view) {
        // For a LinearLayout the height is the sum of its children's heights, capturing content
        // taller than the layout itself; other views use their own height. The view must be laid
        // out, as a zero width or height makes createBitmap throw.
        int w = view.getWidth();
        int h = 0;
        if (view instanceof LinearLayout) {
            LinearLayout scrollView = (LinearLayout) view;
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                View child = scrollView.getChildAt(i);
                h += child.getHeight();
            }
        } else {
            h = view.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.WHITE);
        view.draw(c);
        return bitmap;
    }

    /**
     * 设置水印
     */
    private static Bitmap drawWatermark(Bitmap src, String watermark) {
        // Copies src onto a new ARGB_8888 bitmap, then draws the text in red at 16 px with its
        // baseline starting at the center point, so it runs right of center.
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setTextSize(16);
        paint.setAntiAlias(true);
        canvas.drawBitmap(src, 0, 0, paint);
        canvas.drawText(watermark, w / 2, h / 2, paint);
        canvas.save();
        canvas.restore();
        return bitmap;
    }


    /**
     * 保存图片到手机相册
     *
     * @param context     context
     * @param img         图片路径
     * @param imgNamePath 图片名 需包含后缀
     * @param observer    Observer
     */
    public static void saveImageToGallery(Context context, String img, @Nullable String imgNamePath, Observer<String> observer) {
        // Runs on the io scheduler because submit().get() blocks until Glide's download finishes;
        // an exception thrown here reaches observer.onError on the main thread.
        Observable.<String>create(emitter -> {
            File file = Glide.with(context).download(img).submit().get();

            // The name is the Pictures folder plus a timestamp, with either a fixed default ending
            // or imgNamePath appended directly, so imgNamePath must carry its own extension such
            // as .jpg.
            String fileSavepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + DateUtils.formatNow("yyyy年MM月dd日HH时mm分ss秒");
            String filePath;
            if (TextUtils.isEmpty(imgNamePath)) {
                filePath = fileSavepath + "雪地" + ".png";
            } else {
                filePath = fileSavepath + imgNamePath;
            }
            FileInputStream input = new FileInputStream(file);
            FileOutputStream out = new FileOutputStream(filePath);
            // Copies Glide's cached file in 8 KB chunks, leaving the cache entry in place.
            byte[] cache = new byte[8 * 1024];
            int nRead = 0;
            while ((nRead = input.read(cache)) != -1) {
                out.write(cache, 0, nRead);
            }

            out.flush();
            input.close();
            out.close();
            // The MIME type derived from the new name's extension goes to the media scanner so
            // galleries index the file.
            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(filePath);
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
            MediaScannerConnection.scanFile(
                    context, new String[]{
                            filePath
                    }, new String[]{mimeTypeFromExtension}, null);

            // The saved path reaches observer.onNext on the main thread.
            emitter.onNext(filePath);


        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Cover factor: the larger ratio makes the scaled image fill both target sides and overflow in
     * one, which decodeScaledBitmapFit then crops.
     */
    private static float computeScale(int originWidth, int originHeight, int targetWidth, int targetHeight) {
        float widthScale = (float) targetWidth / originWidth;
        float heightScale = (float) targetHeight / originHeight;
        return widthScale > heightScale ? widthScale : heightScale;
    }

    /**
     * Non-positive requests fall back to the original size; then each side above 2048 is clamped
     * and the other scaled by the same ratio of the original. E.g. 3000x1000 with 0,0 gives 2048
     * by 1000*2048/3000 = 682.
     */
    private static int[] computeTargetSize(int originWidth, int originHeight, int inputTargetWidth, int inputTargetHeight) {
        int[] size = new int[2];
        int targetWidth = (inputTargetWidth > 0 ? inputTargetWidth : originWidth);
        int targetHeight = (inputTargetHeight > 0 ? inputTargetHeight : originHeight);

        if (targetWidth > MAX_WIDTH) {
            targetHeight = (int) ((float) targetHeight * ((float) MAX_WIDTH / (float) originWidth));
            targetWidth = MAX_WIDTH;
        }

        if (targetHeight > MAX_HEIGHT) {
            targetWidth = (int) ((float) targetWidth * ((float) MAX_HEIGHT / (float) originHeight));
            targetHeight = MAX_HEIGHT;
        }
        size[0] = targetWidth;
        size[1] = targetHeight;
        return size;
    }
}
