package state

/**
 * The loading state of a switchable feature; Success carries whether the feature is enabled.
 */
sealed class LoadState {
    object Loading : LoadState()

    data class Success(val isEnabled: Boolean) : LoadState()
}
