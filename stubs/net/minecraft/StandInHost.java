/*
 * Each input line is trimmed, split on whitespace and dispatched by its first word. A line that
 * throws prints an error line, and the run goes on. After each line and each tick, the player's
 * queued messages are printed through the lang map, then the world's events, and both lists are
 * cleared. Every printed line carries the current tick count. A tick fires the mod's end-tick
 * listeners first, and only then counts cooldowns and effect durations down by one, dropping those
 * that reach zero.
 */
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in host for the game's server and the Fabric loader. It loads the mod's main entrypoint
 * through fabric.mod.json, runs one world with one player on the commands read from standard input
 * (see README), prints what the player is sent through the mod's en_us.json, and stops the server
 * at end of input.
 */
public final class StandInHost {
	private static final List<class_1792> ARMOR =
			List.of(class_1802.field_8267, class_1802.field_8577, class_1802.field_8570, class_1802.field_8370);
	private final MinecraftServer server = new MinecraftServer();
	private final class_3218 world = new class_3218();
	private final class_3222 player = new class_3222(world);
	private final class_5819 random = new class_5819();
	private final Map<String, String> lang;
	private int ticks;

	private StandInHost(Map<String, String> lang) {
		this.lang = lang;
		player.x = 0.5;
		player.y = 64.0;
		player.z = 0.5;
		server.method_3760().method_14571().add(player);
	}

	public static void main(String[] args) throws Exception {
		JsonObject mod = read("fabric.mod.json", JsonObject.class);
		String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
		((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
		StandInHost host = new StandInHost(read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json",
				new TypeToken<Map<String, String>>() {}.getType()));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			host.run(line.trim());
		}
		ServerLifecycleEvents.SERVER_STOPPED.listeners().forEach(listener -> listener.accept(host.server));
		host.print("server stopped");
	}

	private static <T> T read(String resource, Type type) {
		return new Gson().fromJson(new InputStreamReader(StandInHost.class.getClassLoader().getResourceAsStream(resource),
				StandardCharsets.UTF_8), type);
	}

	private void run(String line) {
		if (line.isEmpty()) {
			return;
		}
		try {
			command(line.split("\\s+"));
		} catch (RuntimeException exception) {
			print("error: " + line + ": " + exception);
		}
		flush();
	}

