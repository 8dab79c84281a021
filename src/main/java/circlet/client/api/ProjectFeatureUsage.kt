/*
 * Serializable record of when a project feature was used; both timestamps default to null when not
 * given.
 */
package circlet.client.api

import circlet.common.permissions.ProjectFeature
import circlet.platform.api.KotlinXDate
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
data class ProjectFeatureUsage(
    val feature: ProjectFeature,
    val lastUsedAt: KotlinXDate? = null,
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    val firstUsedAt: KotlinXDate? = null
)
