package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Stand-in for the game's world: records each sound and particle it is asked for, one line each. */
public abstract class class_1937 implements class_1922 {
	public final List<String> events = new ArrayList<>();

	public abstract boolean method_8608();

	public void method_8396(class_1657 player, class_2338 pos, String sound, String category, float volume, float pitch) {
		method_43128(player, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound,
				category, volume, pitch);
	}

	public void method_43128(class_1657 player, double x, double y, double z, String sound, String category,
			float volume, float pitch) {
		events.add(String.format(Locale.ROOT, "sound %s (%s) at %.2f %.2f %.2f, volume %.2f, pitch %.2f", sound,
				category, x, y, z, volume, pitch));
	}

	/**
	 * Records the particle even on a server world, where the game's call draws nothing.
	 */
	public void method_8406(String particle, double x, double y, double z, double vx, double vy, double vz) {
		events.add(String.format(Locale.ROOT, "particle %s at %.2f %.2f %.2f", particle, x, y, z));
	}
}
