// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

import com.google.gson.*;

public final class GsonHelper {
    public static String m_13906_(JsonObject json, String member) {
        if (!json.has(member)) throw new JsonSyntaxException("Missing " + member + ", expected to find a string");
        return json.get(member).getAsString();
    }

    public static int m_13824_(JsonObject json, String member, int fallback) {
        // Numeric strings pass here; the game requires a JSON number.
        return json.has(member) ? json.get(member).getAsInt() : fallback;
    }
}
