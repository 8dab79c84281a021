// Stand-in for the IDE platform's JBLabel, JBList, JBTextField and JBRadioButton (host classes, not served by any
// registry): only the members this plug-in calls. They are the Swing components they extend.
package com.intellij.ui.components

import com.intellij.util.ui.StatusText
import java.awt.Graphics
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JRadioButton
import javax.swing.JTextField
import javax.swing.ListModel

open class JBLabel(text: String = "", horizontalAlignment: Int = LEADING) : JLabel(text, horizontalAlignment)

open class JBList<T>(model: ListModel<T>) : JList<T>(model)

open class JBRadioButton(text: String) : JRadioButton(text)

/**
 * A text field that shows its empty text while it holds no text. Setting the text it already holds changes nothing,
 * so a value bound both ways (field to property and back) is not written again while the field reports its change.
 */
open class JBTextField : JTextField() {
    val emptyText: StatusText = StatusText(this)

    override fun setText(t: String?) {
        if (t.orEmpty() != text) super.setText(t)
    }

    override fun paintComponent(g: Graphics) {
        super.paintComponent(g)
        if (text.isEmpty()) emptyText.paint(g)
    }
}
