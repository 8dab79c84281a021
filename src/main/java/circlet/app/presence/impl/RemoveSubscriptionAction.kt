/*
 * The other subscription action kind, also holding only its user.
 */
package circlet.app.presence.impl

internal class RemoveSubscriptionAction(override val user: String) : SubscriptionAction
