package net.minecraft;

/** Stand-in for the game's status effect instance; the duration is in ticks. */
public record class_1293(String effect, int duration, int amplifier, boolean ambient, boolean particles,
		boolean icon) {
}
