/*
 * Holds every channel action description and renders them as text: toString splits them into four
 * groups by the permitted and thread flags, and listActions writes each group under its heading.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.GeneratePublicJsonifyFunction

@ApiSerializable
@GeneratePublicJsonifyFunction
data class ChannelActionsComplete(
    val actions: List<ChannelActionDescription>
) {
    override fun toString(): String {
        val builder = StringBuilder()
        val (allPermitted, allDenied) = actions.partition { it.permitted }
        // partition puts matching items first, so the negated test sends non-thread actions to
        // permitted and thread actions to permittedInThreads.
        val (permitted, permittedInThreads) = allPermitted.partition { !it.thread }
        val (denied, deniedInThreads) = allDenied.partition { !it.thread }
        listActions(builder, permitted, "Permitted")
        listActions(builder, permittedInThreads, "Permitted in threads")
        listActions(builder, denied, "Denied")
        listActions(builder, deniedInThreads, "Denied in threads")
        return builder.toString()
    }

    private fun listActions(builder: StringBuilder, actions: List<ChannelActionDescription>, prefix: String) {
        if (actions.isNotEmpty()) {
            builder.append("$prefix: ").appendLine()
            for (it in actions) {
                val globalRight = it.globalRight
                // A global right is appended in parentheses, so action "X" with right "R" prints
                // as "  - X (R)".
                val s = if (globalRight != null) " ($globalRight)" else ""
                builder.append("  - ${it.action}$s").appendLine()
            }
        } else {
            // An empty group still prints its heading, for example "Denied: none".
            builder.append("$prefix: none").appendLine()
        }
    }
}
