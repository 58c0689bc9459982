/*
 * JUnit tests of the deferred registers: each test creates registers under its own mod id,
 * declares entries or callbacks, calls register() and then compares holders with BuiltInRegistries
 * lookups by identity. Tests of order or timing record side effects in a list (supplier calls,
 * callbacks, builder configuration, setId calls) and assert on it before and after register().
 */
package cc.teltavex.asphodel;

import static org.junit.jupiter.api.Assertions.*;

import cc.teltavex.asphodel.references.Identifiable;
import cc.teltavex.asphodel.util.block.ToolModifiableBlock;
import cc.teltavex.asphodel.util.deferred_registry.DeferredBlock;
import cc.teltavex.asphodel.util.deferred_registry.DeferredHolder;
import cc.teltavex.asphodel.util.deferred_registry.DeferredItem;
import cc.teltavex.asphodel.util.deferred_registry.DeferredRegister;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.junit.jupiter.api.Test;

// The stand-in's registries are static: each test uses its own mod id.
class AsphodelTest {
    static Identifier id(String namespace, String path) {
        return Identifier.fromNamespaceAndPath(namespace, path);
    }

    /**
     * Suppliers run in registration order, then the callback; the callback records "callback" only
     * if b is already in the item registry, so "early" would mean callbacks ran before entries
     * were registered.
     */
    @Test
    void anyRegistryBuildsInOrderRegistersThenRunsCallbacks() {
        DeferredRegister<Item> items = DeferredRegister.create(Registries.ITEM, "job1");
        List<String> order = new ArrayList<>();
        DeferredHolder<Item, Item> a = items.register("a", () -> { order.add("a"); return new Item(new Item.Properties()); });
        DeferredHolder<Item, Item> b = items.register("b", () -> { order.add("b"); return new Item(new Item.Properties()); });
        items.addCallback(() -> order.add(BuiltInRegistries.ITEM.getValue(b.getId()) == b.get() ? "callback" : "early"));
        items.register();
        assertEquals(List.of("a", "b", "callback"), order);
        assertEquals("job1:a", a.getId().toString());
        assertSame(BuiltInRegistries.ITEM.getValue(a.getId()), a.get());
        // getEntries holds the same holder objects, in registration order.
        assertEquals(List.of(a, b), items.getEntries());
    }

    /**
     * Covers both ways to register an item, a supplier and a factory with properties; asItem gives
     * the registered instance in each case.
     */
    @Test
    void itemsAreItemLikeOfTheRegisteredItem() {
        DeferredRegister.Items items = DeferredRegister.Items.createItems("job2");
        DeferredItem<Item> a = items.register("a", () -> new Item(new Item.Properties()));
        DeferredItem<Item> b = items.register("b", Item::new, new Item.Properties());
        items.register();
        assertSame(BuiltInRegistries.ITEM.getValue(id("job2", "a")), a.asItem());
        assertSame(BuiltInRegistries.ITEM.getValue(b.getId()), b.asItem());
        assertEquals(2, items.getEntries().size());
    }

    /**
     * Blocks register before items so the BlockItem is built with the registered block a, and
     * a.asItem() must then be that item; b, placed by no item, is checked only in the block
     * registry.
     */
    @Test
    void blocksAreItemLikeOfTheItemThatPlacesThem() {
        DeferredRegister.Blocks blocks = DeferredRegister.createBlocks("job3");
        DeferredBlock<Block> a = blocks.register("a", Block::new, BlockBehaviour.Properties.of());
        DeferredBlock<Block> b = blocks.register("b", () -> new Block(BlockBehaviour.Properties.of()));
        DeferredRegister.Items items = DeferredRegister.Items.createItems("job3");
        DeferredItem<BlockItem> item = items.register("a", () -> new BlockItem(a.get(), new Item.Properties()));
        blocks.register();
        items.register();
        assertSame(BuiltInRegistries.BLOCK.getValue(a.getId()), a.get());
        assertSame(BuiltInRegistries.BLOCK.getValue(b.getId()), b.get());
        assertSame(item.get(), a.asItem());
    }

