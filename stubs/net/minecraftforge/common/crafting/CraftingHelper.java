// Stand-in for Forge 47.
package net.minecraftforge.common.crafting;

import com.google.gson.*;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.crafting.conditions.*;

public final class CraftingHelper {
    private static final Map<ResourceLocation, IConditionSerializer<?>> CONDITIONS = new HashMap<>();

    public static void register(IConditionSerializer<?> serializer) {
        CONDITIONS.put(serializer.getID(), serializer);
    }

    public static boolean processConditions(JsonObject json, String member, ICondition.IContext context) {
        if (!json.has(member)) return true;
        for (JsonElement element : json.getAsJsonArray(member)) {
            JsonObject condition = element.getAsJsonObject();
            ResourceLocation type = new ResourceLocation(GsonHelper.m_13906_(condition, "type"));
            // An unknown type fails with a NullPointerException here, where Forge reports a JSON
            // syntax error.
            if (!CONDITIONS.get(type).read(condition).test(context)) return false;
        }
        return true;
    }
}
