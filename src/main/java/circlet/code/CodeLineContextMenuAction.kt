/*
 * Models a code line's context menu actions as a closed set, each holding the callback or state it
 * runs.
 */
package circlet.code

import runtime.reactive.MutableProperty
import runtime.reactive.toggle

sealed class CodeLineContextMenuAction() {

    class LeaveComment(val action: ActionOnExpandableLinesRange) : CodeLineContextMenuAction() {
        val invoke: () -> Unit = action.action
    }

    class ShareCodeLine(val createIssueDirectly: (() -> Unit)?, val openPanel: ActionOnExpandableLinesRange) : CodeLineContextMenuAction()

    class ToggleMarkdownWidget(val widgetShown: MutableProperty<Boolean>) : CodeLineContextMenuAction() {
        /**
         * Each call flips the caller-owned flag, so two calls restore it.
         */
        val invoke: () -> Unit = { widgetShown.toggle() }
    }

    class ShowAiCodeIssues(val invoke: () -> Unit) : CodeLineContextMenuAction()

    class ShowComments(val invoke: () -> Unit) : CodeLineContextMenuAction()
}
