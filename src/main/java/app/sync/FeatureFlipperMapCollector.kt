/*
 * Adapts a downstream collector of per-room flag maps so it accepts lists of feature flipper
 * models, grouping each list before forwarding it.
 */
package app.sync

import app.mapping.groupFlagsByRoom
import app.model.FeatureFlipperModel
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureFlipperMapCollector(
    private val collector: FlowCollector<Map<String, Map<String, Boolean>>>
) : FlowCollector<List<FeatureFlipperModel>> {

    override suspend fun emit(value: List<FeatureFlipperModel>) {
        val map = value.groupFlagsByRoom()
        collector.emit(map)
    }
}
