// Stand-in for the game's server, here also its player and command manager; main is the game loop.
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Serves also as its own player and command manager; the command source is null and commands are
 * printed, never run.
 */
public class MinecraftServer {
	final Map<String, class_3222> players = new LinkedHashMap<>();
	int ticks;

	public int method_3780() {
		return ticks;
	}

	public MinecraftServer method_3760() {
		return this;
	}

	public Collection<class_3222> method_14571() {
		return players.values();
	}

	public MinecraftServer method_3734() {
		return this;
	}

	public Object method_3739() {
		return null;
	}

	public void method_44252(Object source, String command) {
		System.out.println("/" + command);
	}

	class_3222 spawn(String name) {
		class_3222 player = new class_3222();
		player.name = name;
		player.server = this;
		players.put(name, player);
		return player;
	}

	void respawn(String name, boolean alive) {
		class_3222 oldPlayer = players.get(name);
		class_3222 newPlayer = spawn(name);
		ServerPlayerEvents.AFTER_RESPAWN.forEach(listener -> listener.afterRespawn(oldPlayer, newPlayer, alive));
	}

	/**
	 * Ticks and players come from standard input lines, not real time or connections.
	 */
	public static void main(String[] args) {
		MinecraftServer server = new MinecraftServer();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] event = in.nextLine().split(" ");
			switch (event[0]) {
				case "join" -> {
					class_3222 oldPlayer = server.players.get(event[1]);
					class_3222 player = server.spawn(event[1]);
					player.readNbt(oldPlayer == null ? new class_2487() : oldPlayer.writeNbt(new class_2487()));
					ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(player.field_13987, null, server));
				}
				case "second" -> {
					for (int tick = 0; tick < 20; tick++) {
						server.ticks++;
						ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(server));
					}
				}
				case "die" -> server.respawn(event[1], false);
				case "return" -> server.respawn(event[1], true);
				case "kill" -> {
					server.players.get(event[1]).onKilledOther(new class_3218(), server.players.get(event[2]));
					server.respawn(event[2], false);
				}
			}
		}
	}
}
