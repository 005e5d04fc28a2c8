// The data-binding runtime's DataBindingComponent (not served here) under the shortened name some bindings take;
// androidx.databinding.DataBindingComponent extends it, so the mapper's component is handed on as it is.
package binding;

public interface BindingComponent {
}
