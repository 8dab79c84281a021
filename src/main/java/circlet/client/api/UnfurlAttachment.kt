/*
 * Wraps an unfurl as a chat attachment whose identity comes from its id and the unfurl's
 * custom-link setting.
 */
package circlet.client.api

import circlet.platform.api.Unfurl
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class UnfurlAttachment(
    val unfurl: Unfurl,
    val id: String = unfurl.link,
    val onlyVisibleToYou: Boolean? = false
) : Attachment {
    companion object {
        const val IDENTITY_PREFIX = "link://"
        const val CUSTOM_LINK_IDENTITY_PREFIX = "md-link://"
    }

    override fun identity(): String {
        // unfurlIdentity gets the id together with onlyForCustomLinks, so the same id can give
        // different identities.
        return unfurlIdentity(id, unfurl.onlyForCustomLinks)
    }
}
