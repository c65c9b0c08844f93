package net.minecraft;

/** Stand-in for the game's item stack: an item and a count; a count of 0 is empty. */
public final class class_1799 {
	public final class_1792 item;
	public int count;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_31574(class_1792 other) {
		return count > 0 && item == other;
	}

	public void method_7934(int amount) {
		count = Math.max(0, count - amount);
	}
}
