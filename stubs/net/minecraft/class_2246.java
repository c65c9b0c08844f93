package net.minecraft;

/** Stand-in for the game's blocks: the ones the mod and the host name, registered under minecraft ids. */
public final class class_2246 {
	public static final class_2248 AIR = register("air", new class_2248(new class_4970.class_2251()));
	public static final class_2248 STONE = register("stone", new class_2248(new class_4970.class_2251()));
	public static final class_2248 FURNACE = register("furnace", new class_2363(new class_4970.class_2251()));
	public static final class_2248 field_17350 = register("campfire", new class_3922(new class_4970.class_2251()));
	public static final class_2248 field_10164 = register("lava", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10036 = register("fire", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_22089 = register("soul_fire", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_10092 = register("magma_block", new class_2248(new class_4970.class_2251()));
	public static final class_2248 field_27879 = register("powder_snow", new class_2248(new class_4970.class_2251()));

	/**
	 * All get default settings, most the plain block class; the game gives stone strength 1.5 and
	 * fire, lava their own classes.
	 */
	private static class_2248 register(String path, class_2248 block) {
		return class_2378.method_39197(class_7923.field_41175,
				class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("minecraft", path)), block);
	}
}
