// Stand-in for the IDE platform's HelpTooltip (host class, not served by any registry): only the members this
// plug-in calls. The description and link text become the component's tooltip; clicking the component follows the
// link.
package com.intellij.ide

import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JComponent

class HelpTooltip {
    private var description: String? = null
    private var linkText: String? = null
    private var linkAction: (() -> Unit)? = null
    private var installedOn: JComponent? = null
    private val clickListener = object : MouseAdapter() {
        override fun mouseClicked(e: MouseEvent) {
            linkAction?.invoke()
        }
    }

    fun setDescription(description: String?): HelpTooltip = apply { this.description = description }

    fun setLink(linkText: String, linkAction: () -> Unit): HelpTooltip = apply {
        this.linkText = linkText
        this.linkAction = linkAction
    }

    fun installOn(component: JComponent) {
        installedOn?.removeMouseListener(clickListener)
        installedOn = component
        component.addMouseListener(clickListener)
        val parts = listOfNotNull(description, linkText?.let { "<a href=''>$it</a>" })
        component.toolTipText = parts.joinToString("<br>", "<html>", "</html>")
    }
}
