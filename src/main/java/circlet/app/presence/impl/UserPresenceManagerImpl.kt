/*
 * Tracks online status for a chosen set of users and fires maps of user to online flag. reload
 * keeps a reconnecting stream. On each connection it replays the tracked users and forwards later
 * tracking changes through a channel. A single coroutine turns these changes into batched server
 * subscription updates, or into one subscribe-to-all request near a configured limit.
 * reloadLegacyMode instead fetches every online user once per connection, fires
 * allPresencesFetched, and then forwards updates. The tracking methods and the subscription logic
 * share managedUsers.
 */
package circlet.app.presence.impl

import circlet.app.presence.UserPresenceManager
import circlet.client.api.AddUserSubscriptionUpdate
import circlet.client.api.RemoveUserSubscriptionUpdate
import circlet.client.api.SetUsersSubscriptionUpdate
import circlet.client.api.SubscribeToAllSubscriptionUpdate
import circlet.client.api.UserPresence
import circlet.client.api.UserPresenceService
import circlet.client.api.UserPresenceUpdate
import circlet.client.api.impl.userPresenceService
import circlet.platform.client.KCircletClient
import circlet.platform.client.durableFlux
import circlet.workspaces.ApiVersionsVm
import kotlinx.coroutines.channels.Channel
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.launch
import runtime.async.AtomicBoolean
import runtime.reactive.Signal
import runtime.reactive.SignalImpl
import runtime.ui

