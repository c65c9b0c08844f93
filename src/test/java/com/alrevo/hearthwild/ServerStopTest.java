package com.alrevo.hearthwild;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alrevo.hearthwild.game.ExposureManager;

import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The one test that starts the mod in this process: the host's input ends with the server stop. */
class ServerStopTest {
	@Test
	void stoppingTheServerClearsExposureAndThePassCount(@TempDir Path gameDir) {
		System.setProperty("game.dir", gameDir.toString());
		new Hearthwild().onInitialize();
		MinecraftServer server = new MinecraftServer();
		class_3218 world = new class_3218();
		world.temperature = 0.0F;
		class_3222 player = new class_3222(world);
		server.method_3760().method_14571().add(player);

		// 390 ticks of cold build exposure to 20 before the stop.
		tick(server, 390);
		ExposureManager.report(player);
		ServerLifecycleEvents.SERVER_STOPPED.listeners().forEach(listener -> listener.accept(server));
		tick(server, 19);
		ExposureManager.report(player);

		assertEquals(20L, player.messages.get(0).text().args[0]);
		// Each report sends two messages, so index 2 is the second report's exposure: 0 after the
		// stop and 19 more ticks.
		assertEquals(0L, player.messages.get(2).text().args[0]);
	}

	private static void tick(MinecraftServer server, int ticks) {
		for (int tick = 0; tick < ticks; tick++) {
			ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.accept(server));
		}
	}
}
