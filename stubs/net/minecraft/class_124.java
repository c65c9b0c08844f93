package net.minecraft;

/** Stand-in for the game's text colours that the mod uses. */
public enum class_124 {
	field_1060,
	field_1075,
	field_1078,
	field_1062,
	field_1061
}
