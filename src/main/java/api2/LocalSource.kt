package api2

/**
 * The recent search queries kept on the device.
 */
interface LocalSource {
    suspend fun load(key: String)
    suspend fun loadAll(): List<String>
    suspend fun store(key: String)
}
