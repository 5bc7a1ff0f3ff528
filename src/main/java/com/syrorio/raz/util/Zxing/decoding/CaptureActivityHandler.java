/*
 * Runs the scan loop on the main thread. A single preview frame is requested from CameraManager
 * and delivered to a private decode thread's handler. That thread posts DECODE_SUCCEEDED or
 * DECODE_FAILED back here: a failure requests the next frame, and a success stops the loop and
 * hands the result and a thumbnail to the activity. quitSynchronously stops the preview, ends the
 * decode looper and drops pending results.
 */
package com.syrorio.raz.util.Zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.syrorio.raz.ui.activity.TwoBarCodesActivity;
import com.syrorio.raz.util.Zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * 扫码页的消息处理：不断取预览帧交给解码线程，解码成功后把结果交给页面
 */
public final class CaptureActivityHandler extends Handler {

    private static final int AUTO_FOCUS = 1;
    private static final int DECODE = 2;
    private static final int DECODE_SUCCEEDED = 3;
    private static final int DECODE_FAILED = 4;
    private static final int QUIT = 5;

    /**
     * PREVIEW means frames are being requested and autofocus repeats. SUCCESS means no frame is
     * requested. DONE is set on quit so that autofocus stops repeating.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final TwoBarCodesActivity activity;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(TwoBarCodesActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.CODE_128));
        } else {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.copyOf(decodeFormats));
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // This callback runs on the decode thread, which is why ViewfinderView guards its point
        // list with a lock.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
                (ResultPointCallback) point -> activity.getViewfinderView().addPossibleResultPoint(point));
        decodeThread = new DecodeThread(this, hints);
        decodeThread.start();
        // State starts as SUCCESS so that restartPreviewAndDecode, which acts only from SUCCESS,
        // issues the first frame request. The preview is started first because requestPreviewFrame
        // does nothing unless the camera is previewing.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case AUTO_FOCUS:
                if (state == State.PREVIEW) {
                    // Focus is requested again only in PREVIEW, so the 1.5-second focus loop stops
                    // once a code is found or the handler quits.
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                // Moving to SUCCESS without requesting a frame ends the loop.
                // restartPreviewAndDecode is called only from the constructor.
                state = State.SUCCESS;
                activity.handleDecode((Result) message.obj, (Bitmap) message.getData().getParcelable("barcode_bitmap"));
                break;
            case DECODE_FAILED:
                state = State.PREVIEW;
                // A failed frame immediately requests another, so frames are decoded back to back
                // at the decode thread's pace.
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
                break;
            default:
                break;
        }
    }

    /**
     * 停止预览与解码线程（页面暂停时）
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        // QUIT ends the decode looper. The join waits at most 500 ms, so the main thread does not
        // block on a decode still in progress.
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Results posted before the decode thread stopped are dropped, so handleDecode and new
        // frame requests do not run after quitting.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
            activity.drawViewfinder();
        }
    }

    /**
     * 解码线程
     */
    private static final class DecodeThread extends Thread {
        private final CaptureActivityHandler captureHandler;
        private final Map<DecodeHintType, Object> hints;
        /**
         * The latch makes getHandler wait until run has created the Handler on the new thread. The
         * constructor calls getHandler right after start.
         */
        private final CountDownLatch handlerReady = new CountDownLatch(1);
        private Handler handler;

        DecodeThread(CaptureActivityHandler captureHandler, Map<DecodeHintType, Object> hints) {
            super("DecodeThread");
            this.captureHandler = captureHandler;
            this.hints = hints;
        }

        Handler getHandler() {
            try {
                handlerReady.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return handler;
        }

        @Override
        public void run() {
            Looper.prepare();
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == DECODE) {
                        decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                    } else if (message.what == QUIT) {
                        Looper looper = Looper.myLooper();
                        if (looper != null) {
                            looper.quit();
                        }
                    }
                }
            };
            handlerReady.countDown();
            Looper.loop();
        }

        /**
         * 把横屏帧旋转为竖屏后解码扫描框内的部分
         */
        private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Rotates clockwise: source pixel (x, y) goes to row x, column height-1-y of a
                    // frame that is height pixels wide. Only the first width*height bytes are
                    // read, one byte per pixel.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(rotated, height, width);
            Result result = null;
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // 本帧没有识别到
            } finally {
                // reset clears the state that decodeWithState built up, whether or not this frame
                // decoded, so the next frame starts fresh.
                reader.reset();
            }
            if (result != null) {
                Message message = Message.obtain(captureHandler, DECODE_SUCCEEDED, result);
                Bitmap bitmap = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                        source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
                message.getData().putParcelable("barcode_bitmap", bitmap);
                message.sendToTarget();
            } else {
                Message.obtain(captureHandler, DECODE_FAILED).sendToTarget();
            }
        }
    }
}
