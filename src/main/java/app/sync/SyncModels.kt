package app.sync

/**
 * How far the first sync after sign-in got, stored per endpoint as [value].
 */
enum class SyncModels(val value: Int) {
    SYNC_NOT_DONE_YET(0),
    INITIAL_META_SYNC_DONE(1),
    INITIAL_DATA_SYNC_DONE(2);

    companion object {
        /** The status stored as [value]; an unknown value reads as [SYNC_NOT_DONE_YET]. */
        fun fromValue(value: Int): SyncModels = entries.firstOrNull { it.value == value } ?: SYNC_NOT_DONE_YET
    }
}
