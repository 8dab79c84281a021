// Stand-in for the IDE platform's UI DSL panel builder (host classes, not served by any registry): only the members
// this plug-in calls. `panel {}` builds a real DialogPanel: a two-column grid (labels, then the row's cells) where
// each row holds its cells left to right.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import javax.swing.Box
import javax.swing.ButtonGroup
import javax.swing.JRadioButton

fun panel(init: Panel.() -> Unit): DialogPanel {
    val dialogPanel = DialogPanel()
    dialogPanel.layout = GridBagLayout()
    val builder = Panel(dialogPanel, null)
    builder.init()
    // Takes the height left over, so the rows stay at the top.
    dialogPanel.add(Box.createVerticalGlue(), GridBagConstraints().apply {
        gridx = 0
        gridy = builder.nextRow()
        weighty = 1.0
    })
    return dialogPanel
}

class Panel internal constructor(internal val dialogPanel: DialogPanel, internal val buttonsGroup: ButtonsGroup?) {
    private var rowCount = 0

    internal fun nextRow(): Int = (parent ?: this).rowCount++

    /** A nested builder (buttons group) adds its rows to the same grid. */
    private var parent: Panel? = null

    fun row(label: String? = null, init: Row.() -> Unit): Row {
        val row = Row(this, label)
        row.init()
        row.layOut(nextRow())
        return row
    }

    /** A row whose first column holds what column1 adds and whose second holds what column2 adds. */
    fun twoColumnsRow(column1: (Row.() -> Unit)?, column2: (Row.() -> Unit)? = null): Row {
        val row = Row(this, null)
        row.twoColumns = true
        column1?.let { row.it() }
        row.column = 1
        column2?.let { row.it() }
        row.layOut(nextRow())
        return row
    }

    /** The radio buttons made in init form one group. */
    fun buttonsGroup(init: Panel.() -> Unit): ButtonsGroup {
        val group = ButtonsGroup(dialogPanel)
        val nested = Panel(dialogPanel, group)
        nested.parent = parent ?: this
        nested.init()
        return group
    }
}

/** Radio buttons of which one is selected; each stands for the value it was made with. */
class ButtonsGroup internal constructor(private val dialogPanel: DialogPanel) {
    private val group = ButtonGroup()
    private val buttons = ArrayList<Pair<JRadioButton, Any?>>()

    internal fun add(button: JRadioButton, value: Any?) {
        group.add(button)
        buttons.add(button to value)
    }

    /** Selects the button of the getter's value now; apply passes the selected button's value to the setter. */
    @Suppress("UNCHECKED_CAST")
    fun <T> bind(getter: () -> T, setter: (T) -> Unit): ButtonsGroup {
        // Read once, when bound; IntelliJ reads the getter again whenever the panel is reset.
        val current = getter()
        buttons.firstOrNull { it.second == current }?.first?.isSelected = true
        dialogPanel.onApply {
            buttons.firstOrNull { it.first.isSelected }?.let { setter(it.second as T) }
        }
        return this
    }
}
