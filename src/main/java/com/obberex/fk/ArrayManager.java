/*
 * Holds the game's static lookup tables: numeric settings as constant arrays, display text taken
 * from Jpres string arrays, three system fonts, and a few writable arrays. No logic runs here. The
 * class initializer only builds the arrays and calls Font.getFont, so the first access to any
 * field creates all of them. Many tables line up by shared index: ui_index with ui, the eight-row
 * tables from doubledamage to weight, and the 64-entry per-enemy tables from enemyLevel to
 * Exptype. Every field is public and static, so any caller can change array contents at run time.
 */
package com.obberex.fk;

import javax.microedition.lcdui.Font;

public class ArrayManager implements GameCons {

	public static final int[] com_res = {119
	};

	/**
	 * Seven entries, one for each row of ui, so an index valid here is also valid there.
	 */
	public static final short[] ui_index = {
		96, 152, 165, 166, 167, 168, 169
	};

	/**
	 * Rows differ in length, from one entry to thirty-eight, so a loop over a row must use that
	 * row's own length.
	 */
	public static final byte[][] ui = {
		{
			58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 79
		},
		{
			57
		},
		{
			44, 45, 46, 47, 48, 51, 55, 56, 91
		},
		{
			0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 25, 26, 53, 54, 72, 85, 88, 81, 89, 90, 80
		},
		{
			11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 73, 78, 84, 74, 87
		},
		{
			49
		},
		{
			50, 52, 86
		},
	};

	/**
	 * Maps each position to the same value, except positions 58 to 63, which all give 57. For
	 * example, entry 60 is 57 while entry 64 is 64. There are 181 entries, so the last valid index
	 * is 180.
	 */
	public static final short[] xml_role_indrx = {
		0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
		17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
		31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44,
		45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 57,
		57, 57, 57, 57, 57, 64, 65, 66, 67, 68, 69, 70, 71, 72,
		73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86,
		87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100,
		101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111,
		112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122,
		123, 124, 125, 126, 127, 128, 129, 130, 131, 132, 133,
		134, 135, 136, 137, 138, 139, 140, 141, 142, 143, 144, 145,
		146, 147, 148, 149, 150, 151, 152, 153, 154, 155, 156, 157,
		158, 159, 160, 161, 162, 163, 164, 165, 166, 167, 168, 169, 170, 171, 172, 173, 174, 175, 176, 177, 178, 179, 180
	};

	/**
	 * Starts as null and no code in this class assigns it, so readers must handle null until it is
	 * set from outside.
	 */
	public static short[][] image_role_index = null;

	/**
	 * Each row holds six shorts. The fourth is always 508, 540 or 580, and rows whose first three
	 * values are zero still carry nonzero fourth and fifth values.
	 */
	public static final short[][] bulletManager = {
		{
			10, 10, 32, 540, 15, 1
		},
		{
			10, 10, 25, 540, 15, 1
		},
		{
			10, 10, 18, 540, 20, 1
		},
		{
			10, 10, 18, 540, 20, 1
		},
		{
			10, 10, 18, 540, 25, 1
		},
		{
			10, 10, 18, 540, 25, 1
		},
		{
			10, 10, 18, 540, 15, 1
		},
		{
			10, 10, 18, 540, 15, 1
		},
		{
			10, 2, 8, 540, 15, 1
		},
		{
			10, 2, 8, 540, 15, 1
		},
		{
			10, 2, 8, 540, 15, 1
		},
		{
			0, 0, 0, 540, 2, 1
		},
		{
			0, 0, 0, 540, 2, 1
		},
		{
			0, 0, 0, 540, 2, 1
		},
		{
			0, 0, 0, 540, 2, 1
		},
		{
			5, 5, 5, 508, 15, 5
		},
		{
			5, 5, 5, 508, 6, 1
		},
		{
			5, 5, 5, 508, 8, 1
		},
		{
			5, 5, 5, 508, 8, 1
		},
		{
			5, 5, 5, 508, 4, 1
		},
		{
			3, 3, 3, 508, 4, 1
		},
		{
			0, 0, 0, 508, 1, 1
		},
		{
			7, 7, 7, 508, 8, 1
		},
		{
			3, 3, 3, 508, 4, 1
		},
		{
			0, 0, 0, 540, 40, 20
		},
		{
			5, 5, 5, 540, 8, 1
		},
		{
			10, 10, 10, 508, 8, 1
		},
		{
			0, 0, 0, 508, 1, 1
		},
		{
			3, 3, 3, 508, 6, 1
		},
		{
			5, 5, 5, 508, 15, 5
		},
		{
			7, 7, 7, 508, 42, 1
		},
		{
			10, 10, 10, 508, 8, 1
		},
		{
			7, 7, 7, 508, 42, 1
		},
		{
			7, 7, 7, 508, 42, 1
		},
		{
			7, 7, 7, 508, 24, 1
		},
		{
			9, 9, 9, 580, 24, 1
		},
		{
			7, 7, 7, 508, 42, 1
		},
		{
			7, 7, 7, 508, 42, 1
		},
		{
			7, 7, 7, 508, 42, 1
		},
		{
			7, 7, 7, 508, 42, 1
		},
		{
			5, 5, 5, 540, 21, 1
		},
		{
			20, 20, 20, 580, 42, 1
		},
		{
			3, 3, 3, 508, 6, 1
		},
		{
			7, 7, 7, 508, 6, 1
		},
		{
			5, 5, 5, 508, 16, 1
		},
		{
			5, 5, 5, 540, 8, 1
		},
		{
			3, 3, 3, 508, 4, 1
		},
	};
	/**
	 * Like every field set from Jpres, this refers to the array Jpres holds. Final fixes only the
	 * reference, so element changes made through either name are seen by both.
	 */
	public static final String[][] player_intro = Jpres.wArr1;

