// Stand-in for the game's server player.
package net.minecraft;

public class class_3222 extends class_1657 {
	public class_3244 field_13987 = new class_3244(this);
}
