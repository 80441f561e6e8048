/*
 * Sealed preparedness states with fixed labels prep_0 to prep_3; only PreparednessDocuments
 * carries a count.
 */
package app.preparedness.model

sealed class Preparedness(val label: String) {
    data class PreparednessDocuments(val count: Int) : Preparedness("prep_0")
    object PreparednessReady : Preparedness("prep_1")
    object PreparednessPending : Preparedness("prep_2")
    object PreparednessDone : Preparedness("prep_3")
}
