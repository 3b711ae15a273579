// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    T value;

    /**
     * Returns null before registration; Forge's throws.
     */
    @Override
    public T get() { return value; }
}
