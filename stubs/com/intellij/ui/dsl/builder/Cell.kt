// Stand-in for the IDE platform's UI DSL cell and its bindings (host classes, not served by any registry): only the
// members this plug-in calls.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.ComboBox
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.layout.ValidationInfoBuilder
import com.intellij.ui.scale.JBUIScale
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import javax.swing.AbstractButton
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener
import javax.swing.text.JTextComponent

class Cell<out T : JComponent> internal constructor(val component: T, internal val dialogPanel: DialogPanel) {
    internal var column = 0
    private var fill = false
    private var resizable = false
    private var rightGap: RightGap? = null
    private var holder: JPanel? = null
    private var gridX = 0

    internal val growsHorizontally: Boolean get() = fill || resizable

    fun applyToComponent(task: T.() -> Unit): Cell<T> = apply { component.task() }

    fun align(align: AlignX): Cell<T> = apply {
        fill = align == AlignX.FILL
        updateConstraints()
    }

    /** The cell takes the width left over in its row. */
    fun resizableColumn(): Cell<T> = apply {
        resizable = true
        updateConstraints()
    }

    fun gap(rightGap: RightGap): Cell<T> = apply {
        this.rightGap = rightGap
        updateConstraints()
    }

    fun enabled(isEnabled: Boolean): Cell<T> = apply { component.isEnabled = isEnabled }

    /** Calls the listener after each change of the component's value (text, selected item or selection). */
    fun onChanged(listener: (T) -> Unit): Cell<T> = apply {
        when (val c = component) {
            is JTextComponent -> c.document.addDocumentListener(object : DocumentListener {
                override fun insertUpdate(e: DocumentEvent) = listener(component)
                override fun removeUpdate(e: DocumentEvent) = listener(component)
                override fun changedUpdate(e: DocumentEvent) = listener(component)
            })
            is JComboBox<*> -> c.addActionListener { listener(component) }
            is AbstractButton -> c.addItemListener { listener(component) }
            else -> throw UnsupportedOperationException("No change events for ${c.javaClass.name}")
        }
    }

    /** The check runs when the panel validates; a non-null result is a failure. */
    fun validationOnApply(callback: ValidationInfoBuilder.(T) -> ValidationInfo?): Cell<T> = apply {
        dialogPanel.addValidator(component) { ValidationInfoBuilder(component).callback(component) }
    }

    fun errorOnApply(message: String, condition: (T) -> Boolean): Cell<T> =
        validationOnApply { if (condition(it)) error(message) else null }

    internal fun placeIn(holder: JPanel, gridX: Int) {
        this.holder = holder
        this.gridX = gridX
        holder.add(component, constraints())
    }

    private fun updateConstraints() {
        val holder = holder ?: return
        (holder.layout as GridBagLayout).setConstraints(component, constraints())
        holder.revalidate()
    }

    private fun constraints() = GridBagConstraints().apply {
        gridx = gridX
        anchor = GridBagConstraints.LINE_START
        weightx = if (growsHorizontally) 1.0 else 0.0
        fill = if (this@Cell.fill) GridBagConstraints.HORIZONTAL else GridBagConstraints.NONE
        insets = Insets(0, 0, 0, JBUIScale.scale(rightGap?.pixels ?: 8))
    }
}

/** Selects the getter's item now; the panel's apply passes the selected item to the setter. */
@Suppress("UNCHECKED_CAST")
fun <T, C : ComboBox<T>> Cell<C>.bindItem(getter: () -> T?, setter: (T?) -> Unit): Cell<C> = apply {
    // Here the getter is read once, when bound; IntelliJ reads it again whenever the panel is
    // reset.
    component.selectedItem = getter()
    dialogPanel.onApply { setter(component.selectedItem as T?) }
}
