/*
 * Exposes a single remote call that returns a project's SpacePort mapping or null, available under
 * the Init flag of the rd_spaceport flag group.
 */
package circlet.client.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

@ApiService(name = "SpaceportIntegrationService", importance = ServiceImportance.Primary)
interface SpaceportIntegrationService : Api {
    @ApiFlagAnnotation(cls = Flags.Init::class)
    @CallSignature
    suspend fun getSpacePortProjectMapping(projectKey: ProjectKey): SpacePortMapping?

    object Flags : ApiFlags("rd_spaceport") {
        // Init is flag 1 within that group.
        object Init : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
