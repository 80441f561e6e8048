package app.sync.report

import ch.velsator.boardroom.sync.api.models.TopicJson

/**
 * Flattens the topic tree depth-first: each topic is followed by all of its nested topics.
 */
fun List<TopicJson>.flattenTopics(): List<TopicJson> {
    val flatTopics = mutableListOf<TopicJson>()
    for (topic in this) {
        // A null child list counts as empty. For example, [A[B[C]], D] gives A, B, C, D. Recursion
        // depth equals nesting depth.
        flatTopics.addAll(listOf(topic) + (topic.topics?.flattenTopics() ?: listOf()))
    }
    return flatTopics
}
