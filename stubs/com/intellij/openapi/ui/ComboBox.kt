// Stand-in for the IDE platform's ComboBox (host class, not served by any registry): only the members this plug-in
// calls. It is a JComboBox.
package com.intellij.openapi.ui

import java.awt.Dimension
import javax.swing.ComboBoxModel
import javax.swing.JComboBox

open class ComboBox<E>(model: ComboBoxModel<E>) : JComboBox<E>(model) {
    fun setMinimumAndPreferredWidth(width: Int) {
        minimumSize = Dimension(width, minimumSize.height)
        preferredSize = Dimension(width, preferredSize.height)
    }
}
