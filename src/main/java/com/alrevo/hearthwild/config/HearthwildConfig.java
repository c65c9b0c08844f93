/*
 * Immutable settings record with one published instance. load() starts from the defaults, overlays
 * the properties file when it exists, parses and clamps every key into a new record, publishes it,
 * then writes the normalized values back so the file shows what is in effect. Readers call get()
 * and receive whichever record was last published; the field is volatile, so other threads see a
 * new record.
 */
package com.alrevo.hearthwild.config;

import com.alrevo.hearthwild.Hearthwild;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Small, dependency-free configuration. Every value is clamped and corrupt files
 * fall back to safe defaults.
 */
public record HearthwildConfig(
		double exposureGainMultiplier,
		double recoveryMultiplier,
		int heatSourceRadius,
		int heatPackDurationSeconds,
		double thermalLiningMultiplier,
		double criticalDamage,
		int warningIntervalSeconds,
		boolean showActionBarWarnings) {
	private static final HearthwildConfig DEFAULTS =
			new HearthwildConfig(1.0, 1.0, 6, 180, 0.55, 1.0, 5, true);

	private static volatile HearthwildConfig current = DEFAULTS;

	public static HearthwildConfig get() {
		return current;
	}

	public static void load() {
		Path path = FabricLoader.getInstance().getConfigDir().resolve("hearthwild.properties");
		// Pre-filled with the defaults, so keys missing from the file keep their default values.
		Properties properties = propertiesFor(DEFAULTS);

		if (Files.exists(path)) {
			try (Reader reader = Files.newBufferedReader(path)) {
				properties.load(reader);
			} catch (IOException exception) {
				Hearthwild.LOGGER.warn("Could not read {}; using safe defaults", path, exception);
			}
		}

		// Runs even after a read failure, so parsing uses whatever the Properties object holds at
		// that point.
		current = fromProperties(properties);

		try {
			Files.createDirectories(path.getParent());
			// Rewriting on every load replaces the file with exactly these eight keys; any other
			// keys and any comments in it are dropped.
			try (Writer writer = Files.newBufferedWriter(path)) {
				propertiesFor(current).store(writer,
						"Hearthwild survival settings. Durations are in seconds; all values are clamped to safe ranges.");
			}
		} catch (IOException exception) {
			Hearthwild.LOGGER.warn("Could not write normalized Hearthwild config to {}", path, exception);
		}
	}

	public static HearthwildConfig fromProperties(Properties properties) {
		return new HearthwildConfig(
				readDouble(properties, "exposure-gain-multiplier", DEFAULTS.exposureGainMultiplier, 0.0, 5.0),
				readDouble(properties, "recovery-multiplier", DEFAULTS.recoveryMultiplier, 0.1, 5.0),
				readInt(properties, "heat-source-radius", DEFAULTS.heatSourceRadius, 2, 12),
				readInt(properties, "heat-pack-duration-seconds", DEFAULTS.heatPackDurationSeconds, 20, 1800),
				readDouble(properties, "thermal-lining-multiplier", DEFAULTS.thermalLiningMultiplier, 0.15, 1.0),
				readDouble(properties, "critical-damage", DEFAULTS.criticalDamage, 0.0, 10.0),
				readInt(properties, "warning-interval-seconds", DEFAULTS.warningIntervalSeconds, 2, 60),
				readBoolean(properties, "show-action-bar-warnings", DEFAULTS.showActionBarWarnings));
	}

	private static Properties propertiesFor(HearthwildConfig config) {
		Properties result = new Properties();
		result.setProperty("exposure-gain-multiplier", Double.toString(config.exposureGainMultiplier));
		result.setProperty("recovery-multiplier", Double.toString(config.recoveryMultiplier));
		result.setProperty("heat-source-radius", Integer.toString(config.heatSourceRadius));
		result.setProperty("heat-pack-duration-seconds", Integer.toString(config.heatPackDurationSeconds));
		result.setProperty("thermal-lining-multiplier", Double.toString(config.thermalLiningMultiplier));
		result.setProperty("critical-damage", Double.toString(config.criticalDamage));
		result.setProperty("warning-interval-seconds", Integer.toString(config.warningIntervalSeconds));
		result.setProperty("show-action-bar-warnings", Boolean.toString(config.showActionBarWarnings));
		return result;
	}

	/**
	 * Unparsable text returns the fallback, but NaN or infinity returns the minimum; finite values
	 * are clamped, so exposure-gain-multiplier 7.5 becomes 5.0 and -1 becomes 0.0.
	 */
	private static double readDouble(Properties properties, String key, double fallback,
			double minimum, double maximum) {
		try {
			double value = Double.parseDouble(properties.getProperty(key, Double.toString(fallback)));
			if (!Double.isFinite(value)) {
				return minimum;
			}
			return Math.max(minimum, Math.min(maximum, value));
		} catch (NumberFormatException ignored) {
			return fallback;
		}
	}

	/**
	 * Decimal text such as 3.5 fails integer parsing and yields the fallback; a heat-source-radius
	 * of 99 is clamped to 12.
	 */
	private static int readInt(Properties properties, String key, int fallback,
			int minimum, int maximum) {
		try {
			return Math.max(minimum, Math.min(maximum,
					Integer.parseInt(properties.getProperty(key, Integer.toString(fallback)))));
		} catch (NumberFormatException ignored) {
			return fallback;
		}
	}

	/**
	 * Boolean.parseBoolean is true only for "true" in any case, so "yes" or "1" turns warnings
	 * off.
	 */
	private static boolean readBoolean(Properties properties, String key, boolean fallback) {
		String value = properties.getProperty(key);
		return value == null ? fallback : Boolean.parseBoolean(value);
	}
}
