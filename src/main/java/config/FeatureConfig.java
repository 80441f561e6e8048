package config;

/**
 * Graph-only: built by FeatureConfigFactory for AppComponent2; nothing in the tree uses it yet.
 */
public final class FeatureConfig {
}
