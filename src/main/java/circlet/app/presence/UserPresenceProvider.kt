/*
 * Returns a reactive boolean presence for a user, with a bulk-update flag.
 */
package circlet.app.presence

import runtime.reactive.Property

interface UserPresenceProvider {
    fun getStatus(userId: String, disableBulkUpdate: Boolean = false): Property<Boolean>
}
