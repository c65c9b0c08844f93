/*
 * Checks ExposureMath and ExposureBand on hand-built factors. The expected products show the
 * arguments of changePerSecond after the factors: a gain multiplier, a recovery multiplier and the
 * lining multiplier.
 */
package com.alrevo.hearthwild.game;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ExposureRulesTest {
	private static final double EPSILON = 1e-9;

	@Test
	void temperatureTiersIncludeTheirUpperEdge() {
		// Gain per second by temperature: 1.05 at 0.15 and below, 0.42 up to 0.5, 0.08 up to 0.85,
		// and -0.65 above that.
		assertEquals(1.05, change(calm(0.15)), EPSILON);
		assertEquals(0.42, change(calm(0.16)), EPSILON);
		assertEquals(0.42, change(calm(0.5)), EPSILON);
		assertEquals(0.08, change(calm(0.85)), EPSILON);
		assertEquals(-0.65, change(calm(0.86)), EPSILON);
	}

	@Test
	void shelterArmorLiningAndGainMultiplierOnlyScaleAGain() {
		ExposureFactors sheltered = new ExposureFactors(0.1, false, false, false, false, false, false, false, false,
				false, 4, true);
		// 1.05 at 0.1, times shelter 0.65, four armor pieces 0.52, lining 0.3 and gain 2.0, gives
		// about 0.213.
		assertEquals(1.05 * 0.65 * 0.52 * 0.3 * 2.0, ExposureMath.changePerSecond(sheltered, 2.0, 1.0, 0.3), EPSILON);
		ExposureFactors warm = new ExposureFactors(1.0, false, false, false, false, false, false, false, false,
				false, 4, true);
		assertEquals(-0.65, ExposureMath.changePerSecond(warm, 2.0, 1.0, 0.3), EPSILON);
	}

	@Test
	void heatTermsApplyAtFullStrengthThenRecoveryScalesTheLoss() {
		// Night and storm under open sky, wet: 1.05 + 0.18 + 0.65 + 0.9, times 0.76 for two armor pieces.
		ExposureFactors storm = new ExposureFactors(0.1, true, true, true, true, false, true, true, false, false, 2,
				false);
		// 2.78 times 0.76 is 2.1128; less 4.15 it is -2.0372, and recovery 2.0 doubles that loss
		// to -4.0744. Armor values of 0.76 for two pieces and 0.52 for four fit 0.12 off per
		// piece.
		assertEquals(((1.05 + 0.18 + 0.65 + 0.9) * 0.76 - 2.6 - 1.55) * 2.0,
				ExposureMath.changePerSecond(storm, 1.0, 2.0, 0.55), EPSILON);
		// Sleeping warms only under shelter; fire always.
		ExposureFactors sleepingOutside = new ExposureFactors(1.0, false, false, false, true, false, false, false,
				true, true, 0, false);
		// A recovery multiplier of 0 still scales the loss by 0.1.
		assertEquals((-0.65 - 3.5) * 0.1, ExposureMath.changePerSecond(sleepingOutside, 1.0, 0.0, 0.55), EPSILON);
	}

	@Test
	void nonFiniteInputIsContained() {
		assertEquals(0.42, change(calm(Double.NaN)), EPSILON);
		// An infinite change leaves exposure unchanged, a finite one stops at 100, and a NaN
		// exposure comes back as 0. The meter rounds: 46 fills five of ten.
		assertEquals(50.0, ExposureMath.advance(50.0, Double.POSITIVE_INFINITY));
		assertEquals(100.0, ExposureMath.advance(99.0, 5.0));
		assertEquals(0.0, ExposureMath.advance(Double.NaN, 1.0));
		assertEquals("[|||||.....]", ExposureMath.meter(46.0));
	}

	@Test
	void bandThresholdsAndNaN() {
		// Bands start at 20, 45, 70 and 90, with nothing beyond Critical, and NaN counts as
		// Comfortable.
		assertEquals(ExposureBand.COMFORTABLE, ExposureBand.fromExposure(19.99));
		assertEquals(ExposureBand.BRISK, ExposureBand.fromExposure(20.0));
		assertEquals(ExposureBand.CHILLED, ExposureBand.fromExposure(45.0));
		assertEquals(ExposureBand.FREEZING, ExposureBand.fromExposure(70.0));
		assertEquals(ExposureBand.CRITICAL, ExposureBand.fromExposure(90.0));
		assertEquals(ExposureBand.CRITICAL, ExposureBand.fromExposure(250.0));
		assertEquals(ExposureBand.COMFORTABLE, ExposureBand.fromExposure(Double.NaN));
	}

	/** Open sky by day, nothing else. */
	private static ExposureFactors calm(double temperature) {
		return new ExposureFactors(temperature, false, false, false, true, false, false, false, false, false, 0, false);
	}

	private static double change(ExposureFactors factors) {
		return ExposureMath.changePerSecond(factors, 1.0, 1.0, 0.55);
	}
}
