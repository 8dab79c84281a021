/*
 * Marks a Space document, identified by its id, as the unfurl location; unfurlLocation always
 * returns DOCUMENT.
 */
package circlet.client.api.apps

import circlet.client.api.metrics.UnfurlLocation
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@HttpApiDoc("Space document")
class DocumentAppUnfurlContext(
    val documentId : String
) : ApplicationUnfurlContext {
    override fun unfurlLocation() : UnfurlLocation {
        return UnfurlLocation.DOCUMENT
    }
}
