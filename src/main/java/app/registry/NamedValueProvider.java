package app.registry;

import android.content.Context;

import o7.t_2;

public final class NamedValueProvider implements a4.a_2 {
    public final ComponentRegistry.Describer factory;
    public final String name;

    public NamedValueProvider(String name, ComponentRegistry.Describer factory) {
        this.name = name;
        this.factory = factory;
    }

    @Override
    public final Object z(o7.d_2 container) {
        String name = this.name;
        String description = this.factory.describe((Context) ((t_2) container).a(Context.class));
        return new SimpleNamedValue(name, description);
    }
}
