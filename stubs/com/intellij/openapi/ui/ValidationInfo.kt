// Stand-in for the IDE platform's ValidationInfo (host class, not served by any registry): only the members this
// plug-in calls.
package com.intellij.openapi.ui

import javax.swing.JComponent

/** A failed check: its message and the component it is about. */
class ValidationInfo(val message: String, val component: JComponent?)
