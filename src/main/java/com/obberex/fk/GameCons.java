package com.obberex.fk;

/**
 * Game constants, used unqualified by MainCanvas and ArrayManager.
 */
public interface GameCons {

	/**
	 * One row per camp NPC (gL.npc). [4] is the key code sent when the NPC is tapped (53 opens
	 * the NPC menu); the other columns are unused.
	 */
	int[][] npcPoint1 = {
		{ 0, 0, 0, 0, 53 },
		{ 0, 0, 0, 0, 53 },
		{ 0, 0, 0, 0, 53 },
		{ 0, 0, 0, 0, 53 },
	};
}
