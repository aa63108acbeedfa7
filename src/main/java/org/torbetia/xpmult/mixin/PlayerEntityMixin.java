/*
 * Hooks the start of onKilledOther in class_1657 and raises the killer's multiplier, with a cap of
 * 5.
 */
package org.torbetia.xpmult.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.torbetia.xpmult.util.DataHandler;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
	@Inject(method = "onKilledOther(Lnet/minecraft/class_3218;Lnet/minecraft/class_1309;)Z", at = @At("HEAD"))
	private void onKilledOther(class_3218 world, class_1309 other, CallbackInfoReturnable<Boolean> cir) {
		// The multiplier changes only when a server player kills another server player.
		if (other instanceof class_3222 && (Object)this instanceof class_3222 player) {
			double mult = DataHandler.getMult(player);
			// The gain is 0.5 from 0.5 upward and 0.1 below that, for example 0.4 → 0.5 → 1.0, and
			// 4.8 + 0.5 is clamped to 5.
			DataHandler.setMult(player, Math.min(mult + (mult >= 0.5 ? 0.5 : 0.1), 5));
		}
	}
}
