package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the game's player: position, inventory (slot 0 is the main hand), cooldowns by
 * item in ticks, creative mode, and every message it is sent.
 */
public abstract class class_1657 {
	public final List<Message> messages = new ArrayList<>();
	public final Inventory inventory = new Inventory();
	public final Cooldowns cooldowns = new Cooldowns();
	public boolean creative;
	public double x;
	public double y;
	public double z;

	public void method_7353(class_2561 text, boolean actionBar) {
		messages.add(new Message(text, actionBar));
	}

	public class_1799 method_5998(class_1268 hand) {
		return inventory.method_5438(0);
	}

	public Cooldowns method_7357() {
		return cooldowns;
	}

	public boolean method_68878() {
		return creative;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public record Message(class_2561 text, boolean actionBar) {
	}

	public static final class Inventory {
		public final class_1799[] stacks = new class_1799[36];

		Inventory() {
			for (int slot = 0; slot < stacks.length; slot++) {
				stacks[slot] = new class_1799(null, 0);
			}
		}

		public int method_5439() {
			return stacks.length;
		}

		public class_1799 method_5438(int slot) {
			return stacks[slot];
		}
	}

	public static final class Cooldowns extends HashMap<class_1792, Integer> {
		/** An empty stack names no item, so it starts no cooldown. */
		public void method_62835(class_1799 stack, int ticks) {
			if (stack.count > 0) {
				put(stack.item, ticks);
			}
		}
	}
}
