package presentation.state

/**
 * Receiver maps a name to the presenting state per room id.
 */
fun Map<String, Map<String, Boolean>>.isPresenting(
    name: String,
    roomId: String
) = getOrDefault(name, mapOf()).getOrDefault(roomId, false)
