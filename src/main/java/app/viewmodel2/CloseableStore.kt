package app.viewmodel2

class CloseableStore {
    private val keyedCloseables = mutableMapOf<String, AutoCloseable?>()
    /**
     * A LinkedHashSet, so unkeyed closeables are closed in the order they were added.
     */
    private val closeables: MutableSet<AutoCloseable?> = LinkedHashSet()
    private val lock = Any()

    @Volatile
    private var isClosed = false

    /**
     * Closes every stored [AutoCloseable] and marks this store as closed.
     */
    fun clear2() {
        // Once isClosed is set, later calls return without closing anything again.
        if (isClosed) {
            return
        }
        isClosed = true
        synchronized(lock) {
            // Keyed closeables close before unkeyed ones; a close that throws ends this loop with
            // a RuntimeException.
            for (value in keyedCloseables.values) {
                closeOrRethrow(value)
            }
            for (autoCloseable in closeables) {
                closeOrRethrow(autoCloseable)
            }
            closeables.clear()
        }
    }

    /**
     * Returns the [AutoCloseable] mapped to the given `key` or `null` if no such
     * [AutoCloseable] is currently set.
     *
     * @param key Identifier for the [AutoCloseable]
     * @return The AutoCloseable mapped to the given key or `null` if no AutoCloseable is
     * mapped to the given key.
     */
    fun getCloseable(key: String): AutoCloseable? {
        synchronized(lock) { return keyedCloseables[key] }
    }

    /**
     * Put the given AutoCloseable into the set of AutoCloseables managed by this store.
     *
     *
     * If a closeable with the same key is already associated with the store, the new closeable
     * replaces the old one and the old one is closed.
     *
     * @param key Identifier for the closeable
     * @param closeable The autocloseable to associate with the key.
     */
    fun addCloseable(key: String, closeable: AutoCloseable) {
        // After the store is closed, an added closeable is closed at once and not stored.
        if (isClosed) {
            // When the CloseableStore is close, we need to close the closeable (since we
            // have transferred ownership to this CloseableStore)
            closeOrRethrow(closeable)
            return
        }
        val oldCloseable: AutoCloseable?
        synchronized(lock) { oldCloseable = keyedCloseables.put(key, closeable) }
        // The replaced closeable is closed outside the lock, after the map already holds the new
        // one.
        closeOrRethrow(oldCloseable)
    }

    private fun closeOrRethrow(autoCloseable: AutoCloseable?) {
        // A null value is a no-op; any Exception from close is wrapped in a RuntimeException.
        if (autoCloseable != null) {
            try {
                autoCloseable.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
