// Stand-in for Minecraft 1.20.1: a list of values drawn by weight.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;

public class SimpleWeightedRandomList<E> {
    private final List<E> values;
    private final List<Integer> weights;

    private SimpleWeightedRandomList(List<E> values, List<Integer> weights) {
        this.values = values;
        this.weights = weights;
    }

    public static <E> Builder<E> m_146263_() {
        return new Builder<>();
    }

    /**
     * Gives the value itself and throws on an empty list (nextInt of 0), where Minecraft returns
     * an Optional, empty then.
     */
    public E m_216820_(RandomSource random) {
        int roll = random.m_188503_(weights.stream().mapToInt(Integer::intValue).sum());
        for (int i = 0; ; i++) {
            roll -= weights.get(i);
            if (roll < 0) return values.get(i);
        }
    }

    public static class Builder<E> {
        private final List<E> values = new ArrayList<>();
        private final List<Integer> weights = new ArrayList<>();

        public Builder<E> m_146271_(E value, int weight) {
            values.add(value);
            weights.add(weight);
            return this;
        }

        public SimpleWeightedRandomList<E> m_146270_() {
            return new SimpleWeightedRandomList<>(values, weights);
        }
    }
}
