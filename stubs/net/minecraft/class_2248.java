package net.minecraft;

/** Stand-in for the game's block: a full cube that does nothing when used. */
public class class_2248 extends class_4970 {
	public class_2248(class_4970.class_2251 settings) {
		super(settings);
	}

	/**
	 * Keeps the sixteenths as given, where the game divides each by 16 to get block units.
	 */
	public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
		return new class_265(x1, y1, z1, x2, y2, z2);
	}

	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 position, class_1657 player,
			class_3965 hit) {
		return class_1269.PASS;
	}

	public void method_9496(class_2680 state, class_1937 world, class_2338 position, class_5819 random) {
	}

	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 position, class_3726 context) {
		return method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);
	}

	protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 position, class_3726 context) {
		return method_9530(state, world, position, context);
	}
}
