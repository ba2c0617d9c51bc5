// Stands in for the J2ME-on-Android library the port was built against.
// MIDP Graphics drawing into an android.graphics.Bitmap through android.graphics.Canvas.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import javax.microedition.lcdui.game.Sprite;

public class Graphics {
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;
    public static final int BASELINE = 64;

    private final Bitmap bitmap;
    private final android.graphics.Canvas canvas;
    private final int baseSave;

    private final Paint fillPaint = new Paint();   // rects and lines
    private final Paint textPaint = new Paint();   // copy of the font's Paint + colour
    private final Paint imagePaint = new Paint();  // bitmaps, SRC_OVER
    private final Paint copyPaint = new Paint();   // copyArea, SRC

    private final Rect srcRect = new Rect();
    private final RectF dstRect = new RectF();
    private final Matrix matrix = new Matrix();
    private final float[] matValues = new float[9];

    private int color;       // 0x00RRGGBB
    private Font font;
    private Bitmap copyTemp; // reused by copyArea

    public Graphics(Bitmap b) {
        bitmap = b;
        canvas = new android.graphics.Canvas(b);
        canvas.setDensity(Bitmap.DENSITY_NONE);
        baseSave = canvas.getSaveCount();
        fillPaint.setAntiAlias(false);
        fillPaint.setStyle(Paint.Style.FILL);
        imagePaint.setAntiAlias(false);
        imagePaint.setFilterBitmap(false);
        copyPaint.setAntiAlias(false);
        copyPaint.setFilterBitmap(false);
        copyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        font = Font.getDefaultFont();
        setColor(0);
        setClip(0, 0, b.getWidth(), b.getHeight());
    }

    // Frame start state as MIDP gives it to paint(); pixels are kept.
    void resetFrame() {
        setClip(0, 0, bitmap.getWidth(), bitmap.getHeight());
        setColor(0);
        font = Font.getDefaultFont();
    }

    // ---- state ----

    // Replaces the clip (no intersection with the old one).
    public void setClip(int x, int y, int w, int h) {
        canvas.restoreToCount(baseSave);
        canvas.save();
        if (w < 0) w = 0;
        if (h < 0) h = 0;
        canvas.clipRect(x, y, x + w, y + h);
    }

    public void setColor(int rgb) {
        color = rgb & 0xFFFFFF;
        fillPaint.setColor(0xFF000000 | color);
    }

