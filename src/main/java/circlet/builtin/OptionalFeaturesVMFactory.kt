/*
 * Builds a workspace's optional features view model by passing every argument unchanged to
 * OptionalFeaturesVMImpl, and exposes the result only as OptionalFeaturesVM.
 */
package circlet.builtin

import circlet.permissions.FeatureFlagsVm
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime

fun optionalFeaturesVM(
    lifetime: Lifetime,
    client: KCircletClient,
    featureFlagsVm: FeatureFlagsVm,
    apiVersionsVm: ApiVersionsVm,
    workspace: Workspace
): OptionalFeaturesVM = OptionalFeaturesVMImpl(lifetime, client, featureFlagsVm, apiVersionsVm, workspace)
