package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_5321;

/** Stand-in for Fabric API's creative tab events: one event a tab, fired when the host builds it. */
public final class ItemGroupEvents {
	private static final Map<class_5321<?>, Event<Consumer<Entries>>> EVENTS = new HashMap<>();

	public static Event<Consumer<Entries>> modifyEntriesEvent(class_5321<?> tab) {
		return EVENTS.computeIfAbsent(tab, ignored -> new Event<>());
	}

	/** A tab's entries: items and blocks, in the order they are added. */
	public static final class Entries extends ArrayList<Object> {
		public void method_45421(Object itemOrBlock) {
			add(itemOrBlock);
		}
	}
}
