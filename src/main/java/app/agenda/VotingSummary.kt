package app.agenda

data class VotingSummary(
    val summary: Map<*, *>,
    val summaryPercent: Map<*, *>
) {
    /**
     * Empty companion so extensions can be declared on VotingSummary.Companion.
     */
    companion object
}
