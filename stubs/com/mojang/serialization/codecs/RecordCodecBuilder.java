// Stand-in for DataFixerUpper's RecordCodecBuilder: groups record fields into a codec held plainly.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function6;
import com.mojang.serialization.Codec;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public static final class Mu<O> {
    }

    /**
     * The builder function is never called, so no field is read; DataFixerUpper calls it with an
     * Instance to build a working record codec.
     */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return Codec.holder("record");
    }

    public static final class Instance<O> {
        public <T1> P1<O, T1> group(App<Mu<O>, T1> t1) {
            return new P1<>();
        }

        public <T1, T2> P2<O, T1, T2> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) {
            return new P2<>();
        }

        public <T1, T2, T3> P3<O, T1, T2, T3> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) {
            return new P3<>();
        }

        public <T1, T2, T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4, App<Mu<O>, T5> t5, App<Mu<O>, T6> t6) {
            return new P6<>();
        }
    }

    public static final class P1<O, T1> {
        /**
         * The constructor function is ignored and an empty builder is returned, unlike
         * DataFixerUpper, which uses it to assemble the decoded record.
         */
        public App<Mu<O>, O> apply(Instance<O> instance, Function<T1, O> function) {
            return new RecordCodecBuilder<>();
        }
    }

    public static final class P2<O, T1, T2> {
        public App<Mu<O>, O> apply(Instance<O> instance, BiFunction<T1, T2, O> function) {
            return new RecordCodecBuilder<>();
        }
    }

    public static final class P3<O, T1, T2, T3> {
        public App<Mu<O>, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> function) {
            return new RecordCodecBuilder<>();
        }
    }

    public static final class P6<O, T1, T2, T3, T4, T5, T6> {
        public App<Mu<O>, O> apply(Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, O> function) {
            return new RecordCodecBuilder<>();
        }
    }
}
