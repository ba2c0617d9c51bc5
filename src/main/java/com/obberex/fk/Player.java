package com.obberex.fk;

/**
 * The player. Arrays with 3 rows are per character (kind 0..2).
 */
public class Player extends Actor {

	/** [kind][0] current, [kind][1] max; hides Actor.blood */
	public int[][] blood = new int[3][2];
	public int[][] energy = new int[3][2];
	public int[] exp = new int[3];
	public int[] exp_max = new int[3];
	public int[] level = new int[3];
	/** current character 0..2 */
	public byte kind;
	/** number of characters */
	public int kindnum = 3;
	public short Viplevel;
	/** 0 normal, 1 other hit mode (see PlayerBeHit) */
	public int state;
	/** the two body parts */
	public Actor[] part = { new Actor(), new Actor() };

	public boolean isPickUp;
	public boolean jaculate;
	public boolean knifefire;

	// bullet helpers
	public int b_xv;
	public int b_yv;
	public int temp_dic;

	/** column into vs */
	public int tf;
	/**
	 * Start speeds, v = vs[row][tf]; > 0 rises, < 0 falls (checkVerticalCollision).
	 * Row 0 first jump / hit, row 1 second jump. Used tf: 0 jump, 1 knock back, 5 knock down,
	 * 8 stop after touching the map (0 = fall from there).
	 */
	public int[][] vs = {
		{ 24, 12, 20, 18, 16, 16, 12, 8, 0 },
		{ 20, 12, 18, 16, 14, 14, 10, 6, 0 },
	};

	public Player() {
		super(0);
	}
}
