package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

/**
 * Details that carry text of their own.
 */
interface MCWithContent {
    val content: String
}

/**
 * Details with an element shown beside them.
 */
interface MCWithAccessory {
    /**
     * Null when nothing is shown beside the details.
     */
    val accessory: MCElement?
}

/**
 * Details made of child elements; copyWith rebuilds them with other children.
 */
interface MCWithChildren<Element, Details> {
    val elements: List<Element>

    /**
     * Returns new details. Only the children change, as in MCInlineGroup.copyWith.
     */
    fun copyWith(elements: List<Element>): Details
}

/**
 * Details of an element shown within a line.
 */
@ApiSerializable
interface MCInlineElementDetails : MCElementDetailsBase

/**
 * Inline element wrapper: defaultText stands in whenever details is null during text extraction.
 */
@ApiSerializable
data class MCInlineElement(val defaultText: String, val details: MCInlineElementDetails?)

/**
 * The outline of a message, shown above its content.
 */
@ApiSerializable
interface MCOutline {
    fun containsDetails(predicate: (MCElementDetailsBase) -> Boolean): Boolean
}

/**
 * The look of a button in a group.
 */
enum class MessageButtonStyle {
    PRIMARY,
    REGULAR
}

/**
 * The text of details, or nothing when there are none.
 */
fun textContentOrEmpty(details: MCElementDetailsBase?): Sequence<String> = details?.textContent() ?: emptySequence()

/**
 * The text of element: its details' text, else its default text; nothing when there is no element.
 */
fun textContentOrEmpty(element: MCElement?): Sequence<String> =
    if (element == null) emptySequence() else element.details?.textContent() ?: sequenceOf(element.defaultText)

/**
 * The text of all elements in order.
 */
fun List<MCElement>.textContent(): Sequence<String> = asSequence().flatMap { textContentOrEmpty(it) }

/**
 * The text of a field: its name's text, then its value's.
 */
object MCFieldsTextContentClosure : (Pair<MCElement, MCElement>) -> Sequence<String> {
    /**
     * Title text first, then value text. Either side falls back to its defaultText when its
     * details are null.
     */
    override fun invoke(field: Pair<MCElement, MCElement>): Sequence<String> =
        textContentOrEmpty(field.first) + textContentOrEmpty(field.second)
}

/**
 * An icon by name, e.g. of a drop-down item.
 */
@ApiSerializable
data class ApiIcon(val name: String)
