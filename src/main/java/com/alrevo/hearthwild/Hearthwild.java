/*
 * Mod entry point: onInitialize loads the config first, then registers blocks, items and creative
 * entries, and finally hooks the exposure manager into server events, so config values and the
 * brazier block exist before any server tick reads them.
 */
package com.alrevo.hearthwild;

import com.alrevo.hearthwild.block.HearthwildBlocks;
import com.alrevo.hearthwild.config.HearthwildConfig;
import com.alrevo.hearthwild.game.ExposureManager;
import com.alrevo.hearthwild.item.HearthwildItems;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Hearthwild implements ModInitializer {
	public static final String MOD_ID = "hearthwild";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Builds an identifier in the hearthwild namespace; block and item registration both pass
	 * their path through here.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		HearthwildConfig.load();
		HearthwildBlocks.register();
		HearthwildItems.register();
		HearthwildItems.registerCreativeEntries();
		ExposureManager.register();
		LOGGER.info("Hearthwild 1.0.0 lit the last campfire");
	}
}
