// Stand-in for the IDE platform's DialogWrapper (host class, not served by any registry): only the members this
// plug-in calls.
package com.intellij.openapi.ui

import javax.swing.Action
import javax.swing.JButton
import javax.swing.JRootPane

abstract class DialogWrapper {
    companion object {
        /** Action property that marks the action of the dialog's default button. */
        const val DEFAULT_ACTION: String = "DefaultAction"

        /** A button for the action; the default action's button becomes the root pane's default button. */
        @JvmStatic
        fun createJButtonForAction(action: Action, rootPane: JRootPane?): JButton {
            val button = JButton(action)
            if (action.getValue(DEFAULT_ACTION) == true) rootPane?.defaultButton = button
            return button
        }
    }
}
