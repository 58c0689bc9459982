package cc.teltavex.asphodel.util.deferred_registry;

import cc.teltavex.asphodel.references.Identifiable;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * A {@link Supplier} of values that will be registered.
 * <br/>
 * {@link DeferredRegister} will call {@link #setValue(Object)} on all entries once registered.
 * <br/>
 * All entries of a {@link DeferredRegister} can also be retrieved using {@link DeferredRegister#getEntries()} after registration.
 */
public class DeferredHolder<I, S extends I> extends Holder.Reference<I> implements Supplier<S>, Identifiable {
    private final Identifier id;
    private Supplier<S> value;
    private final ResourceKey<I> key;

    public DeferredHolder(ResourceKey<I> key, Supplier<S> value) {
        // Built as a stand-alone reference with no owner or bound value, so value() is overridden
        // to read the supplier.
        super(Holder.Reference.Type.STAND_ALONE, null, key, null);
        this.id = key.asphodel$identifier();
        this.key = key;
        this.value = value;
    }

    public I value() {
        return get();
    }

    public Identifier getId() {
        return id;
    }

    @Override
    public S get() {
        return value.get();
    }

    public ResourceKey<I> getKey() {
        return key;
    }

    public void setValue(S register) {
        // Pins the registered instance so later get() calls return that object instead of invoking
        // the original supplier again.
        this.value = () -> register;
    }

    @Override
    public Identifier asphodel$identifier() {
        return this.id;
    }
}
