// Stand-in for Minecraft's ResourceKey as the game holds it once the mod's ResourceKeyMixin is applied: it implements Identifiable.
package net.minecraft.resources;

import cc.teltavex.asphodel.references.Identifiable;
import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier registry, Identifier identifier) implements Identifiable {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier id) {
        return new ResourceKey<>(registryKey.identifier(), id);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("root"), id);
    }

    @Override
    public Identifier asphodel$identifier() {
        return identifier;
    }
}
