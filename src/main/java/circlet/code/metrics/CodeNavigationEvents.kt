/*
 * Defines a counter metrics group for code navigation with three events: scrolling to a
 * definition, opening in a new tab, and opening a navigation inlay. Each event records a
 * repository name string.
 */
package circlet.code.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup
import circlet.platform.metrics.product.PrimitiveValuePattern

internal object CodeNavigationEvents : MetricsEventGroup(
    "code-navigation",
    "Code Navigation",
    MetricsEventGroup.Type.COUNTER,
    2
) {
    object ScrollToDefinition :
        MetricsEvent(CodeNavigationEvents, "scroll-to-definition", "Scroll to definition") {
        val repositoryName = string("repositoryName", "Repository name", PrimitiveValuePattern.STRING, false, true)
    }

    object OpenInNewTab :
        MetricsEvent(CodeNavigationEvents, "open-in-new-tab", "Open in new tab") {
        val repositoryName = string("repositoryName", "Repository name", PrimitiveValuePattern.STRING, false, true)
    }

    object OpenInlay :
        MetricsEvent(CodeNavigationEvents, "open-symbol-popup", "Open navigation inlay") {
        val repositoryName = string("repositoryName", "Repository name", PrimitiveValuePattern.STRING, false, true)
    }
}
