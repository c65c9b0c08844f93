package net.minecraft;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the game's server world: block states by position, one biome temperature, rain and
 * night. The sky is visible at a position when no block stands at or above it.
 */
public class class_3218 extends class_1937 {
	private static final class_2680 AIR = new class_2680(class_2246.AIR, Map.of());
	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public float temperature = 0.8F;
	public boolean raining;
	public boolean night;

	@Override
	public boolean method_8608() {
		return false;
	}

	public void method_65096(String particle, double x, double y, double z, int count, double dx, double dy,
			double dz, double speed) {
		events.add(String.format(Locale.ROOT, "particle %s x%d at %.2f %.2f %.2f", particle, count, x, y, z));
	}

	public boolean method_8311(class_2338 pos) {
		return blocks.keySet().stream().noneMatch(other -> other.method_10263() == pos.method_10263()
				&& other.method_10260() == pos.method_10260() && other.method_10264() >= pos.method_10264());
	}

	public boolean method_8520(class_2338 pos) {
		return raining && method_8311(pos);
	}

	public BiomeEntry method_23753(class_2338 pos) {
		return new BiomeEntry(new Biome(temperature));
	}

	public boolean method_23886() {
		return night;
	}

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, AIR);
	}

	public record BiomeEntry(Biome comp_349) {
	}

	public record Biome(float method_8712) {
	}
}
