// Stand-in for the game's text colours.
package net.minecraft;

public enum class_124 {
	field_1060, field_1061;

	/**
	 * Gives the colour's name here. The game's toString gives its formatting code.
	 */
	public String toString() {
		return this == field_1060 ? "green" : "red";
	}
}
