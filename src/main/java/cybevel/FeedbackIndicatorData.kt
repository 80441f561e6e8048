package cybevel

/**
 * Feedback indicator information
 * @param isLeader true if the indicator is for the leader
 * @param leaderName the name of the leader
 */
data class FeedbackIndicatorData(val isLeader: Boolean, val leaderName: String?, val action: () -> Unit)
