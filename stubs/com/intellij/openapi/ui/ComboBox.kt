// Stand-in for the IDE platform's ComboBox (host class, not served by any registry): only the members this plug-in
// calls. It is a JComboBox.
package com.intellij.openapi.ui

import java.awt.Dimension
import javax.swing.ComboBoxModel
import javax.swing.JComboBox

open class ComboBox<E>(model: ComboBoxModel<E>) : JComboBox<E>(model) {
    private var minimumAndPreferredWidth = 0

    /** Fixes the width only: the height follows the items, which may not be loaded yet. */
    fun setMinimumAndPreferredWidth(width: Int) {
        minimumAndPreferredWidth = width
        revalidate()
    }

    override fun getMinimumSize(): Dimension = withFixedWidth(super.getMinimumSize())

    override fun getPreferredSize(): Dimension = withFixedWidth(super.getPreferredSize())

    private fun withFixedWidth(size: Dimension): Dimension =
        if (minimumAndPreferredWidth > 0) Dimension(minimumAndPreferredWidth, size.height) else size
}
