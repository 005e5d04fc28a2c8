package app.registry;

import android.content.Context;

import o7.l_2;

public class ComponentRegistry {
    public interface Describer<T> {
        String describe(T info);
    }

    public static o7.c_2<?> createSimpleComponent(String name, String description) {
        SimpleNamedValue factory = new SimpleNamedValue(name, description);
        o7.c_2.b_2 builder = o7.c_2.a(NamedValue.class);
        builder.d = 1;
        builder.e = new o7.b_2(factory);
        return builder.b();
    }

    public static o7.c_2<?> createContextComponent(String name, Describer<Context> describer) {
        NamedValueProvider factory = new NamedValueProvider(name, describer);
        o7.c_2.b_2 builder = o7.c_2.a(NamedValue.class);
        builder.d = 1;
        builder.a(new l_2(Context.class, 1, 0));
        builder.e = factory;
        return builder.b();
    }
}
