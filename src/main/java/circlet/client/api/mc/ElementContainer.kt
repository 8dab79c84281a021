package circlet.client.api.mc

/**
 * An element of a message under construction; it becomes an element once the message is built,
 * so it may still be filled after it has been added to its container.
 */
fun interface MCElementBuilder {
    /**
     * Called only when the whole message is built, so changes made after adding the builder still
     * show.
     */
    fun build(): MCElement
}

/**
 * A part of a message that holds block elements, with the style and text size its lines take by default.
 */
interface ElementContainer {
    /**
     * Holds builders in display order; none is built until the message is.
     */
    val elements: MutableList<MCElementBuilder>
    val defaultStyle: MessageStyle
    val defaultTextSize: MessageTextSize
}
