/*
 * Text details holding content, a markdown flag, and an optional accessory, style and size, with
 * content and accessory serving the shared interfaces.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MCText(
        override val content: String,
        val markdown: Boolean,
        override val accessory: MCElement?,
        val style: MessageStyle?,
        val size: MessageTextSize?
) : MCElementDetails, MCWithContent, MCWithAccessory
