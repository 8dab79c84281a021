/*
 * Link details for a predefined mention, identified by one string value.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RtPredefinedMentionLinkDetails(
    val value: String
) : RtLinkDetails {
    /**
     * For value x the result is predefined,x, with no space.
     */
    override fun toString(): String = "predefined,$value"
}
