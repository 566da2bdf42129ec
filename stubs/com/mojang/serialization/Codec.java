// Stand-in for DataFixerUpper's Codec: a plain holder of what it would read and write; it serializes nothing.
package com.mojang.serialization;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = holder("int");
    Codec<Float> FLOAT = holder("float");

    static <A> Codec<A> holder(String name) {
        return () -> name;
    }

    String name();

    static <A> Codec<List<A>> list(Codec<A> element) {
        return holder("list of " + element.name());
    }

    /**
     * Both mapping functions are ignored and nothing is converted, unlike DataFixerUpper, whose
     * xmap maps each decoded and encoded value.
     */
    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return holder(name());
    }

    default Codec<List<A>> listOf() {
        return list(this);
    }

    default MapCodec<A> fieldOf(String field) {
        return () -> field;
    }

    default MapCodec<Optional<A>> optionalFieldOf(String field) {
        return () -> field;
    }
}
