package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect re-collects upstream, turning every emitted flag list into a map.
 */
internal class FeatureFlipperMapFlow(private val upstream: Flow<List<FeatureFlag>>) : Flow<Map<String, String>> {

    override suspend fun collect(collector: FlowCollector<Map<String, String>>) =
        upstream.collect(FeatureFlipperMapCollector(collector))
}
