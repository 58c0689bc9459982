package cc.teltavex.asphodel.util.block;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Only blocks that override this take part in tool modification; the default returns null for
 * every tag and context.
 */
public interface ToolModifiableBlock {
    /// Returns the block state that would result from applying the tag 'tag' to this block.
    /// Returns null if no change would occur.
    @Nullable
    default BlockState getToolModifiedState(BlockState state, UseOnContext context, TagKey<Item> tag, boolean simulate) {
        return null;
    }
}
