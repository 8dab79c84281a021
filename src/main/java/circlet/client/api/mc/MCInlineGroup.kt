package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

/**
 * One line of inline elements: style is the line's own, textStyle and textSize apply to its texts.
 */
@ApiSerializable
data class MCInlineGroup(
    override val elements: List<MCInlineElement>,
    val style: MessageStyle?,
    val textStyle: MessageStyle?,
    val textSize: MessageTextSize?,
    val insets: Int? = null
) : MCElementDetails, MCDetailsWithInlineElements {
    /**
     * copy keeps style, textStyle, textSize and insets. Only the elements are replaced.
     */
    override fun copyWith(elements: List<MCInlineElement>): MCInlineGroup = copy(elements = elements)
}
