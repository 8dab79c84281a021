/*
 * Keeps a live tag list for each message in a channel, keyed by temporaryId or, failing that, id.
 * Each new key gets a nested lifetime and a mutable message property. The key's tags are derived
 * from the loaded extensions and written into an observable map. Keys that drop out of the message
 * list are timestamped, and a recurring action removes them after a grace period, so a message
 * that briefly disappears keeps its state. Readers reach the map through messageToTags, which also
 * reads a property fed by the map's batch changes.
 */
package circlet.m2.message

import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.M2ChannelVm
import circlet.platform.api.nowMs
import circlet.platform.extensions.loadExtensions
import circlet.vm.CoroutineRecurrentAction
import circlet.workspaces.Workspace
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.nested
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.XTrackable
import runtime.reactive.derived
import runtime.reactive.load
import runtime.reactive.mutableProperty
import runtime.reactive.unsafeGetOrNull
import runtime.reactive.property.map
import runtime.ui

/**
 * This VM provides extension properties for each channel message.
 *
 * All needed properties start computations in [lifetime] (even non-visible).
 */
class MessageTagsVM(
    override val lifetime: Lifetime,
    private val workspace: Workspace,
    private val channelVm: M2ChannelVm?,
    messages: Property<List<ChannelItemModel>>
) : Lifetimed {
    private val messages = messages

    /**
     * One nested lifetime per message key; terminating it ends that message's tag subscription.
     */
    internal val lifetimes = mutableMapOf<String, LifetimeSource>()
    /**
     * Holds the same keys as lifetimes; the property is reassigned in place, so the tag derivation
     * reruns without being rebuilt.
     */
    internal val messagesMap = mutableMapOf<String, MutableProperty<ChannelItemModel>>()
    internal val _messageToTags = ObservableMutableMap.create(emptyMap<String, List<MessageTag>>())
    private val updated = mutableProperty(0).apply {
        _messageToTags.batchChange.forEach(lifetime, MessageTagsVMUpdatedClosure1x1(this))
    }

    /**
     * List of tags for each message.
     */
    val messageToTags: (XTrackable) -> Map<String, List<MessageTag>> =
        MessageTagsVMSpecialInlinedLiveClosure({ source: XTrackable, _: MessageTagsVM ->
            source.getLive(updated) // trigger rerun on changes inside batch
            _messageToTags
        }, this)

    /**
     * UNDISPATCHED starts loading in the caller right away, and each loaded extension is told
     * about the message list current at that moment.
     */
    val extensions = load(CoroutineStart.UNDISPATCHED) {
        val context = ChatChannelItemTagExtensionContext(workspace, channelVm, lifetime)
        loadExtensions(chatMessageTagEP, context).onEach { e ->
            e.onMessagesUpdated(messages.value)
        }.toSet()
    }

    /**
     * Ids of messages missing from the list, with the time they went missing.
     */
    internal val scheduledForRemovalAt = mutableMapOf<String, Long>()
    /**
     * Loops while anything is scheduled, checking once a second and dropping keys missing for at
     * least 1000 ms. Example: a key marked at t=0 is removed by the check at t=1000, while one
     * marked at t=500 waits for the next check near t=2000.
     */
    internal val scheduledRemoval = CoroutineRecurrentAction(lifetime, ui) {
        while (scheduledForRemovalAt.isNotEmpty()) {
            delay(1000L)

            val now = nowMs
            val toRemove = scheduledForRemovalAt
                .filter { now - it.value >= 1000L }
                .map { it.key }

            toRemove.forEach {
                // The lifetime is terminated before the map entry is removed, so a late tag
                // emission cannot write the entry back.
                lifetimes[it]?.terminate()
                lifetimes.remove(it)
                messagesMap.remove(it)
                _messageToTags.remove(it)
                scheduledForRemovalAt.remove(it)
            }
        }
    }

    init {
        messages.forEach(lifetime) { messagesList ->
            extensions.value.unsafeGetOrNull()?.forEach { it.onMessagesUpdated(messagesList) }
            _messageToTags.bulk {
                // If two messages share a key, the later one in the list wins.
                val byTempId = messagesList.associateBy { it.temporaryId ?: it.id }
                val removed = messagesMap.keys.filterNot { byTempId.containsKey(it) }
                val added = byTempId.keys.filterNot { messagesMap.containsKey(it) }

                // reset countdown for seen messages
                byTempId.keys.forEach {
                    // A key that reappears within the grace period is kept with its existing
                    // lifetime and tags.
                    scheduledForRemovalAt.remove(it)
                }

                // new messages
                added.forEach { messageId ->
                    val lifetimed = lifetime.nested()
                    lifetimes[messageId] = lifetimed
                    val messageProperty = mutableProperty(byTempId.getValue(messageId))
                    messagesMap[messageId] = messageProperty
                    // Every new tag list for this message overwrites its entry in _messageToTags
                    // until the message's lifetime ends.
                    lifetimed.getTagsProperty(messageProperty).forEach(lifetimed) { value ->
                        _messageToTags[messageId] = value
                    }
                }

                // missed messages
                val newRemoved = removed.filterNot { scheduledForRemovalAt.containsKey(it) }
                newRemoved.forEach {
                    scheduledForRemovalAt[it] = nowMs
                }
                if (newRemoved.isNotEmpty()) {
                    scheduledRemoval.ping()
                }

                // notify messages who changed
                messagesList.forEach { message ->
                    val messageId = message.temporaryId ?: message.id
                    // getValue cannot miss here, because each key in byTempId was either already
                    // present or added above; setting the value feeds the message's derived tags.
                    messagesMap.getValue(messageId).value = message
                }
            }
        }
    }

    /**
     * Maps extensions to tag properties for this message, then derives one list from them, tracked
     * in the receiver's lifetime.
     */
    internal fun Lifetimed.getTagsProperty(message: Property<ChannelItemModel>): Property<List<MessageTag>> {
        val tagsProperties = this.map(extensions, MessageTagsVMGetTagsPropertyTagsPropertiesClosure(message))
        val tags = MessageTagsVMGetTagsPropertyClosure(tagsProperties)
        return this.derived { tags(this) }
    }
}
