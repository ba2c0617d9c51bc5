package com.obberex.fk;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import com.nokia.mid.ui.DirectGraphics;

/**
 * Static helpers: random numbers, rectangle test, sprite drawing, outlined text, data files.
 */
public class XUtils {

	/** the same fonts as ArrayManager.font */
	public static final Font[] font = ArrayManager.font;

	private static final Random random = new Random();

	/**
	 * Game transform codes: 0 none, 1 rot90, 2 rot180, 3 rot270, 4 mirror, 5 mirror+rot90,
	 * 6 mirror+rot180, 7 mirror+rot270 (mirror first, then rotate clockwise). Odd codes swap
	 * width and height. This table gives the MIDP Sprite constant of each code.
	 */
	private static final int[] spriteTrans = {
		Sprite.TRANS_NONE,
		Sprite.TRANS_ROT90,
		Sprite.TRANS_ROT180,
		Sprite.TRANS_ROT270,
		Sprite.TRANS_MIRROR,
		Sprite.TRANS_MIRROR_ROT90,
		Sprite.TRANS_MIRROR_ROT180,
		Sprite.TRANS_MIRROR_ROT270,
	};

	/**
	 * leftTrans[t] = game code of "t, then a horizontal flip" (used for facing left). Keeps the
	 * parity, so width and height swap the same way.
	 */
	public static final int[] leftTrans = {
		4, 7, 6, 5, 0, 3, 2, 1
	};

	/** 0 .. n-1; 0 when n <= 0 */
	public static int creatRandom(int n) {
		if (n <= 0) {
			return 0;
		}
		return random.nextInt(n);
	}

	/** min .. max, both included (the bounds may come in either order) */
	public static int creatRandom(int min, int max) {
		if (max < min) {
			int t = min;
			min = max;
			max = t;
		}
		return min + random.nextInt(max - min + 1);
	}

	/** true when rectangle (x1,y1,w1,h1) and (x2,y2,w2,h2) overlap */
	public static boolean collision(int x1, int y1, int w1, int h1,
			int x2, int y2, int w2, int h2) {
		return x1 < x2 + w2 && x2 < x1 + w1
				&& y1 < y2 + h2 && y2 < y1 + h1;
	}

	/**
	 * Draws the region (sx,sy,w,h) of img at (x,y) with a game transform code (see spriteTrans).
	 * dg is not used.
	 */
	public static void drawRegionImage(Image img, int sx, int sy, int w, int h,
			int x, int y, int anchor, int transform, Graphics g, DirectGraphics dg) {
		if (img == null || w <= 0 || h <= 0) {
			return;
		}
		g.drawRegion(img, sx, sy, w, h, spriteTrans[transform & 7], x, y, anchor);
	}

	/**
	 * 描边文字: draws s with font in colour, after `passes` copies in outlineColor at the
	 * offsets of ArrayManager_1.pixel. The caller's colour is kept.
	 * drawOneUi passes (labelData[5], labelData[7], labelData[6]), so label column 5 is the
	 * text colour, 6 the outline colour and 7 the number of passes.
	 */
	public static void drawStringX(String s, int x, int y, int anchor, Graphics g, Font font,
			int color, int passes, int outlineColor) {
		if (s == null) {
			return;
		}
		if (font != null) {
			g.setFont(font);
		}
		int old = g.getColor();
		if (passes > 0) {
			if (passes > ArrayManager_1.pixel.length) {
				passes = ArrayManager_1.pixel.length;
			}
			g.setColor(outlineColor);
			for (int i = 0; i < passes; i++) {
				g.drawString(s, x + ArrayManager_1.pixel[i][0], y + ArrayManager_1.pixel[i][1], anchor);
			}
		}
		g.setColor(color);
		g.drawString(s, x, y, anchor);
		g.setColor(old);
	}

	/** index of c in arr, or -1 */
	public static int isCharInArray(char c, char[] arr) {
		if (arr != null) {
			for (int i = 0; i < arr.length; i++) {
				if (arr[i] == c) {
					return i;
				}
			}
		}
		return -1;
	}

	/** class-path resource, or null when missing */
	public static InputStream getInputStream(String path) {
		InputStream is = XUtils.class.getResourceAsStream(path);
		if (is == null) {
			System.err.println("XUtils: resource not found " + path);
			return null;
		}
		// The buffer belongs to the returned stream, so successive reads from it stay in order.
		return new BufferedInputStream(is);
	}

	/**
	 * Reads the next 2D block of the stream: short n, then n rows of (short len, len shorts),
	 * big-endian. A null stream gives an empty array.
	 */
	public static short[][] getShort2DArray(InputStream is) {
		if (is == null) {
			return new short[0][];
		}
		try {
			return readShort2D(is);
		} catch (IOException e) {
			throw new RuntimeException("XUtils.getShort2DArray: " + e);
		}
	}

	/** Reads the next 3D block: short n, then n 2D blocks. A null stream gives an empty array. */
	public static short[][][] getShort3DArray(InputStream is) {
		if (is == null) {
			return new short[0][][];
		}
		try {
			int n = readShort(is);
			short[][][] a = new short[n < 0 ? 0 : n][][];
			for (int i = 0; i < a.length; i++) {
				a[i] = readShort2D(is);
			}
			return a;
		} catch (IOException e) {
			throw new RuntimeException("XUtils.getShort3DArray: " + e);
		}
	}

	private static short[][] readShort2D(InputStream is) throws IOException {
		int n = readShort(is);
		short[][] a = new short[n < 0 ? 0 : n][];
		for (int i = 0; i < a.length; i++) {
			int len = readShort(is);
			a[i] = new short[len < 0 ? 0 : len];
			for (int j = 0; j < a[i].length; j++) {
				a[i][j] = (short) readShort(is);
			}
		}
		return a;
	}

	/** one big-endian short, read byte by byte so nothing past it is consumed */
	private static int readShort(InputStream is) throws IOException {
		int hi = is.read();
		int lo = is.read();
		if ((hi | lo) < 0) {
			throw new EOFException();
		}
		return (short) ((hi << 8) | lo);
	}
}
