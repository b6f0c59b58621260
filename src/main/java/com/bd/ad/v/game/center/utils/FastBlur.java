/*
 * Blurs a bitmap cheaply. blurScaled shrinks a mutable ARGB_8888 copy and reads its pixels into an
 * array. boxBlur then averages along rows into a scratch array and along columns back again, and
 * the result is written into the copy; the caller's bitmap is not written.
 */
package com.bd.ad.v.game.center.utils;

import android.graphics.Bitmap;

/**
 * Cheap blur for card backgrounds: the bitmap is scaled down by scale, then box-blurred with the
 * given radius (horizontal and vertical passes).
 */
public class FastBlur {

    /**
     * Returns a new blurred bitmap, or null when the input is missing or empty.
     */
    public static Bitmap blurScaled(Bitmap source, int radius, int scale) {
        if (source == null || source.isRecycled() || source.getWidth() <= 0 || source.getHeight() <= 0) {
            return null;
        }
        // A scale of zero or below acts as 1, and each side keeps at least one pixel: a 400x300
        // source at scale 4 gives 100x75, and a 3-pixel-wide one at scale 8 gives width 1.
        int factor = Math.max(1, scale);
        int width = Math.max(1, source.getWidth() / factor);
        int height = Math.max(1, source.getHeight() / factor);
        Bitmap bitmap;
        try {
            // setPixels below needs the mutable copy; any runtime failure while scaling or copying
            // returns null.
            bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        } catch (RuntimeException e) {
            return null;
        }
        // Radius is clamped between 1 and the longer side, so a radius of 0 still averages three
        // pixels.
        int r = Math.max(1, Math.min(radius, Math.max(width, height)));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        boxBlur(pixels, temp, width, height, r, true);
        boxBlur(temp, pixels, width, height, r, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                long a = 0, red = 0, green = 0, blue = 0;
                int count = 0;
                // The window is cut at the edges and count holds only the pixels summed: with
                // radius 2, position 0 averages pixels 0 to 2.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * width + k] : in[k * width + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    green += (p >> 8) & 0xFF;
                    blue += p & 0xFF;
                    count++;
                }
                // Alpha was read with an unsigned shift, so values above 127 stay positive before
                // averaging.
                int value = (int) (a / count) << 24 | (int) (red / count) << 16 | (int) (green / count) << 8 | (int) (blue / count);
                if (horizontal) {
                    out[line * width + i] = value;
                } else {
                    out[i * width + line] = value;
                }
            }
        }
    }
}
