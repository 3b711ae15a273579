/*
 * Recipe condition that reads the crafting config each time it is tested, passing when the set's
 * crafting flag is on and, if base is zero or more, when the base-armor setting equals it; the
 * serializer maps it to and from recipe JSON.
 */
package com.evrivo;

import com.google.gson.JsonObject;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

/**
 * Crafting-recipe condition: pass when the set is enabled in the
 * config (optionally only for one base-armor setting - {@code base}).
 */
public record EnabledCondition(Mat set, int base) implements ICondition {

    public static final ResourceLocation ID =
            new ResourceLocation(EvriVo.ID, "enabled");

    @Override
    public ResourceLocation getID() {
        return ID;
    }

    @Override
    public boolean test(IContext context) {
        // A negative base accepts any base-armor setting; e.g. EARTH with base 1 passes only while
        // earth crafting is on and typeArmor is 1.
        return Config.CRAFTING.get(set).get()
                && (base < 0 || Config.BASE_ARMOR.get() == base);
    }

    public static final IConditionSerializer<EnabledCondition> SERIALIZER =
            new IConditionSerializer<>() {
                @Override
                public void write(JsonObject json, EnabledCondition value) {
                    json.addProperty("set", value.set.id());
                    // A negative base is left out, and read() restores it as -1 when the property
                    // is absent.
                    if (value.base >= 0) json.addProperty("base", value.base);
                }

                @Override
                public EnabledCondition read(JsonObject json) {
                    // The lower-case set id is upper-cased back to the enum name; an unknown name
                    // makes valueOf throw.
                    return new EnabledCondition(
                            Mat.valueOf(GsonHelper.m_13906_(json, "set")
                                    .toUpperCase(Locale.ROOT)),
                            GsonHelper.m_13824_(json, "base", -1));
                }

                @Override
                public ResourceLocation getID() {
                    return ID;
                }
            };
}
