package net.minecraft;

import java.util.function.ToIntFunction;

/** Stand-in for the game's abstract block: it keeps its settings. */
public abstract class class_4970 {
	public final class_2251 settings;

	protected class_4970(class_2251 settings) {
		this.settings = settings;
	}

	/** Stand-in for block settings: strength, luminance, opacity and key. */
	public static final class class_2251 {
		public float hardness;
		public float resistance;
		public ToIntFunction<class_2680> luminance = state -> 0;
		public boolean opaque = true;
		public class_5321<class_2248> key;

		/**
		 * Copies only these four fields; the game's copy also carries sound, map colour, collision
		 * and more.
		 */
		public static class_2251 method_9630(class_4970 block) {
			class_2251 copy = new class_2251();
			copy.hardness = block.settings.hardness;
			copy.resistance = block.settings.resistance;
			copy.luminance = block.settings.luminance;
			copy.opaque = block.settings.opaque;
			return copy;
		}

		public class_2251 method_9629(float hardness, float resistance) {
			this.hardness = hardness;
			this.resistance = resistance;
			return this;
		}

		public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
			this.luminance = luminance;
			return this;
		}

		public class_2251 method_22488() {
			this.opaque = false;
			return this;
		}

		public class_2251 method_63500(class_5321<class_2248> key) {
			this.key = key;
			return this;
		}
	}
}
