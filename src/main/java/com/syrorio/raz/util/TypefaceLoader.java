/*
 * Maps a small integer font id to a font file in the app's assets and builds a Typeface from it
 * through the application's AssetManager. getTypeface checks the ids one by one, loads a new
 * Typeface on every call with no caching, and returns null for an id it doesn't know.
 */
package com.syrorio.raz.util;

import android.graphics.Typeface;

import com.syrorio.raz.RazApplication;

public class TypefaceLoader {
    /**
     * Ids 0 to 6 accepted by getTypeface, each tied to one asset file.
     */
    public static final int DIN_NEXT_ROUNDED = 0;
    public static final int KREON_BOLD = 1;
    public static final int GOTHAM_ROUND = 2;
    public static final int FUTURA_ROUND = 3;
    public static final int BEBAS_NEUE = 4;
    public static final int ROBOTO_REGULAR = 5;
    public static final int ARIAL_ROUNDED = 6;


    /**
     * Every call reads the asset again; Typeface.createFromAsset throws a RuntimeException if the
     * named file isn't in the assets.
     */
    public static Typeface getTypeface(int fontType) {

        if (fontType == DIN_NEXT_ROUNDED) {
            return Typeface.createFromAsset(RazApplication.getInstance().getAssets(), "fonts/DINNextRoundedLTPro-Medium.ttf");
        }
        if (fontType == KREON_BOLD) {
            return Typeface.createFromAsset(RazApplication.getInstance().getAssets(), "fonts/Kreon-Bold.ttf");
        }
        if (fontType == GOTHAM_ROUND) {
            return Typeface.createFromAsset(RazApplication.getInstance().getAssets(), "fonts/GothamRnd-Medium.otf");
        }
        if (fontType == FUTURA_ROUND) {
            return Typeface.createFromAsset(RazApplication.getInstance().getAssets(), "fonts/Futura-Round-Medium.otf");
        }
        if (fontType == BEBAS_NEUE) {
            return Typeface.createFromAsset(RazApplication.getInstance().getAssets(), "fonts/BebasNeue.otf");
        }
        if (fontType == ROBOTO_REGULAR) {
            return Typeface.createFromAsset(RazApplication.getInstance().getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if (fontType == ARIAL_ROUNDED) {
            return Typeface.createFromAsset(RazApplication.getInstance().getAssets(), "fonts/ArialRounded-Bold.ttf");
        }
        // Any id outside 0 to 6 lands here, so callers must handle a null Typeface.
        return null;
    }
}
