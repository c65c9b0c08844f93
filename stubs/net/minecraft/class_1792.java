package net.minecraft;

/** Stand-in for the game's item: it keeps its settings and does nothing when used. */
public class class_1792 {
	public final class_1793 settings;

	public class_1792(class_1793 settings) {
		this.settings = settings;
	}

	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1269.PASS;
	}

	/** Stand-in for item settings: stack size, rarity, key and the translation key. */
	public static class class_1793 {
		public int maxCount = 64;
		public class_1814 rarity;
		public class_5321<class_1792> key;
		public String translationKey;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_7894(class_1814 rarity) {
			this.rarity = rarity;
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}

		public class_1793 method_63685() {
			return translated("block.");
		}

		public class_1793 method_63687() {
			return translated("item.");
		}

		private class_1793 translated(String prefix) {
			this.translationKey = prefix + key.value().namespace() + "." + key.value().path();
			return this;
		}
	}
}
