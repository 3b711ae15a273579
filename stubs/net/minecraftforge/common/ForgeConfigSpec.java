// Stand-in for Forge 47.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.*;

public class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final Map<String, String> comments = new LinkedHashMap<>();
    private CommentedFileConfig file;

    /** Reads the file; a missing file, key or bad value is put back to its default and saved. */
    public void load(Path path) {
        path.toAbsolutePath().getParent().toFile().mkdirs();
        file = CommentedFileConfig.builder(path).preserveInsertionOrder().sync().build();
        file.load();
        if (spec.correct(file) > 0) {
            comments.forEach(file::setComment);
            file.save();
        }
    }

    public static class Builder {
        static {
            // So that a new file lists its sections and keys in the order they were defined.
            Config.setInsertionOrderPreserved(true);
        }

        private final ForgeConfigSpec built = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (comment != null) built.comments.put(String.join(".", path), " " + comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean def) {
            BooleanValue value = add(new BooleanValue(), name);
            built.spec.define(value.path, def, v -> v instanceof Boolean);
            return value;
        }

        /**
         * Adds no range line to the key's comment, as Forge's builder does.
         */
        public IntValue defineInRange(String name, int def, int min, int max) {
            IntValue value = add(new IntValue(), name);
            built.spec.defineInRange(value.path, def, min, max);
            return value;
        }

        public ForgeConfigSpec build() { return built; }

        private <V extends ConfigValue<?>> V add(V value, String name) {
            push(name);
            value.path = String.join(".", path);
            value.owner = built;
            pop();
            return value;
        }
    }

    public static class ConfigValue<T> {
        String path;
        ForgeConfigSpec owner;

        /**
         * Reads the file on every call with no cache; before load it fails on a null file rather
         * than with Forge's IllegalStateException.
         */
        public T get() { return owner.file.get(path); }

        public void set(T value) { owner.file.set(path, value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class IntValue extends ConfigValue<Integer> {}
}
