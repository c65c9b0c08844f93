package net.minecraft;

/** Stand-in for the game's block hit result; nothing here reads it. */
public interface class_3965 {
}
