// Stand-in for the IDE platform's UI DSL row (host class, not served by any registry): only the members this plug-in
// calls.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.ComboBox
import com.intellij.ui.components.JBLabel
import com.intellij.ui.components.JBRadioButton
import com.intellij.ui.components.JBTextField
import com.intellij.ui.scale.JBUIScale
import com.intellij.util.ui.JBFont
import com.intellij.util.ui.UIUtil
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import javax.swing.ComboBoxModel
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.ListCellRenderer

/**
 * Collects the row's cells, then layOut puts the label and the cells into the panel's grid as one
 * or two holder panels.
 */
class Row internal constructor(private val panel: Panel, label: String?) {
    private val label: JLabel? = label?.let { JBLabel(it) }
    private val cells = ArrayList<Cell<*>>()
    /** What the row placed in the grid: its label and its columns' holders. */
    private val placed = ArrayList<JComponent>()
    private var rowLayout: RowLayout? = null
    private var topGapPixels = 0
    internal var twoColumns = false
    /** The column (of a two-column row) that new cells go to. */
    internal var column = 0

    fun <T : JComponent> cell(component: T): Cell<T> = Cell(component, panel.dialogPanel).also {
        it.column = column
        cells.add(it)
    }

    fun textField(): Cell<JBTextField> = cell(JBTextField().apply { columns = 20 })

    fun <T> comboBox(model: ComboBoxModel<T>, renderer: ListCellRenderer<in T?>? = null): Cell<ComboBox<T>> =
        cell(ComboBox(model).apply { if (renderer != null) this.renderer = renderer })

    /** In a buttons group the button stands for the value. */
    fun radioButton(text: String, value: Any? = null): Cell<JBRadioButton> {
        val button = JBRadioButton(text)
        panel.buttonsGroup?.add(button, value)
        return cell(button)
    }

    fun icon(icon: Icon): Cell<JLabel> = cell(JLabel(icon))

    fun comment(text: String): Cell<JLabel> = cell(JLabel(text).apply {
        foreground = UIUtil.getContextHelpForeground()
        font = JBFont.smallOrNewUiMedium()
    })

    /** A question mark that shows the description as its tooltip. */
    fun contextHelp(description: String): Cell<JLabel> = cell(JLabel("(?)").apply {
        foreground = UIUtil.getContextHelpForeground()
        toolTipText = description
    })

    fun topGap(topGap: TopGap): Row = apply { topGapPixels = topGap.pixels }

    fun layout(rowLayout: RowLayout): Row = apply { this.rowLayout = rowLayout }

    /**
     * This only changes what layOut has already placed, so a call made inside the row's init has
     * no effect in this stub, unlike the IDE platform's row, which applies visibility whenever it
     * is set.
     */
    fun visible(isVisible: Boolean): Row = apply { placed.forEach { it.isVisible = isVisible } }

    internal fun layOut(gridY: Int) {
        val insets = Insets(JBUIScale.scale(4 + topGapPixels), 0, JBUIScale.scale(4), 0)
        val firstColumn: List<Cell<*>>
        val secondColumn: List<Cell<*>>
        when {
            twoColumns -> {
                firstColumn = cells.filter { it.column == 0 }
                secondColumn = cells.filter { it.column == 1 }
            }
            label == null && rowLayout == RowLayout.LABEL_ALIGNED -> {
                firstColumn = cells.take(1)
                secondColumn = cells.drop(1)
            }
            label == null -> {
                place(holder(cells), GridBagConstraints().apply {
                    gridx = 0
                    gridy = gridY
                    gridwidth = 2
                    weightx = 1.0
                    fill = GridBagConstraints.HORIZONTAL
                    this.insets = insets
                })
                return
            }
            else -> {
                firstColumn = emptyList()
                secondColumn = cells
                label.labelFor = cells.firstOrNull()?.component
            }
        }
        place(label ?: holder(firstColumn), GridBagConstraints().apply {
            gridx = 0
            gridy = gridY
            anchor = GridBagConstraints.LINE_START
            this.insets = Insets(insets.top, 0, insets.bottom, JBUIScale.scale(8))
        })
        place(holder(secondColumn), GridBagConstraints().apply {
            gridx = 1
            gridy = gridY
            weightx = 1.0
            fill = GridBagConstraints.HORIZONTAL
            this.insets = insets
        })
    }

    private fun place(component: JComponent, constraints: GridBagConstraints) {
        panel.dialogPanel.add(component, constraints)
        placed.add(component)
    }

    /** A transparent panel holding the cells left to right. */
    private fun holder(cells: List<Cell<*>>): JPanel {
        val holder = JPanel(GridBagLayout()).apply { isOpaque = false }
        cells.forEachIndexed { index, cell -> cell.placeIn(holder, index) }
        // Takes the width left over when no cell does, so the cells stay on the left.
        holder.add(JPanel().apply { isOpaque = false }, GridBagConstraints().apply {
            gridx = cells.size
            weightx = if (cells.any { it.growsHorizontally }) 0.0 else 1.0
        })
        return holder
    }
}
