package circlet.client.api.mc

import circlet.client.api.M2ItemContentDetails
import circlet.platform.api.serialization.ApiSerializable

/**
 * A chat message built by an application out of elements: its style, the outline shown above it, its content,
 * the application that built it, and the details that tell what the message is about.
 */
@ApiSerializable
data class MCMessage(
    val style: MessageStyle,
    val outline: MCOutline?,
    val content: List<MCElement>,
    val serviceId: String? = null,
    val extension: M2ItemContentDetails? = null
) : M2ItemContentDetails
