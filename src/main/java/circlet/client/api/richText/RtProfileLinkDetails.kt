/*
 * Link details that point at a profile by its id and user name.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RtProfileLinkDetails(
    val id: String,
    val userName: String,
) : RtLinkDetails {
    /**
     * Id 1 and userName ann give profile, id=1, userName=ann.
     */
    override fun toString(): String = "profile, id=$id, userName=$userName"
}
