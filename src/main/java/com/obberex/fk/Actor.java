package com.obberex.fk;

/**
 * Base of Enemy, Player and Prop. ImgData[type] also uses one Actor per type to hold the
 * animation data of that type (moduleData, framepicData, colliData, gunPointCoord, actionData),
 * which stay null until loadAnimateData reads them.
 * Coordinates are world pixels, y grows up, and (x, y) is the foot point.
 */
public class Actor {

	// ---- position ----
	public int x, y;
	/** previous position (start of a move) */
	public int x0, y0;
	/** target position of the current move step */
	public int x1, y1;
	/** original position */
	public int ox, oy;

	/** 1 = facing left (drawn mirrored), 2 = facing right */
	public short face = 2;
	public int type;
	public boolean enable;

	// ---- movement ----
	public int move;
	public int move_;
	public int move_direction;
	public byte moveMode;
	/** vertical speed, > 0 rising, < 0 falling */
	public int v;
	/** [0] dx, [1] dy */
	public byte[] step;
	/** straight line move: [0] dx, [1] dy, [2] 1 = ended */
	public int[] moveCoord;
	/** x, y, w, h */
	public int[] legalRect;
	public int[] movingRect;

	// ---- animation ----
	/** [0] current action, [1] previous action */
	public byte[] action;
	public byte frame;
	public byte cycles;
	public int actionT;
	public int framenum;
	public int framesLen;
	public int globalFrame;
	public boolean isFrameEnd;
	public boolean forceAction;
	public int[] frameHeight;

	// ---- action chain ----
	public int AChain;
	public int AChainDelay;
	public int AChainIndex;
	public boolean agonal;

	// ---- fight ----
	public boolean fire;
	public byte weaponType;
	/** [0] current, [1] max */
	public int[] blood;
	public int[][] gunPoint;
	public int[][][] bullets;
	public int 连射速度;
	public int 连射速度计数;
	public int 连射间隔;
	public int 连射间隔计数;

	// ---- states and counters ----
	public boolean[] boolState;
	public int[] recordState;
	public short[] shortCounter;
	public int[] coords;

	// ---- effects ----
	/** one row per effect slot (see controlActorEffPaint) */
	public int[][] effData;
	/** damage number slots */
	public short[][] numeff;

	// ---- per type animation data (loaded by loadAnimateData) ----
	public short[][] moduleData;
	public short[][][] framepicData;
	public short[][] colliData;
	public short[][] gunPointCoord;
	public short[][][] actionData;

	public Actor() {
		action = new byte[2];
		step = new byte[2];
		boolState = new boolean[31];
		legalRect = new int[4];
		movingRect = new int[4];
		moveCoord = new int[3];
		gunPoint = new int[2][2];
		frameHeight = new int[2];
		recordState = new int[7];
		shortCounter = new short[17];
		blood = new int[2];
		effData = new int[33][16];
		numeff = new short[10][9];
		coords = new int[4];
	}

	public Actor(int type) {
		this();
		this.type = type;
	}

	/**
	 * 设置坐标: puts the actor at (x, y) and makes that its previous, target and original
	 * position too, so no move is pending.
	 */
	public static void setCoord(Actor a, int x, int y) {
		a.x = a.x0 = a.x1 = a.ox = x;
		a.y = a.y0 = a.y1 = a.oy = y;
	}

	/** 设置范围: fills the 4 entries of rect. */
	public static void setRange(int[] rect, int a, int b, int c, int d) {
		rect[0] = a;
		rect[1] = b;
		rect[2] = c;
		rect[3] = d;
	}
}
