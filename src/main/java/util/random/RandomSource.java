/*
 * Abstract int generator whose Default singleton delegates every nextInt to a platform random
 * chosen once, when the class loads.
 */
package util.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomSource {

    public static final Default Default = new Default(null);
    public static final kotlin.random.Random implementation = kotlin.internal.PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();

    public abstract int nextInt();

    public static final class Default extends RandomSource implements Serializable {
        /**
         * The marker argument is ignored; it only selects this constructor.
         */
        public Default(DefaultConstructorMarker random) {}

        @Override
        public int nextInt() {
            return implementation.nextInt();
        }
    }
}
