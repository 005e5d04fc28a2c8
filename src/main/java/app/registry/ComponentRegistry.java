/*
 * Builds Firebase components, each adding one NamedValue to the set that the container gathers for
 * that type. One kind carries a fixed name and description. The other declares a required Context
 * and works out its description from that Context only when the container creates it.
 */
package app.registry;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class ComponentRegistry {
    public interface Describer<T> {
        String describe(T info);
    }

    public static Component<?> createSimpleComponent(String name, String description) {
        SimpleNamedValue factory = new SimpleNamedValue(name, description);
        Component.Builder<NamedValue> builder = Component.intoSetBuilder(NamedValue.class);
        // The lambda ignores the container and returns the same instance every time.
        builder.factory(container -> factory);
        return builder.build();
    }

    public static Component<?> createContextComponent(String name, Describer<Context> describer) {
        NamedValueProvider factory = new NamedValueProvider(name, describer);
        Component.Builder<NamedValue> builder = Component.intoSetBuilder(NamedValue.class);
        // Declaring Context here makes it obtainable in NamedValueProvider.create.
        builder.add(Dependency.required(Context.class));
        builder.factory(factory);
        return builder.build();
    }
}
