/*
 * Pairs per-key vote counts with per-key percentages kept as strings.
 */
package app.agenda

data class VotingSummary(
    val summary: Map<String, Int>,
    val summaryPercent: Map<String, String>
) {
    companion object
}
