/*
 * Sealed base for subscription actions; every action names one user.
 */
package circlet.app.presence.impl

internal sealed interface SubscriptionAction {
    val user: String
}