class UserPresenceManagerImpl(
    private val lifetime: Lifetime,
    private val client: KCircletClient,
    private val config: UserPresenceConfig,
    private val apiFlags: ApiVersionsVm
) : UserPresenceManager {

    /**
     * Fires a user-to-online map for each batch of statuses received, in either mode.
     */
    override val presenceUpdated = SignalImpl<Map<String, Boolean>>()
    /**
     * Fired only by reloadLegacyMode, once per connection, with every user from onlineStatuses
     * mapped to true.
     */
    override val allPresencesFetched = SignalImpl<Map<String, Boolean>>()

    /**
     * A set, so tracking the same user twice keeps one entry, though each call still fires its own
     * action.
     */
    private val managedUsers = mutableSetOf<String>()
    /**
     * Listeners are attached per connection with forEach(lt), so changes made before a connection
     * exists reach the server through the managedUsers replay instead.
     */
    private val subscriptionChanged = Signal.create<SubscriptionAction>()

    fun reload(lifetime: Lifetime) {
        durableFlux(
            lifetime,
            client,
            { lt: LifetimeSource ->
                apiFlags.withApiFlag(UserPresenceService.Flags.PartialPresenceSupport) {
                    // tracking changes are queued and pushed to the server as subscription updates
                    val subscriptionsUpdates = Channel<List<SubscriptionAction>>(Channel.UNLIMITED)
                    // Created per connection, so each new connection starts in per-user mode.
                    val subscribedToAll = AtomicBoolean(false)
                    // One consumer applies batches in arrival order, and it awaits each suspending
                    // server call before taking the next batch.
                    lt.launch(ui) {
                        for (actions in subscriptionsUpdates) {
                            updateServerSubscriptions(subscribedToAll, actions)
                        }
                    }
                    // users already tracked before this connection are subscribed on it as well
                    subscriptionsUpdates.trySend(managedUsers.map { AddSubscriptionAction(it) })
                    subscriptionChanged.forEach(lt) { subscriptionsUpdates.trySend(listOf(it)) }

                    // This channel is the source handed to durableFlux, and each list it carries
                    // goes to processPresences.
                    val presences = Channel<List<UserPresence>>(Channel.UNLIMITED)
                    val presenceUpdates = userPresenceService(client.api).subscribeForUpdates(lt)
                    lt.launch(ui) {
                        for (update in presenceUpdates) {
                            // Update kinds other than Update are dropped.
                            if (update is UserPresenceUpdate.Update) presences.trySend(update.statuses)
                        }
                    }
                    presences
                }
            },
            { processPresences(it) }
        )
    }

    suspend fun reloadLegacyMode(lifetime: Lifetime) {
        durableFlux(
            lifetime,
            client,
            { lt: LifetimeSource ->
                val subscriptionUpdates = userPresenceService(client.api).subscribeForUpdates(lt)
                // Each listed user is marked online, and this snapshot is fetched after the update
                // subscription has been opened on lt.
                val allPresences = userPresenceService(client.api).onlineStatuses().associate { it to true }
                allPresencesFetched.fire(allPresences)
                subscriptionUpdates
            },
            { it: UserPresenceUpdate ->
                when (it) {
                    is UserPresenceUpdate.Update -> processPresences(it.statuses)
                    else -> {}
                }
            }
        )
    }

    private fun processPresences(presences: List<UserPresence>) {
        presenceUpdated.fire(presences.associate { it.user to it.online })
    }

    /**
     * Chooses by mode and uses managedUsers, not just actions, to size the subscription.
     */
    private suspend fun updateServerSubscriptions(subscribedToAll: AtomicBoolean, actions: List<SubscriptionAction>) {
        when {
            // With a limit of 100, a size of 70 passes the 70.0 check and the full user list is
            // set again, while 71 stays subscribed to all.
            subscribedToAll.value -> {
                // fall back to per-user subscriptions only well below the limit
                if (managedUsers.size <= config.serverSubscriptionsLimit * 0.7) {
                    with(userPresenceService(client.api)) {
                        updatePresenceSubscriptions(listOf(SetUsersSubscriptionUpdate(managedUsers.toList())))
                    }
                    subscribedToAll.set(false)
                }
            }
            // On reaching the limit, this batch's actions are not sent, because the
            // subscribe-to-all request replaces per-user subscriptions.
            managedUsers.size >= config.serverSubscriptionsLimit -> {
                with(userPresenceService(client.api)) {
                    updatePresenceSubscriptions(listOf(SubscribeToAllSubscriptionUpdate))
                }
                subscribedToAll.set(true)
            }
            else -> {
                // an add followed by a remove (or the reverse) for the same user cancels out
                val commands = LinkedHashMap<String, SubscriptionAction>()
                // For example, [Add a, Remove a, Add b] stores Add a, then drops it on Remove a,
                // then stores Add b, so only b is sent. A repeated Add a stays a single entry.
                actions.forEach { action ->
                    if (action !is AddSubscriptionAction && action !is RemoveSubscriptionAction) return@forEach

                    val lastCommand = commands[action.user]
                    if (lastCommand is RemoveSubscriptionAction && action is AddSubscriptionAction
                        || lastCommand is AddSubscriptionAction && action is RemoveSubscriptionAction) {
                        commands.remove(action.user)
                    }
                    else {
                        commands[action.user] = action
                    }
                }
                val toAdd = mutableListOf<String>()
                val toRemove = mutableListOf<String>()

                commands.entries.forEach { (_, action) ->
                    when (action) {
                        is AddSubscriptionAction -> toAdd += action.user
                        is RemoveSubscriptionAction -> toRemove += action.user
                        else -> {}
                    }
                }

                val bulkSubscriptionUpdate = toAdd.takeIf { it.any() }?.let(::AddUserSubscriptionUpdate)
                val bulkUnsubscriptionUpdate = toRemove.takeIf { it.any() }?.let(::RemoveUserSubscriptionUpdate)

                // Removals are listed before additions in one request, and nothing is sent when
                // both lists are empty.
                val requests = listOfNotNull(bulkUnsubscriptionUpdate, bulkSubscriptionUpdate)
                if (requests.isNotEmpty()) {
                    with(userPresenceService(client.api)) {
                        updatePresenceSubscriptions(requests)
                    }
                }
            }
        }
    }

    /**
     * The action is fired even when the user was already tracked.
     */
    override fun addUserTracking(user: String) {
        managedUsers.add(user)
        subscriptionChanged.fire(AddSubscriptionAction(user))
    }

    /**
     * The removal is fired even when the user was not tracked, and it is then sent to the server
     * as an unsubscription.
     */
    override fun removeUserTracking(user: String) {
        managedUsers.remove(user)
        subscriptionChanged.fire(RemoveSubscriptionAction(user))
    }
}
