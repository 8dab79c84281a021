/*
 * Search field made of a key and a display name, compared by both, and available under the
 * profiles full-text search flag.
 */
package circlet.client.api.search

import circlet.client.api.FindEverything
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = FindEverything.Flags.ProfilesFTS::class)
data class ProfileOrgRelationSearchField(
    override val key: String,
    override val displayName: String
) : SearchField
