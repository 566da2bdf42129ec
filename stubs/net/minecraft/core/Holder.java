// Stand-in for Minecraft 1.20.1: a reference to a registry entry, bound once its value is registered.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T m_203334_();

    static <T> Holder<T> m_205709_(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public T m_203334_() {
            return value;
        }
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        T value;

        public Reference(ResourceKey<T> key) {
            this.key = key;
        }

        public ResourceKey<T> m_205785_() {
            return key;
        }

        public boolean m_203633_() {
            return value != null;
        }

        @Override
        public T m_203334_() {
            if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "'");
            return value;
        }

        @Override
        public String toString() {
            // Prints only the key, where Minecraft prints Reference{key=value}.
            return key.toString();
        }
    }
}
