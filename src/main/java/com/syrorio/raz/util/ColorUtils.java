/*
 * Maps a level to a translucent colour that darkens and becomes more opaque as the level rises,
 * after clamping the level to 10..80.
 */
package com.syrorio.raz.util;

import android.graphics.Color;

public class ColorUtils {

    /**
     * 等级限制在10~80之间，等级越高颜色越暗、越不透明
     */
    public static int getLevelColor(int level) {
        if (level < 10) {
            level = 10;
        } else if (level > 80) {
            level = 80;
        }

        // Level 40 gives ratio 0.5, so argb(90, 105, 95, 30); level 80 gives argb(180, 10, 10, 0),
        // and level 10 gives argb(22, 176, 158, 52).
        float ratio = level / 80F;
        int alpha = (int) (180F * ratio);
        int r = (int) (200F - 190F * ratio);
        int g = (int) (180F - 170F * ratio);
        int b = (int) (60F - 60F * ratio);
        return Color.argb(alpha, r, g, b);
    }
}
