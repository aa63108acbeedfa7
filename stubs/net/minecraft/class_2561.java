// Stand-in for the game's text.
package net.minecraft;

/**
 * Appending joins strings; real text keeps siblings.
 */
public record class_2561(String getString, class_124 colour) {
	public static class_2561 method_43470(String text) {
		return new class_2561(text, null);
	}

	public class_2561 method_27693(String text) {
		return new class_2561(getString + text, colour);
	}

	public class_2561 method_27692(class_124 colour) {
		return new class_2561(getString, colour);
	}

	public String toString() {
		return getString + " in " + colour;
	}
}
