/*
 * Loads a bitmap into a CropImageView, places a square crop highlight over it, and produces a
 * fixed-size crop or saves a crop as JPEG. Loading and rotating each start a background thread
 * through SyncRunnable, which first waits for the handler's queue to drain. That thread then posts
 * view changes back to the handler, blocks on a latch until they have run, and finally runs
 * faceDetectTask. faceDetectTask works on a downscaled copy off the handler thread and posts the
 * highlight setup back, storing the first highlight in cropHighlight. The bitmap field is shared
 * by these threads and the handler, and cropped guards against a second crop.
 */
package com.syrorio.raz.customview.cropimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;
import android.os.Handler;

import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

/**
 * Drives a {@link CropImageView}: loads and rotates the bitmap, places the crop
 * highlight and produces the cropped result.
 */
public class CropController {

    /**
     * Image being cropped; rotate replaces it with the rotated copy, and the face task and
     * cropCurrentBitmap read it.
     */
    private Bitmap bitmap;
    private Context context;
    public HighlightView cropHighlight;
    /**
     * Set by the first real crop; while it is true, cropBitmap returns its input untouched.
     */
    public boolean cropped = false;
    private CropImageView cropView;
    private Handler handler;
    /**
     * True only when the detector counted more than one face.
     */
    public boolean hasFaces;
    /**
     * Stays null when external storage is not mounted at construction time.
     */
    public File cacheDir = null;

