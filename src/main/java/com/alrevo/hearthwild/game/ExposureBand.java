/*
 * Five exposure bands in worsening order, chosen by the thresholds 20, 45, 70 and 90;
 * ExposureManager compares ordinals to tell worsening from improving, so the declaration order
 * must follow severity.
 */
package com.alrevo.hearthwild.game;

public enum ExposureBand {
	COMFORTABLE("comfortable"),
	BRISK("brisk"),
	CHILLED("chilled"),
	FREEZING("freezing"),
	CRITICAL("critical");

	private final String translationSuffix;

	ExposureBand(String translationSuffix) {
		this.translationSuffix = translationSuffix;
	}

	public String translationKey() {
		return "state.hearthwild." + this.translationSuffix;
	}

	/**
	 * NaN clamps to 0 and gives COMFORTABLE; exactly 90 gives CRITICAL.
	 */
	public static ExposureBand fromExposure(double exposure) {
		double safe = ExposureMath.clampExposure(exposure);
		if (safe < 20.0) {
			return COMFORTABLE;
		}
		if (safe < 45.0) {
			return BRISK;
		}
		if (safe < 70.0) {
			return CHILLED;
		}
		if (safe < 90.0) {
			return FREEZING;
		}
		return CRITICAL;
	}
}