	public static final String[][] NB_gun = Jpres.wArr2;

	public static final String[] gunname = Jpres.wArr3;

	public static final String[] gun_name = Jpres.wArr4;

	public static final String[] gun_Quality = Jpres.wArr5;

	public static final String[] gun_added_attrib_name = Jpres.wArr6;

	/**
	 * Forty values in four runs of ten. Each run starts with 0, and later runs are larger at the
	 * same offset; offset 1 gives 20, 30, 40 and 50.
	 */
	public static final int[] gun_added_attrib = {
		0, 20, 20, 5, 20, 20, 20, 20, 20, 20, 0, 30, 50, 10, 50, 50, 40, 50, 40, 50, 0, 40, 100, 15, 100, 100, 70, 100, 70, 100, 0, 50, 200, 20, 200, 200, 100, 200, 100, 200
	};

	/**
	 * Indexed first by one of five slots, and slot 0 is empty, so reading any row under it throws
	 * ArrayIndexOutOfBoundsException. Every inner row has even length and reads as pairs: a
	 * multiple of ten, then a number eight above it, such as 10 and 18. All numbers fall within
	 * the 0 to 39 index range of gun_added_attrib.
	 */
	public static final byte[][][] gun_added_combi = {
		{},
		{
			{
				0, 8, 0, 8
			},
			{
				10, 18
			},
		},
		{
			{
				0, 8, 0, 8, 10, 18
			},
			{
				10, 18, 10, 18
			},
			{
				0, 8, 20, 28
			},
		},
		{
			{
				0, 8, 10, 18, 30, 38
			},
			{
				10, 18, 10, 18, 20, 28
			},
			{
				20, 28, 30, 38
			},
		},
		{
			{
				10, 18, 30, 38, 30, 38
			},
			{
				20, 28, 20, 28, 30, 38
			},
		},
	};

	public static final byte[] intro_odds = {
		5, 10, 20, 35, 60
	};

	public static final byte[][] gun_step = {
		{
			5, 11
		},
		{
			4, 9
		},
		{
			3, 8
		},
	};

	/**
	 * Four rows of five. Values run 0 to 4, the index range of the five-entry guncolor and
	 * colornum. The highest value in a row grows by one per row, from 1 in the first to 4 in the
	 * last.
	 */
	public static final byte[][] gun_color = {
		{
			0, 1, 0, 0, 1
		},
		{
			0, 1, 2, 0, 1
		},
		{
			0, 1, 2, 3, 1
		},
		{
			0, 1, 2, 3, 4
		},
	};

	public static final String[] shutpace1 = Jpres.wArr7;

	public static final String[] shutpace2 = Jpres.wArr8;

	/**
	 * Eight identical rows of 15 and 100, matching the row count of the other eight-row tables
	 * below.
	 */
	public static final byte[][] doubledamage = {
		{
			15, 100
		},
		{
			15, 100
		},
		{
			15, 100
		},
		{
			15, 100
		},
		{
			15, 100
		},
		{
			15, 100
		},
		{
			15, 100
		},
		{
			15, 100
		},
	};

