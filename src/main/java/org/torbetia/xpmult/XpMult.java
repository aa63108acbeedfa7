/*
 * Keeps a per-player XP multiplier in each player's persistent compound through DataHandler, using
 * only server-side events. Once every 20 ticks, each online player is sent an overlay that shows
 * the value to one decimal place. On respawn, keys with the xpmult prefix are carried from the old
 * player object to the new one. A death then lowers the multiplier, or bans the player once it is
 * near 0.1, while kills raise it through the player mixin.
 */
package org.torbetia.xpmult;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7439;
import net.minecraft.server.MinecraftServer;

import org.torbetia.xpmult.util.DataHandler;
import org.torbetia.xpmult.util.IEntityDataSaver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XpMult implements ModInitializer {
	// This logger is used to write text to the console and the log file.
	Logger LOGGER = LoggerFactory.getLogger("XpMult");

	@Override
	public void onInitialize() {
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// Check if player has mult data, if not set it
			if (DataHandler.getMult(handler.method_32311()) == 0) {
				DataHandler.setMult(handler.method_32311(), 1.0);
			}

		});

		ServerTickEvents.END_SERVER_TICK.register((server) -> {
			if(server.method_3780() % 20 == 0) {
				for (class_3222 player : server.method_3760().method_14571()) {
					// Values above 0.4 use the first formatting and 0.4 or below use the second,
					// so a value of 0.5 shows as "0.5" in the first.
					double mult = DataHandler.getMult(player);
					// Shown in the action bar (overlay) once per second
					player.field_13987.method_14364(new class_7439(class_2561.method_43470("Xp Mult: ").method_27693(String.format("%.1f", mult)).method_27692(mult > 0.4 ? class_124.field_1060 : class_124.field_1061), true));
				}
			}
		});

		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
			class_2487 oldNbt = ((IEntityDataSaver) oldPlayer).xpmult$getPersistentData();
			class_2487 newNbt = ((IEntityDataSaver) newPlayer).xpmult$getPersistentData();
			// Copying happens before the alive check, so the multiplier carries over on every
			// respawn and not only after a death.
			for (String key : oldNbt.method_10541()) {
				if (key.startsWith("xpmult")) {
					newNbt.method_10566(key, oldNbt.method_10580(key));
				}
			}

			if (alive) return;

			double mult = DataHandler.getMult(newPlayer);
			// Rounding absorbs float drift: 0.2 minus 0.1 may not be exactly 0.1, but the product
			// rounds to 1, so a player near 0.1 who dies is banned instead of sliding toward 0.
			if (Math.round(mult * 10) <= 1) {
				MinecraftServer server = newPlayer.method_5682();
				assert server != null;
				// The command runs with the server's own command source, ${uuid} is filled with
				// the string from method_5477, and the return skips the decrement.
				server.method_3734().method_44252(server.method_3739(),
						"ban ${uuid} \"XpMult to low.\"".replace("${uuid}", newPlayer.method_5477().getString()));
				return;
			}

			// The step is 0.5 from 1.0 upward and 0.1 below that, for example 1.0 → 0.5 → 0.4 → …
			// → 0.1.
			DataHandler.setMult(newPlayer, mult - (mult >= 1 ? 0.5 : 0.1));
		});


		LOGGER.info("XpMult initialized");
	}
}
