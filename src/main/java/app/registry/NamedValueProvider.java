/*
 * Component factory that pairs a fixed name with a description computed from the container's
 * Context. It is built by ComponentRegistry.createContextComponent, which declares Context as
 * required.
 */
package app.registry;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class NamedValueProvider implements ComponentFactory<NamedValue> {
    public final ComponentRegistry.Describer factory;
    public final String name;

    public NamedValueProvider(String name, ComponentRegistry.Describer factory) {
        this.name = name;
        this.factory = factory;
    }

    @Override
    public final NamedValue create(ComponentContainer container) {
        String name = this.name;
        // Depends on the Context dependency being declared; the describer receives that Context
        // and its text becomes the value.
        String description = this.factory.describe(container.get(Context.class));
        return new SimpleNamedValue(name, description);
    }
}
