package net.minecraft;

/** Stand-in for the game's block item; placing its block is the host's `block` command. */
public class class_1747 extends class_1792 {
	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
	}
}
