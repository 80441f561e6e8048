/*
 * Vote choices keyed by integer codes; fromValue turns a nullable code into a constant.
 */
package app.agenda

enum class VoteDecision(private val value: Int) {
    UNKNOWN(-1),
    LACK_OF_DECISION(0),
    NO(1),
    YES(2),
    ABSTAIN(3),
    ORAL_DISCUSSION(4);

    fun getValue(): Int = value

    companion object {
        private val valueMap = VoteDecision.values().associateBy(VoteDecision::getValue)

        fun fromValue(value: Int?): VoteDecision {
            // Null and unlisted codes, such as 7, both give UNKNOWN, whose own code is -1.
            return value?.let { valueMap[it] ?: UNKNOWN } ?: UNKNOWN
        }
    }
}
