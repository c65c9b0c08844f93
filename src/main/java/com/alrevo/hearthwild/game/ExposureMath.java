/*
 * Computes the exposure change per second from ExposureFactors: a base from biome temperature,
 * plus night, storm, wet and powder-snow terms. Only a positive total is reduced by shelter
 * (x0.65), leather and lining, then scaled by the gain multiplier. The heat terms are subtracted
 * next, and only a negative result is scaled by the recovery multiplier.
 */
package com.alrevo.hearthwild.game;

/**
 * Pure survival math with no Minecraft server state.
 */
public final class ExposureMath {
	private ExposureMath() {
	}

	public static double changePerSecond(ExposureFactors factors,
			double exposureGainMultiplier, double recoveryMultiplier, double thermalLiningMultiplier) {
		double temperature = Double.isFinite(factors.biomeTemperature()) ? factors.biomeTemperature() : .5;
		double change;
		// Non-finite temperature counts as 0.5. For example, temperature 0.1 under open sky at
		// night with no armor gives 1.05 + 0.18 = 1.23; near a heat source that becomes 1.23 - 2.6
		// = -1.37, times recovery 1.0.
		if (temperature <= .15) {
			change = 1.05;
		} else if (temperature <= .5) {
			change = .42;
		} else if (temperature <= .85) {
			change = .08;
		} else {
			change = -.65;
		}

		if (factors.openSky() && factors.night() && temperature < .85) {
			change += .18;
		}
		if (factors.storm() && factors.openSky()) {
			change += temperature <= .5 ? .65 : .28;
		}
		if (factors.wet()) {
			change += temperature <= .5 ? .9 : .35;
		}
		if (factors.powderSnow()) {
			change += 1.8;
		}

		if (change > 0) {
			if (!factors.openSky()) {
				change *= .65;
			}
			// Each leather piece removes 12%; with at most 4 pieces the factor is at least 0.52,
			// so the 0.35 floor is not reached.
			change *= Math.max(.35, 1.0 - factors.leatherArmorPieces() * .12);
			if (factors.hasThermalLining()) {
				change *= clamp(thermalLiningMultiplier, .15, 1.0);
			}
			change *= clamp(exposureGainMultiplier, 0.0, 5.0);
		}

		if (factors.nearHeatSource()) {
			change -= 2.6;
		}
		if (factors.activeHeatPack()) {
			change -= 1.55;
		}
		if (factors.onFire()) {
			change -= 3.5;
		}
		if (factors.sleeping() && !factors.openSky()) {
			change -= .5;
		}

		if (change < 0) {
			change *= clamp(recoveryMultiplier, .1, 5.0);
		}
		return change;
	}

	public static double advance(double currentExposure, double changePerSecond) {
		if (!Double.isFinite(changePerSecond)) {
			return clampExposure(currentExposure);
		}
		return clampExposure(currentExposure + changePerSecond);
	}

	public static double clampExposure(double exposure) {
		return Double.isFinite(exposure) ? clamp(exposure, 0, 100) : 0;
	}

	public static String meter(double exposure) {
		// One bar per tenth of the range, rounded: 47 gives 5 bars, shown as [|||||.....].
		int filled = (int) Math.round(clampExposure(exposure) / 10);
		return "[" + "|".repeat(filled) + ".".repeat(10 - filled) + "]";
	}

	private static double clamp(double value, double minimum, double maximum) {
		return Math.max(minimum, Math.min(maximum, value));
	}
}
