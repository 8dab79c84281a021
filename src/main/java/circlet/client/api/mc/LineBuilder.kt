package circlet.client.api.mc

/**
 * Collects the text written with `+"..."`.
 */
class TextBuilder {
    private val content = StringBuilder()

    /**
     * Appends with no separator: +"a" then +"b" gives "ab".
     */
    operator fun String.unaryPlus() {
        content.append(this)
    }

    internal fun build(): String = content.toString()
}

/**
 * Collects the inline elements of one line; texts take the given style and size.
 */
open class LineBuilder(
    protected val defaultTextStyle: MessageStyle?,
    protected val defaultTextSize: MessageTextSize?
) {
    internal val inlineElements: MutableList<MCInlineElement> = mutableListOf()

    internal fun add(details: MCInlineElementDetails) {
        // The default text comes from contentOrEmpty, so text extraction still gets a string when
        // details are missing.
        inlineElements.add(MCInlineElement(details.contentOrEmpty(), details))
    }

    fun text(init: TextBuilder.() -> Unit) {
        // Plain text, so markdown is false. markdown() below sets it true and takes the string
        // unchanged.
        add(MCInlineText(TextBuilder().apply(init).build(), false, defaultTextStyle, defaultTextSize))
    }

    fun markdown(content: String) {
        add(MCInlineText(content, true, defaultTextStyle, defaultTextSize))
    }
}

/**
 * A line of a section; it becomes an [MCInlineGroup] when the message is built.
 */
class MC_INLINE_GROUP(
    private val insets: Int?,
    private val style: MessageStyle?,
    defaultTextStyle: MessageStyle?,
    defaultTextSize: MessageTextSize?
) : LineBuilder(defaultTextStyle, defaultTextSize), MCElementBuilder {
    /**
     * The elements are copied, so adding to this builder later does not change a group already
     * built.
     */
    override fun build(): MCElement =
        MCInlineGroup(inlineElements.toList(), style, defaultTextStyle, defaultTextSize, insets).toMCElement()
}

/**
 * Builds a line and hands it to [onBuilt] once it is filled.
 */
class InlineGroupBuilder(
    private val style: MessageStyle,
    private val textStyle: MessageStyle,
    private val textSize: MessageTextSize,
    private val onBuilt: (MC_INLINE_GROUP) -> Unit
) {
    /**
     * The line filled by [init], followed by a tag with [text] in [style].
     */
    fun withTag(text: String, style: MessageStyle, init: LineBuilder.() -> Unit) {
        // The line's style comes from this builder. The style argument styles only the tag.
        val group = MC_INLINE_GROUP(null, this.style, textStyle, textSize)
        group.init()
        // Added after init, so the tag always ends the line. Its text doubles as the default text.
        group.inlineElements.add(MCInlineElement(text, MCTag(text, style)))
        // Handed over only once it is complete, tag included.
        onBuilt(group)
    }
}
