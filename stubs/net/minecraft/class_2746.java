package net.minecraft;

/** Stand-in for the game's boolean block property. */
public record class_2746(String name) {
}
