package util.random;

import java.io.Serializable;

import sa.d_2;

public abstract class RandomSource {

    public static final Default Default = new Default(null);
    public static final RandomSource implementation = oa.b_2.a.b();

    public abstract int nextInt();

    public static final class Default extends RandomSource implements Serializable {
        public Default(d_2 random) {}

        @Override
        public int nextInt() {
            return implementation.nextInt();
        }
    }
}
