package com.obberex.fk;

/**
 * Volume levels 0..4 per sound channel (the game uses channel 1).
 */
public class MediaControl {

	public static final int MAX_LEVEL = 4;

	/** level per channel */
	private static final int[] level = { MAX_LEVEL, MAX_LEVEL, MAX_LEVEL, MAX_LEVEL };
	/** levels before setMute(1), for setMute(0) */
	private static int[] unmuted;

	private static boolean valid(byte ch) {
		return ch >= 0 && ch < level.length;
	}

	/** volume level 0..4 of the channel (0 for an unknown channel) */
	public static int mediaState(byte ch) {
		return valid(ch) ? level[ch] : 0;
	}

	/** one step up or down, within 0..4 */
	public static void mediaSwitch(byte ch, boolean up) {
		if (!valid(ch)) {
			return;
		}
		if (up) {
			if (level[ch] < MAX_LEVEL) {
				level[ch]++;
			}
		} else if (level[ch] > 0) {
			level[ch]--;
		}
	}

	/** sets the level when it is 0..4; -1 (or anything else) keeps it */
	public static void setVolumn(byte ch, int lv) {
		if (valid(ch) && lv >= 0 && lv <= MAX_LEVEL) {
			level[ch] = lv;
		}
	}

	/** 1 = mute all channels (level 0), 0 = give back the levels from before the mute */
	public static void setMute(int m) {
		if (m == 1) {
			if (unmuted == null) {
				unmuted = level.clone();
			}
			for (int i = 0; i < level.length; i++) {
				level[i] = 0;
			}
		} else if (m == 0 && unmuted != null) {
			System.arraycopy(unmuted, 0, level, 0, level.length);
			unmuted = null;
		}
	}

	public static void writeMediaState() {
		// persisting the levels is done elsewhere
	}
}
