/*
 * Section of elements with an optional style, header and footer; copyWith replaces only the
 * elements.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MCSection(
        override val elements: List<MCElement>,
        val style: MessageStyle?,
        val header: MCText? = null,
        val footer: MCText? = null
) : MCDetailsWithElements {
    override fun copyWith(elements: List<MCElement>) = copy(elements = elements)
    /**
     * Order is header, then footer, then elements, so footer text comes before the body text.
     */
    override fun textContent() = textContentOrEmpty(header) + textContentOrEmpty(footer) + elements.textContent()
}