    /**
     * Registers itself with the view first, so the view can reach the controller even when the
     * storage check returns early.
     */
    public CropController(Context context, CropImageView cropView, Handler handler) {
        this.context = context;
        this.cropView = cropView;
        this.cropView.setCropImage(this);
        this.handler = handler;
        if (!FileUtils.isExternalStorageMounted()) {
            return;
        }

        cacheDir = new File(FileUtils.getImageUploadDir());
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    private void startLoading() {
        // The cast requires context to be an Activity.
        if (((Activity) context).isFinishing()) { //活动正在结束时不再处理
            return;
        }
        // Runs on the new thread: posts the view update to the handler, waits for it, then runs
        // face detection.
        Runnable runnable = () -> {
            final CountDownLatch latch = new CountDownLatch(1); //传1说明等待1次才进行下一步
            final Bitmap h = bitmap;
            handler.post(() -> {
                if (h != bitmap && h != null) {
                    cropView.setImageBitmapResetBase(h, true);
                    bitmap.recycle(); //回收内存
                    bitmap = h;
                }
                // Only an image at scale exactly 1 is recentred; a scaled image keeps its
                // position.
                if (cropView.getScale() == 1F) {
                    cropView.center(true, true);
                }
                latch.countDown(); //进入下一步
            });
            try {
                // Blocks this background thread until the posted block has run, so face detection
                // reads the view's matrix after the update.
                latch.await();
            } catch (Exception e) {
                LogUtils.logWarning(e.toString());
            }
            faceDetectTask.run();
        };

        // The empty tag is only stored by SyncRunnable.
        new Thread(new SyncRunnable("", runnable, handler)).start();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        startLoading();
    }

    /**
     * Copies the region under cropHighlight into a new 360x360 RGB_565 bitmap. For example, a
     * 720x720 crop rect is drawn at half scale, and a 360x180 rect is stretched to double height.
     */
    private Bitmap cropBitmap(Bitmap bitmap){
        //为了防止被二次裁剪，这里对是否已经裁剪进行了判定
        if (cropped) {
            return bitmap;
        }
        if (cropHighlight == null) {
            return bitmap;
        }
        //防止再次被裁剪
        cropped = true;
        //获得剪裁框所对应的图片边界
        Rect rect = cropHighlight.getCropRect();
        Bitmap croppedBitmap = Bitmap.createBitmap(360, 360, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(croppedBitmap);
        Rect target = new Rect(0, 0, 360, 360);
        //绘制bitmap到target中
        canvas.drawBitmap(bitmap, rect, target, null);
        return croppedBitmap;
    }

    /**
     * Rotates the current bitmap by degrees on the handler thread and re-focuses the first
     * highlight, then reruns face detection on a background thread.
     */
    public void rotate(final float degrees) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        Runnable r = () -> {
            handler.post(() -> {
                // Exceptions here are dropped; finally still counts the latch down, so the waiting
                // thread is released either way.
                try {
                    Matrix m = new Matrix();
                    m.setRotate(degrees);
                    // createBitmap with a rotation matrix returns a new bitmap sized to the
                    // rotated bounds, so 800x600 becomes 600x800 at 90 degrees; the field now
                    // points at that copy.
                    Bitmap b = bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), m, false);
                    cropView.updateBitmap(b);
                    if (cropView.highlightViews.size() > 0) {
                        cropHighlight = cropView.highlightViews.get(0);
                        if (cropHighlight != null) {
                            cropHighlight.setFocus(true);
                        }
                    }
                } catch (Exception e) {
                } finally {
                    latch.countDown();
                }
            });
            try {
                latch.await();
            } catch (Exception e) {
                // An interrupt while waiting ends this task with a RuntimeException, which
                // SyncRunnable catches and prints.
                throw new RuntimeException(e);
            }
            final Runnable detectTask = faceDetectTask;
            if (detectTask != null) {
                detectTask.run();
            }
        };
        new Thread(new SyncRunnable("", r, handler)).start();
    }


    /**
     * Crops the passed bitmap using cropHighlight's rect, which is computed for the controller's
     * own image, and then removes all highlights from the view.
     */
    public Bitmap getCroppedBitmap(Bitmap bitmap) {
        Bitmap b = cropBitmap(bitmap);
        cropView.highlightViews.clear();
        return b;
    }

    /**
     * Same as getCroppedBitmap, but applied to the controller's current bitmap.
     */
    public Bitmap cropCurrentBitmap(){
        Bitmap b = cropBitmap(bitmap);
        cropView.highlightViews.clear();
        return b;
    }

    //保存裁剪后的图片
    public String saveBitmap(Bitmap bitmap) {
        // Uses the same file name, crop_avatar.jpg, in the upload directory on every call and
        // returns its absolute path.
        String fileName = FileUtils.createExternalFile("crop_avatar.jpg", FileUtils.getImageUploadDir()).getAbsolutePath();
        LogUtils.logWarning(fileName + "-----caijian");
        try {
            FileOutputStream out = new FileOutputStream(fileName);
            // JPEG at quality 75; any exception from opening, compressing or closing makes the
            // method return null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            out.flush();
            out.close();
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clearHighlights() {
        cropView.highlightViews.clear();
        // Invalidates so the view redraws without the removed highlights.
        cropView.invalidate();
    }

    /**
     * Waits until the handler has processed the messages already queued, then runs the task.
     */
    public class SyncRunnable implements Runnable {

        private String tag;
        private Handler handler;
        private Runnable task;

        public SyncRunnable(String tag, Runnable task, Handler handler) {
            this.tag = tag;
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void run() {
            final CountDownLatch latch = new CountDownLatch(1);
            // The handler's queue runs in order, so countDown runs only after everything posted
            // before it.
            handler.post(latch::countDown);

            try {
                latch.await();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            try {
                // Exceptions from the task are printed, not rethrown, so the thread ends quietly.
                this.task.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A single shared instance is reused by startLoading and rotate, so its fields keep their
     * values between runs.
     */
    Runnable faceDetectTask = new Runnable() {

        // Downscale factor for detection; run inverts it so that detector coordinates map back to
        // full size.
        float scale = 1F;
        Matrix imageMatrix;
        // Detector capacity: at most three faces are reported.
        FaceDetector.Face[] faces = new FaceDetector.Face[3];
        int faceCount;

        // Builds a square with a side of four times the scaled eye distance around the face
        // midpoint, shrinking it evenly on all sides to stay inside the image. For example,
        // midpoint x 50 with size 80 gives left -30, so an inset of 30 yields 0 to 100.
        private void highlightFace(FaceDetector.Face face) {
            PointF pt = new PointF();
            int size = (int) (face.eyesDistance() * scale) * 2;
            face.getMidPoint(pt);
            pt.x *= scale;
            pt.y *= scale;
            int midX = (int) pt.x;
            int midY = (int) pt.y;
            HighlightView hv = new HighlightView(cropView);
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            Rect imageRect = new Rect(0, 0, width, height);
            RectF faceRect = new RectF(midX, midY, midX, midY);
            faceRect.inset(-size, -size);
            if (faceRect.left < 0) {
                faceRect.inset(-faceRect.left, -faceRect.left);
            }
            if (faceRect.top < 0) {
                faceRect.inset(-faceRect.top, -faceRect.top);
            }
            if (faceRect.right > imageRect.right) {
                faceRect.inset(faceRect.right - imageRect.right, faceRect.right - imageRect.right);
            }
            if (faceRect.bottom > imageRect.bottom) {
                faceRect.inset(faceRect.bottom - imageRect.bottom, faceRect.bottom - imageRect.bottom);
            }
            hv.setup(imageMatrix, imageRect, faceRect, false, true);
            cropView.addHighlightView(hv);
        }

        // Square of four fifths of the shorter side, centred; for example, 1000x600 gives size 480
        // at left 260, top 60.
        private void highlightCenter() {
            HighlightView hv = new HighlightView(cropView);
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            Rect imageRect = new Rect(0, 0, width, height);
            int size = Math.min(width, height) * 4 / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            RectF faceRect = new RectF(left, top, left + size, top + size);
            hv.setup(imageMatrix, imageRect, faceRect, false, true);
            cropView.addHighlightView(hv);
        }

        /*
         * Creates a copy of the bitmap scaled down to at most 256 px wide for face detection.
         */
        private Bitmap createScaledBitmap() {
            if (bitmap == null) {
                return null;
            }
            // Images 256 px wide or narrower keep the current scale.
            if (bitmap.getWidth() > 256) {
                scale = 256.0F / bitmap.getWidth();
            }
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(scale, scale);
            // Filtered copy; for example, a 1024-wide image becomes 256 wide at scale 0.25.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);
        }

        @Override
        public void run() {
            // Read first, so highlights are set up with the view's current image matrix.
            imageMatrix = cropView.getImageMatrix();
            Bitmap faceBitmap = createScaledBitmap();
            // For example, 0.25 becomes 4, the factor highlightFace multiplies detector points by.
            scale = 1.0F / scale;
            if (faceBitmap != null) {
                final FaceDetector detector = new FaceDetector(faceBitmap.getWidth(), faceBitmap.getHeight(), faces.length);
                faceCount = detector.findFaces(faceBitmap, faces);
            }
            // Only the temporary copy is recycled, never the displayed bitmap.
            if (faceBitmap != null && faceBitmap != bitmap) {
                faceBitmap.recycle();
            }
            // View changes run on the handler thread. The highlight is the centred square whatever
            // the detector found.
            handler.post(() -> {
                hasFaces = faceCount > 1;
                highlightCenter();
                cropView.invalidate();
                if (cropView.highlightViews.size() > 0) {
                    // The first highlight becomes cropHighlight, whose rect cropBitmap later uses.
                    cropHighlight = cropView.highlightViews.get(0);
                    cropHighlight.setFocus(true);
                }
            });
        }

    };

}
