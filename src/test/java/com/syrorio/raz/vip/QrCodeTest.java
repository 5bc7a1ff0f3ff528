package com.syrorio.raz.vip;

import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.TwoBarCodesActivity;
import com.syrorio.raz.ui.activity.TwoCodeResultActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Decoding a QR code from a picture picked in the gallery, and the result screen of a book's code. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    /** The gallery: one picture, whose file the app reads through the `_data` column. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. scan assigns it before
         * the provider is set up; query dereferences it, so a query made while it is still null
         * throws NullPointerException.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any query, whatever its URI, projection or selection, gets the same one-row cursor
            // with the picture's absolute path.
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{picture.getAbsolutePath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A PNG picture: the QR code of `text` with a margin, or a blank one when `text` is null. */
    private static File picture(String text) throws Exception {
        // The encoder is asked for the same 300×300 size as the image, so each pixel (x, y) reads
        // the matrix cell m.get(x, y) directly.
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // With null text m stays null, and the loop paints every pixel white: a picture with no
        // code in it.
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set cells become black and all others white, so the margin the encoder leaves
                // around the symbol stays white.
                img.setRGB(x, y, m != null && m.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File f = File.createTempFile("qrcode", ".png");
        // The temp file is removed when the test JVM exits, not when the test ends.
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Opens the scanner as its start2 does, picks the picture in the gallery and lets it decode. */
    private static TwoBarCodesActivity scan(File picture) throws Exception {
        Gallery.picture = picture;
        Robolectric.setupContentProvider(Gallery.class, "media");
        // the phone is on silent: the scanner vibrates instead of beeping
        RuntimeEnvironment.getApplication().getSystemService(android.media.AudioManager.class)
                .setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT);
        TwoBarCodesActivity scan = AppRunner.launch(TwoBarCodesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TwoBarCodesActivity.class));
        // The photo entry must start an activity for result whose intent is a chooser; otherwise
        // the assertion below fails.
        scan.findViewById(R.id.photoTxt).performClick();
        Intent chooser = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // RESULT_OK with the gallery URI goes back as the result of that same chooser intent, and
        // this is what starts the decode of Gallery.picture.
        shadowOf(scan).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        return scan;
    }

    @Test
    public void aBookCodeOpensTheResultScreenAndTheBookDetail() throws Exception {
        Screens.login("13800000001", "abc123");
        TwoBarCodesActivity scan = scan(picture("112"));
        assertTrue(waitFor(scan::isFinishing));
        // A successful decode finishes the scanner with result code 300 and the decoded text in
        // the "result" extra.
        assertEquals(300, shadowOf(scan).getResultCode());
        String code = shadowOf(scan).getResultIntent().getStringExtra("result");
        assertEquals("112", code);

        // The decoded text "112" becomes the int extra "bid" 112; a non-numeric code would throw
        // NumberFormatException here.
        TwoCodeResultActivity result = AppRunner.launch(TwoCodeResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TwoCodeResultActivity.class).putExtra("bid", Integer.parseInt(code)));
        // The title arrives after loading, so the check waits for "The Magic Seed", the book
        // seeded for bid 112.
        assertTrue(waitFor(() -> "The Magic Seed".equals(Screens.text(result, R.id.titleTxtLand))));
        assertTrue(result.findViewById(R.id.bookLandRLout).isShown());
        result.findViewById(R.id.rlRoot).performClick();
        // ButterKnife takes clicks again once the main looper has run
        AppRunner.idle();
        // The root click starts BookDetailActivity carrying the same bid, 112.
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(112, detail.getIntExtra("bid", 0));
    }

    @Test
    public void aPictureWithoutACodeGivesTheAppsMessage() throws Exception {
        AppRunner.backend();
        TwoBarCodesActivity scan = scan(picture(null));
        // The blank picture must produce the app's no-book message as the latest toast, and the
        // scanner stays open, unlike the success path above.
        assertTrue(waitFor(() -> "未找到该二维码对应的图书".equals(AppRunner.lastToast())));
        assertFalse(scan.isFinishing());
    }
}
