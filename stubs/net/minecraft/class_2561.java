package net.minecraft;

/** Stand-in for the game's text: a translation key, its arguments and a colour. */
public final class class_2561 {
	public final String key;
	public final Object[] args;
	public class_124 color;

	private class_2561(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, new Object[0]);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	public class_2561 method_27692(class_124 color) {
		this.color = color;
		return this;
	}
}
