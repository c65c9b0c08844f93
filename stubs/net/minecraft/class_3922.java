package net.minecraft;

/** Stand-in for the game's campfire block; it shares the furnace's lit property. */
public class class_3922 extends class_2248 {
	public class_3922(class_4970.class_2251 settings) {
		super(settings);
	}

	public static boolean method_23896(class_2680 state) {
		return state.method_26204() instanceof class_3922 && state.method_28498(class_2363.field_11105)
				&& state.method_11654(class_2363.field_11105);
	}
}
