/*
 * One of the two subscription action kinds, holding its user.
 */
package circlet.app.presence.impl

internal class AddSubscriptionAction(override val user: String) : SubscriptionAction
