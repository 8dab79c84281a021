/*
 * Serializable API payload holding the organization's available rights codes and an optional flag
 * that defaults to null.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
@ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_2::class)
data class OrgSettings(
    val availableRightsCodes: List<String>,
    @ApiFlagAnnotation(cls = Settings.Flags.SpaceCodeFlag::class)
    val isSpaceCode: Boolean? = null
)
