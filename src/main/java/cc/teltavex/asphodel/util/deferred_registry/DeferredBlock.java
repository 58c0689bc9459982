package cc.teltavex.asphodel.util.deferred_registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/**
 * A {@link DeferredHolder} that implements {@link ItemLike} and delegates said methods to its block value.
 * <br>
 * Used for static declarations and retrieval of blocks.
 */
public class DeferredBlock<I extends Block> extends DeferredHolder<Block, I> implements ItemLike {
    /**
     * The supplier is read on every get(). Blocks.register passes its tracked holder, so this
     * follows that holder's registered block.
     */
    public DeferredBlock(Identifier id, Supplier<I> block) {
        super(ResourceKey.create(Registries.BLOCK, id), block);
    }

    @Override
    public Item asItem() {
        return value().asItem();
    }
}
