// Stand-in for the IDE platform's DarculaButtonUI (host class, not served by any registry): only the members this
// plug-in calls.
package com.intellij.ide.ui.laf.darcula.ui

object DarculaButtonUI {
    /** Client property that marks a button as the default (accented) one. */
    const val DEFAULT_STYLE_KEY: String = "JButton.buttonType.default"
}
