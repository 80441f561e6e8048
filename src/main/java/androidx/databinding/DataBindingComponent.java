package androidx.databinding;

/**
 * Hands binding adapters to the generated bindings. This app's bindings call only static adapters,
 * so the component has no getters.
 */
public interface DataBindingComponent {
}
