package net.minecraft;

/** Stand-in for the game's furnace block, with its lit property. */
public class class_2363 extends class_2248 {
	public static final class_2746 field_11105 = new class_2746("lit");

	public class_2363(class_4970.class_2251 settings) {
		super(settings);
	}
}
