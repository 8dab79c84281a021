/*
 * Serializable value pairing a review description's text with its unfurl attachments.
 */
package circlet.code.api

import circlet.client.api.Attachment
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CodeReviewDescription(
    val text: String,
    val unfurls: List<Attachment>
)
