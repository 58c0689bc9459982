/*
 * Collects named suppliers for one game registry and registers them all in a single later pass.
 * register(name, supplier) wraps each supplier in a DeferredHolder keyed by this register's
 * namespace and the name, and keeps it in entries. register() then invokes each supplier in
 * insertion order, writes the result into the registry, pins the holder to the registered object,
 * and runs the added callbacks only afterwards. Items, Blocks and DataComponents each wrap one
 * register and forward registration to it, and the values they hand out resolve through the inner
 * holders.
 */
package cc.teltavex.asphodel.util.deferred_registry;

import cc.teltavex.asphodel.util.RegistryUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modid;
    private final List<Runnable> callbacks = new ArrayList<>();

    public DeferredRegister(Registry<T> registry, String modId) {
        this.registry = registry;
        this.modid = modId;
    }

    /**
     * Resolves the target registry by looking the key's identifier up in the registry of
     * registries, so the key must name a registry already present there.
     */
    public static <A> DeferredRegister<A> create(ResourceKey<Registry<A>> registryKey, String modId) {
        return new DeferredRegister<>(RegistryUtils.getValue(BuiltInRegistries.REGISTRY, registryKey.asphodel$identifier()), modId);
    }

    private static <A> DeferredRegister<A> create(Registry<A> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    public static DataComponents createDataComponents(ResourceKey<Registry<DataComponentType<?>>> registryResourceKey, String modId) {
        return new DataComponents(registryResourceKey, modId);
    }

    public String namespace() {
        return modid;
    }

    public Registry<T> registry() {
        return registry;
    }

    public static Blocks createBlocks(String modId) {
        return new Blocks(modId);
    }

    /**
     * The key lives in this register's registry under namespace:name; for example, namespace
     * "mymod" and name "ruby" give mymod:ruby. The casts are unchecked, so the supplier's actual
     * result type is never checked against A.
     */
    public <A extends T> DeferredHolder<T, A> register(String name, Supplier<T> supplier) {
        DeferredHolder<T, A> holder = new DeferredHolder<>(ResourceKey.create(registry.key(), Identifier.fromNamespaceAndPath(namespace(), name)), (Supplier<A>) supplier);
        entries.add((DeferredHolder<T, T>) holder);
        return holder;
    }

    public List<DeferredHolder<T, T>> entries = new ArrayList<>();

    public List<DeferredHolder<T, T>> getEntries() {
        return entries;
    }

    /**
     * Each supplier is invoked here, once per entry in insertion order. setValue then swaps it for
     * a constant supplier of the registered object, so later get() calls return that same instance
     * instead of building a new one. Callbacks run only after every entry is registered, so they
     * can read any entry.
     */
    public void register() {
        for (DeferredHolder<T, T> entry : entries) {
            T register = Registry.register(registry, entry.getId(), entry.get());
            entry.setValue(register);
        }
        for (Runnable callback : getCallbacks()) {
            callback.run();
        }
    }

    public List<Runnable> getCallbacks() {
        return callbacks;
    }

    public boolean addCallback(Runnable callback) {
        return this.callbacks.add(callback);
    }

    public static class Items {
        private final DeferredRegister<Item> register;

        public Items(String modId) {
            register = DeferredRegister.create(BuiltInRegistries.ITEM, modId);
        }

        public static Items createItems(String modId) {
            return new Items(modId);
        }

        /**
         * The returned DeferredItem uses the inner holder as its supplier. The DeferredItem itself
         * is not added to entries, and it resolves to the registered item once the inner holder is
         * pinned.
         */
        public <I extends Item> DeferredItem<I> register(String name, Supplier<I> supplier) {
            Identifier id = Identifier.fromNamespaceAndPath(register.namespace(), name);
            return new DeferredItem<>(id, register.register(name, (Supplier<Item>) supplier));
        }
        /**
         * setId runs inside the supplier, so the shared properties object gets its item key only
         * when register() invokes it, just before the factory builds the item.
         */
        public <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, I> factory, Item.Properties properties) {
            Identifier id = Identifier.fromNamespaceAndPath(register.namespace(), name);
            return register(name, () -> factory.apply(properties.setId(ResourceKey.create(Registries.ITEM, id))));
        }

        public void register() {
            register.register();
        }

        public List<DeferredHolder<Item, Item>> getEntries() {
            return register.entries;
        }
    }

    public static class Blocks {
        private final DeferredRegister<Block> register;

        public Blocks(String modId) {
            register = DeferredRegister.create(BuiltInRegistries.BLOCK, modId);
        }

        public <I extends Block> DeferredBlock<I> register(String name, Supplier<I> supplier) {
            Identifier id = Identifier.fromNamespaceAndPath(register.namespace(), name);
            return new DeferredBlock<>(id, register.register(name, (Supplier<Block>) supplier));
        }
        /**
         * As with items, the block key is stamped on the properties lazily, right before the
         * factory runs during register().
         */
        public <I extends Block> DeferredBlock<I> register(String name, Function<BlockBehaviour.Properties, I> factory, BlockBehaviour.Properties properties) {
            Identifier id = Identifier.fromNamespaceAndPath(register.namespace(), name);
            return register(name, () -> factory.apply(properties.setId(ResourceKey.create(Registries.BLOCK, id))));
        }

        public void register() {
            register.register();
        }
    }

    public static class DataComponents {
        private final DeferredRegister<DataComponentType<?>> register;

        public DataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String modId) {
            register = DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, modId);
        }

        /**
         * The configurer runs on the builder immediately, but build() is deferred until register()
         * invokes the supplier.
         */
        public <A> DeferredHolder<DataComponentType<?>, DataComponentType<A>> registerComponentType(
                String name, Consumer<DataComponentType.Builder<A>> configurer) {
            var builder = DataComponentType.<A>builder();
            configurer.accept(builder);
            return register.register(name, builder::build);
        }

        public void register() {
            register.register();
        }
    }
}
