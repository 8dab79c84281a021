/*
 * Identifies a linked team by its id alone.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RtTeamLinkDetails(
    val id: String,
) : RtLinkDetails {
    /**
     * Renders as "team, id=" followed by the id.
     */
    override fun toString(): String = "team, id=$id"
}
