package net.minecraft;

import java.util.Map;

/** Stand-in for the game's block state: a block and its property values. */
public record class_2680(class_2248 block, Map<class_2746, Boolean> values) {
	public boolean method_27852(class_2248 other) {
		return block == other;
	}

	public class_2248 method_26204() {
		return block;
	}

	public boolean method_28498(class_2746 property) {
		return values.containsKey(property);
	}

	public Boolean method_11654(class_2746 property) {
		return values.get(property);
	}
}
