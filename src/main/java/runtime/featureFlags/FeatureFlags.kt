/*
 * Helpers: ffDate builds a FeatureFlagDate, and isInternal checks whether a flag's status is
 * INTERNAL.
 */
package runtime.featureFlags

fun ffDate(year: Int, month: Int, day: Int): FeatureFlagDate {
    return FeatureFlagDate(year, month, day)
}

fun FeatureFlag.isInternal(): Boolean {
    return this.status == FeatureFlagStatus.INTERNAL
}
