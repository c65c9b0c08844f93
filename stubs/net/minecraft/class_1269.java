package net.minecraft;

/** Stand-in for the game's action results. */
public enum class_1269 {
	field_5812,
	field_52422,
	PASS
}
