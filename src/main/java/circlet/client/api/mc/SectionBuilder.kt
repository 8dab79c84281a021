package circlet.client.api.mc

/**
 * Collects the fields of a section as pairs of title and value.
 */
class MC_FIELDS : MCElementBuilder {
    private val fields = mutableListOf<Pair<MCElement, MCElement>>()

    /**
     * The title is always plain text. Only the value can be markdown.
     */
    fun field(title: String, text: String, markdown: Boolean = false) {
        fields.add(
            MCText(title, false, null, null, null).toMCElement() to MCText(text, markdown, null, null, null).toMCElement()
        )
    }

    /**
     * Fields are copied in the order they were added.
     */
    override fun build(): MCElement = MCFields(fields.toList()).toMCElement()
}

/**
 * Collects the buttons of a group, shown side by side.
 */
class MC_GROUP : MCElementBuilder {
    private val elements = mutableListOf<MCElement>()

    /**
     * A button whose action is handled on the client by the handler of the context's actionId.
     */
    fun clientSideButton(text: String, context: ClientSideActionContext, style: MessageButtonStyle) {
        // The context's actionId doubles as the action's id, and the whole context goes along to
        // the client.
        val action = MCAction.clientSide(context.actionId, MCClientSideAction(context))
        elements.add(MCButton(text, style, action).toMCElement())
    }

    override fun build(): MCElement = MCGroup(elements.toList()).toMCElement()
}

/**
 * A section of a message: block elements under an optional header line, with an optional footer.
 */
class MC_SECTION(
    override val defaultStyle: MessageStyle,
    override val defaultTextSize: MessageTextSize
) : LineContainer, MCElementBuilder {
    /**
     * Headers are inserted at index 0, so a later header goes before an earlier one. Everything
     * else is appended in call order.
     */
    override val elements: MutableList<MCElementBuilder> = mutableListOf()
    /**
     * A section holds one footer. A later footer() call replaces the earlier one.
     */
    private var footer: MCText? = null

    /**
     * The header is a large line placed first in the section.
     */
    val header: InlineGroupBuilder
        get() = InlineGroupBuilder(defaultStyle, MessageStyle.PRIMARY, MessageTextSize.LARGE) { elements.add(0, it) }

    fun text(init: TextBuilder.() -> Unit) {
        // Texts take the section's text size but no style of their own.
        add(MCText(TextBuilder().apply(init).build(), false, null, null, defaultTextSize))
    }

    fun markdown(init: TextBuilder.() -> Unit) {
        add(MCText(TextBuilder().apply(init).build(), true, null, null, defaultTextSize))
    }

    fun fields(init: MC_FIELDS.() -> Unit) {
        elements.add(MC_FIELDS().apply(init))
    }

    fun group(init: MC_GROUP.() -> Unit) {
        elements.add(MC_GROUP().apply(init))
    }

    fun footer(init: TextBuilder.() -> Unit) {
        // The footer is always small markdown, whatever the section's text size.
        footer = MCText(TextBuilder().apply(init).build(), true, null, null, MessageTextSize.SMALL)
    }

    private fun add(details: MCElementDetails) {
        val element = details.toMCElement()
        // The details become an element now, so this builder returns the same element on every
        // build.
        elements.add { element }
    }

    /**
     * The footer is passed by name and stays null if footer() was never called.
     */
    override fun build(): MCElement =
        MCSection(elements.map { it.build() }, defaultStyle, footer = footer).toMCElement()
}