	private void command(String[] words) {
		switch (words[0]) {
			case "set" -> set(words[1], words[2]);
			case "block" -> place(position(words), words[4], words.length > 5 && words[5].equals("lit"));
			case "at" -> {
				player.x = Double.parseDouble(words[1]);
				player.y = Double.parseDouble(words[2]);
				player.z = Double.parseDouble(words[3]);
			}
			case "hold" -> player.inventory.stacks[0] = stack(words);
			case "give" -> player.inventory.stacks[emptySlot()] = stack(words);
			case "wear" -> {
				int piece = ARMOR.indexOf(item(words[1]));
				if (piece < 0) {
					throw new IllegalArgumentException("not an armor piece");
				}
				player.armor.put(class_1304.values()[piece], new class_1799(ARMOR.get(piece), 1));
			}
			case "use" -> use();
			case "click" -> {
				class_2338 pos = position(words);
				class_2680 state = world.method_8320(pos);
				state.block().method_55766(state, world, pos, player, null);
			}
			case "display" -> {
				class_2338 pos = position(words);
				class_2680 state = world.method_8320(pos);
				state.block().method_9496(state, world, pos, random);
			}
			case "tick" -> {
				for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
					tick();
				}
			}
			case "tabs" -> tabs();
			case "status" -> status();
			case "leave" -> server.method_3760().method_14571().remove(player);
			case "join" -> {
				if (!server.method_3760().method_14571().contains(player)) {
					server.method_3760().method_14571().add(player);
				}
			}
			default -> throw new IllegalArgumentException("unknown command");
		}
	}

	private void set(String name, String value) {
		if (name.equals("temperature")) {
			world.temperature = Float.parseFloat(value);
			return;
		}
		boolean on = switch (value) {
			case "on" -> true;
			case "off" -> false;
			default -> throw new IllegalArgumentException("expected on or off");
		};
		switch (name) {
			case "night" -> world.night = on;
			case "rain" -> world.raining = on;
			case "wet" -> player.inWater = on;
			case "fire" -> player.onFire = on;
			case "sleeping" -> player.sleeping = on;
			case "creative" -> player.creative = on;
			case "spectator" -> player.spectator = on;
			case "dead" -> player.health = on ? 0.0F : 20.0F;
			default -> throw new IllegalArgumentException("unknown setting");
		}
	}

	private void place(class_2338 pos, String id, boolean lit) {
		class_2248 block = class_7923.field_41175.entries.get(id(id));
		if (block == null) {
			throw new IllegalArgumentException("unknown block");
		}
		boolean lightable = block instanceof class_2363 || block instanceof class_3922;
		class_2680 state = new class_2680(block, lightable ? Map.of(class_2363.field_11105, lit) : Map.of());
		if (block == class_2246.AIR) {
			world.blocks.remove(pos);
		} else {
			world.blocks.put(pos, state);
		}
		print("block " + id(id) + " at " + pos.x() + " " + pos.y() + " " + pos.z() + ": light "
				+ block.settings.luminance.applyAsInt(state) + ", outline " + block.method_9530(state, world, pos, null)
				+ ", collision " + block.method_9549(state, world, pos, null));
	}

	private void use() {
		class_1799 stack = player.method_5998(class_1268.MAIN_HAND);
		if (stack.count == 0) {
			throw new IllegalStateException("nothing in hand");
		}
		if (player.cooldowns.containsKey(stack.item)) {
			print("cooling down: nothing happens");
			return;
		}
		stack.item.method_7836(world, player, class_1268.MAIN_HAND);
	}

	private void tick() {
		ticks++;
		ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.accept(server));
		player.cooldowns.replaceAll((item, left) -> left - 1);
		player.cooldowns.values().removeIf(left -> left <= 0);
		player.effects.replaceAll((name, effect) -> new class_1293(name, effect.duration() - 1, effect.amplifier(),
				effect.ambient(), effect.particles(), effect.icon()));
		player.effects.values().removeIf(effect -> effect.duration() <= 0);
		flush();
	}

	private void tabs() {
		for (class_5321<Object> tab : List.of(class_7706.field_41060, class_7706.field_41062, class_7706.field_40197)) {
			ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
			ItemGroupEvents.modifyEntriesEvent(tab).listeners().forEach(listener -> listener.accept(entries));
			print("tab " + tab.value().path() + ": " + entries.stream().map(this::name).collect(Collectors.joining(", ")));
		}
	}

	private void status() {
		class_1799 hand = player.method_5998(class_1268.MAIN_HAND);
		print("status: health " + player.health
				+ ", effects " + player.effects.values().stream()
						.map(effect -> effect.effect() + " " + (effect.amplifier() + 1) + " (" + effect.duration() + " ticks)")
						.toList()
				+ ", cooldowns " + player.cooldowns.entrySet().stream()
						.map(cooldown -> name(cooldown.getKey()) + " (" + cooldown.getValue() + " ticks)").toList()
				+ ", hand " + (hand.count == 0 ? "empty" : hand.count + " " + name(hand.item)));
	}

	private void flush() {
		for (class_1657.Message message : player.messages) {
			class_2561 text = message.text();
			print((message.actionBar() ? "action bar: " : "chat: ") + translate(text)
					+ (text.color == null ? "" : " [" + text.color + "]"));
		}
		player.messages.clear();
		world.events.forEach(this::print);
		world.events.clear();
	}

	private String translate(class_2561 text) {
		Object[] args = Arrays.stream(text.args).map(arg -> arg instanceof class_2561 inner ? translate(inner) : arg)
				.toArray();
		return String.format(Locale.ROOT, lang.getOrDefault(text.key, text.key), args);
	}

	/** A block is named by the item registered under its id, as the game's tabs show it. */
	private String name(Object itemOrBlock) {
		class_1792 item = itemOrBlock instanceof class_2248 block
				? class_7923.field_41178.entries.get(block.settings.key.value()) : (class_1792) itemOrBlock;
		return lang.getOrDefault(item.settings.translationKey, item.settings.translationKey);
	}

	private class_1799 stack(String[] words) {
		return new class_1799(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
	}

	private int emptySlot() {
		for (int slot = 1; slot < player.inventory.stacks.length; slot++) {
			if (player.inventory.stacks[slot].count == 0) {
				return slot;
			}
		}
		throw new IllegalStateException("inventory full");
	}

	private static class_1792 item(String id) {
		class_1792 item = class_7923.field_41178.entries.get(id(id));
		if (item == null) {
			throw new IllegalArgumentException("unknown item");
		}
		return item;
	}

	private static class_2338 position(String[] words) {
		return new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	private static class_2960 id(String text) {
		int colon = text.indexOf(':');
		return colon < 0 ? class_2960.method_60655("minecraft", text)
				: class_2960.method_60655(text.substring(0, colon), text.substring(colon + 1));
	}

	private void print(String line) {
		System.out.println("[" + ticks + "] " + line);
	}
}
