/*
 * Maps integer event codes onto event kinds.
 */
package app.agenda

enum class EventType(private val code: Int) {
	Physical(1),
	Call(2),
	Decision(3),
	Unknown(999);

	companion object Lookup {
		val codeMap: Map<Int, EventType> = values().associateBy(EventType::code)

		/**
		 * Unmatched codes such as 4 fall back to Unknown instead of failing.
		 */
		fun fromCode(code: Int): EventType = codeMap.getOrElse(code) { Unknown }
	}
}
