// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served here):
// the component the generated bindings receive; this app declares no binding adapters, so it is empty.
// Some bindings take it under shortened names (t0.b_2, binding.BindingComponent, component.BindingComponent).
package androidx.databinding;

public interface DataBindingComponent extends t0.b_2, binding.BindingComponent, component.BindingComponent {
}
