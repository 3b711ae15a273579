// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;

/** Loads the recipes under a classes root, keeping those whose conditions pass. */
public class RecipeManager {
    public final Map<ResourceLocation, JsonObject> recipes = new LinkedHashMap<>();
    public int rejected;

    public RecipeManager(Path root) {
        // This glob skips recipes in subfolders, which Minecraft loads; matches are kept as raw
        // JSON, not parsed recipes.
        PathMatcher recipe = root.getFileSystem().getPathMatcher("glob:data/*/recipes/*.json");
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.map(root::relativize).filter(recipe::matches).sorted().toList()) {
                JsonObject json = JsonParser.parseString(Files.readString(root.resolve(file))).getAsJsonObject();
                String name = file.getFileName().toString();
                if (CraftingHelper.processConditions(json, "conditions", ICondition.IContext.EMPTY))
                    recipes.put(new ResourceLocation(file.getName(1).toString(), name.substring(0, name.length() - 5)), json);
                else rejected++;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
