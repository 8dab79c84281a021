package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

/**
 * An element of a message built by an application.
 */
@ApiSerializable
interface MessageElement

/**
 * An element that takes a whole line of a section.
 */
@ApiSerializable
interface MessageBlockElement : MessageElement

/**
 * An element within a line of text.
 */
@ApiSerializable
interface MessageInlineElement : MessageElement

/**
 * An element shown beside a text.
 */
@ApiSerializable
interface MessageAccessoryElement : MessageElement

/**
 * An element that holds block elements.
 */
interface MessageElementsContainer {
    /**
     * Only block elements. The return type leaves out inline and accessory elements.
     */
    fun nestedElements(): List<MessageBlockElement>
}
