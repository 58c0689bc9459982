/*
 * Lets a type expose an identifier and resource key; both default to throwing AssertionError, so
 * asphodel$equals works only when implementors supply identifiers.
 */
package cc.teltavex.asphodel.references;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface Identifiable {
    default Identifier asphodel$identifier() {
        throw new AssertionError("not implemented!");
    }

    default ResourceKey<?> asphodel$key() {
        throw new AssertionError("not implemented!");
    }

    default boolean asphodel$equals(Identifiable other) {
        return asphodel$identifier().equals(other.asphodel$identifier());
    }
}
