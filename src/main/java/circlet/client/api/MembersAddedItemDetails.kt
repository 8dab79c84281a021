/*
 * Item details listing added principals and other display names; reactions are always allowed.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class MembersAddedItemDetails(
    val principals: List<CPrincipal>,
    val othersDisplayNames: List<String>
) : M2ItemContentDetails {
    override fun canAddReaction(): Boolean = true
}
