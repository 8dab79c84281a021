/*
 * An icon given by name with an optional style, usable as block or inline details.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MCIcon(val name: String, val style: MessageStyle?) : MCElementDetails, MCInlineElementDetails
