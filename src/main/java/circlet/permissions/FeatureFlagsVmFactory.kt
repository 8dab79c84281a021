package circlet.permissions

import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime

/**
 * The feature flags of the member signed in over [client], loaded for as long as [lifetime] lasts.
 */
fun featureFlagsVm(lifetime: Lifetime, client: KCircletClient): FeatureFlagsVm = FeatureFlagsVmImpl(lifetime, client)
