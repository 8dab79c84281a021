/*
 * Stages a flag declares; isInternal tests only for INTERNAL.
 */
package runtime.featureFlags

enum class FeatureFlagStatus {
    WIP,
    EXPERIMENTAL,
    INTERNAL,
}
