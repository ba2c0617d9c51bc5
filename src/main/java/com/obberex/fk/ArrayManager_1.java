package com.obberex.fk;

/**
 * More data tables.
 */
public class ArrayManager_1 extends ArrayManager {

	/**
	 * Outline offsets {dx, dy}, one row per pass of the outlined text (MainCanvas.drawStringX,
	 * XUtils.drawStringX). 4 passes give left, right, up, down; 8 add the corners.
	 */
	public static int[][] pixel = {
		{ -1, 0 }, { 1, 0 }, { 0, -1 }, { 0, 1 },
		{ -1, -1 }, { 1, -1 }, { -1, 1 }, { 1, 1 },
	};
}
