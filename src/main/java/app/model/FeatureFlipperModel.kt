/*
 * Records whether a named feature is enabled for a given room.
 */
package app.model

data class FeatureFlipperModel(val name: String, val enabled: Boolean, val roomId: String)
