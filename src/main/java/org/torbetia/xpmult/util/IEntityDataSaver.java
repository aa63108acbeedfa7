package org.torbetia.xpmult.util;

import net.minecraft.class_2487;

/**
 * The mixin on class_1297 implements this, so any such entity can be cast to it.
 */
public interface IEntityDataSaver {
    class_2487 xpmult$getPersistentData();
}
