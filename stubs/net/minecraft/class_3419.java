package net.minecraft;

/** Stand-in for the game's sound categories that the mod uses. */
public final class class_3419 {
	public static final String field_15245 = "field_15245";
	public static final String field_15248 = "field_15248";
}