	/**
	 * Each row lists pairs of a value and a second number. Here the second numbers rise within a
	 * row and every row ends at 100, as in 1,20 then 3,70 then 4,90 then 5,100.
	 */
	public static final byte[][] dartlenum = {
		{
			1, 100
		},
		{
			1, 20, 3, 70, 4, 90, 5, 100
		},
		{
			1, 100
		},
		{
			2, 50, 3, 100
		},
		{
			1, 100
		},
		{
			3, 70, 4, 90, 5, 100
		},
		{
			1, 100
		},
		{
			1, 20, 3, 80, 5, 100
		},
	};

	/**
	 * Eight two-value rows whose second value is always 100 and whose first falls from 30 to 3.
	 */
	public static final byte[][] capability = {
		{
			30, 100
		},
		{
			15, 100
		},
		{
			6, 100
		},
		{
			6, 100
		},
		{
			6, 100
		},
		{
			6, 100
		},
		{
			3, 100
		},
		{
			3, 100
		},
	};

	public static final byte[][] changetime = {
		{
			15, 100
		},
		{
			20, 100
		},
		{
			25, 100
		},
		{
			20, 100
		},
		{
			20, 100
		},
		{
			30, 100
		},
		{
			20, 100
		},
		{
			30, 100
		},
	};

	/**
	 * Rows 0, 2, 4 and 6 start with -1. A byte keeps the sign, so code reading it gets a negative
	 * number, not 255.
	 */
	public static final byte[][] dartletime = {
		{
			-1, 100
		},
		{
			2, 50, 3, 100
		},
		{
			-1, 100
		},
		{
			3, 80, 4, 100
		},
		{
			-1, 100
		},
		{
			4, 70, 6, 30
		},
		{
			-1, 100
		},
		{
			5, 60, 7, 40
		},
	};

	/**
	 * Same pair layout as dartlenum, with one to three pairs per row, and each row ends at 100.
	 */
	public static final byte[][] dartlespace = {
		{
			2, 70, 3, 100
		},
		{
			4, 70, 6, 100
		},
		{
			8, 10, 10, 80, 15, 100
		},
		{
			8, 60, 10, 100
		},
		{
			10, 10, 12, 80, 15, 100
		},
		{
			10, 100
		},
		{
			10, 30, 15, 100
		},
		{
			10, 100
		},
	};

	/**
	 * Only rows 4 and 5 hold more than one pair; the others are the single pair 1 and 100.
	 */
	public static final byte[][] bulletnum = {
		{
			1, 100
		},
		{
			1, 100
		},
		{
			1, 100
		},
		{
			1, 100
		},
		{
			3, 20, 5, 100
		},
		{
			3, 70, 5, 100
		},
		{
			1, 100
		},
		{
			1, 100
		},
	};

	public static final String[] weightname = Jpres.wArr9;

	/**
	 * Pairs whose first values run 0 to 2 and whose second values rise to 100 in every row.
	 */
	public static final byte[][] weight = {
		{
			0, 70, 1, 100
		},
		{
			0, 10, 1, 80, 2, 100
		},
		{
			1, 80, 2, 100
		},
		{
			1, 30, 2, 100
		},
		{
			0, 60, 1, 100
		},
		{
			0, 20, 1, 90, 2, 100
		},
		{
			1, 30, 2, 100
		},
		{
			0, 30, 1, 100
		},
	};

	/**
	 * Ten ints read as five pairs. The first numbers rise from 100 to 300 and the second numbers
	 * from 10 to 100.
	 */
	public static final int[] endure = {
		100, 10, 120, 30, 150, 65, 200, 90, 300, 100
	};

	public static final byte[] att_back = {

		0, 1, 6, 4, 2, 1, 8, 6
	};

	/**
	 * All three entries are the same Jpres.wArr10 reference, so every index gives the same text.
	 */
	public static final String[] mine_prefix = {
		Jpres.wArr10, Jpres.wArr10, Jpres.wArr10
	};

	public static final String[] mine_postfix = Jpres.wArr11;

	public static final byte[] hitnum = {
		1, 5, 10
	};

	/**
	 * Three rows of five ints, each rising by 3 and then by 2 three times, as in 318, 321, 323,
	 * 325, 327.
	 */
	public static final int[][] temmine = {
		{
			318, 321, 323, 325, 327
		},
		{
			307, 310, 312, 314, 316
		},
		{
			329, 332, 334, 336, 338
		},
	};

	public static final String[] armor_name = Jpres.wArr12;

	public static final byte[] correct = {
		10, 12, 14, 17, 20
	};

