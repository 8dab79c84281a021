/*
 * Item content recording that a user left a channel; its one override allows reactions.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public class M2UserLeftChannel() : M2ItemContentDetails {
    override fun canAddReaction(): Boolean = true
}
