package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_3222;

/** Stand-in for the game's server: only its player list. */
public class MinecraftServer {
	private final PlayerList players = new PlayerList();

	public PlayerList method_3760() {
		return players;
	}

	public static final class PlayerList {
		private final List<class_3222> players = new ArrayList<>();

		public List<class_3222> method_14571() {
			return players;
		}

		public class_3222 method_14602(UUID uuid) {
			return players.stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
		}
	}
}
