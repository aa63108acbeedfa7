// Stand-in for a player's connection to the game's server.
package net.minecraft;

public record class_3244(class_3222 method_32311) {
	public void method_14364(class_7439 packet) {
		System.out.println(method_32311.name + " sees " + packet.content());
	}
}
