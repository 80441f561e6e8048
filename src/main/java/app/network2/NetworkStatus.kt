package app.network2

/**
 * The phases of a network load; the _INITIAL ones are those of the first load.
 */
enum class NetworkStatus {
    SUCCESS,
    SUCCESS_INITIAL,
    RUNNING,
    RUNNING_INITIAL,
    FAILED,
    FAILED_INITIAL
}
