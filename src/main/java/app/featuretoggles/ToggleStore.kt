package app.featuretoggles

/**
 * Stores whether each [FeatureToggle] is on.
 */
interface ToggleStore {
    fun setToggle(toggle: FeatureToggle, value: Boolean)

    fun isToggleEnabled(toggle: FeatureToggle): Boolean
}
