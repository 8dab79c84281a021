/*
 * Lists workspace lifecycle states, each with an orderNumber for OrderedEnum, a display name and
 * flags. acceptConnections defaults to running; the companion derives sets from that flag, while
 * allowingIdeUpdate is fixed by hand.
 */
package circlet.rd.api

import platform.db.annotations.OrderedEnum

enum class RdWorkspaceState(
    override val orderNumber: Int,
    val presentationName: String,
    val running: Boolean = true,
    val acceptConnections: Boolean = running,
    val canBeHibernated: Boolean = false
) : OrderedEnum {
    /**
     * Declaration order differs from orderNumber: Activating is 3 but is declared before Active at
     * 1. The numbers 0 through 12 are each used once.
     */
    Initializing(orderNumber = 0, presentationName = "Initializing"),
    Activating(orderNumber = 3, presentationName = "Reactivating"),
    Active(orderNumber = 1, presentationName = "Active", canBeHibernated = true),
    Unhealthy(orderNumber = 2, presentationName = "Unhealthy", canBeHibernated = true),
    Hibernating(orderNumber = 4, presentationName = "Stopping"),
    /**
     * This is the only state where acceptConnections differs from running.
     */
    Hibernated(orderNumber = 5, presentationName = "Stopped", running = false, acceptConnections = true),
    Deleting(orderNumber = 6, presentationName = "Pending deletion", running = false),
    Deleted(orderNumber = 7, presentationName = "Deleted", running = false),
    Restarting(orderNumber = 11, presentationName = "Restarting"),
    Failed(orderNumber = 8, presentationName = "Failed", running = false),
    FailedToStart(orderNumber = 12, presentationName = "Failed to start", running = false),
    Created(orderNumber = 9, presentationName = "Provisioning resources"),

    @Deprecated("Now workspace is explicitly transitioned to hibernating state")
    Inactive(orderNumber = 10, presentationName = "Inactive", canBeHibernated = true);

    companion object {
        /**
         * These two sets split entries by acceptConnections; this one is Deleting, Deleted, Failed
         * and FailedToStart.
         */
        val notAcceptingConnections = entries.filterNot { it.acceptConnections }.toSet()
        val acceptingConnections = entries.filter { it.acceptConnections }.toSet()
        /**
         * Includes Failed and FailedToStart, which do not accept connections.
         */
        val allowingIdeUpdate = setOf(Active, Unhealthy, Hibernated, FailedToStart, Failed)
    }
}
