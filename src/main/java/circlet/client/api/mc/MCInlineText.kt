package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

/**
 * Text within a line; a null style or size leaves it to the enclosing group.
 */
@ApiSerializable
data class MCInlineText(
    override val content: String,
    val markdown: Boolean,
    val style: MessageStyle?,
    val size: MessageTextSize?
) : MCInlineElementDetails, MCWithContent
