package circlet.client.api

import circlet.client.api.search.FieldFilter
import circlet.platform.api.serialization.ApiSerializable

/**
 * Keeps the profiles whose relation to the organization is relation.
 */
@ApiSerializable
data class ProfileOrgRelationFilter(val relation: ProfileOrgRelation) : FieldFilter
