// Stand-in for the game's entity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Saving and loading store no data.
 */
public class class_1297 {
	public String name;
	public MinecraftServer server;

	public class_2487 writeNbt(class_2487 nbt) {
		return nbt;
	}

	public void readNbt(class_2487 nbt) {
	}

	public MinecraftServer method_5682() {
		return server;
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}
}
