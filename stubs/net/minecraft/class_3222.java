package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the game's server player: its world, health, armor, effects by name, and the
 * states the host sets. Alive while its health is above 0.
 */
public class class_3222 extends class_1657 {
	public final UUID uuid = UUID.randomUUID();
	public final class_3218 world;
	public final Map<class_1304, class_1799> armor = new EnumMap<>(class_1304.class);
	public final Map<String, class_1293> effects = new LinkedHashMap<>();
	public float health = 20.0F;
	public boolean spectator;
	public boolean inWater;
	public boolean onFire;
	public boolean sleeping;

	public class_3222(class_3218 world) {
		this.world = world;
	}

	public UUID method_5667() {
		return uuid;
	}

	/**
	 * The game also counts a removed player as dead; here only health decides.
	 */
	public boolean method_5805() {
		return health > 0.0F;
	}

	public boolean method_7325() {
		return spectator;
	}

	public class_3218 method_51469() {
		return world;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public boolean method_5799() {
		return inWater;
	}

	public class_2680 method_55667() {
		return world.method_8320(method_24515());
	}

	public boolean method_5809() {
		return onFire;
	}

	public boolean method_6113() {
		return sleeping;
	}

	public class_1799 method_6118(class_1304 slot) {
		return armor.getOrDefault(slot, new class_1799(null, 0));
	}

	public Inventory method_31548() {
		return inventory;
	}

	/**
	 * Replaces any effect of the same name, where the game may merge it with the existing one.
	 */
	public void method_6092(class_1293 effect) {
		effects.put(effect.effect(), effect);
	}

	public DamageSources method_48923() {
		return new DamageSources();
	}

	public void method_64397(class_3218 world, String source, float amount) {
		health = Math.max(0.0F, health - amount);
		world.events.add("damage " + source + " " + amount + ", health " + health);
	}

	public static final class DamageSources {
		public String method_48836() {
			return "freeze";
		}
	}
}
