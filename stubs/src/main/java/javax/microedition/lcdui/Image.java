// Stands in for the J2ME-on-Android library the port was built against.
// A MIDP Image wrapping an android.graphics.Bitmap.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;

public class Image {
    private final Bitmap bitmap;
    private final boolean mutable;
    private Graphics graphics;

    private Image(Bitmap b, boolean mutable) {
        b.setDensity(Bitmap.DENSITY_NONE);
        this.bitmap = b;
        this.mutable = mutable;
    }

    // Mutable image, initially opaque white.
    public static Image createImage(int w, int h) {
        if (w <= 0 || h <= 0) {
            throw new IllegalArgumentException("bad size " + w + "x" + h);
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFFFFFF);
        return new Image(b, true);
    }

    // Immutable image from a class-path resource such as "/s60/0.png".
    public static Image createImage(String name) throws IOException {
        if (name == null) {
            throw new NullPointerException();
        }
        InputStream in = Image.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("resource not found: " + name);
        }
        Bitmap b;
        try {
            b = BitmapFactory.decodeStream(in, null, decodeOptions());
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                // ignore
            }
        }
        if (b == null) {
            throw new IOException("cannot decode: " + name);
        }
        return new Image(b, false);
    }

    // Immutable image from encoded (PNG) bytes.
    public static Image createImage(byte[] data, int off, int len) {
        if (data == null) {
            throw new NullPointerException();
        }
        Bitmap b = BitmapFactory.decodeByteArray(data, off, len, decodeOptions());
        if (b == null) {
            throw new IllegalArgumentException("cannot decode image data");
        }
        return new Image(b, false);
    }

    private static BitmapFactory.Options decodeOptions() {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inScaled = false;
        o.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return o;
    }

    // Only mutable images have a Graphics; the same one is returned each time.
    public Graphics getGraphics() {
        if (!mutable) {
            throw new IllegalStateException("image is immutable");
        }
        synchronized (this) {
            // MIDP creates a new Graphics in default state on each call; here one instance is
            // shared, so colour, font and clip set through an earlier call carry over.
            if (graphics == null) {
                graphics = new Graphics(bitmap);
            }
            return graphics;
        }
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
