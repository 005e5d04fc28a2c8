package app.registry;

import f1.j;
import f1.v_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import x6.n1_2;
import x6.o1_2;

public class SettingsHolder implements f1.a_2.b_2, h2.d_2.a_2, ob.a_2 {
    public Object value;
    public volatile static SettingsHolder instance;

    public SettingsHolder(int i) {
        if (i != 4) {
            value = new HashSet<>();
            return;
        }
    }

    public SettingsHolder(Object value) {
        this.value = value;
    }

    public b8.d_2 parseSettings(JSONObject json) throws JSONException {
        int version = json.getInt("settings_version");
        return (version != 3 ? new n3.b_2() : new q4.g_2()).o((z.d_2) this.value, json);
    }

    @Override
    public Object a() {
        return n1_2.a(((o1_2) (ob.a_2) this.value).a());
    }

    public Set immutableView() {
        synchronized ((Set) this.value) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }

    @Override
    public void f(Object o) {
        androidx.media2.exoplayer.external.drm.a_2.a_3 m = (androidx.media2.exoplayer.external.drm.a_2.a_3) this.value;
        ((j1.a_2) o).t(m);
    }

    @Override
    public void p(v_2.b_2 target) {
        target.e(((j.b_2) this.value).i);
    }
}
