/*
 * Answers every flag lookup, by object or name, with a new constant false property, while
 * hasFeatureFlags stays true.
 */
package runtime.featureFlags

import runtime.reactive.Property
import runtime.reactive.property

object EmptyFeatureFlagsProvider : FeatureFlagsProvider {
    override val hasFeatureFlags = property(true)

    override fun isEnabled(featureFlag: FeatureFlag): Property<Boolean> {
        return property(false)
    }

    override fun isEnabled(featureFlag: String): Property<Boolean> {
        return property(false)
    }
}
