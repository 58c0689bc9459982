package cc.teltavex.asphodel.util;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public class RegistryUtils {
    /**
     * Answers the value registered under id, typed as the caller needs it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(Registry<?> registry, Identifier id) {
        return (T) registry.getValue(id);
    }
}