	/**
	 * Six ints read as three pairs whose second value is always 20 above the first: 120/140,
	 * 90/110, 60/80.
	 */
	public static final int[] capacity_rdm = {
		120, 140, 90, 110, 60, 80
	};

	/**
	 * Read with resume_space at the same index: resume rises while resume_space falls, so index 0
	 * gives 6 and 20 and index 2 gives 12 and 10.
	 */
	public static final byte[] resume = {
		6, 10, 12
	};

	public static final byte[] resume_space = {
		20, 15, 10
	};

	public static final String[] resume_speed = Jpres.wArr13;

	public static final String[] medal_color = Jpres.wArr14;

	public static final String[] medal_name = Jpres.wArr15;

	/**
	 * Eight rows of three. Values range from 0 to 12, which fits the 13 slots of player_attrib and
	 * gun_attrib.
	 */
	public static final byte[][] medal_effect = {
		{
			0, 1, 10
		},
		{
			7, 11, 1
		},
		{
			10, 1, 11
		},
		{
			8, 12, 0
		},
		{
			1, 2, 8
		},
		{
			0, 10, 2
		},
		{
			6, 11, 10
		},
		{
			2, 6, 7
		},
	};

	/**
	 * Three groups of five pairs. The first keeps 10 and raises the second number from 5 to 9. The
	 * second keeps 5 and raises 1 to 5. The third keeps 10 and lowers 5 to 1.
	 */
	public static final byte[][][] medal_effect_num = {
		{
			{
				10, 5
			},
			{
				10, 6
			},
			{
				10, 7
			},
			{
				10, 8
			},
			{
				10, 9
			},
		},
		{
			{
				5, 1
			},
			{
				5, 2
			},
			{
				5, 3
			},
			{
				5, 4
			},
			{
				5, 5
			},
		},
		{
			{
				10, 5
			},
			{
				10, 4
			},
			{
				10, 3
			},
			{
				10, 2
			},
			{
				10, 1
			},
		},
	};

	public static final int[] VIPcardabate = {
		10, 9, 8, 7, 5, 4
	};

	public static final String[] VIPname = Jpres.wArr16;

	/**
	 * Five grade letters, the same length as colornum, gun_correct_10, correct and intro_odds.
	 */
	public static final String[] guncolor = {
		"D", "C", "B", "A", "S"
	};

	public static final byte[] gun_correct_10 = {
		8, 10, 12, 14, 16
	};

	/**
	 * 24-bit RGB values with no alpha byte, one per grade.
	 */
	public static final int[] colornum = {
		0xFDFFEA, 0x65D86D, 0x31DBFF, 0xCA8BFF, 0xF9A12F
	};

	/**
	 * 45 entries that never fall until the last five, which are 0. Entry 9 is 10 and entry 39 is
	 * 30.
	 */
	public static final byte[] mapLevel = {

		1, 1, 1, 2, 3, 4, 5, 6, 8, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 22, 23, 23, 24, 24, 25, 25, 26, 26, 27, 27, 28, 28, 29, 29, 30, 30, 30, 0, 0, 0, 0, 0
	};

	/**
	 * Same 45-entry layout as mapLevel, ending in five zeros. At index 4 it holds 6 where mapLevel
	 * holds 3.
	 */
	public static final byte[] AdviceLevel = {

		1, 1, 1, 1, 6, 8, 9, 10, 12, 13, 14, 16, 17, 18, 20, 21, 22, 24, 25, 26, 28, 29, 30, 31, 32, 33, 34, 35, 36, 36, 37, 37, 38, 38, 39, 39, 39, 40, 40, 40, 0, 0, 0, 0, 0
	};

	/**
	 * Adding one to each value gives the start of the matching range in suggest: 0 gives "1 ~ 30"
	 * and 30 gives "31 ~ 60".
	 */
	public static final byte[] Level_increment = {
		0, 30, 60
	};

	public static final String[] levelname = Jpres.wArr17;

	/**
	 * Three scores, each three times the one before.
	 */
	public static final int[] levlescore = {
		1000, 3000, 9000
	};

	public static final String[] suggest = {
		"1 ~ 30", "31 ~ 60", "61 ~ 90"
	};

	public static final String[] taskname = Jpres.wArr18;

	public static final String[] stagename = Jpres.wArr19;

	public static final String[] mostlytask = Jpres.wArr20;

	public static final String[][] mapname = Jpres.wArr21;

	public static final String[][] task = Jpres.wArr22;

