package runtime.featureFlags

/** The day a feature flag was introduced. */
data class FeatureFlagDate(val year: Int, val month: Int, val day: Int)
