/*
 * Checks how fromProperties turns raw property text into a HearthwildConfig: clamping, fallback on
 * unparsable text and the handling of non-finite numbers.
 */
package com.alrevo.hearthwild.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class HearthwildConfigTest {
	@Test
	void valuesAreClampedUnparsableOnesFallBackAndNonFiniteOnesTakeTheMinimum() {
		Properties properties = new Properties();
		properties.setProperty("exposure-gain-multiplier", "NaN");
		properties.setProperty("recovery-multiplier", "9");
		properties.setProperty("heat-source-radius", "1");
		properties.setProperty("heat-pack-duration-seconds", "abc");
		properties.setProperty("thermal-lining-multiplier", "0.3");
		properties.setProperty("critical-damage", "-Infinity");
		properties.setProperty("warning-interval-seconds", "2.5");
		// NaN gain takes the minimum 0.0, recovery 9 clamps to 5.0, radius 1 rises to 2, abc falls
		// back to 180 and 0.3 stays. -Infinity gives 0.0, and 2.5, not a whole number, falls back
		// to 5. The unset warnings flag is true.
		assertEquals(new HearthwildConfig(0.0, 5.0, 2, 180, 0.3, 0.0, 5, true),
				HearthwildConfig.fromProperties(properties));
	}

	@Test
	void onlyTrueInAnyCaseReadsAsTrue() {
		Properties properties = new Properties();
		properties.setProperty("show-action-bar-warnings", "TRUE");
		assertTrue(HearthwildConfig.fromProperties(properties).showActionBarWarnings());
		properties.setProperty("show-action-bar-warnings", "yes");
		assertFalse(HearthwildConfig.fromProperties(properties).showActionBarWarnings());
	}
}
