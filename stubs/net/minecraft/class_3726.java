package net.minecraft;

/** Stand-in for the game's shape context; nothing here reads it. */
public interface class_3726 {
}
