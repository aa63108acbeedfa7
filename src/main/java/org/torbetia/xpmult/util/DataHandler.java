/*
 * Static accessors that read and write the xpmult_mult double in a player's persistent compound,
 * creating the compound on first use. XpMult treats a reading of 0 as unset.
 */
package org.torbetia.xpmult.util;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

public class DataHandler {
    public static void setMult(class_3222 player, double val) {
        class_2487 nbt = ((IEntityDataSaver) player).xpmult$getPersistentData();
        nbt.method_10549("xpmult_mult", val);
    }

    public static double getMult(class_3222 player) {
        class_2487 nbt = ((IEntityDataSaver) player).xpmult$getPersistentData();
        return nbt.method_10574("xpmult_mult");
    }
}
