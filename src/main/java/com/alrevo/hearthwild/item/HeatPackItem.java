/*
 * Handles use of the heat pack. On the server it starts a timed heat pack effect through
 * ExposureManager, then puts the item on cooldown and uses up one item outside creative mode. It
 * also shows a status message, particles and a sound. The client returns early, so every state
 * change happens once, on the server. One config read per use supplies the duration to both the
 * effect and the message, so the two always match.
 */
package com.alrevo.hearthwild.item;

import com.alrevo.hearthwild.config.HearthwildConfig;
import com.alrevo.hearthwild.game.ExposureManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Consumes one item (outside creative mode) and applies a timed heat pack effect.
 */
public final class HeatPackItem extends class_1792 {
    public HeatPackItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the server goes past this point, which is why user and world can be cast to their
        // server types below.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        class_3222 player = (class_3222) user;
        HearthwildConfig config = HearthwildConfig.get();

        ExposureManager.applyHeatPack(player, config.heatPackDurationSeconds());

        class_1799 stack = player.method_5998(hand);
        // The cooldown starts before the count drops, while the stack still names the heat pack
        // even when this use empties it. 40 ticks is 2 seconds.
        player.method_7357().method_62835(stack, 40);

        // In creative mode the count stays the same, so only the 40-tick cooldown limits repeated
        // use.
        if (!player.method_68878()) {
            stack.method_7934(1);
        }

        player.method_7353(class_2561.method_43469("message.hearthwild.heat_pack", config.heatPackDurationSeconds()), true);

        class_3218 serverWorld = (class_3218) world;
        // Ten particles centred 0.9 blocks above the player's position, with spreads 0.4, 0.65 and
        // 0.4 on x, y and z and speed 0.015.
        serverWorld.method_65096(
                class_2398.field_11240,
                player.method_23317(),
                player.method_23318() + 0.9,
                player.method_23321(),
                10,
                0.4,
                0.65,
                0.4,
                0.015
        );

        // Played at the player's position with volume 0.7 and pitch 1.15.
        world.method_43128(null,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                class_3417.field_15013,
                class_3419.field_15248,
                0.7F,
                1.15F
        );

        return class_1269.field_52422;
    }
}
