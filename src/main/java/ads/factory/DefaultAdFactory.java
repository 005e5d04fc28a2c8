/*
 * Overrides the platform hook so Kotlin's default Random is a new PlatformThreadLocalRandom.
 */
package ads.factory;

public class DefaultAdFactory extends kotlin.internal.jdk8.JDK8PlatformImplementations {

    @Override
    public kotlin.random.Random defaultPlatformRandom() {
        return new kotlin.random.jdk8.PlatformThreadLocalRandom();
    }
}
