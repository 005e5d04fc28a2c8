// Stand-in for the crash reporting registrar (Crashlytics is not served): puts CrashReporter into FirebaseApp's components,
// found through the ComponentDiscoveryService entry in AndroidManifest.xml.
package crashlytics;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public final class CrashReporterRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(CrashReporter.class)
                .add(Dependency.required(FirebaseApp.class))
                .factory(container -> new CrashReporter(container.get(FirebaseApp.class)))
                .build());
    }
}
