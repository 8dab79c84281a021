/*
 * Declares a feature-flag view model: its state records whether the flag list came from
 * persistence or the server, alongside enabled flags and suspend calls to await loading or force a
 * resync.
 */
package circlet.permissions

import libraries.coroutines.extra.Lifetime
import runtime.featureFlags.FeatureFlagsProvider
import runtime.reactive.Property

interface FeatureFlagsVm : FeatureFlagsProvider {

    data class State(val origin: Origin, val flags: List<String>)

    enum class Origin { PERSISTENCE, SERVER }

    val state: Property<State>

    val enabledFeatureFlags: Property<List<String>>

    suspend fun awaitFirstLoad(lifetime: Lifetime)

    suspend fun forceSync()
}
