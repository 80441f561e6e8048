package app.featuretoggles

/**
 * A feature that can be switched on per endpoint; key names its stored value.
 */
enum class FeatureToggle(val key: String) {
    MINUTES("minutes"),
}
