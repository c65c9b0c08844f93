package net.minecraft;

/** Stand-in for the game's particle types that the mod spawns. */
public final class class_2398 {
	public static final String field_11240 = "field_11240";
	public static final String field_27783 = "field_27783";
	public static final String field_11251 = "field_11251";
	public static final String field_11207 = "field_11207";
	public static final String field_28013 = "field_28013";
}
