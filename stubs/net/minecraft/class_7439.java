// Stand-in for the game's message packet.
package net.minecraft;

public record class_7439(class_2561 content, boolean overlay) {
}
