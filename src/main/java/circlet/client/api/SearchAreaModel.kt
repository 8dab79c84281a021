/*
 * Serializable, deprecated description of a search area: a key, an optional display name, parent
 * group names, optional filter or filter builder, and optional feature names that toggle it.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

/**
 * entityKey defaults to true only when both filter and filterBuilder are null, so passing either
 * one makes it false unless set explicitly.
 */
@Deprecated("Should be deleted")
@ApiSerializable
data class SearchAreaModel(
    val key: String,
    val displayName: String?,
    val parentGroups: List<String>,
    val filter: FTSQueryFilter? = null,
    val filterBuilder: FTSQueryFilterBuilder? = null,
    val entityKey: Boolean = filter == null && filterBuilder == null,
    val enabledFeatureName: String? = null,
    val disabledFeatureName: String? = null,
    val additional: Boolean? = null,
    @property:ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_1::class) val reorderOnClient: Boolean? = null,
)
