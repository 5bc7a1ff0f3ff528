/*
 * Scans a QR code either live from the camera or from an image the user picks, and returns the
 * text to the caller with result code 300 under the extra "result". The camera opens only once the
 * preview surface exists: onResume either opens it at once or registers the surface callback.
 * onPause stops the CaptureActivityHandler and closes the camera, so the next resume reopens both.
 * A live decode ends in handleDecode, while a picked image is downsampled and decoded by
 * QRCodeReader on a worker thread; both paths pass the text through toGb2312 first.
 */
package com.syrorio.raz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.qrcode.QRCodeReader;
import com.syrorio.raz.R;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.Zxing.camera.CameraManager;
import com.syrorio.raz.util.Zxing.decoding.BitmapLuminanceSource;
import com.syrorio.raz.util.Zxing.decoding.CaptureActivityHandler;
import com.syrorio.raz.util.Zxing.decoding.ImageUriUtils;
import com.syrorio.raz.util.Zxing.decoding.InactivityTimer;
import com.syrorio.raz.util.Zxing.view.ViewfinderView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.Vector;

public class TwoBarCodesActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * While true, the next toggleLight call opens the light and sets this false; while false, the
     * next call closes it and sets this true.
     */
    boolean flashOn = true;
    private ImageView cancelImg, lightOnView, lightOffView;
    private TextView photoTxt;
    private ViewfinderView viewfinderView;
    /**
     * Created in initCamera once the camera opens and set back to null in onPause, so null means
     * no live decoding is running.
     */
    private CaptureActivityHandler handler;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume reads it to choose between
     * opening the camera now and waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * Both are reset to null on each resume and passed as they are to the handler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    /**
     * Recomputed in onResume: the beep plays only when the ringer is in normal mode.
     */
    private boolean playBeep;
    private boolean vibrate;

    private Bitmap scanBitmap;
    private String photoPath;

    /**
     * Starts the scanner with request code 100; the scanner answers with result code 300, not
     * RESULT_OK.
     */
    public static void start2(Activity act) {
        Intent i = new Intent();
        i.setClass(act, TwoBarCodesActivity.class);
        act.startActivityForResult(i, 100);
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // If the camera cannot be opened the method returns without creating the handler, so no
        // live decoding starts and nothing is shown to the user.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // The null check keeps one handler across repeated calls; onPause clears it, so a fresh
        // one is built after each resume.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }
    }

    /**
     * If every character fits in ISO-8859-1, those bytes are decoded again as GB2312; text with
     * any character outside that range is returned unchanged. If a charset is unsupported, the
     * empty string is returned.
     */
    private String toGb2312(String str) {
        UnsupportedEncodingException e;
        String stringExtra = "";
        try {
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(str)) {
                stringExtra = new String(str.getBytes("ISO-8859-1"), "GB2312");
                Log.i("1234      ISO8859-1", stringExtra);
                return stringExtra;
            }
            stringExtra = str;
            Log.i("1234      stringExtra", str);
            return stringExtra;
        } catch (UnsupportedEncodingException e2) {
            e = e2;
            e.printStackTrace();
            return stringExtra;
        }
    }

    /**
     * Initialises CameraManager with the application, looks up the scan controls and attaches
     * their handlers; hasSurface starts false so the first resume waits for surfaceCreated.
     */
    private void initScanViews() {
        CameraManager.init(getApplication());
        cancelImg = (ImageView) findViewById(R.id.cancelImg);
        photoTxt = (TextView) findViewById(R.id.photoTxt);

        viewfinderView = (ViewfinderView) findViewById(R.id.viewFinderView);
        startScanAnimation();

        lightOnView = (ImageView) findViewById(R.id.light);
        lightOffView = (ImageView) findViewById(R.id.light_no);

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        photoTxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openImageChooser();
            }
        });
        // Only one of the two light icons is visible at a time; each click toggles the light and
        // swaps the icons, keeping them in step with flashOn.
        lightOnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLight();
                lightOnView.setVisibility(View.GONE);
                lightOffView.setVisibility(View.VISIBLE);
            }
        });
        lightOffView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLight();
                lightOnView.setVisibility(View.VISIBLE);
                lightOffView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 打开系统相册
     */
    private void openImageChooser() {
        Intent galleryIntent = new Intent();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        } else {//4.4以上用这个
            galleryIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        galleryIntent.setType("image/*");
        // Request code 234 must match the case in onActivityResult that decodes the picked image.
        startActivityForResult(Intent.createChooser(galleryIntent, "选择二维码图片"), 234);
    }

    private void initBeepSound() {
        // The player is built only once; if setting the data source or preparing fails, the player
        // is dropped and later beeps are skipped.
        if (playBeep && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(completionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        // Vibration lasts 200 ms and, unlike the beep, does not depend on the ringer mode.
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
    }

    private void startScanAnimation() {
        ImageView animIv = (ImageView) findViewById(R.id.scanner_line);
        animIv.setVisibility(View.VISIBLE);
        // An animation starts only if none is attached, so repeated calls do not restart the
        // sweep; the line moves 230 dp down over 2500 ms and repeats without end (repeat count
        // -1).
        if (animIv.getAnimation() == null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    0.0F, 0.0F, 0.0F, DisplayUtils.dpToPx(230.0F));
            translateAnimation.setDuration(2500);
            translateAnimation.setRepeatCount(-1);
            animIv.startAnimation(translateAnimation);
        }
    }

    /**
     * Handles a live decode: resets the inactivity timer, beeps and vibrates, converts the text
     * with toGb2312, returns it under "result" with code 300 and finishes.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String stringExtra = rawResult.toString();

        String toGb2312 = toGb2312(stringExtra);
        Intent intent = new Intent();
        intent.putExtra("result", toGb2312);
        setResult(300, intent);
        finish();
    }

    /**
     * 解析二维码图片
     */
    protected Result decodeFile(String photo_path) {

        // A null or empty path gives null, which the caller treats the same as no code found.
        if (TextUtils.isEmpty(photo_path)) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        //得到缩放比。也就是等于val(真实的宽、高)/val(要限定的宽、高)
        BitmapFactory.Options opts = new BitmapFactory.Options();
        //为true的时候不会真正加载图片，而是得到图片的宽高信息
        opts.inJustDecodeBounds = true;
        // inJustDecodeBounds设为true时将不为图片分配内存
        scanBitmap = BitmapFactory.decodeFile(photo_path,
                opts);
        //此处设置扫描图片大小，限定一下宽高
        int sampleSize = opts.outHeight / 200;
        // The first decode only fills outHeight, and dividing it by 200 gives the downsampling
        // factor; for example, a height of 1000 gives 5, while any height under 200 gives 0 and
        // falls back to 1, meaning no downsampling.
        opts.inJustDecodeBounds = false;
        //这里就是计算出缩放比
        opts.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        scanBitmap = BitmapFactory.decodeFile(photo_path,
                opts);
        // A null bitmap means the file could not be decoded as an image.
        if (scanBitmap == null) {
            return null;
        }
        Result result = null;
        BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
        // HybridBinarizer turns the luminance source into the black-and-white bitmap that
        // QRCodeReader reads; the hints ask for UTF-8 text.
        BinaryBitmap bitmap1 = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));

        QRCodeReader reader = new QRCodeReader();

        // Not-found, checksum and format failures are logged and leave result null, so the caller
        // sees each kind of failure the same way.
        try {
            result = reader.decode(bitmap1, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public int getLayoutResId() {
        // The fullscreen flag is set on the window at the moment the layout id is requested.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.act_two_bar_codes;
    }

    @Override
    protected void initView() {
        initScanViews();
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    /**
     * 开关闪光灯
     */
    protected void toggleLight() {
        if (flashOn) {
            flashOn = false;
            CameraManager.get().openLight();
        } else {
            flashOn = true;
            CameraManager.get().closeLight();
        }
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 234 from openImageChooser is handled, and only with RESULT_OK, so a
        // cancelled pick does nothing.
        switch (requestCode) {
            case 234:
                if (resultCode == Activity.RESULT_OK) {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                    if (cursor.moveToFirst()) {

                        // The MediaStore DATA column gives a file path; when it is null, the path
                        // is resolved from the URI through ImageUriUtils instead.
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        photoPath = cursor.getString(column_index);

                        if (photoPath == null) {

                            photoPath = ImageUriUtils.getPath(
                                    getApplicationContext(), data.getData());
                            Log.i("123path  Utils", String.valueOf(photoPath));

                        }

                        Log.i("123path", String.valueOf(photoPath));
                    }
                    cursor.close();

                    // Decoding runs on its own thread and reads photoPath from the field; a null
                    // path there makes decodeFile return null, and the not-found toast is shown.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            Result result = decodeFile(photoPath);
                            if (result == null) {
                                // Looper.prepare gives this worker thread a message queue so the
                                // toast can be shown from it, and Looper.loop then keeps the
                                // thread processing messages.
                                Looper.prepare();
                                showToast(getString(R.string.book_not_find_by_two));
                                Looper.loop();
                            } else {
                                Log.i("123result", result.toString());
                                // On success the result matches handleDecode: code 300 with the
                                // converted text under "result".
                                String toGb2312 = toGb2312(result.toString());
                                Intent intent = new Intent();
                                intent.putExtra("result", toGb2312);
                                setResult(300, intent);
                                finish();
                            }
                        }
                    }).start();

                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the inactivity timer created in initScanViews before the parent teardown.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Live decoding is stopped before the camera closes, and the handler is nulled so
        // initCamera builds a new one on resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, the camera opens at once; otherwise opening waits for
        // surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Any ringer mode other than normal, such as silent or vibrate, turns the beep off until
        // the next resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // The flag guard keeps the camera from being opened twice if the callback fires again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surface before opening the
        // camera.
        hasSurface = false;
    }

}
