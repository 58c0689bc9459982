/*
 * Mixes into ResourceKey so that each key answers asphodel$identifier() with its own identifier(),
 * which lets keys and deferred holders compare by identifier through Identifiable.
 */
package cc.teltavex.asphodel.mixin;

import cc.teltavex.asphodel.references.Identifiable;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Makes every ResourceKey {@link Identifiable} by its own identifier.
 */
@Mixin(ResourceKey.class)
public abstract class ResourceKeyMixin implements Identifiable {
    @Shadow
    public abstract Identifier identifier();

    @Override
    public Identifier asphodel$identifier() {
        return identifier();
    }
}