	/**
	 * Three rows of four. Values run 0 to 7, within the row range of the eight-row tables.
	 */
	public static final byte[][] player_gun = {
		{
			0, 1, 5, 4
		},
		{
			2, 3, 2, 3
		},
		{
			6, 7, 6, 7
		},
	};

	/**
	 * Eighty entries with values from 0 to 17.
	 */
	public static final byte[] map_project = {
		11, 0, 6, 1, 8, 2, 9, 15, 12, 17, 7, 15, 6, 10, 1, 15, 11, 13, 6, 8, 7, 8, 9, 0, 7, 16, 5, 11, 10, 13, 9, 15, 4, 2, 1, 17, 5, 0, 2, 17, 16, 15, 9, 1, 7, 13, 8, 2, 6, 17, 9, 0, 11, 13, 5, 7, 8, 15, 11, 16, 9, 2, 8, 1, 10, 1, 14, 7, 6, 8, 17, 9, 8, 15, 5, 9, 10, 1, 16, 17
	};

	public static final int[] Credit_score = {
		3000, 3500, 4000, 4500, 5000, 6000, 7000, 8500, 10000, 12000, 14000, 16000, 18000, 20000
	};

	public static final String[] Credit_name = Jpres.wArr23;

	public static final byte[] score_multiple = {
		3, 3, 3, 3, 3, 5, 5, 3, 5, 7
	};

	/**
	 * 64 entries laid out as eight rows of eight, with values from 0 to 5.
	 */
	public static final byte[] enemyLevel = {
		0, 0, 0, 0, 0, 0, 0, 0,
		3, 0, 0, 0, 1, 0, 0, 2,
		2, 2, 1, 1, 1, 2, 3, 0,
		2, 0, 2, 0, 0, 2, 0, 1,
		0, 0, 2, 0, 1, 0, 1, 3,
		1, 1, 1, 3, 1, 1, 2, 2,
		3, 4, 2, 3, 3, 4, 4, 5,
		5, 0, 0, 0, 0, 0, 0, 0
	};

	/**
	 * Twenty-five rows of cosine and sine at 15-degree steps from 0 to 360 degrees, scaled so
	 * 65536 stands for 1.0. Row 24 repeats row 0. For 45 degrees, row 3 holds 46341, and 46341 /
	 * 65536 is about 0.7071. A length times an entry, divided by 65536, gives that component.
	 */
	public static final int[][] angleData = {
		{
			65536, 0
		},
		{
			63303, 16962
		},
		{
			56756, 32768
		},
		{
			46341, 46341
		},
		{
			32768, 56756
		},
		{
			16962, 63303
		},
		{
			0, 65536
		},
		{
			-16962, 63303
		},
		{
			-32768, 56756
		},
		{
			-46341, 46341
		},
		{
			-56756, 32768
		},
		{
			-63303, 16962
		},
		{
			-65536, 0
		},
		{
			-63303, -16962
		},
		{
			-56756, -32768
		},
		{
			-46341, -46341
		},
		{
			-32768, -56756
		},
		{
			-16962, -63303
		},
		{
			0, -65536
		},
		{
			16962, -63303
		},
		{
			32768, -56756
		},
		{
			46341, -46341
		},
		{
			56756, -32768
		},
		{
			63303, -16962
		},
		{
			65536, 0
		},

	};

	/**
	 * Built when the class first loads. Index 0 is large plain, 1 is medium bold and 2 is small
	 * plain.
	 */
	public static final Font font[] = {
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
	};
	/**
	 * Matches enemyLevel at every index except 26, where it holds 1 instead of 2.
	 */
	public static final byte[] enemy_affix = {
		0, 0, 0, 0, 0, 0, 0, 0,
		3, 0, 0, 0, 1, 0, 0, 2,
		2, 2, 1, 1, 1, 2, 3, 0,
		2, 0, 1, 0, 0, 2, 0, 1,
		0, 0, 2, 0, 1, 0, 1, 3,
		1, 1, 1, 3, 1, 1, 2, 2,
		3, 4, 2, 3, 3, 4, 4, 5,
		5, 0, 0, 0, 0, 0, 0, 0
	};

	/* 血类型 */
	public static final byte[] bloodType = {
		10, 0, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 2,
		2, 2, 2, 2, 2, 2, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 2, 2,
		2, 2, 2, 2, 2, 2, 2, 3,
		4, 4, 3, 5, 5, 6, 6, 7,
		7, 1, 0, 0, 0, 0, 0, 0
	};

