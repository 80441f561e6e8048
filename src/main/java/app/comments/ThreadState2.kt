/*
 * Maps stored thread state labels to enum values.
 */
package app.comments

enum class ThreadState2(private val label: String) {
    DONE("done"),
    OPEN("open");

    companion object ThreadStateLookup {
        private val byLabel = ThreadState2.values().associateBy { it.label }

        /**
         * Matching is exact and case-sensitive: "done" gives DONE, but "Done" or null gives OPEN.
         */
        fun fromLabel(label: String?): ThreadState2 = byLabel[label] ?: OPEN
    }
}
