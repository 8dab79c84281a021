/*
 * Styled text tag, usable as both element details and inline element details.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MCTag(val text: String, val style: MessageStyle?) : MCElementDetails, MCInlineElementDetails
