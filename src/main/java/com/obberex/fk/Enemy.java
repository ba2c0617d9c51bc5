package com.obberex.fk;

/**
 * An enemy, boss, organ or cannon. child and prop_boss stay null unless the creator sets them.
 */
public class Enemy extends Actor {

	/** [0] is the AI state; the rest is spare */
	public int[] state = new int[4];
	/** attached child enemies, or null */
	public Enemy[] child;
	public boolean isChild;
	/** dropped prop, created when the enemy dies */
	public Prop prop;
	/** boss drops, indexed by recordState[5]; null for a normal enemy */
	public Prop[] prop_boss;
	public int att_data;
	public int temp_att;

	public Enemy() {
		super();
	}
}
