package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's server tick events: the host fires this at the end of every tick. */
public final class ServerTickEvents {
	public static final Event<Consumer<MinecraftServer>> END_SERVER_TICK = new Event<>();
}
