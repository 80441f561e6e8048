package app.ui.resources

/**
 * Extras that can be used to pass information to a [ViewModel] factory.
 *
 * It has a single method [get], which retrieves instances of [Any] based on the associated
 * [Key2].
 */
public abstract class ViewModelExtras {

    /**
     * Backing storage of the extras, used in [get] call.
     */
    internal val map: MutableMap<Key2<*>, Any?> = mutableMapOf()

    /**
     * Allows retrieving of the value for the provided [Key2].
     *
     * If no value is found, null is returned.
     *
     * @param key The key associated with the desired value
     * @return The value associated with the key, or `null` if no value is found.
     */
    public abstract operator fun <T : Any> get(key: Key2<T>): T?

    /**
     * A key for use with [ViewModelExtras] that enables type safety for retrieving values.
     */
    public interface Key2<T : Any>

    /**
     * An empty implementation of [ViewModelExtras].
     *
     * Returns `null` for all [Key2] as its [get] implementation.
     */
    public object EmptyExtras : ViewModelExtras() {
        override fun <T : Any> get(key: Key2<T>): T? = null
    }
}
