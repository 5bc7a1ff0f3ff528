/*
 * Wraps the legacy Camera API for scanning as a process-wide singleton: init creates it and get
 * returns it. openDriver opens the camera, turns the display for portrait and picks a landscape
 * preview size matching the screen shape. startPreview must run before requestPreviewFrame and
 * requestAutoFocus do anything, because both check previewing. getFramingRect places the on-screen
 * scan square, getFramingRectInPreview maps it into the rotated frame, and buildLuminanceSource
 * crops the frame data to it.
 */
package com.syrorio.raz.util.Zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 扫码用的相机：打开预览、取预览帧、自动对焦、闪光灯。
 * 页面为竖屏，相机预览帧为横屏，解码前由调用方把帧旋转为竖屏
 */
public final class CameraManager {

    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Point screenResolution;
    private Point cameraResolution;
    private Rect framingRect;
    private Rect framingRectInPreview;

    private CameraManager(Context context) {
        // Keeping the application context lets the static instance outlive activities without
        // holding on to any of them.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        // Only the first call creates the instance and later contexts are ignored. get returns
        // null until init has run.
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * 打开相机并把预览输出到 holder
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // A second open while a camera is held does nothing, so the first surface and preview size
        // stay in place.
        if (camera != null) {
            return;
        }
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("没有可用的相机");
        }
        camera.setPreviewDisplay(holder);
        // The 90-degree rotation affects only what is displayed. Preview frame bytes stay
        // landscape, so the decoder must rotate them itself.
        camera.setDisplayOrientation(90);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        Camera.Parameters parameters = camera.getParameters();
        cameraResolution = findPreviewSize(parameters);
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        camera.setParameters(parameters);
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 取一帧预览数据，以 message(what, 宽, 高, data) 发给 handler
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            // The callback fires once per request, so the consumer must request again for the next
            // frame. arg1 and arg2 carry the landscape preview width and height.
            camera.setOneShotPreviewCallback((data, cam) -> {
                if (handler != null && cameraResolution != null) {
                    handler.obtainMessage(message, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                }
            });
        }
    }

    /**
     * 对焦一次，完成后隔一会儿发 message 给 handler，以便继续对焦
     */
    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            try {
                // The focus result is posted back 1.5 seconds later so the handler can request
                // focus again, forming a loop. A RuntimeException from a camera without autofocus
                // is swallowed, and that ends the loop.
                camera.autoFocus((success, cam) -> {
                    if (handler != null) {
                        handler.sendMessageDelayed(handler.obtainMessage(message, success), AUTO_FOCUS_INTERVAL_MS);
                    }
                });
            } catch (RuntimeException e) {
                // 不支持自动对焦
            }
        }
    }

    public void openLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * 屏幕中间的扫描框
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            if (screenResolution == null) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
            }
            // On a 1080x1920 screen the side is 1080*5/8 = 675, left is (1080-675)/2 = 202 and top
            // is (1920-675)/3 = 415. The box is centred horizontally and sits above the vertical
            // centre.
            int size = Math.min(screenResolution.x, screenResolution.y) * 5 / 8;
            int left = (screenResolution.x - size) / 2;
            int top = (screenResolution.y - size) / 3;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * 扫描框在（旋转为竖屏后的）预览帧中的位置
     */
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = new Rect(getFramingRect());
            // Before openDriver has chosen a preview size, the screen rectangle is returned
            // unscaled and is not cached, so a later call can still compute the mapped one.
            if (cameraResolution == null || screenResolution == null) {
                return rect;
            }
            // 竖屏：帧旋转后宽为 cameraResolution.y，高为 cameraResolution.x
            rect.left = rect.left * cameraResolution.y / screenResolution.x;
            // With a 1280x720 preview on a 1080x1920 screen, the rotated frame is 720 wide and
            // 1280 tall. Left 202 maps to 202*720/1080 = 134 and top 415 maps to 415*1280/1920 =
            // 276.
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * 用（已旋转为竖屏的）帧数据中扫描框内的部分建立亮度源
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        // Clamping keeps the crop inside the data even when the rectangle was never scaled to this
        // frame. Width and height are limited to what remains after left and top.
        int left = Math.max(0, Math.min(rect.left, width - 1));
        int top = Math.max(0, Math.min(rect.top, height - 1));
        int w = Math.min(rect.width(), width - left);
        int h = Math.min(rect.height(), height - top);
        return new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
    }

    /**
     * 选与屏幕宽高比最接近的预览尺寸（横屏尺寸）
     */
    private Point findPreviewSize(Camera.Parameters parameters) {
        // Dividing the long side by the short side gives a ratio comparable to the landscape
        // width/height of each size. Sizes below 320x240 pixels are skipped and ties go to the
        // wider size. If no size qualifies, the camera's current preview size is kept.
        float screenRatio = (float) Math.max(screenResolution.x, screenResolution.y)
                / Math.min(screenResolution.x, screenResolution.y);
        Camera.Size best = parameters.getPreviewSize();
        float bestDiff = Float.MAX_VALUE;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (size.width * size.height < 320 * 240) {
                    continue;
                }
                float diff = Math.abs((float) size.width / size.height - screenRatio);
                if (diff < bestDiff || (diff == bestDiff && size.width > best.width)) {
                    best = size;
                    bestDiff = diff;
                }
            }
        }
        return new Point(best.width, best.height);
    }
}
