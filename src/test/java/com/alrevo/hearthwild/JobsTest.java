package com.alrevo.hearthwild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job run through the stand-in host's start, fed commands on standard input. */
class JobsTest {
	/**
	 * Two commands joined by a newline so they pass as one run argument; temperature 0.0 lies in
	 * the tier that gains fastest in ExposureRulesTest.
	 */
	private static final String COLD_NIGHT = "set temperature 0.0\nset night on";
	/**
	 * hold puts one thermometer in slot 0, the slot the host uses as the hand; each use sends a
	 * report and starts a 20-tick cooldown.
	 */
	private static final String THERMOMETER = "hold hearthwild:trail_thermometer\nuse";

	/**
	 * A fresh directory for each test, so every test's first run starts with no config file.
	 */
	@TempDir
	Path gameDir;

	@Test
	void startUpLoadsTheModAndWritesTheDefaultConfig() throws Exception {
		assertTrue(run("").contains("INFO hearthwild - Hearthwild 1.0.0 lit the last campfire"));
		assertTrue(Files.readString(gameDir.resolve("config/hearthwild.properties")).contains("heat-source-radius=6"));
	}

	@Test
	void configFileIsWrittenBackNormalizedAndChangesTheRun() throws Exception {
		Path file = Files.createDirectories(gameDir.resolve("config")).resolve("hearthwild.properties");
		Files.writeString(file, "heat-source-radius=40\nheat-pack-duration-seconds=abc\ncritical-damage=Infinity\n"
				+ "show-action-bar-warnings=nope\nmystery=1\n");
		// The brazier is ten blocks along x from the player's block. That is outside the default
		// radius of 6 but inside the clamped 12, so the heat detail proves the clamped value is in
		// force.
		String output = run("block 10 64 0 hearthwild:ember_brazier", THERMOMETER, "hold hearthwild:heat_pack", "use",
				"tick 20");
		String written = Files.readString(file);
		// 40 clamps to the maximum 12, abc falls back to 180, Infinity takes the minimum 0.0 and
		// nope reads as false. The absent recovery multiplier is written as 1.0.
		for (String line : List.of("heat-source-radius=12", "heat-pack-duration-seconds=180", "critical-damage=0.0",
				"show-action-bar-warnings=false", "recovery-multiplier=1.0")) {
			assertTrue(written.contains(line), line);
		}
		assertFalse(written.contains("mystery"));
		assertTrue(output.contains("chat: A heat source is warming you."));
		assertTrue(output.contains("action bar: The heat pack warms you for 180 seconds."));
		// With action bar warnings off, the meter line never appears.
		assertFalse(output.contains("Exposure 0: Comfortable"));
	}

	@Test
	void coldNightDrivesExposureThroughTheBandsAndBack() throws Exception {
		String output = run(COLD_NIGHT, "block 0 64 0 powder_snow", "tick 400", "status", "tick 300", "status",
				"block 0 64 0 air", "set temperature 2", "tick 320");
		assertEquals(List.of("The cold deepens: you are Brisk. [field_1075]",
				"The cold deepens: you are Chilled. [field_1078]", "The cold deepens: you are Freezing. [field_1062]",
				"The cold deepens: you are Critical. [field_1061]", "You warm up: you are Freezing. [field_1062]"),
				messages(output, "chat: "));
		assertTrue(output.contains("[400] status: health 20.0, effects [slowness 1 (49 ticks)]"));
		assertTrue(output.contains("[700] status: health 19.0, effects [slowness 2 (49 ticks), "
				+ "mining_fatigue 2 (49 ticks), weakness 1 (49 ticks)]"));
		assertTrue(output.contains("[660] damage freeze 1.0, health 19.0"));
		// The meter rounds exposure to tenths: 73 gives seven bars of ten.
		assertTrue(output.contains("[480] action bar: [|||||||...] Exposure 73: Freezing [field_1062]"));
	}

	@Test
	void litHeatSourcesWithinTheRadiusWarmAndUnlitOnesDoNot() throws Exception {
		List<String> commands = new ArrayList<>();
		for (String block : List.of("campfire", "campfire lit", "furnace", "furnace lit", "hearthwild:ember_brazier",
				"lava", "fire", "soul_fire", "magma_block")) {
			// Every block goes on the same spot and replaces the one before. The 20 ticks after
			// each use let the thermometer's 20-tick cooldown run out before the next use.
			commands.add("block 4 64 0 " + block + "\n" + THERMOMETER + "\ntick 20");
		}
		List<String> details = details(run(commands.toArray(String[]::new)));
		String heat = "A heat source is warming you.";
		String none = "You are exposed to the open sky.";
		// Unlit campfire and furnace give no heat; their lit forms, the brazier, lava, both fires
		// and magma do.
		assertEquals(List.of(none, heat, none, heat, heat, heat, heat, heat, heat), details);
	}

