/*
 * Adds a compound field to class_1297 that is created only when first requested. Hooks at the
 * start of its NBT write and read carry that compound through saving and loading. DataHandler and
 * the respawn handler reach the compound by casting to IEntityDataSaver.
 */
package org.torbetia.xpmult.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_2487;

import org.torbetia.xpmult.util.IEntityDataSaver;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * This gives every entity its own compound, which is saved with the entity under
 * "xpmult_data".
 */
@Mixin(class_1297.class)
public class EntityDataSaverMixin implements IEntityDataSaver{
    /**
     * This stays null until it is first requested or loaded, so an entity the mod never touches
     * writes nothing extra.
     */
    @Unique
    private class_2487 persistentData;

    @Override
    public class_2487 xpmult$getPersistentData() {
        if(this.persistentData == null) {
            this.persistentData = new class_2487();
        }
        return persistentData;
    }

    /**
     * The write hook skips a null compound, so saves of untouched entities contain no xpmult_data
     * entry.
     */
    @Inject(method = "writeNbt", at = @At("HEAD"))
    protected void injectWriteMethod(class_2487 nbt, CallbackInfoReturnable<class_2487> info) {
        if(persistentData != null) {
            nbt.method_10566("xpmult_data", persistentData);
        }
    }

    /**
     * When the loaded data has no compound under xpmult_data, the current field, which may be
     * null, is kept unchanged.
     */
    @Inject(method = "readNbt", at = @At("HEAD"))
    protected void injectReadMethod(class_2487 nbt, CallbackInfo info) {
        // 10 is the NBT compound tag type
        if (nbt.method_10573("xpmult_data", 10)) {
            persistentData = nbt.method_10562("xpmult_data");
        }
    }
}
