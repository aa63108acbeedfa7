// Stand-in for the game's player.
package net.minecraft;

public class class_1657 extends class_1309 {
	public boolean onKilledOther(class_3218 world, class_1309 other) {
		return true;
	}
}
