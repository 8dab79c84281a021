// Stand-in for the IDE platform's JBPopup and PopupChooserBuilder (host classes, not served by any registry): only
// the members this plug-in calls. The chooser is a JPopupMenu holding the list in a scroll pane: a click or Enter
// chooses the selected item, typing selects the first item whose name contains the typed text.
package com.intellij.openapi.ui.popup

import java.awt.Component
import java.awt.Dimension
import java.awt.event.KeyAdapter
import java.awt.event.KeyEvent
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JList
import javax.swing.JPopupMenu
import javax.swing.JScrollPane
import javax.swing.ListCellRenderer

interface JBPopup {
    fun showUnderneathOf(component: Component)
}

class PopupChooserBuilder<T>(private val list: JList<T>) {
    private var autoSelectIfEmpty = false
    private var itemChosen: (T) -> Unit = {}
    private var autoPackHeightOnFiltering = true
    private var namer: ((T) -> String?)? = null
    private var minSize: Dimension? = null

    fun setVisibleRowCount(visibleRowCount: Int): PopupChooserBuilder<T> = apply { list.visibleRowCount = visibleRowCount }

    fun setSelectionMode(selection: Int): PopupChooserBuilder<T> = apply { list.selectionMode = selection }

    /** Whether the first item gets selected when nothing is, as the popup shows. */
    fun setAutoSelectIfEmpty(autoSelect: Boolean): PopupChooserBuilder<T> = apply { autoSelectIfEmpty = autoSelect }

    fun setRenderer(renderer: ListCellRenderer<in T>): PopupChooserBuilder<T> = apply { list.cellRenderer = renderer }

    fun setItemChosenCallback(callback: (T) -> Unit): PopupChooserBuilder<T> = apply { itemChosen = callback }

    /** Whether the popup's height follows the items that match the typed text. */
    fun setAutoPackHeightOnFiltering(autoPack: Boolean): PopupChooserBuilder<T> = apply { autoPackHeightOnFiltering = autoPack }

    fun setNamerForFiltering(namer: (T) -> String?): PopupChooserBuilder<T> = apply { this.namer = namer }

    fun setMinSize(dimension: Dimension): PopupChooserBuilder<T> = apply { minSize = dimension }

    fun createPopup(): JBPopup = ChooserPopup()

    private inner class ChooserPopup : JBPopup {
        private val menu = JPopupMenu()
        private val scrollPane = JScrollPane(list)
        private var typed = ""

        init {
            menu.add(scrollPane)
            list.addMouseListener(object : MouseAdapter() {
                override fun mouseClicked(e: MouseEvent) {
                    choose()
                }
            })
            list.addKeyListener(object : KeyAdapter() {
                override fun keyPressed(e: KeyEvent) {
                    if (e.keyCode == KeyEvent.VK_ENTER) choose()
                }

                // Typing only moves the selection here; the platform's chooser hides the items
                // that do not match.
                override fun keyTyped(e: KeyEvent) {
                    val namer = namer ?: return
                    if (e.keyChar.isISOControl()) return
                    typed += e.keyChar
                    val index = (0 until list.model.size).firstOrNull {
                        namer(list.model.getElementAt(it))?.contains(typed, ignoreCase = true) == true
                    }
                    if (index == null) typed = e.keyChar.toString()
                    else list.selectedIndex = index
                    list.ensureIndexIsVisible(list.selectedIndex)
                    if (autoPackHeightOnFiltering) menu.pack()
                }
            })
        }

        private fun choose() {
            val value = list.selectedValue ?: return
            menu.isVisible = false
            itemChosen(value)
        }

        override fun showUnderneathOf(component: Component) {
            if (autoSelectIfEmpty && list.selectedIndex < 0 && list.model.size > 0) list.selectedIndex = 0
            val preferred = scrollPane.preferredSize
            val min = minSize
            if (min != null) scrollPane.preferredSize = Dimension(maxOf(preferred.width, min.width), maxOf(preferred.height, min.height))
            menu.show(component, 0, component.height)
            list.requestFocusInWindow()
        }
    }
}
