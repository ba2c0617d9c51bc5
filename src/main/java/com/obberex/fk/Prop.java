package com.obberex.fk;

/**
 * A dropped item. boolState[2] means "on screen" (set by propmove).
 */
public class Prop extends Actor {

	/** attribute row of the item ([18] icon, [19] type) */
	public short[] prop_attribute = new short[21];
	public boolean taken;
	public int propIcon;
	public int propType;
	/** fall acceleration */
	public byte accelerat;

	public Prop() {
		super();
		boolState = new boolean[3];
	}
}
