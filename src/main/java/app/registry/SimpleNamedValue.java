/*
 * Holds a name and a value that are set once in the constructor and returned unchanged by the two
 * getters. Neither is checked, so either may be null.
 */
package app.registry;

/**
 * A NamedValue fixed at construction.
 */
public final class SimpleNamedValue implements NamedValue {
    public final String name;
    public final String value;

    public SimpleNamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
