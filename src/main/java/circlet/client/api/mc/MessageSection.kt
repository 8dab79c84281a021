/*
 * Serializable section of a message that holds a list of block elements, plus an optional header,
 * footer, bar style and default text size, each null when not given. It acts both as a
 * section-level element and as a container, and the container view exposes the block list
 * unchanged, so code that walks containers reaches the section's content through nestedElements.
 */
package circlet.client.api.mc

import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@HttpApiDoc(doc = "Section of a message outlined with a colored bar")
data class MessageSection(@HttpApiDoc(doc = "Block elements that constitute the section") val elements: List<MessageBlockElement>,
                          @HttpApiDoc(doc = "Header text is displayed with a large font size at the top of the section") val header: String? = null,
                          @HttpApiDoc(doc = "Footer text is displayed with a small font size and in a dimmed color at the bottom of the section") val footer: String? = null,
                          @HttpApiDoc(doc = "Section style determines the color of the left-hand side bar.\nWarning: this parameter is not supported yet on mobile clients and will be ignored on iOS and Android.") val style: MessageStyle? = null,
                          @HttpApiDoc(doc = "Default text size for all the elements within the section (excluding header and footer).\nWarning: this parameter is not supported yet on mobile clients and will be ignored on iOS and Android.") val textSize: MessageTextSize? = null) : MessageSectionElement, MessageElementsContainer {
    /**
     * Returns the same list held in elements, so an empty section yields an empty list and never
     * null.
     */
    override fun nestedElements(): List<MessageBlockElement> {
        return elements
    }
}
