/*
 * Block with one fixed box shape that reacts to being used and to random display calls. On use,
 * only the branch where world.method_8608() is false sends the player a message, plays a sound at
 * the block and emits six particles, and the returned result also depends on that same check. The
 * random display method only emits particles near the top of the box.
 */
package com.alrevo.hearthwild.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class EmberBrazierBlock extends class_2248 {
	/**
	 * Box in 16-unit block coordinates: inset 2 on each horizontal side and 13 high; both shape
	 * overrides return it, so the two shapes always match.
	 */
	private static final class_265 OUTLINE = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 13.0, 14.0);

	public EmberBrazierBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 position, class_1657 player,
			class_3965 hit) {
		// The cast to class_3218 is only reached inside this branch, where method_8608() is false.
		if (!world.method_8608()) {
			player.method_7353(class_2561.method_43471("message.hearthwild.brazier"), true);
			world.method_8396(null, position, class_3417.field_14993, class_3419.field_15245, 0.75F, 0.95F);
			((class_3218) world).method_65096(class_2398.field_11240, position.method_10263() + 0.5,
					position.method_10264() + 0.8, position.method_10260() + 0.5, 6, 0.2, 0.25, 0.2, 0.01);
		}
		return world.method_8608() ? class_1269.field_5812 : class_1269.field_52422;
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 position, class_5819 random) {
		// Each horizontal offset is (r - 0.5) * 0.32, so for r in [0, 1) the point stays within
		// 0.16 of the block center, and y spans 0.72 to 1.0 above the base.
		double x = position.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.32;
		double y = position.method_10264() + 0.72 + random.method_43058() * 0.28;
		double z = position.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.32;
		world.method_8406(class_2398.field_27783, x, y, z, 0.0, 0.01, 0.0);
		// The second particle starts 0.15 higher and is emitted only when method_43048(5) returns
		// 0.
		if (random.method_43048(5) == 0) {
			world.method_8406(class_2398.field_11251, x, y + 0.15, z, 0.0, 0.02, 0.0);
		}
	}

	@Override
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 position, class_3726 context) {
		return OUTLINE;
	}

	@Override
	protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 position, class_3726 context) {
		return OUTLINE;
	}
}
