package net.minecraft;

/** Stand-in for the game's sounds that the mod plays. */
public final class class_3417 {
	public static final String field_14993 = "field_14993";
	public static final String field_15013 = "field_15013";
	public static final String field_26980 = "field_26980";
}
