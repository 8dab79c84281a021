/*
 * Declares the remote calls that list the organization's enabled optional features and turn one on
 * or off.
 */
package circlet.client.api

import circlet.common.permissions.OptionalFeature
import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * The optional features of the organization and whether they are on.
 */
interface OptionalFeaturesService : Api {
    /**
     * Gated by flag 2 in the nested Flags group, while toggleExtension needs flag 1.
     */
    @ApiFlagAnnotation(Flags.GetOptionalFeatures::class)
    suspend fun getEnabledOptionalFeatures(): List<OptionalFeature>

    @ApiFlagAnnotation(Flags.OptionalFeatures::class)
    suspend fun toggleExtension(extension: OptionalFeature, enabled: Boolean)

    object Flags : ApiFlags("optionalFeatures") {
        // The two flags are tied to different on-premise version constants.
        object OptionalFeatures : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
        object GetOptionalFeatures : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_2)
    }
}
