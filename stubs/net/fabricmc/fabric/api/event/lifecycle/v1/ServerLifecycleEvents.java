package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's server lifecycle events: the host fires this when the server stops. */
public final class ServerLifecycleEvents {
	public static final Event<Consumer<MinecraftServer>> SERVER_STOPPED = new Event<>();
}