	@Test
	void heatSourceSearchIsASphereCappedAtThreeBlocksHigh() throws Exception {
		// These are offsets from the player's block 0 64 0. 6,0,0 gives 36, inside a radius of 6.
		// 5,0,4 gives 25+16=41, outside, though a cube would take it. Three blocks down is
		// allowed, but four down is not, though 1+16=17 is well inside the sphere.
		String output = run("block 6 64 0 hearthwild:ember_brazier", THERMOMETER, "tick 20",
				"block 6 64 0 air\nblock 5 64 4 hearthwild:ember_brazier", "use", "tick 20",
				"block 5 64 4 air\nblock 3 61 0 hearthwild:ember_brazier", "use", "tick 20",
				"block 3 61 0 air\nblock 1 60 0 hearthwild:ember_brazier", "use");
		assertEquals(List.of("A heat source is warming you.", "You are exposed to the open sky.",
				"A heat source is warming you.", "You are exposed to the open sky."), details(output));
	}

	@Test
	void thermometerReportsExposureAndDetailWithoutBeingUsedUp() throws Exception {
		String output = run(COLD_NIGHT, "tick 400", THERMOMETER, "status");
		assertEquals(List.of("The cold deepens: you are Brisk. [field_1075]",
				"Exposure 25 (Brisk), warmth falling; biome temperature 0.00", "You are exposed to the open sky."),
				messages(output, "chat: "));
		assertTrue(output.contains("[400] sound field_26980 (field_15248) at 0.50 64.00 0.50, volume 0.45, pitch 1.70"));
		assertTrue(output.contains("[400] particle field_11207 x3 at 0.50 65.10 0.50"));
		// The status comes right after the use, with no tick between, so the cooldown shows its
		// full 20 ticks and the single thermometer is still in hand.
		assertTrue(output.contains("cooldowns [Trail Thermometer (20 ticks)], hand 1 Trail Thermometer"));
	}

	@Test
	void detailNamesTheStrongestCause() throws Exception {
		// At first heat, powder snow, wet and stone six blocks overhead are all present. Each
		// later step removes the named cause, so the detail falls to the next strongest: heat,
		// snow, wet, shelter.
		String output = run("block 2 64 0 hearthwild:ember_brazier\nblock 0 64 0 powder_snow\nset wet on",
				"block 0 70 0 stone", THERMOMETER, "tick 20", "block 2 64 0 air", "use", "tick 20",
				"block 0 64 0 air", "use", "tick 20", "set wet off", "use");
		assertEquals(List.of("A heat source is warming you.", "Powder snow is chilling you fast.",
				"You are wet, and the cold bites harder.", "Shelter keeps the worst of the cold off."), details(output));
	}

	@Test
	void warningsAndFreezeDamageKeepTheirIntervals() throws Exception {
		String frozen = COLD_NIGHT + "\nblock 0 64 0 powder_snow\ntick 1200";
		String output = run(frozen);
		assertEquals(List.of(660, 760, 860, 960, 1060, 1160), ticks(output, "damage freeze"));
		// Warnings are mostly 100 ticks apart, the 5-second default, but 300 and 600 come sooner
		// after the line before.
		assertEquals(List.of(140, 240, 300, 400, 480, 580, 600, 700, 800, 900, 1000, 1100, 1200),
				ticks(output, "action bar"));
		// The second run reads this file from the same directory: no freeze damage, and warnings
		// every 2 seconds, that is 40 ticks.
		Files.writeString(gameDir.resolve("config/hearthwild.properties"),
				"critical-damage=0\nwarning-interval-seconds=2\n");
		output = run(frozen);
		assertEquals(List.of(), ticks(output, "damage"));
		assertEquals(List.of(140, 180, 220, 260, 300, 340, 380), ticks(output, "action bar").subList(0, 7));
	}

	@Test
	void heatPackWarmsForItsDurationAndIsUsedUpOutsideCreative() throws Exception {
		String output = run(COLD_NIGHT, "tick 400", "hold hearthwild:heat_pack 2", "use", "status", "tick 20",
				"set creative on", "hold hearthwild:heat_pack 2", "tick 40", "use", "status");
		assertTrue(output.contains("[400] action bar: The heat pack warms you for 180 seconds."));
		assertTrue(output.contains("[400] particle field_11240 x10 at 0.50 64.90 0.50"));
		assertTrue(output.contains("[400] sound field_15013 (field_15248) at 0.50 64.00 0.50, volume 0.70, pitch 1.15"));
		// Outside creative one of the two packs is used up, and a 40-tick cooldown starts.
		assertTrue(output.contains("[400] status: health 20.0, effects [], cooldowns [Heat Pack (40 ticks)], "
				+ "hand 1 Heat Pack"));
		// Twenty ticks after the pack, exposure is 16, down from the 25 that 400 ticks of cold
		// night reach.
		assertTrue(output.contains("[420] action bar: [||........] Exposure 16: Comfortable [field_1060]"));
		assertTrue(output.contains("[460] status: health 20.0, effects [], cooldowns [Heat Pack (40 ticks)], "
				+ "hand 2 Heat Pack"));
	}

