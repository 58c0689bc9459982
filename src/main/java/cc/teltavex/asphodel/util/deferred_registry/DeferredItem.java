package cc.teltavex.asphodel.util.deferred_registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * A {@link DeferredHolder} that implements {@link ItemLike} and delegates said methods to its item value.
 * <br/>
 * Used for static declarations and retrieval of items.
 */
public class DeferredItem<I extends Item> extends DeferredHolder<Item, I> implements ItemLike {
    /**
     * Items.register passes its tracked holder as the supplier, so get() yields the registered
     * item once that holder is set.
     */
    public DeferredItem(Identifier id, Supplier<I> item) {
        super(ResourceKey.create(Registries.ITEM, id), item);
    }

    @Override
    public Item asItem() {
        return get();
    }
}
