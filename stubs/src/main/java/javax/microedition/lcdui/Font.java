// Stands in for the J2ME-on-Android library the port was built against.
// A MIDP Font backed by a plain android.graphics.Paint (no Context needed).
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public final class Font {
    public static final int FACE_SYSTEM = 0;
    public static final int STYLE_PLAIN = 0;
    public static final int STYLE_BOLD = 1;
    public static final int SIZE_SMALL = 8;
    public static final int SIZE_MEDIUM = 0;
    public static final int SIZE_LARGE = 16;

    // Cache: one Font per (style, size); face is always system.
    private static final Font[] cache = new Font[16];

    private final int style;
    private final int size;
    // Created on first use, so getFont() needs no native graphics (static initializers).
    private Paint paint;
    private int ascent;   // pixels above the baseline (positive)
    private int descent;  // pixels below the baseline

    private Font(int style, int size) {
        this.style = style;
        this.size = size;
    }

    // The Paint used both for measuring and (copied by Graphics) for drawing.
    synchronized Paint getPaint() {
        if (paint == null) {
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.FILL);
            p.setTextSize(pixelSize(size));
            if ((style & STYLE_BOLD) != 0) {
                p.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                p.setTypeface(Typeface.DEFAULT);
            }
            Paint.FontMetricsInt fm = p.getFontMetricsInt();
            ascent = -fm.ascent;
            descent = fm.descent;
            paint = p;
        }
        return paint;
    }

    private static int pixelSize(int size) {
        if (size == SIZE_SMALL) return 14;
        if (size == SIZE_LARGE) return 20;
        return 16;
    }

    public static Font getFont(int face, int style, int size) {
        if (size != SIZE_SMALL && size != SIZE_LARGE) {
            size = SIZE_MEDIUM;
        }
        style &= 7;
        int sizeIndex = size == SIZE_SMALL ? 1 : (size == SIZE_LARGE ? 2 : 0);
        int key = sizeIndex * 4 + (style & 3);
        synchronized (cache) {
            Font f = cache[key];
            if (f == null) {
                f = new Font(style, size);
                cache[key] = f;
            }
            return f;
        }
    }

    public static Font getDefaultFont() {
        return getFont(FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM);
    }

    public int charWidth(char ch) {
        return (int) Math.ceil(getPaint().measureText(String.valueOf(ch)));
    }

    public int stringWidth(String s) {
        if (s == null) return 0;
        return (int) Math.ceil(getPaint().measureText(s));
    }

    public int getHeight() {
        getPaint();
        return ascent + descent;
    }

    int getAscent() {
        getPaint();
        return ascent;
    }

    int getDescent() {
        getPaint();
        return descent;
    }
}
