package net.minecraft;

/** Stand-in for the game's shape: one box, in sixteenths of a block. */
public record class_265(double x1, double y1, double z1, double x2, double y2, double z2) {
	@Override
	public String toString() {
		return x1 + ".." + x2 + " x " + y1 + ".." + y2 + " x " + z1 + ".." + z2;
	}
}
