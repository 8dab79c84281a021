// Stand-in for the IDE platform's ColoredListCellRenderer (host class, not served by any registry): only the
// members this plug-in calls. The pieces appended for a cell are shown by a JLabel as HTML.
package com.intellij.ui

import java.awt.Component
import java.awt.Font
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.ListCellRenderer
import javax.swing.border.EmptyBorder

abstract class ColoredListCellRenderer<T> : JLabel(), ListCellRenderer<T> {
    private val fragments = ArrayList<Pair<String, SimpleTextAttributes?>>()

    init {
        isOpaque = true
        border = EmptyBorder(1, 4, 1, 4)
    }

    protected abstract fun customizeCellRenderer(list: JList<out T>, value: T?, index: Int, selected: Boolean, hasFocus: Boolean)

    fun append(text: String) {
        fragments.add(text to null)
    }

    fun append(text: String, attributes: SimpleTextAttributes) {
        fragments.add(text to attributes)
    }

    fun append(text: ColoredText) {
        fragments.addAll(text.fragments)
    }

    override fun getListCellRendererComponent(list: JList<out T>, value: T?, index: Int, selected: Boolean, hasFocus: Boolean): Component {
        fragments.clear()
        icon = null
        font = list.font
        background = if (selected) list.selectionBackground else list.background
        foreground = if (selected) list.selectionForeground else list.foreground
        customizeCellRenderer(list, value, index, selected, hasFocus)
        // Pieces become HTML in a JLabel here; IntelliJ's renderer paints them itself, with no
        // HTML.
        text = fragments.joinToString("", "<html>", "</html>") { (piece, attributes) -> html(piece, attributes, selected) }
        return this
    }

    private fun html(piece: String, attributes: SimpleTextAttributes?, selected: Boolean): String {
        var html = piece.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace(" ", "&nbsp;")
        if (attributes == null) return html
        if (attributes.style and Font.BOLD != 0) html = "<b>$html</b>"
        if (attributes.style and Font.ITALIC != 0) html = "<i>$html</i>"
        val color = attributes.fgColor
        if (color != null && !selected) html = "<span style='color:#%06x'>$html</span>".format(color.rgb and 0xFFFFFF)
        return html
    }
}
