package net.fabricmc.loader.api;

import java.nio.file.Path;

/**
 * Stand-in for the Fabric loader. The game directory is the working directory, or the one the
 * system property game.dir names.
 */
public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return Path.of(System.getProperty("game.dir", ".")).resolve("config");
	}
}
