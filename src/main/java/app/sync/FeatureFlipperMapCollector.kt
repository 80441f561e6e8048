package app.sync

import app.mapping.groupFlagsByRoom
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureFlipperMapCollector(
    private val collector: FlowCollector<Map<String, String>>
) : FlowCollector<List<FeatureFlag>> {

    /**
     * One map is emitted per upstream list; none are skipped.
     */
    override suspend fun emit(value: List<FeatureFlag>) {
        val map = value.groupFlagsByRoom()
        collector.emit(map)
    }
}
