// Stand-in for the IDE platform's DialogPanel (host class, not served by any registry): only the members this
// plug-in calls. It is a JPanel that keeps the validators and bindings of the form built in it.
package com.intellij.openapi.ui

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.intellij.util.ui.NamedColorUtil
import java.awt.event.ActionListener
import javax.swing.AbstractButton
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.border.Border
import javax.swing.border.CompoundBorder
import javax.swing.border.LineBorder
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener
import javax.swing.text.JTextComponent

open class DialogPanel : JPanel() {
    private class Validator(val component: JComponent, val check: () -> ValidationInfo?)

    private val validators = ArrayList<Validator>()
    private val applyCallbacks = ArrayList<() -> Unit>()
    /** Border and tooltip of each component marked as failing, to put back when it passes. */
    private val marked = HashMap<JComponent, Pair<Border?, String?>>()

    internal fun addValidator(component: JComponent, check: () -> ValidationInfo?) {
        validators.add(Validator(component, check))
    }

    internal fun onApply(callback: () -> Unit) {
        applyCallbacks.add(callback)
    }

    /** Runs every validator and marks the failing components; returns the failures. */
    fun validateAll(): List<ValidationInfo> = validators.map { it.component }.distinct().flatMap { validate(it) }

    /** Writes the form's values to what they are bound to. */
    fun apply() {
        applyCallbacks.forEach { it() }
    }

    /** From now on until the disposable goes, a component is checked again on every change of its value. */
    fun registerValidators(parentDisposable: Disposable) {
        for (component in validators.map { it.component }.distinct()) {
            val revalidate = { validate(component); Unit }
            val remove: () -> Unit = when (component) {
                is JTextComponent -> {
                    val listener = object : DocumentListener {
                        override fun insertUpdate(e: DocumentEvent) = revalidate()
                        override fun removeUpdate(e: DocumentEvent) = revalidate()
                        override fun changedUpdate(e: DocumentEvent) = revalidate()
                    }
                    component.document.addDocumentListener(listener)
                    ({ component.document.removeDocumentListener(listener) })
                }
                is JComboBox<*> -> {
                    val listener = ActionListener { revalidate() }
                    component.addActionListener(listener)
                    ({ component.removeActionListener(listener) })
                }
                is AbstractButton -> {
                    val listener = ActionListener { revalidate() }
                    component.addActionListener(listener)
                    ({ component.removeActionListener(listener) })
                }
                else -> ({})
            }
            Disposer.register(parentDisposable) { remove() }
        }
    }

    private fun validate(component: JComponent): List<ValidationInfo> {
        val failures = validators.filter { it.component === component }.mapNotNull { it.check() }
        val original = marked.remove(component)
        if (original != null) {
            component.border = original.first
            component.toolTipText = original.second
        }
        if (failures.isNotEmpty()) {
            marked[component] = component.border to component.toolTipText
            component.border = CompoundBorder(LineBorder(NamedColorUtil.getErrorForeground()), component.border)
            component.toolTipText = failures.joinToString("\n") { it.message }
        }
        return failures
    }
}
