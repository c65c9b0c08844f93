package net.minecraft;

/** Stand-in for the game's status effects that the mod applies. */
public final class class_1294 {
	public static final String field_5909 = "slowness";
	public static final String field_5901 = "mining_fatigue";
	public static final String field_5911 = "weakness";
}
