/*
 * Declares the contract for an optional-features view model: a persistence store, a reactive set
 * of enabled features with a readiness flag, and a wait for the first load.
 */
package circlet.builtin

import circlet.common.permissions.OptionalFeature
import libraries.coroutines.extra.Lifetime
import runtime.persistence.Persistence
import runtime.reactive.Property
import runtime.reactive.XTrackable

interface OptionalFeaturesVM {
    val storage: Persistence
    val enabledOptionalFeatures: Property<Set<OptionalFeature>>
    val enabledOptionalFeaturesReady: Property<Boolean>
    fun isEnabled(feature: OptionalFeature) : (XTrackable) -> Boolean
    suspend fun awaitFirstLoad(lifetime: Lifetime)
}
