/*
 * Builds the postponed-messages tooltip text when invoked, using the current time and the stored
 * postponed-until moment.
 */
package circlet.m2.contacts2

import circlet.platform.api.ANow
import circlet.platform.api.KotlinXDateTime

internal class ContactPresentationAdapterOutputItemPostponedMessagesIconTooltipClosure1x2x1(private val postponedUntil: KotlinXDateTime) : () -> String {
    override fun invoke(): String {
        return nextPostponedTooltipMessage(ANow, postponedUntil)
    }
}
