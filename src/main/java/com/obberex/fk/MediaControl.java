package com.obberex.fk;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;

import cwa.superCS.fxsd.superCSActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;

/**
 * Volume levels 0..4 per sound channel (the game uses channel 1), kept in the app's private
 * storage, and the sounds themselves: res/raw/music_N (looping music) and sound_N (effects),
 * played through Android's SoundPool at the channel's level.
 */
public class MediaControl {

	public static final int MAX_LEVEL = 4;
	static final String STATE_FILE = "media";

	/** level per channel */
	private static final int[] level = { MAX_LEVEL, MAX_LEVEL, MAX_LEVEL, MAX_LEVEL };
	/** the run of the program the levels were read for */
	private static Activity readFor;
	private static SoundPool pool;
	/** sound name -> SoundPool sound id */
	private static Hashtable sounds = new Hashtable();
	/** sound name -> stream id of what is playing */
	private static Hashtable streams = new Hashtable();

	private static boolean valid(byte ch) {
		return ch >= 0 && ch < level.length;
	}

	/** volume level 0..4 of the channel (0 for an unknown channel) */
	public static int mediaState(byte ch) {
		readMediaState();
		return valid(ch) ? level[ch] : 0;
	}

	/** one step up or down, within 0..4 */
	public static void mediaSwitch(byte ch, boolean up) {
		readMediaState();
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
		readMediaState();
		if (valid(ch) && lv >= 0 && lv <= MAX_LEVEL) {
			level[ch] = lv;
		}
	}

	/** 1 = mute all channels (level 0) */
	public static void setMute(int m) {
		readMediaState();
		if (m == 1) {
			for (int i = 0; i < level.length; i++) {
				level[i] = 0;
			}
		}
	}

	/** Keeps the levels across restarts. */
	public static void writeMediaState() {
		try {
			DataOutputStream out = new DataOutputStream(context().openFileOutput(STATE_FILE, Context.MODE_PRIVATE));
			for (int i = 0; i < level.length; i++) {
				out.writeByte(level[i]);
			}
			out.close();
		} catch (Exception e) {
			System.out.println("writeMediaState: " + e);
		}
	}

	/** Reads the kept levels once a run; with none kept the levels stay at their start values. */
	static void readMediaState() {
		if (readFor == context()) {
			return;
		}
		readFor = context();
		try {
			DataInputStream in = new DataInputStream(context().openFileInput(STATE_FILE));
			for (int i = 0; i < level.length; i++) {
				level[i] = in.readByte();
			}
			in.close();
		} catch (Exception e) {
			// nothing kept yet
		}
	}

	static Activity context() {
		return superCSActivity.getActivity();
	}

	/** Plays res/raw/<name> at channel 1's level, looping forever when loop is true. */
	public static void play(String name, boolean loop) {
		readMediaState();
		Activity a = context();
		if (a == null) {
			return;
		}
		if (pool == null) {
			pool = new SoundPool.Builder().setMaxStreams(8).build();
		}
		Integer id = (Integer) sounds.get(name);
		if (id == null) {
			int res = a.getResources().getIdentifier(name, "raw", a.getPackageName());
			if (res == 0) {
				System.out.println("no sound " + name);
				return;
			}
			id = new Integer(pool.load(a, res, 1));
			sounds.put(name, id);
		}
		float v = level[1] / (float) MAX_LEVEL;
		streams.put(name, new Integer(pool.play(id.intValue(), v, v, 1, loop ? -1 : 0, 1f)));
	}

	/** Stops what plays under names starting with the prefix ("" for everything). */
	public static void stop(String prefix) {
		if (pool == null) {
			return;
		}
		java.util.Enumeration e = streams.keys();
		while (e.hasMoreElements()) {
			String name = (String) e.nextElement();
			if (name.startsWith(prefix)) {
				pool.stop(((Integer) streams.get(name)).intValue());
				streams.remove(name);
			}
		}
	}
}
