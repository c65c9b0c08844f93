/*
 * Snapshot of one player's conditions for ExposureMath; the compact constructor clamps the leather
 * piece count to 0 through 4.
 */
package com.alrevo.hearthwild.game;

public record ExposureFactors(
		double biomeTemperature,
		boolean wet,
		boolean storm,
		boolean night,
		boolean openSky,
		boolean powderSnow,
		boolean nearHeatSource,
		boolean activeHeatPack,
		boolean onFire,
		boolean sleeping,
		int leatherArmorPieces,
		boolean hasThermalLining) {
	public ExposureFactors {
		leatherArmorPieces = Math.max(0, Math.min(4, leatherArmorPieces));
	}
}
