/*
 * Flag sources return reactive properties, letting callers observe each answer as it changes.
 */
package runtime.featureFlags

import runtime.reactive.Property

interface FeatureFlagsProvider {
    val hasFeatureFlags: Property<Boolean>

    fun isEnabled(featureFlag: FeatureFlag): Property<Boolean>
    fun isEnabled(featureFlag: String): Property<Boolean>
}