	@Test
	void theLastPackOfAStackStillStartsTheCooldown() throws Exception {
		String output = run("hold hearthwild:heat_pack", "use", "hold hearthwild:heat_pack 16", "use", "status");
		assertTrue(output.contains("[0] cooling down: nothing happens"));
		assertTrue(output.contains("cooldowns [Heat Pack (40 ticks)], hand 16 Heat Pack"));
	}

	@Test
	void liningAnywhereInTheInventoryAndLeatherArmorSlowTheGain() throws Exception {
		// give puts the lining in the first empty slot from 1, away from the hand. With four
		// leather pieces, 400 ticks of cold night reach only 7 instead of 25.
		String output = run(COLD_NIGHT, "give hearthwild:thermal_lining", "wear leather_helmet",
				"wear leather_chestplate", "wear leather_leggings", "wear leather_boots", "tick 400", THERMOMETER);
		assertTrue(output.contains("chat: Exposure 7 (Comfortable), warmth falling"));
	}

	@Test
	void brazierGlowsHasItsBoxAndAnswersUseAndDisplayTicks() throws Exception {
		String output = run("block 2 64 0 hearthwild:ember_brazier", "click 2 64 0",
				"display 2 64 0\n".repeat(40));
		assertTrue(output.contains("block hearthwild:ember_brazier at 2 64 0: light 14, outline 2.0..14.0 x 0.0..13.0 "
				+ "x 2.0..14.0, collision 2.0..14.0 x 0.0..13.0 x 2.0..14.0"));
		assertTrue(output.contains("[0] action bar: The brazier's embers glow warm."));
		assertTrue(output.contains("[0] sound field_14993 (field_15245) at 2.50 64.50 0.50, volume 0.75, pitch 0.95"));
		assertTrue(output.contains("[0] particle field_11240 x6 at 2.50 64.80 0.50"));
		assertEquals(40, messages(output, "particle field_27783").size());
		int smoke = messages(output, "particle field_11251").size();
		// Smoke is random: some display calls give it and some do not.
		assertTrue(smoke > 0 && smoke < 40, "smoke " + smoke);
	}

	@Test
	void creativeTabsHoldTheModsEntries() throws Exception {
		assertEquals(List.of("tools: Trail Thermometer", "ingredients: Thermal Lining, Heat Pack",
				"functional: Ember Brazier"),
				messages(run("tabs"), "] tab "));
	}

	@Test
	void deathCreativeSpectatorAndLeavingStartExposureAgain() throws Exception {
		List<String> commands = new ArrayList<>(List.of(COLD_NIGHT));
		for (String[] reset : List.of(new String[] {"set dead on", "set dead off"},
				new String[] {"set creative on", "set creative off"},
				new String[] {"set spectator on", "set spectator off"}, new String[] {"leave", "join"})) {
			commands.add("tick 400\n" + reset[0] + "\ntick 20\n" + reset[1] + "\ntick 20\n" + THERMOMETER);
		}
		List<String> reports = messages(run(commands.toArray(String[]::new)), "chat: Exposure");
		assertEquals(4, reports.size());
		// A report of 1 after the last 20 ticks shows exposure restarted from 0 rather than
		// keeping what 400 ticks had built.
		reports.forEach(report -> assertTrue(report.startsWith(" 1 (Comfortable)"), report));
	}

	/** Runs the host as the README starts it, in its own process, and returns all it printed. */
	private String run(String... commands) throws Exception {
		Process host = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dgame.dir=" + gameDir, "-cp", System.getProperty("java.class.path"), "net.minecraft.StandInHost")
				.redirectErrorStream(true).start();
		// Closing the writer ends standard input, which makes the host fire the server stop and
		// exit.
		try (Writer input = host.outputWriter(StandardCharsets.UTF_8)) {
			input.write(String.join("\n", commands) + "\n");
		}
		// All output is read before waitFor, so the host cannot block on a full output pipe while
		// the test waits.
		String output = new String(host.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, host.waitFor(), output);
		return output;
	}

	/** The second line of each thermometer report, where no band changes. */
	private static List<String> details(String output) {
		return messages(output, "chat: ").stream().filter(message -> !message.startsWith("Exposure")).toList();
	}

	/** The server tick of each line that holds the marker. */
	private static List<Integer> ticks(String output, String marker) {
		return output.lines().filter(line -> line.contains(marker))
				.map(line -> Integer.valueOf(line.substring(1, line.indexOf(']')))).toList();
	}

	/** What follows the marker on each line that holds it. */
	private static List<String> messages(String output, String marker) {
		return output.lines().filter(line -> line.contains(marker))
				.map(line -> line.substring(line.indexOf(marker) + marker.length())).toList();
	}
}
