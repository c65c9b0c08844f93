/*
 * Registers each block together with a block item under the same path. EMBER_BRAZIER stays null
 * until register() runs, and ExposureManager compares block states against it, so registration has
 * to finish during initialization, before server ticks start.
 */
package com.alrevo.hearthwild.block;

import com.alrevo.hearthwild.Hearthwild;

import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class HearthwildBlocks {
	public static EmberBrazierBlock EMBER_BRAZIER;

	private HearthwildBlocks() {
	}

	public static void register() {
		EMBER_BRAZIER = register("ember_brazier", EmberBrazierBlock::new,
				class_4970.class_2251.method_9630(class_2246.field_17350)
						.method_9629(2.5F, 6.0F)
						.method_9631(state -> 14)
						.method_22488());
	}

	/**
	 * Order matters: the key is attached to the settings before the factory builds the block, and
	 * the block has to exist before the item that wraps it; the item gets its own key built from
	 * the same path.
	 */
	private static <T extends class_2248> T register(String path, Function<class_4970.class_2251, T> factory,
			class_4970.class_2251 settings) {
		class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, Hearthwild.id(path));
		T block = factory.apply(settings.method_63500(blockKey));
		class_2378.method_39197(class_7923.field_41175, blockKey, block);

		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, Hearthwild.id(path));
		class_1747 item = new class_1747(block, new class_1792.class_1793().method_63686(itemKey).method_63685());
		class_2378.method_39197(class_7923.field_41178, itemKey, item);
		return block;
	}
}