    public void setColor(int r, int g, int b) {
        setColor(((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF));
    }

    public int getColor() {
        return color;
    }

    public void setFont(Font f) {
        font = f != null ? f : Font.getDefaultFont();
    }

    public Font getFont() {
        return font;
    }

    // ---- primitives ----

    public void fillRect(int x, int y, int w, int h) {
        if (w <= 0 || h <= 0) return;
        canvas.drawRect(x, y, x + w, y + h, fillPaint);
    }

    // Outline covering (w+1) x (h+1) pixels, as in MIDP.
    public void drawRect(int x, int y, int w, int h) {
        if (w < 0 || h < 0) return;
        fillRect(x, y, w + 1, 1);
        fillRect(x, y + h, w + 1, 1);
        fillRect(x, y, 1, h + 1);
        fillRect(x + w, y, 1, h + 1);
    }

    // Line with both endpoints drawn (Bresenham, one pixel wide).
    public void drawLine(int x1, int y1, int x2, int y2) {
        if (y1 == y2) {
            fillRect(Math.min(x1, x2), y1, Math.abs(x2 - x1) + 1, 1);
            return;
        }
        if (x1 == x2) {
            fillRect(x1, Math.min(y1, y2), 1, Math.abs(y2 - y1) + 1);
            return;
        }
        int dx = Math.abs(x2 - x1), sx = x1 < x2 ? 1 : -1;
        int dy = -Math.abs(y2 - y1), sy = y1 < y2 ? 1 : -1;
        int err = dx + dy;
        int x = x1, y = y1;
        while (true) {
            canvas.drawRect(x, y, x + 1, y + 1, fillPaint);
            if (x == x2 && y == y2) break;
            int e2 = 2 * err;
            if (e2 >= dy) { err += dy; x += sx; }
            if (e2 <= dx) { err += dx; y += sy; }
        }
    }

    // ---- text ----

    // anchor 0 = TOP|LEFT; VCENTER centres on the font height. Never throws.
    public void drawString(String str, int x, int y, int anchor) {
        // A null string returns silently here, while MIDP throws NullPointerException; MIDP also
        // rejects VCENTER and other invalid text anchors with IllegalArgumentException, which this
        // stub accepts.
        if (str == null || str.length() == 0) return;
        Font f = font;
        textPaint.set(f.getPaint());
        textPaint.setColor(0xFF000000 | color);
        if ((anchor & HCENTER) != 0) {
            x -= f.stringWidth(str) / 2;
        } else if ((anchor & RIGHT) != 0) {
            x -= f.stringWidth(str);
        }
        int baseline;
        if ((anchor & BASELINE) != 0) {
            baseline = y;
        } else if ((anchor & BOTTOM) != 0) {
            baseline = y - f.getDescent();
        } else if ((anchor & VCENTER) != 0) {
            baseline = y - f.getHeight() / 2 + f.getAscent();
        } else {
            baseline = y + f.getAscent();
        }
        canvas.drawText(str, x, baseline, textPaint);
    }

    // ---- images ----

    private static int anchorX(int x, int w, int anchor) {
        if ((anchor & HCENTER) != 0) return x - w / 2;
        if ((anchor & RIGHT) != 0) return x - w;
        return x;
    }

    private static int anchorY(int y, int h, int anchor) {
        if ((anchor & VCENTER) != 0) return y - h / 2;
        if ((anchor & BOTTOM) != 0) return y - h;
        return y;
    }

    // anchor 0 = TOP|LEFT; a null image is ignored.
    public void drawImage(Image img, int x, int y, int anchor) {
        // MIDP drawImage throws NullPointerException for a null image.
        if (img == null) return;
        Bitmap b = img.getBitmap();
        x = anchorX(x, b.getWidth(), anchor);
        y = anchorY(y, b.getHeight(), anchor);
        canvas.drawBitmap(b, x, y, imagePaint);
    }

    // MIDP drawRegion with Sprite transforms 0..7. The anchor applies to the
    // transformed size; the source region is clamped to the image.
    public void drawRegion(Image src, int xs, int ys, int w, int h, int transform,
                           int xd, int yd, int anchor) {
        // MIDP throws NullPointerException for a null image and IllegalArgumentException when the
        // region exceeds the image; this stub returns or clamps instead.
        if (src == null || w <= 0 || h <= 0) return;
        Bitmap b = src.getBitmap();
        transform &= 7;
        boolean swap = transform >= Sprite.TRANS_MIRROR_ROT270;
        int tw = swap ? h : w;
        int th = swap ? w : h;
        int dx = anchorX(xd, tw, anchor);
        int dy = anchorY(yd, th, anchor);

        // Visible part of the source region.
        int cx0 = Math.max(xs, 0);
        int cy0 = Math.max(ys, 0);
        int cx1 = Math.min(xs + w, b.getWidth());
        int cy1 = Math.min(ys + h, b.getHeight());
        if (cx0 >= cx1 || cy0 >= cy1) return;

        if (transform == Sprite.TRANS_NONE) {
            srcRect.set(cx0, cy0, cx1, cy1);
            dstRect.set(dx + cx0 - xs, dy + cy0 - ys, dx + cx1 - xs, dy + cy1 - ys);
            canvas.drawBitmap(b, srcRect, dstRect, imagePaint);
            return;
        }

        // Region coords (u,v) -> transformed coords: x' = a*u + b*v + c, y' = d*u + e*v + f.
        float a, bb, c, d, e, f;
        switch (transform) {
            case Sprite.TRANS_MIRROR_ROT180: a = 1;  bb = 0;  c = 0; d = 0;  e = -1; f = h; break;
            case Sprite.TRANS_MIRROR: a = -1; bb = 0;  c = w; d = 0;  e = 1;  f = 0; break;
            case Sprite.TRANS_ROT180: a = -1; bb = 0;  c = w; d = 0;  e = -1; f = h; break;
            case Sprite.TRANS_MIRROR_ROT270: a = 0;  bb = 1;  c = 0; d = 1;  e = 0;  f = 0; break;
            case Sprite.TRANS_ROT90: a = 0;  bb = -1; c = h; d = 1;  e = 0;  f = 0; break;
            case Sprite.TRANS_ROT270: a = 0;  bb = 1;  c = 0; d = -1; e = 0;  f = w; break;
            default: a = 0;  bb = -1; c = h; d = -1; e = 0;  f = w; break; // TRANS_MIRROR_ROT90
        }
        matValues[0] = a;  matValues[1] = bb; matValues[2] = c;
        matValues[3] = d;  matValues[4] = e;  matValues[5] = f;
        matValues[6] = 0;  matValues[7] = 0;  matValues[8] = 1;
        matrix.setValues(matValues);
        matrix.preTranslate(-xs, -ys);
        matrix.postTranslate(dx, dy);
        srcRect.set(cx0, cy0, cx1, cy1);
        dstRect.set(cx0, cy0, cx1, cy1);
        int save = canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(b, srcRect, dstRect, imagePaint);
        canvas.restoreToCount(save);
    }

    // Draws ARGB pixels; alpha-blended when processAlpha, else opaque. Respects the clip.
    public void drawRGB(int[] rgb, int off, int scan, int x, int y, int w, int h,
                        boolean processAlpha) {
        if (rgb == null || w <= 0 || h <= 0) return;
        int[] px = new int[w * h];
        for (int row = 0; row < h; row++) {
            int p = off + row * scan;
            int q = row * w;
            for (int col = 0; col < w; col++) {
                int i = p + col;
                // MIDP throws ArrayIndexOutOfBoundsException for reads outside rgb; this stub uses
                // transparent black instead, or opaque black without processAlpha.
                int v = (i >= 0 && i < rgb.length) ? rgb[i] : 0;
                px[q + col] = processAlpha ? v : (v | 0xFF000000);
            }
        }
        Bitmap tmp = Bitmap.createBitmap(px, 0, w, w, h, Bitmap.Config.ARGB_8888);
        tmp.setDensity(Bitmap.DENSITY_NONE);
        canvas.drawBitmap(tmp, x, y, imagePaint);
        tmp.recycle();
    }

    // Copies a region of this Graphics' own image, as if through a temporary copy.
    public void copyArea(int xs, int ys, int w, int h, int xd, int yd, int anchor) {
        // MIDP throws IllegalStateException when copyArea targets the display and
        // IllegalArgumentException when the region exceeds the image; this stub allows the first
        // and clamps the second.
        if (w <= 0 || h <= 0) return;
        int cx0 = Math.max(xs, 0);
        int cy0 = Math.max(ys, 0);
        int cx1 = Math.min(xs + w, bitmap.getWidth());
        int cy1 = Math.min(ys + h, bitmap.getHeight());
        if (cx0 >= cx1 || cy0 >= cy1) return;
        int cw = cx1 - cx0, ch = cy1 - cy0;
        if (copyTemp == null || copyTemp.getWidth() != cw || copyTemp.getHeight() != ch) {
            if (copyTemp != null) copyTemp.recycle();
            copyTemp = Bitmap.createBitmap(cw, ch, Bitmap.Config.ARGB_8888);
            copyTemp.setDensity(Bitmap.DENSITY_NONE);
        }
        android.graphics.Canvas tc = new android.graphics.Canvas(copyTemp);
        tc.setDensity(Bitmap.DENSITY_NONE);
        srcRect.set(cx0, cy0, cx1, cy1);
        dstRect.set(0, 0, cw, ch);
        tc.drawBitmap(bitmap, srcRect, dstRect, copyPaint);
        int dx = anchorX(xd, w, anchor) + (cx0 - xs);
        int dy = anchorY(yd, h, anchor) + (cy0 - ys);
        canvas.drawBitmap(copyTemp, dx, dy, copyPaint);
    }
}
