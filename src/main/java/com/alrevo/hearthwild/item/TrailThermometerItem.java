/*
 * Handles use of the trail thermometer. On the server it asks ExposureManager for a report on the
 * user, puts the item on a 20-tick cooldown, and plays a quiet sound with a small puff of
 * particles. Unlike the heat pack, it uses up no item and starts no effect of its own.
 */
package com.alrevo.hearthwild.item;

import com.alrevo.hearthwild.game.ExposureManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Utility item for travelers. Right-click to get an exposure report.
 */
public final class TrailThermometerItem extends class_1792 {
    public TrailThermometerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the server goes past this point, so the report and the casts below run once, on the
        // server.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        class_3222 player = (class_3222) user;
        ExposureManager.report(player);

        class_1799 stack = player.method_5998(hand);
        // 20 ticks is 1 second, half the heat pack's cooldown. The item is never used up here, so
        // this is the only limit on how often it gives reports.
        player.method_7357().method_62835(stack, 20);

        // Volume 0.45 and pitch 1.7, followed by three particles 1.1 blocks above the player with
        // narrow spreads.
        world.method_43128(null,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                class_3417.field_26980,
                class_3419.field_15248,
                0.45F,
                1.7F
        );

        ((class_3218) world).method_65096(
                class_2398.field_11207,
                player.method_23317(),
                player.method_23318() + 1.1,
                player.method_23321(),
                3,
                0.15,
                0.25,
                0.15,
                0.005
        );

        return class_1269.field_52422;
    }
}
