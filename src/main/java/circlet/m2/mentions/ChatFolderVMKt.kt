/*
 * Decides whether a message passes a time cutoff; only items whose contact resolves to a thread
 * are checked, and all others pass.
 */
package circlet.m2.mentions

import circlet.m2.contacts2.asThread
import circlet.platform.client.resolve

internal fun MessageInContextDTO.checkThreadFitPlan(timeFilter: Long): Boolean {
    // Items whose firstAfterLimit is true skip the check; null or false still run it.
    if (firstAfterLimit != true) {
        val threadContainer = contact.resolve()
        val details = threadContainer.details

        val thread = details.asThread
        if (thread != null) { // only thread item contacts has limitation
            val message = thread.message
            if (message != null && message.time < timeFilter) return false
        }
    }
    return true
}
