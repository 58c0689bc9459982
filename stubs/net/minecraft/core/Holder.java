// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    class Reference<T> implements Holder<T> {
        private final T value;

        /**
         * Only value is kept; the game's Reference also keeps the key.
         */
        protected Reference(Type type, Object owner, ResourceKey<T> key, T value) {
            this.value = value;
        }

        @Override
        public T value() {
            return value;
        }

        public enum Type {
            STAND_ALONE
        }
    }
}
