/*
 * Tracks a cold-exposure score from 0 to 100 for each player. A server tick handler runs a pass
 * every 20 ticks, and each pass updates every listed player: it collects ExposureFactors, asks
 * ExposureMath for the change, advances the score, announces band changes, applies effects and
 * damage, and shows a status line. After that it drops state for players no longer listed.
 * applyHeatPack and report share the same per-player map and create entries on demand.
 */
package com.alrevo.hearthwild.game;

import com.alrevo.hearthwild.block.HearthwildBlocks;
import com.alrevo.hearthwild.config.HearthwildConfig;
import com.alrevo.hearthwild.item.HearthwildItems;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2363;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3922;
import net.minecraft.server.MinecraftServer;

public final class ExposureManager {
	/**
	 * Keyed by player UUID; an entry is removed when its player is dead, when method_68878 or
	 * method_7325 is true, or when the player leaves, and the whole map is cleared when the server
	 * stops.
	 */
	private static final Map<UUID, ExposureState> STATES = new HashMap<>();
	private static int tickCounter;

	private ExposureManager() {
	}

	public static void register() {
		ServerTickEvents.END_SERVER_TICK.register(ExposureManager::tick);
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
			STATES.clear();
			tickCounter = 0;
		});
	}

	/**
	 * Keeps the longer of the remaining and the new warmth, so a 180-second pack with 200 left
	 * changes nothing there; exposure drops by 8, floored at 0. Clearing warningCountdown lets the
	 * status line show on the next pass, and lastBand is left alone, so any band change is
	 * announced then too.
	 */
	public static void applyHeatPack(class_3222 player, int durationSeconds) {
		ExposureState state = STATES.computeIfAbsent(player.method_5667(), ignored -> new ExposureState());
		state.warmthSeconds = Math.max(state.warmthSeconds, durationSeconds);
		state.exposure = Math.max(0.0, state.exposure - 8.0);
		state.warningCountdown = 0;
	}

	/**
	 * Reads the state without advancing it or counting down warmth. The trend uses the same change
	 * calculation: above 0.08 (exposure growing) selects the falling key, below -0.08 the rising
	 * key. The detail line picks the first true case among heat, powder snow, wet and no open sky,
	 * and otherwise exposed.
	 */
	public static void report(class_3222 player) {
		ExposureState state = STATES.computeIfAbsent(player.method_5667(), ignored -> new ExposureState());
		ExposureFactors factors = collectFactors(player, state);
		ExposureBand band = ExposureBand.fromExposure(state.exposure);
		double change = calculateChange(factors);
		class_2561 trend = class_2561.method_43471(change > 0.08 ? "trend.hearthwild.falling"
				: change < -0.08 ? "trend.hearthwild.rising" : "trend.hearthwild.steady");
		player.method_7353(class_2561.method_43469("message.hearthwild.thermometer",
				Math.round(state.exposure), class_2561.method_43471(band.translationKey()), trend,
				String.format(Locale.ROOT, "%.2f", factors.biomeTemperature())), false);

		String detailKey = factors.nearHeatSource() ? "message.hearthwild.detail.heat"
				: factors.powderSnow() ? "message.hearthwild.detail.snow"
				: factors.wet() ? "message.hearthwild.detail.wet"
				: !factors.openSky() ? "message.hearthwild.detail.shelter"
				: "message.hearthwild.detail.exposed";
		player.method_7353(class_2561.method_43471(detailKey), false);
	}

	/**
	 * Counts to 20 and then runs one pass; warmthSeconds and both countdowns drop by one per pass.
	 * The purge after the loop removes states whose UUID method_14602 no longer finds.
	 */
	private static void tick(MinecraftServer server) {
		tickCounter++;
		if (tickCounter < 20) {
			return;
		}
		tickCounter = 0;

		for (class_3222 player : server.method_3760().method_14571()) {
			tickPlayer(player);
		}
		STATES.keySet().removeIf(uuid -> server.method_3760().method_14602(uuid) == null);
	}

	/**
	 * Order matters: warmth is decremented before factors are read, so a pack with 1 second left
	 * counts as inactive in this pass, and a band change clears warningCountdown before showStatus
	 * runs, so the new band shows in the same pass.
	 */
	private static void tickPlayer(class_3222 player) {
		UUID uuid = player.method_5667();
		if (!player.method_5805()) {
			STATES.remove(uuid);
			return;
		}
		if (player.method_68878() || player.method_7325()) {
			STATES.remove(uuid);
			return;
		}

		HearthwildConfig config = HearthwildConfig.get();
		ExposureState state = STATES.computeIfAbsent(uuid, ignored -> new ExposureState());
		if (state.warmthSeconds > 0) {
			state.warmthSeconds--;
		}

		ExposureFactors factors = collectFactors(player, state);
		double change = calculateChange(factors);
		state.exposure = ExposureMath.advance(state.exposure, change);
		ExposureBand band = ExposureBand.fromExposure(state.exposure);
		if (band != state.lastBand) {
			boolean worsening = band.ordinal() > state.lastBand.ordinal();
			player.method_7353(class_2561.method_43469(worsening ? "message.hearthwild.condition_worsened"
					: "message.hearthwild.condition_improved", class_2561.method_43471(band.translationKey()))
					.method_27692(colorFor(band)), false);
			state.lastBand = band;
			state.warningCountdown = 0;
		}

		applyConsequences(player, state);
		showStatus(player, state, band, config);
	}

	private static double calculateChange(ExposureFactors factors) {
		HearthwildConfig config = HearthwildConfig.get();
		return ExposureMath.changePerSecond(factors,
				config.exposureGainMultiplier(), config.recoveryMultiplier(), config.thermalLiningMultiplier());
	}

	/**
	 * Wet is also true during a storm, so under open sky a storm adds both the storm and the wet
	 * terms. Open sky is tested one block above the player's position, and the heat-source radius
	 * is read from the current config on every call.
	 */
	private static ExposureFactors collectFactors(class_3222 player, ExposureState state) {
		class_3218 world = player.method_51469();
		class_2338 pos = player.method_24515();
		boolean openSky = world.method_8311(pos.method_10084());
		boolean storm = world.method_8520(pos);
		return new ExposureFactors(
				world.method_23753(pos).comp_349().method_8712(),
				player.method_5799() || storm,
				storm,
				world.method_23886(),
				openSky,
				player.method_55667().method_27852(class_2246.field_27879),
				hasHeatSource(world, pos, HearthwildConfig.get().heatSourceRadius()),
				state.warmthSeconds > 0,
				player.method_5809(),
				player.method_6113(),
				countLeatherArmor(player),
				inventoryContains(player, HearthwildItems.THERMAL_LINING));
	}

	/**
	 * Thresholds follow the bands: from 45 one effect at amplifier 0, from 70 two more, and from
	 * 90 the first two rise to amplifier 1. The effects are reapplied on every pass while the
	 * score stays that high.
	 */
	private static void applyConsequences(class_3222 player, ExposureState state) {
		double exposure = state.exposure;
		if (exposure >= 45.0) {
			int amplifier = exposure >= 90.0 ? 1 : 0;
			player.method_6092(new class_1293(class_1294.field_5909, 50, amplifier, false, false, true));
		}
		if (exposure >= 70.0) {
			int amplifier = exposure >= 90.0 ? 1 : 0;
			player.method_6092(new class_1293(class_1294.field_5901, 50, amplifier, false, false, true));
			player.method_6092(new class_1293(class_1294.field_5911, 50, 0, false, false, true));
		}
		// Decremented every pass. After a hit, the next one lands 5 passes later while exposure
		// stays at 99.5 or above. A critical-damage value of 0 disables hits.
		if (state.damageCountdown > 0) {
			state.damageCountdown--;
		}
		HearthwildConfig config = HearthwildConfig.get();
		if (exposure >= 99.5 && config.criticalDamage() > 0.0 && state.damageCountdown <= 0) {
			class_3218 world = player.method_51469();
			player.method_64397(world, player.method_48923().method_48836(), (float) config.criticalDamage());
			world.method_65096(class_2398.field_28013, player.method_23317(), player.method_23318() + 1.0,
					player.method_23321(), 16, 0.45, 0.75, 0.45, 0.015);
			state.damageCountdown = 5;
		}
	}

	/**
	 * Silent when disabled, while counting down, or below 20 with no warmth left. After showing,
	 * the countdown becomes max(1, interval - 1): an interval of 5 skips 4 passes, so the line
	 * appears every fifth pass.
	 */
	private static void showStatus(class_3222 player, ExposureState state, ExposureBand band,
			HearthwildConfig config) {
		if (!config.showActionBarWarnings()) {
			return;
		}
		if (state.warningCountdown > 0) {
			state.warningCountdown--;
			return;
		}
		if (state.exposure < 20.0 && state.warmthSeconds <= 0) {
			return;
		}
		player.method_7353(class_2561.method_43469("message.hearthwild.status", ExposureMath.meter(state.exposure),
				Math.round(state.exposure), class_2561.method_43471(band.translationKey()))
				.method_27692(colorFor(band)), true);
		state.warningCountdown = Math.max(1, config.warningIntervalSeconds() - 1);
	}

	/**
	 * Scans a sphere of the configured radius with its vertical extent capped at 3, and returns on
	 * the first match. With radius 6, y runs from -3 to 3; offset (6, 0, 0) is inside since 36 <=
	 * 36, but (6, 1, 0) is not since 37 > 36. Up to 13 * 7 * 13 = 1183 states are read per player
	 * per pass.
	 */
	private static boolean hasHeatSource(class_3218 world, class_2338 center, int radius) {
		int verticalRadius = Math.min(3, radius);
		int radiusSquared = radius * radius;
		for (int x = -radius; x <= radius; x++) {
			for (int y = -verticalRadius; y <= verticalRadius; y++) {
				for (int z = -radius; z <= radius; z++) {
					if (x * x + y * y + z * z > radiusSquared) {
						continue;
					}
					class_2680 state = world.method_8320(center.method_10069(x, y, z));
					if (isHeatSource(state)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Checks the brazier and four fixed blocks, then class_3922.method_23896; the property
	 * presence test comes before the read, so only states that have the property are read.
	 */
	private static boolean isHeatSource(class_2680 state) {
		if (state.method_27852(HearthwildBlocks.EMBER_BRAZIER)
				|| state.method_27852(class_2246.field_10164)
				|| state.method_27852(class_2246.field_10036)
				|| state.method_27852(class_2246.field_22089)
				|| state.method_27852(class_2246.field_10092)) {
			return true;
		}
		if (class_3922.method_23896(state)) {
			return true;
		}
		// Lit furnaces count as heat sources too
		return state.method_26204() instanceof class_2363
				&& state.method_28498(class_2363.field_11105)
				&& state.method_11654(class_2363.field_11105);
	}

	/**
	 * Counts a slot only when its stack matches the one item given for that slot, so the result is
	 * at most 4.
	 */
	private static int countLeatherArmor(class_3222 player) {
		int pieces = 0;
		if (player.method_6118(class_1304.field_6169).method_31574(class_1802.field_8267)) {
			pieces++;
		}
		if (player.method_6118(class_1304.field_6174).method_31574(class_1802.field_8577)) {
			pieces++;
		}
		if (player.method_6118(class_1304.field_6172).method_31574(class_1802.field_8570)) {
			pieces++;
		}
		if (player.method_6118(class_1304.field_6166).method_31574(class_1802.field_8370)) {
			pieces++;
		}
		return pieces;
	}

	/**
	 * Linear scan over every slot up to method_5439(), stopping at the first match.
	 */
	private static boolean inventoryContains(class_3222 player, class_1792 item) {
		for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
			class_1799 stack = player.method_31548().method_5438(slot);
			if (stack.method_31574(item)) {
				return true;
			}
		}
		return false;
	}

	private static class_124 colorFor(ExposureBand band) {
		return switch (band) {
			case COMFORTABLE -> class_124.field_1060;
			case BRISK -> class_124.field_1075;
			case CHILLED -> class_124.field_1078;
			case FREEZING -> class_124.field_1062;
			case CRITICAL -> class_124.field_1061;
		};
	}

	/**
	 * Mutable per-player record; lastBand starts at COMFORTABLE, so a fresh state at exposure 0
	 * announces nothing on its first pass.
	 */
	private static final class ExposureState {
		private double exposure;
		private int warmthSeconds;
		private int warningCountdown;
		private int damageCountdown;
		private ExposureBand lastBand = ExposureBand.COMFORTABLE;
	}
}
