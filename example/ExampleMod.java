// An example mod that uses this library; main does the game's part of loading it.
// After the build: java -cp target/classes example/ExampleMod.java NAME...
import java.util.ArrayList;
import java.util.List;

import cc.teltavex.asphodel.util.block.ToolModifiableBlock;
import cc.teltavex.asphodel.util.deferred_registry.DeferredBlock;
import cc.teltavex.asphodel.util.deferred_registry.DeferredHolder;
import cc.teltavex.asphodel.util.deferred_registry.DeferredItem;
import cc.teltavex.asphodel.util.deferred_registry.DeferredRegister;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Every register and holder is a static field, so all entries are declared before main registers
 * them; main then checks each holder against BuiltInRegistries by identity and prints true or
 * false.
 */
public class ExampleMod {
    static final String MOD_ID = "example";
    /**
     * Equality is by registry and location, so any TagKey for example:axes matches.
     */
    static final TagKey<Item> AXES = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, "axes"));

    static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MOD_ID);
    /**
     * Only the factory and properties are held here; the tests show the block is built and
     * registered when BLOCKS.register() runs.
     */
    static final DeferredBlock<Block> PLANKS = BLOCKS.register("planks", Block::new, BlockBehaviour.Properties.of());
    static final DeferredBlock<LogBlock> LOG = BLOCKS.register("log", LogBlock::new, BlockBehaviour.Properties.of());

    static final DeferredRegister.Items ITEMS = DeferredRegister.Items.createItems(MOD_ID);
    /**
     * The supplier reads LOG.get(), so it must run after BLOCKS.register(), as main orders it;
     * built then, the BlockItem maps the registered log to itself in Item.BY_BLOCK.
     */
    static final DeferredItem<BlockItem> LOG_ITEM = ITEMS.register("log", () -> new BlockItem(LOG.get(), new Item.Properties()));

    static final DeferredRegister.DataComponents COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, MOD_ID);
    /**
     * The builder consumer configures nothing; the tests show it runs at once, while the type is
     * built only at COMPONENTS.register().
     */
    static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> CHARGE = COMPONENTS.registerComponentType("charge", builder -> {});

    static final DeferredRegister<Item> EXTRAS = DeferredRegister.create(Registries.ITEM, MOD_ID);
    static final DeferredHolder<Item, Item> CHARM = EXTRAS.register("charm", () -> new Item(new Item.Properties()));

    /** A log that an axe strips into planks. */
    static class LogBlock extends Block implements ToolModifiableBlock {
        LogBlock(BlockBehaviour.Properties properties) {
            super(properties);
        }

        @Override
        public BlockState getToolModifiedState(BlockState state, UseOnContext context, TagKey<Item> tag, boolean simulate) {
            // Any tag but AXES gives null, meaning no change; context and simulate are not read.
            return tag.equals(AXES) ? PLANKS.get().defaultBlockState() : null;
        }
    }

    public static void main(String[] args) {
        List<DeferredItem<?>> items = new ArrayList<>(List.of(LOG_ITEM));
        for (String name : args) {
            // Each NAME becomes example:NAME; a NAME of log repeats LOG_ITEM's id, which the item
            // registry rejects with an IllegalStateException when ITEMS registers.
            items.add(ITEMS.register(name, Item::new, new Item.Properties()));
        }
        // Added before EXTRAS.register(), which registers CHARM and then runs callbacks, so the
        // lookup finds CHARM and prints true.
        EXTRAS.addCallback(() -> System.out.println("callback: " + CHARM.getId() + " in registry: " + (BuiltInRegistries.ITEM.getValue(CHARM.getId()) == CHARM.get())));

        // The game's part: it registers each of the mod's registers while it loads.
        BLOCKS.register();
        // After BLOCKS, because LOG_ITEM's supplier needs the registered log.
        ITEMS.register();
        // Must come before the check on CHARGE below, or that lookup gives null.
        COMPONENTS.register();

        for (DeferredItem<?> item : items) {
            System.out.println("item " + item.getId() + " in registry: " + (BuiltInRegistries.ITEM.getValue(item.getId()) == item.asItem()));
        }
        // True only when BLOCKS registered before ITEMS, so that the BlockItem was built with the
        // registered log.
        System.out.println("block " + LOG.getId() + " places with item " + LOG_ITEM.getId() + ": " + (LOG.asItem() == LOG_ITEM.get()));
        BlockState stripped = LOG.get().getToolModifiedState(LOG.get().defaultBlockState(), new UseOnContext(), AXES, false);
        System.out.println("axe turns " + LOG.getId() + " into " + PLANKS.getId() + ": " + (stripped == BuiltInRegistries.BLOCK.getValue(PLANKS.getId()).defaultBlockState()));
        System.out.println("component type " + CHARGE.getId() + " in registry: " + (BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(CHARGE.getId()) == CHARGE.get()));
        // Compares by identifier only: example:log against LOG's own key gives true, against
        // example:planks false.
        System.out.println(LOG.getId() + " equals its key: " + LOG.asphodel$equals(LOG.getKey()) + ", equals " + PLANKS.getId() + "'s key: " + LOG.asphodel$equals(PLANKS.getKey()));
        EXTRAS.register();
    }
}
