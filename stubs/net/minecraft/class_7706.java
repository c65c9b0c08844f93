package net.minecraft;

/** Stand-in for the game's creative tabs that the mod adds to. */
public final class class_7706 {
	public static final class_5321<Object> field_41060 = tab("tools");
	public static final class_5321<Object> field_41062 = tab("ingredients");
	public static final class_5321<Object> field_40197 = tab("functional");

	private static class_5321<Object> tab(String path) {
		return new class_5321<>(class_2960.method_60655("minecraft", "item_group"),
				class_2960.method_60655("minecraft", path));
	}
}
