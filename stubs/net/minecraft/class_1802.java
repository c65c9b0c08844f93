package net.minecraft;

/** Stand-in for the game's items: the four leather armor pieces, head to feet. */
public final class class_1802 {
	/**
	 * Plain items that stack to 64; the game's leather armor stacks to 1.
	 */
	public static final class_1792 field_8267 = register("leather_helmet");
	public static final class_1792 field_8577 = register("leather_chestplate");
	public static final class_1792 field_8570 = register("leather_leggings");
	public static final class_1792 field_8370 = register("leather_boots");

	private static class_1792 register(String path) {
		class_5321<class_1792> key =
				class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", path));
		return class_2378.method_39197(class_7923.field_41178, key,
				new class_1792(new class_1792.class_1793().method_63686(key).method_63687()));
	}
}
