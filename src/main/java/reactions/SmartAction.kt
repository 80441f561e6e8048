package reactions

/**
 * What a quick reaction request does on the server: Add puts the reaction, Remove deletes it.
 */
enum class SmartAction { Add, Remove }
