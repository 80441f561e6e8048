/*
 * Wraps an upstream flow of flipper model lists so each collector receives every list regrouped
 * into per-room flag maps.
 */
package app.sync

import app.model.FeatureFlipperModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureFlipperMapFlow(private val upstream: Flow<List<FeatureFlipperModel>>) : Flow<Map<String, Map<String, Boolean>>> {

    override suspend fun collect(collector: FlowCollector<Map<String, Map<String, Boolean>>>) =
        upstream.collect(FeatureFlipperMapCollector(collector))
}
