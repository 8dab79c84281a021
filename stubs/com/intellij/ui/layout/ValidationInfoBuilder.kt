// Stand-in for the IDE platform's ValidationInfoBuilder (host class, not served by any registry): only the members
// this plug-in calls.
package com.intellij.ui.layout

import com.intellij.openapi.ui.ValidationInfo
import javax.swing.JComponent

/** Builds the failures of the component it checks. */
class ValidationInfoBuilder(private val component: JComponent) {
    fun error(message: String): ValidationInfo = ValidationInfo(message, component)
}
