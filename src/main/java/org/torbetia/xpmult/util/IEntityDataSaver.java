package org.torbetia.xpmult.util;

import net.minecraft.class_2487;

/**
 * The mixin on the entity class implements this, so any entity can be cast to it.
 */
public interface IEntityDataSaver {
    class_2487 xpmult$getPersistentData();
}
