/*
 * The current filter choice, a room id plus selected group ids; null means nothing is chosen.
 */
package app.filter

data class FiltersData(val roomId: String? = null, val groupsIds: List<String>? = null)
