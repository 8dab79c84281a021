/*
 * Declares the applications API with only a flag group, "apps", holding nine flags numbered 1 to 9
 * in declaration order.
 */
package circlet.client.api.apps

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * The applications of the organization.
 */
interface Applications : Api {

    /**
     * Numbers 1 to 9 are each taken once here, and every flag below names this group as its owner
     * and passes the same on-premise version constant.
     */
    object Flags : ApiFlags("apps") {
        object ApplicationDescription : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ApplicationEmail : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ApplicationProvidedErrorMessage : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ApplicationUninstalledPayload : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ApplicationsSearchFTS : ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object AuthCodeWithoutSecret : ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object CustomApplicationPayload : ApiFlag(7, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GettingStartedUiExtension : ApiFlag(8, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object GettingStartedUiExtensionUpdates : ApiFlag(9, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
