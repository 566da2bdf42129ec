// Stand-in for Minecraft 1.20.1: a set of registry entries, here the entries a tag holds.
package net.minecraft.core;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    boolean m_203333_(Holder<T> holder);

    class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private final Supplier<List<Holder.Reference<T>>> contents;

        public Named(TagKey<T> key, Supplier<List<Holder.Reference<T>>> contents) {
            this.key = key;
            this.contents = contents;
        }

        @Override
        public boolean m_203333_(Holder<T> holder) {
            return contents.get().contains(holder);
        }

        @Override
        public String toString() {
            // Gives "#" and the tag's id, where Minecraft prints NamedSet with its key and
            // contents.
            return "#" + key.location();
        }
    }
}
