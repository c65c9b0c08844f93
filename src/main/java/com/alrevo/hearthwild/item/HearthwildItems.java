/*
 * Creates and registers the mod's three items, then adds them and a block from HearthwildBlocks to
 * three vanilla Creative tabs. Each item goes through the private register helper. That helper
 * builds a registry key from the mod id and a path, puts the key on the settings, builds the item
 * with the given factory and registers it. The tab listeners read the static fields only when
 * their event fires, so register() must have assigned them by then.
 */
package com.alrevo.hearthwild.item;

import com.alrevo.hearthwild.Hearthwild;
import com.alrevo.hearthwild.block.HearthwildBlocks;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * All custom items, plus placement into vanilla Creative tabs.
 */
public final class HearthwildItems {
    /**
     * Assigned only by register(); null before it runs.
     */
    public static TrailThermometerItem TRAIL_THERMOMETER;
    public static HeatPackItem HEAT_PACK;
    public static class_1792 THERMAL_LINING;

    private HearthwildItems() {}

    public static void register() {
        TRAIL_THERMOMETER = register("trail_thermometer",
                TrailThermometerItem::new,
                new class_1792.class_1793()
                        .method_7889(1)
                        .method_7894(class_1814.field_8907));

        // Only the heat pack passes 16 to the first settings call; the other two items pass 1.
        HEAT_PACK = register("heat_pack",
                HeatPackItem::new,
                new class_1792.class_1793()
                        .method_7889(16)
                        .method_7894(class_1814.field_8907));

        THERMAL_LINING = register("thermal_lining",
                class_1792::new,
                new class_1792.class_1793()
                        .method_7889(1)
                        .method_7894(class_1814.field_8907));
    }

    /**
     * Each listener adds its entries in call order, so the lining is listed before the heat pack
     * in its tab.
     */
    public static void registerCreativeEntries() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(TRAIL_THERMOMETER);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(THERMAL_LINING);
            entries.method_45421(HEAT_PACK);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(HearthwildBlocks.EMBER_BRAZIER);
        });
    }

    /**
     * The key is set on the settings before the factory runs, so each item is built with its
     * registry key already attached. Paths must differ between items, because each path alone
     * forms the key under the item registry.
     */
    private static <T extends class_1792> T register(String path, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, Hearthwild.id(path));
        T item = factory.apply(settings.method_63686(key).method_63687());
        // Returns the registered item typed as T, so each static field keeps its specific item
        // class.
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
