/*
 * Holds room maps from before and after a save, plus orphaned users.
 */
package app.sync6

data class SaveMetaReport(
    val before: DataSet,
    val after: DataSet,
    val orphanedUsers: Set<Any>,
) {
    data class DataSet(
        val rooms: Map<Any, Any>,

        )
}
