/*
 * Wraps a value that immutableView treats as a set, exposing it read-only under the set's own
 * lock.
 */
package app.registry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsHolder {
    public Object value;
    public volatile static SettingsHolder instance;

    /**
     * Any argument except 4 starts an empty HashSet; 4 leaves value null, and immutableView then
     * fails.
     */
    public SettingsHolder(int i) {
        if (i != 4) {
            value = new HashSet<>();
            return;
        }
    }

    public SettingsHolder(Object value) {
        this.value = value;
    }

    /**
     * The wrapper is a live view, so later changes to the underlying set show through it.
     */
    public Set immutableView() {
        synchronized ((Set) this.value) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }
}
