package observable;

import androidx.databinding.ObservableField;

/**
 * A view that exposes its selected index as an ObservableField, so bindings can observe it.
 */
public interface ObservableFieldProvider {
    ObservableField<Integer> getObservableField();
}
