package assisted;

import androidx.lifecycle.SavedStateHandle;

/**
 * Builds a view model around the SavedStateHandle that its screen hands in; every other argument
 * comes from the implementing factory's providers.
 */
public interface AssistedFactory {

    Object create(SavedStateHandle handle);
}