	/**
	 * Eight rows of two. The first value falls from 2000 to 4 and the second ends at 4000.
	 */
	public static final short[][] blood_parameter = {
		{
			2000, 20
		},
		{
			800, 15
		},
		{
			250, 100
		},
		{
			80, 250
		},
		{
			60, 250
		},
		{
			24, 1500
		},
		{
			6, 4000
		},
		{
			4, 4000
		},
	};
	/*伤害类型*/
	public static final byte[] Dmgtype = {
		0, 0, 3, 2, 2, 3, 2, 2,
		2, 3, 2, 2, 1, 3, 2, 3,
		2, 2, 3, 2, 2, 3, 2, 3,
		2, 3, 2, 2, 3, 2, 3, 2,
		2, 3, 2, 3, 2, 2, 3, 2,
		3, 2, 2, 2, 3, 2, 3, 1,
		1, 1, 2, 1, 1, 0, 0, 0,
		0, 4, 5, 5, 1, 1, 1, 2
	};

	/**
	 * Six rows, one for each value 0 to 5 found in Dmgtype.
	 */
	public static final short[][] Dmg_parameter = {
		{
			2200, 20
		},
		{
			2800, 13
		},
		{
			4000, 10
		},
		{
			4500, 5
		},
		{
			300, 150
		},
		{
			800, 30
		},
	};

	/**
	 * 64 entries with values 0 to 5, one for each row of Exp_parameter.
	 */
	public static final byte[] Exptype = {
		0, 0, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 2,
		2, 2, 2, 2, 2, 2, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 2, 2, 2, 2, 3,
		3, 3, 3, 4, 4, 5, 5, 5,
		5, 0, 0, 0, 0, 0, 0, 0
	};

	/**
	 * Six rows. The first value falls from 5000 to 50 while the second rises from 10 to 500.
	 */
	public static final short[][] Exp_parameter = {
		{
			5000, 10
		},
		{
			1500, 30
		},
		{
			900, 50
		},
		{
			400, 100
		},
		{
			250, 300
		},
		{
			50, 500
		},
	};

	public static final String[] littleTip = Jpres.wArr24;

	public static final String[][] prologueStr = Jpres.wArr25;

	public static final String[] passStr = Jpres.wArr26;

	/**
	 * Five groups of three rows of eight shorts. The last three values are 13, 24 and 14 in all
	 * fifteen rows, and groups 0 and 3 are identical. Within a group, all three rows share the
	 * fourth value.
	 */
	public static final short[][][] monsters = {
		{
			{
				154, 2, 11, 2, 0, 13, 24, 14
			},
			{
				155, 2, 16, 2, 0, 13, 24, 14
			},
			{
				171, 2, 6, 2, 0, 13, 24, 14
			},
		},
		{
			{
				154, 2, 11, 5, 0, 13, 24, 14
			},
			{
				155, 2, 16, 5, 5, 13, 24, 14
			},
			{
				171, 2, 6, 5, 5, 13, 24, 14
			},
		},
		{
			{
				132, 2, 11, 6, 0, 13, 24, 14
			},
			{
				133, 2, 16, 6, 0, 13, 24, 14
			},
			{
				170, 2, 6, 6, 0, 13, 24, 14
			},
		},
		{
			{
				154, 2, 11, 2, 0, 13, 24, 14
			},
			{
				155, 2, 16, 2, 0, 13, 24, 14
			},
			{
				171, 2, 6, 2, 0, 13, 24, 14
			},
		},
		{
			{
				154, 2, 11, 3, 0, 13, 24, 14
			},
			{
				155, 2, 16, 3, 0, 13, 24, 14
			},
			{
				171, 2, 6, 3, 0, 13, 24, 14
			},
		},
	};

	/**
	 * The cast stores 255 as the byte -1, so the entries read back as 0, 1 and -1.
	 */
	public static final byte[] modulus = {

		0, 1, (byte) 255
	};

	/**
	 * Not final, and its thirteen entries all start at 100. Any caller can change them, and every
	 * reader sees the change.
	 */
	public static short[] player_attrib = {
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
		100
	};

	/**
	 * Thirteen zeros, the same length as player_attrib, so one index walks all three arrays.
	 */
	public static short[] gun_attrib = new short[13];
	public static short[] pack_gun_attrib = new short[13];

	public static final String[][] teachStr = Jpres.wArr27;
	/**
	 * Not final. The first ten of its eleven entries rise from 1 to 30, and the last is 1 again.
	 */
	public static int[] levelPass = { 1, 2, 5, 9, 12, 16, 20, 24, 26, 30, 1
	};
}
