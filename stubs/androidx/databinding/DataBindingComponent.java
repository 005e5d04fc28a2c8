// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served here):
// the component the generated bindings receive; this app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
