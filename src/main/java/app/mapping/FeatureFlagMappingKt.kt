/*
 * Turns a room's feature flag payload into flat flag models and regroups stored models into
 * per-flag, per-room lookups.
 */
package app.mapping

import app.model.FeatureFlipperModel
import ch.velsator.boardroom.sync.api.models.FeatureFlippersJson

/**
 * Produces a map from flag name to a map from roomId to enabled. For example, (fullTextSearch, r1,
 * true) and (fullTextSearch, r2, false) give {fullTextSearch={r1=true, r2=false}}.
 */
internal fun List<FeatureFlipperModel>.groupFlagsByRoom(): Map<String, MutableMap<String, Boolean>> {
    return buildMap<String, MutableMap<String, Boolean>> {
        // When a name and room pair appears twice, the later entry overwrites the earlier one.
        this@groupFlagsByRoom.forEach { featureFlipperModel ->
            getOrPut(featureFlipperModel.name) { mutableMapOf() }[featureFlipperModel.roomId] = featureFlipperModel.enabled
        }
    }
}

/**
 * Every model produced here carries the given roomId.
 */
fun FeatureFlippersJson.toFeatureFlags(roomId: String): List<FeatureFlipperModel> {
    return buildList {
        // A fullTextSearch flag is added only when the payload's value is non-null, so a missing
        // value adds no entry.
        this@toFeatureFlags.fullTextSearch?.let { value ->
            add(
                FeatureFlipperModel(
                    name = "fullTextSearch",
                    enabled = value,
                    roomId = roomId,
                )
            )
        }
        // Each switch becomes one model keyed by its key, and these follow the fullTextSearch
        // entry.
        this@toFeatureFlags.gargoyleSwitches.forEach {
            add(
                FeatureFlipperModel(
                    name = it.key,
                    enabled = it.active,
                    roomId = roomId,
                )
            )
        }
    }
}