    /**
     * configured::add receives the builder as soon as registerComponentType runs, so the size is 1
     * before register(); the registry gives null for the type until register() builds it.
     */
    @Test
    void componentTypesAreConfiguredAtOnceAndBuiltAtRegister() {
        DeferredRegister.DataComponents components = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "job4");
        List<Object> configured = new ArrayList<>();
        DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> type = components.registerComponentType("charge", configured::add);
        assertEquals(1, configured.size());
        assertNull(BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(type.getId()));
        components.register();
        assertSame(BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(type.getId()), type.get());
    }

    @Test
    void holdersAndKeysAreIdentifiedByIdentifier() {
        // register() is never called; the checks below use only identifiers.
        DeferredHolder<Item, Item> holder = DeferredRegister.create(Registries.ITEM, "job5").register("a", () -> null);
        assertTrue(holder.asphodel$equals(ResourceKey.create(Registries.ITEM, id("job5", "a"))));
        // The check also holds from the key side, through ResourceKey's Identifiable identifier.
        assertTrue(holder.getKey().asphodel$equals(holder));
        assertFalse(holder.asphodel$equals(ResourceKey.create(Registries.ITEM, id("job5", "b"))));
        // An Identifiable that overrides nothing is expected to end in an AssertionError rather
        // than compare unequal.
        assertThrows(AssertionError.class, () -> holder.asphodel$equals(new Identifiable() {}));
    }

    /**
     * An anonymous ToolModifiableBlock with no override gets the interface default: null, meaning
     * the block stays as it is.
     */
    @Test
    void toolModificationDefaultsToNoChange() {
        TagKey<Item> axes = TagKey.create(Registries.ITEM, id("job6", "axes"));
        assertNull(new ToolModifiableBlock() {}.getToolModifiedState(new Block(BlockBehaviour.Properties.of()).defaultBlockState(), new UseOnContext(), axes, false));
    }

    /**
     * Before register(), each get() builds a fresh item, so two calls give different objects;
     * after it, get() keeps returning the one instance the registry holds.
     */
    @Test
    void holdersBuildAnewUntilRegisteredThenHoldTheRegisteredObject() {
        DeferredRegister<Item> items = DeferredRegister.create(Registries.ITEM, "pinned");
        DeferredHolder<Item, Item> holder = items.register("a", () -> new Item(new Item.Properties()));
        assertNotSame(holder.get(), holder.get());
        items.register();
        assertSame(BuiltInRegistries.ITEM.getValue(holder.getId()), holder.get());
        assertSame(holder.get(), holder.get());
    }

    /**
     * register() runs callbacks even when no entry was declared.
     */
    @Test
    void callbacksRunWithoutEntries() {
        DeferredRegister<Block> blocks = DeferredRegister.create(Registries.BLOCK, "empty");
        List<String> ran = new ArrayList<>();
        blocks.addCallback(() -> ran.add("callback"));
        blocks.register();
        assertEquals(List.of("callback"), ran);
    }

    @Test
    void itemIdIsSetOnlyWhenTheItemIsBuilt() {
        List<ResourceKey<Item>> ids = new ArrayList<>();
        // Records each setId call, so the test can see when the id is assigned.
        Item.Properties properties = new Item.Properties() {
            @Override
            public Item.Properties setId(ResourceKey<Item> id) {
                ids.add(id);
                return super.setId(id);
            }
        };
        DeferredRegister.Items items = DeferredRegister.Items.createItems("itemid");
        items.register("a", Item::new, properties);
        // Declaring the item with properties must not set its id yet.
        assertEquals(List.of(), ids);
        items.register();
        // Exactly one setId, at register(), with registry minecraft:item and id itemid:a.
        assertEquals(List.of(ResourceKey.create(Registries.ITEM, id("itemid", "a"))), ids);
    }
}
