/*
 * Keeps one cached Boolean presence property per user id, fed by the presence manager's update
 * streams and handed out by getStatus. Asking for an unknown user creates a property set to false
 * and starts tracking that user with the manager. While the PartialUserPresence flag is on, a loop
 * on the ui context prunes properties not used recently and stops tracking those users. The flag
 * also changes how partial updates are handled.
 */
package circlet.app.presence.impl

import circlet.app.TrackableProperty
import circlet.app.presence.UserPresenceManager
import circlet.app.presence.UserPresenceProvider
import circlet.common.permissions.AppFeatureFlag
import circlet.permissions.FeatureFlagsVm
import circlet.platform.api.nowMs
import libraries.collections.removeWhere
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.delay
import libraries.coroutines.extra.launch
import runtime.reactive.Property
import runtime.ui

class UserPresenceProviderImpl(
    private val lifetime: Lifetime,
    private val userPresenceManager: UserPresenceManager,
    private val config: UserPresenceConfig,
    private val featureFlags: FeatureFlagsVm
) : UserPresenceProvider {

    /**
     * Shared by the pruning loop, both stream handlers and getStatus, so it is keyed by user id
     * and never holds two properties for one user.
     */
    private val props = mutableMapOf<String, TrackableProperty<Boolean>>()

    private val partialSupportEnabled = featureFlags.isEnabled(AppFeatureFlag.PartialUserPresence)

    init {
        // The loop waits for the first feature-flag load, then wakes every dropUnusedIntervalMs
        // and prunes only if partial support is on at that moment.
        launch(lifetime, ui) {
            featureFlags.awaitFirstLoad(lifetime)
            while (!lifetime.isTerminated) {
                delay(config.dropUnusedIntervalMs)
                if (partialSupportEnabled.value) {
                    dropUnused()
                }
            }
        }
        userPresenceManager.presenceUpdated.forEach(lifetime) { usersPresenceUpdated ->
            usersPresenceUpdated.entries.forEach { (key, value) ->
                if (partialSupportEnabled.value) {
                    // In partial mode, updates only reach users someone has already asked for;
                    // unknown ids are ignored rather than cached.
                    props[key]?.value = value
                } else {
                    // Otherwise every reported user gets a property, and the value is written only
                    // when it differs.
                    with(props.getOrPut(key) { TrackableProperty(value) }) {
                        if (this.value != value) {
                            this.value = value
                        }
                    }
                }
            }
        }

        // A full snapshot marks every listed user present (creating entries as needed) and every
        // other cached user absent.
        userPresenceManager.allPresencesFetched.forEach(lifetime) { allPresences ->
            allPresences.entries.forEach { (key, _) ->
                props.getOrPut(key) { TrackableProperty(true) }.value = true
            }
            props.entries.forEach { (key, value) ->
                if (!allPresences.containsKey(key)) {
                    value.value = false
                }
            }
        }
    }

    override fun getStatus(userId: String, asymptomatic: Boolean): Property<Boolean> {
        val currentProperty = props[userId]
        if (currentProperty != null) {
            return currentProperty
        }
        // The new property is cached before tracking starts, so later calls reuse it and
        // addUserTracking runs once per cached entry.
        return TrackableProperty(false)
            .also { property ->
                props[userId] = property
                userPresenceManager.addUserTracking(userId)
            }
    }

    private fun dropUnused() {
        // With recentUsedIntervalMs at 60000, any property not used within the last minute is
        // removed and its user's tracking is dropped.
        val recentEnoughTime = nowMs - config.recentUsedIntervalMs
        props
            .removeWhere { (_, trackableProperty) -> !trackableProperty.isRecentUsed(recentEnoughTime) }
            .forEach { (userId, _) ->
                userPresenceManager.removeUserTracking(userId)
            }
    }
}
