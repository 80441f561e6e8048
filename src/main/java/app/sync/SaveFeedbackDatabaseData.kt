package app.sync

/**
 * Elements are typed Any, so nothing checks their types at compile time.
 */
data class SaveFeedbackDatabaseData(
        val results: List<Any>,
        val answers: List<Any>,
        val customFeedback: List<Any>
)
