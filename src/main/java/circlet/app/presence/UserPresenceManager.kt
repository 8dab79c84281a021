/*
 * Tracks which users' presence is watched and exposes sources of presence maps.
 */
package circlet.app.presence

import runtime.reactive.Source

interface UserPresenceManager {
    fun addUserTracking(user: String)
    fun removeUserTracking(user: String)

    val presenceUpdated: Source<Map<String, Boolean>>
    val allPresencesFetched: Source<Map<String, Boolean>>
}
