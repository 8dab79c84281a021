/*
 * Stateless item content details that disallow both adding reactions and copying links.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object MembershipMCExtension : M2ItemContentDetails {
    override fun canAddReaction(): Boolean = false
    override fun canCopyLink(): Boolean = false
}
