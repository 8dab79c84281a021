/*
 * Adds inline groups to the container's elements, either built at once through a configuration
 * lambda or through an InlineGroupBuilder whose callback appends the group later.
 */
package circlet.client.api.mc

interface LineContainer : ElementContainer {
    fun line(
        style: MessageStyle? = null,
        textSize: MessageTextSize = this.defaultTextSize,
        init: (MC_INLINE_GROUP).() -> Unit,
    ) {
        val actualElements = elements
        val style1 = style ?: defaultStyle
        // A null style gives the group defaultStyle but a default text style of PRIMARY, while an
        // explicit style sets both.
        val mcGroup = MC_INLINE_GROUP(
            insets = null,
            style = style?.let { style }
                ?: style1,
            defaultTextStyle = style?.let { style }
                ?: MessageStyle.PRIMARY,
            defaultTextSize = textSize,
        )
        // init runs before the add, so the group is appended only after it has been filled.
        init(mcGroup)
        actualElements.add(mcGroup)
    }

    fun line(
        style: MessageStyle? = null,
        textSize: MessageTextSize = this.defaultTextSize,
    ): InlineGroupBuilder {
        return InlineGroupBuilder(
            style ?: defaultStyle,
            style ?: MessageStyle.PRIMARY,
            textSize
        ) { elements.add(it) }
    }

    val line: InlineGroupBuilder
        get() = line(defaultStyle, defaultTextSize)
}
