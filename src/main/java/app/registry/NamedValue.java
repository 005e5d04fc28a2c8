package app.registry;

/**
 * A name with its value, such as a library and its version, that a component registry collects into a set.
 */
public interface NamedValue {
    String getName();

    String getValue();
}
